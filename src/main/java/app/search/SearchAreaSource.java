package app.search;

import com.seltazo.core.models.SearchArea;

import java.util.List;

/**
 * The areas a search area screen lists, as its presenter last loaded them.
 */
public interface SearchAreaSource {
    List<SearchArea> getData();
}
