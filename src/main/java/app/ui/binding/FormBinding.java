/*
 * Builds typed references to the thirteen required children of a LinearLayout form screen: six
 * inputs, a spinner, a scroll view, two texts, a footer, a save button and a toolbar. inflate
 * creates the layout detached, optionally adds it to parent, then hands it to bind. bind looks up
 * each child in a fixed order and constructs the binding only once all are found. The first
 * missing child ends the search and throws with that child's resource name, so no partly built
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ResourceIdsGamma;
import app.ids.ViewIds;

import com.seltazo.component.view.InputTextView;

/**
 * Has a private constructor and two static factories. The LinearLayout root stays private and is
 * reached through getRoot.
 */
public final class FormBinding implements ViewBinding {
    public final InputTextView addressInput;
    public final InputTextView cityInput;
    public final AppCompatSpinner countrySpinner;
    public final InputTextView emailInput;
    public final LinearLayout footerLayout;
    public final InputTextView nameInput;
    public final InputTextView notesInput;
    public final InputTextView phoneInput;
    public final ScrollView scrollView;
    public final Button saveButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    private final LinearLayout rootView;

    private FormBinding(LinearLayout rootView, InputTextView nameInput, InputTextView emailInput,
                        InputTextView phoneInput, InputTextView addressInput, InputTextView cityInput,
                        Button saveButton, ScrollView scrollView, InputTextView notesInput,
                        TextView titleText, TextView subtitleText, AppCompatSpinner countrySpinner,
                        LinearLayout footerLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.notesInput = notesInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countrySpinner = countrySpinner;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

    /**
     * Lookups are nested, so each runs only after the previous one succeeded. The search covers
     * only descendants of view, so the root cannot satisfy any id. Each cast runs before its null
     * check, so a view of the wrong class under one of these ids raises ClassCastException rather
     * than the missing-view error.
     */
    public static FormBinding bind(View view) {
        // id always holds the id of the lookup in progress. After a miss it names the absent
        // child: for example, FormCountrySpinner when every earlier lookup through subtitleText
        // succeeded.
        int id = ViewIds.FormNameInput;
        InputTextView nameInput = (InputTextView) ViewBindings.findChildViewById(view, id);
        if (nameInput != null) {
            id = ViewIds.FormEmailInput;
            InputTextView emailInput = (InputTextView) ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = ViewIds.FormPhoneInput;
                InputTextView phoneInput = (InputTextView) ViewBindings.findChildViewById(view, id);
                if (phoneInput != null) {
                    id = ViewIds.FormAddressInput;
                    InputTextView addressInput = (InputTextView) ViewBindings.findChildViewById(view, id);
                    if (addressInput != null) {
                        id = ViewIds.FormCityInput;
                        InputTextView cityInput = (InputTextView) ViewBindings.findChildViewById(view, id);
                        if (cityInput != null) {
                            id = ViewIds.FormSaveButton;
                            Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
                            if (saveButton != null) {
                                id = ViewIds.FormScrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = ViewIds.FormNotesInput;
                                    InputTextView notesInput = (InputTextView) ViewBindings.findChildViewById(view, id);
                                    if (notesInput != null) {
                                        id = ViewIds.FormTitleText;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = ViewIds.FormSubtitleText;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = ViewIds.FormCountrySpinner;
                                                // The view must be an AppCompatSpinner, so a plain
                                                // Spinner under this id would fail the cast.
                                                AppCompatSpinner countrySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                                                if (countrySpinner != null) {
                                                    id = ViewIds.FormFooterLayout;
                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (footerLayout != null) {
                                                        id = ViewIds.toolbar;
                                                        // Uses the shared ViewIds.toolbar id, which
                                                        // ToolbarLayoutBinding also uses; each binding
                                                        // searches only its own tree.
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                        if (toolbar != null) {
                                                            // view is cast to LinearLayout only here, after all
                                                            // children are found, so a wrong root type is
                                                            // reported last.
                                                            return new FormBinding((LinearLayout) view, nameInput, emailInput, phoneInput, addressInput, cityInput, saveButton, scrollView, notesInput, titleText, subtitleText, countrySpinner, footerLayout, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the remembered id to its full resource name for the message. An id
        // with no name makes it throw Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToRoot is false, since addView is called on it otherwise.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false so the call returns the form root, which bind
        // needs, rather than parent. A non-null parent still shapes the root's layout params.
        View root = inflater.inflate(ResourceIdsGamma.formLayout, parent, false);
        if (attachToRoot) {
            // The view is added before bind runs, so a failing bind leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
