/*
 * Extends the price filter with bedroom, bathroom and parking bounds held as nullable Integers,
 * plus option lists that each take a SizeRange. Bedrooms, bathrooms and parking have min and max
 * getters and setters. Floor size, land size and units have option lists only.
 */
package app.page;

import com.seltazo.core.models.SizeRange;

import java.util.List;

public interface SizeRangeFilter extends PriceRangeFilter {
    void setMinBedrooms(Integer minBedrooms);

    List getBedroomOptions(SizeRange sizeRange);

    List getBathroomOptions(SizeRange sizeRange);

    List getParkingOptions(SizeRange sizeRange);

    List getFloorSizeOptions(SizeRange sizeRange);

    List getLandSizeOptions(SizeRange sizeRange);

    List getUnitOptions(SizeRange sizeRange);

    void setMaxBedrooms(Integer maxBedrooms);

    Integer getMinBedrooms();

    void setMinBathrooms(Integer minBathrooms);

    Integer getMinBathrooms();

    void setMaxBathrooms(Integer maxBathrooms);

    Integer getMaxBathrooms();

    Integer getMinParking();

    void setMinParking(Integer minParking);

    void setMaxParking(Integer maxParking);

    Integer getMaxBedrooms();

    Integer getMaxParking();
}
