package app.page;

import com.seltazo.core.models.SizeRange;

import java.util.List;

/**
 * Inherits PriceRangeFilter, so implementations must also provide the price options and bounds.
 */
public interface SizeRangeFilter extends PriceRangeFilter {
    void setMinBedrooms(Integer num);

    List getBedroomOptions(SizeRange sizeRange);

    List getBathroomOptions(SizeRange sizeRange);

    List getParkingOptions(SizeRange sizeRange);

    List getFloorSizeOptions(SizeRange sizeRange);

    List getLandSizeOptions(SizeRange sizeRange);

    List getUnitOptions(SizeRange sizeRange);

    void setMaxBedrooms(Integer num);

    /**
     * Bedroom, bathroom and parking limits are boxed Integer, so null is possible and is not zero.
     */
    Integer getMinBedrooms();

    void setMinBathrooms(Integer num);

    Integer getMinBathrooms();

    void setMaxBathrooms(Integer num);

    Integer getMaxBathrooms();

    Integer getMinParking();

    void setMinParking(Integer num);

    void setMaxParking(Integer num);

    Integer getMaxBedrooms();

    Integer getMaxParking();
}
