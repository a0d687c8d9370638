/*
 * Wraps a saved-search entity and its criteria lists, and answers the ISearchCriteriaAlertable
 * checks, mostly by reading entity fields directly. The province check is the only one with real
 * logic. If any search area has area type 5, the search passes only when at least one criterion is
 * set. That is found by chaining hasAnyCriteria, then hasNumericCriteria, then hasFlagCriteria,
 * each returning true at the first criterion it finds. Searches without a province pass unchecked.
 */
package app.obdatia.bundle

import com.seltazo.core.models.ISearchCriteriaAlertable

import app.obdatia.model.SavedSearchEntity
import app.obdatia.model.SearchAreaEntity

data class SavedSearch(

    val savedSearchEntity: SavedSearchEntity,

    val searchAreas: List<*>?,

    val developers: List<*>?,

    val developments: List<*>?,

    val propertyTypes: List<*>?,
) : ISearchCriteriaAlertable {

    /**
     * False when searchPolygon is null or empty.
     */
    override fun hasSearchPolygon(): Boolean {
        return !savedSearchEntity.searchPolygon.isNullOrEmpty()
    }

    // search type 3 is the development search
    override fun isDevelopmentSearchType(): Boolean = savedSearchEntity.searchType == 3

    /**
     * isOnShow is also one of the flags in hasFlagCriteria, so an on-show search always passes the
     * province check.
     */
    override fun isOnShow(): Boolean = savedSearchEntity.isOnShow

    override fun isValidProvinceAlert(): Boolean {
        // area type 5 is a province
        val provinces: List<*>? = searchAreas?.filter { (it as SearchAreaEntity).areaType == 5 }
        // A null searchAreas leaves provinces null, which the elvis turns into size 0, so the
        // search is treated as having no province and passes.
        return if ((provinces?.size ?: 0) > 0) {
            hasAnyCriteria()
        } else {
            // Do not validate any other search that doesn't contain a province
            true
        }
    }

    /**
     * Range and room criteria count only when set above zero, so a null or 0 priceFrom adds
     * nothing. For example, priceTo 0 with bedrooms 2 returns true at the bedrooms check. An empty
     * propertyTypes list does not count either, only a non-empty one.
     */
    private fun hasAnyCriteria() : Boolean {
        if(savedSearchEntity.priceFrom != null && savedSearchEntity.priceFrom!! > 0){
            return true
        }
        if(savedSearchEntity.priceTo != null && savedSearchEntity.priceTo!! > 0){
            return true
        }
        if(savedSearchEntity.sizeFrom != null && savedSearchEntity.sizeFrom!! > 0){
            return true
        }
        if(savedSearchEntity.sizeTo != null && savedSearchEntity.sizeTo!! > 0){
            return true
        }
        if(savedSearchEntity.bedrooms != null && savedSearchEntity.bedrooms!! > 0){
            return true
        }
        if(savedSearchEntity.bathrooms != null && savedSearchEntity.bathrooms!! > 0){
            return true
        }
        if(propertyTypes != null && propertyTypes.isNotEmpty()){
            return true
        }
        return hasNumericCriteria()
    }

    /**
     * Checks the boolean flags first, then parking, erf size, floor size and availability, and
     * returns false only when none of them is set.
     */
    private fun hasNumericCriteria() : Boolean {
        if(hasFlagCriteria()){
            return true
        }
        // Unlike the other checks, parkingType and availability count whenever non-null, even at zero.
        if(savedSearchEntity.parkingType != null){
            return true
        }
        if(savedSearchEntity.parkingSpaces != null && savedSearchEntity.parkingSpaces!! > 0){
            return true
        }
        if(savedSearchEntity.erfSizeFrom != null && savedSearchEntity.erfSizeFrom!! > 0){
            return true
        }
        if(savedSearchEntity.erfSizeTo != null && savedSearchEntity.erfSizeTo!! > 0){
            return true
        }
        if(savedSearchEntity.floorSizeFrom != null && savedSearchEntity.floorSizeFrom!! > 0){
            return true
        }
        if(savedSearchEntity.floorSizeTo != null && savedSearchEntity.floorSizeTo!! > 0){
            return true
        }
        if(savedSearchEntity.availability != null){
            return true
        }
        return false
    }

    /**
     * Each flag is a non-null Boolean on the entity, so any single true flag is enough to make a
     * province alert valid.
     */
    private fun hasFlagCriteria(): Boolean {
        if(savedSearchEntity.isOnAuction){
            return true
        }
        if(savedSearchEntity.isOnShow){
            return true
        }
        if(savedSearchEntity.isRepossessed){
            return true
        }
        if(savedSearchEntity.isRetirement){
            return true
        }
        if(savedSearchEntity.hasPool){
            return true
        }
        if(savedSearchEntity.hasGarden){
            return true
        }
        if(savedSearchEntity.hasFlatlet){
            return true
        }
        if(savedSearchEntity.isPetFriendly){
            return true
        }
        if(savedSearchEntity.isSecurityEstateOrCluster){
            return true
        }
        return false
    }

}
