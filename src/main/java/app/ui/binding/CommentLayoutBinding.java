/*
 * Binds the comment layout, whose LinearLayout root holds eleven required children: a toggle and
 * editor area, save and cancel buttons, a text input, two images and three text views. inflate
 * creates the tree and hands its root to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all eleven are found. At the first absent child it stops and throws
 * with that child's resource name, so callers either get a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class CommentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held only as a plain View, so only View methods are available on it without a cast; the same
     * holds for commentEditor.
     */
    @NonNull
    public final View commentToggle;

    @NonNull
    public final View commentEditor;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final ImageView expandImage;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final Button toggleEditorButton;

    @NonNull
    public final TextView enquiryDate;

    @NonNull
    public final TextView commentPreview;

    @NonNull
    public final ImageView toggleIcon;

    /**
     * Private, so bind is the only way to create an instance, and it passes a non-null value for
     * every field.
     */
    private CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View commentToggle, @NonNull View commentEditor, @NonNull Button saveButton, @NonNull Button cancelButton, @NonNull EditText commentInput, @NonNull ImageView expandImage, @NonNull TextView commentText, @NonNull Button toggleEditorButton, @NonNull TextView enquiryDate, @NonNull TextView commentPreview, @NonNull ImageView toggleIcon) {
        this.rootView = rootView;
        this.commentToggle = commentToggle;
        this.commentEditor = commentEditor;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.commentInput = commentInput;
        this.expandImage = expandImage;
        this.commentText = commentText;
        this.toggleEditorButton = toggleEditorButton;
        this.enquiryDate = enquiryDate;
        this.commentPreview = commentPreview;
        this.toggleIcon = toggleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters for the new root but is not attached here, because
        // inflating with attach set would return the parent instead of the root that bind has to
        // search.
        View root = inflater.inflate(LayoutIds.comment_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups follow the field order and stop at the first failure. For example, if both
        // saveButton and toggleIcon are missing, bind exits at the third lookup and the message
        // names saveButton only.
        missingId: {
            id = ViewIds.commentToggle;
            View commentToggle = ViewBindings.findChildViewById(rootView, id);
            if (commentToggle == null) {
                break missingId;
            }

            id = ViewIds.commentEditor;
            View commentEditor = ViewBindings.findChildViewById(rootView, id);
            if (commentEditor == null) {
                break missingId;
            }

            id = ViewIds.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.commentInput;
            // findChildViewById is generic, so the cast to EditText happens at this assignment. A
            // view of another class under this ID fails here with ClassCastException rather than
            // reaching the null check.
            EditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = ViewIds.expandImage;
            ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = ViewIds.commentText;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = ViewIds.toggleEditorButton;
            Button toggleEditorButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleEditorButton == null) {
                break missingId;
            }

            id = ViewIds.enquiryDate;
            TextView enquiryDate = ViewBindings.findChildViewById(rootView, id);
            if (enquiryDate == null) {
                break missingId;
            }

            id = ViewIds.commentPreview;
            TextView commentPreview = ViewBindings.findChildViewById(rootView, id);
            if (commentPreview == null) {
                break missingId;
            }

            id = ViewIds.toggleIcon;
            ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so a root of any other class fails here
            // even after every child was found.
            return new CommentLayoutBinding((LinearLayout) rootView, commentToggle, commentEditor, saveButton, cancelButton, commentInput, expandImage, commentText, toggleEditorButton, enquiryDate, commentPreview, toggleIcon);
        }
        // id still holds the ID whose lookup failed, because each step sets id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
