/*
 * Declares an autocomplete view. It looks up suggestions from typed text, shows suggestions and
 * markers or updates markers by an int type, sets the search text and supplies the fragment's
 * interaction listener.
 */
package app.listeners;

import com.seltazo.view.impl.AutoCompleteFragment;

import java.util.List;

public interface AutoCompleteView {

    List getSuggestions(CharSequence text);

    void showSuggestions(int type, List suggestions);

    void showMarkers(int type, List markers);

    void updateMarkers(int type, List markers);

    void setSearchText(String text);

    AutoCompleteFragment.AutoCompleteInteractionListener getAutoCompleteListener();
}
