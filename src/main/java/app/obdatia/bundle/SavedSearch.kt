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
     * False when s is null or empty.
     */
    override fun hasSearchPolygon(): Boolean {
        return !savedSearchEntity.s.isNullOrEmpty()
    }

    // search type 3 is the development search
    override fun isDevelopmentSearchType(): Boolean = savedSearchEntity.A() == 3

    /**
     * q() is also one of the flags in hasFlagCriteria, so an on-show search always passes the
     * province check.
     */
    override fun isOnShow(): Boolean = savedSearchEntity.q()

    override fun isValidProvinceAlert(): Boolean {
        // area type 5 is a province
        val provinces: List<*>? = searchAreas?.filter { (it as SearchAreaEntity).c() == 5 }
        return if ((provinces?.size ?: 0) > 0) {
            hasAnyCriteria()
        } else {
            // Do not validate any other search that doesn't contain a province
            true
        }
    }

    /**
     * The alert is valid as soon as any one check finds a set criterion; checks run in order and
     * stop at the first hit.
     */
    private fun hasAnyCriteria() : Boolean {
        // Only positive values count; null, zero or negative are treated as unset.
        if(savedSearchEntity.t() != null && savedSearchEntity.t()!! > 0){
            return true
        }
        if(savedSearchEntity.u() != null && savedSearchEntity.u()!! > 0){
            return true
        }
        if(savedSearchEntity.B() != null && savedSearchEntity.B()!! > 0){
            return true
        }
        if(savedSearchEntity.C() != null && savedSearchEntity.C()!! > 0){
            return true
        }
        if(savedSearchEntity.d() != null && savedSearchEntity.d()!! > 0){
            return true
        }
        if(savedSearchEntity.c() != null && savedSearchEntity.c()!! > 0){
            return true
        }
        // An empty list counts as no property type.
        if(propertyTypes != null && propertyTypes.isNotEmpty()){
            return true
        }
        return hasNumericCriteria()
    }

    private fun hasNumericCriteria() : Boolean {
        if(hasFlagCriteria()){
            return true
        }
        // Unlike the other checks, s() and b() count whenever non-null, even at zero.
        if(savedSearchEntity.s() != null){
            return true
        }
        if(savedSearchEntity.r() != null && savedSearchEntity.r()!! > 0){
            return true
        }
        if(savedSearchEntity.g() != null && savedSearchEntity.g()!! > 0){
            return true
        }
        if(savedSearchEntity.h() != null && savedSearchEntity.h()!! > 0){
            return true
        }
        if(savedSearchEntity.i() != null && savedSearchEntity.i()!! > 0){
            return true
        }
        if(savedSearchEntity.j() != null && savedSearchEntity.j()!! > 0){
            return true
        }
        if(savedSearchEntity.b() != null){
            return true
        }
        return false
    }

    /**
     * Any single true flag is enough to count as a criterion.
     */
    private fun hasFlagCriteria(): Boolean {
        if(savedSearchEntity.p()){
            return true
        }
        if(savedSearchEntity.q()){
            return true
        }
        if(savedSearchEntity.x()){
            return true
        }
        if(savedSearchEntity.F()){
            return true
        }
        if(savedSearchEntity.m()){
            return true
        }
        if(savedSearchEntity.l()){
            return true
        }
        if(savedSearchEntity.k()){
            return true
        }
        if(savedSearchEntity.E()){
            return true
        }
        if(savedSearchEntity.G()){
            return true
        }
        return false
    }

}
