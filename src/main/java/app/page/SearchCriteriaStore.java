/*
 * Holds the current SearchCriteria and a list of criteria items, with adding, a membership check
 * and clearing.
 */
package app.page;

import com.seltazo.core.models.SearchCriteria;

import java.util.ArrayList;

public interface SearchCriteriaStore {
    SearchCriteria getSearchCriteria();

    void setSearchCriteria(SearchCriteria searchCriteria);

    void addCriteriaItem(Object item);

    boolean contains(Object candidate);

    ArrayList getCriteriaItems();
    
    void clearCriteria();
}
