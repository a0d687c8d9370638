/*
 * Declares a price filter: minimum and maximum option lists for a PriceRange, the chosen bounds as
 * nullable Doubles, and set and reset.
 */
package app.page;

import com.seltazo.core.models.PriceRange;

import java.util.List;

public interface PriceRangeFilter {
    List getMinPriceOptions(PriceRange priceRange);

    void setPriceRange(PriceRange priceRange);

    void resetPriceRange(PriceRange priceRange);

    Double getMinPrice();

    List getMaxPriceOptions(PriceRange priceRange);

    Double getMaxPrice();
}
