/*
 * Provides a black placeholder view that centres a progress spinner and a text message. Both start
 * hidden. The hide, showProgress and showMessage methods switch them so that at most one is
 * visible at a time. Measurement keeps the view at a width-to-height ratio of 1.777 wherever the
 * parent leaves room for it.
 */
package app.youtube;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class VideoLoadingView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;

    public VideoLoadingView(Context context) {
        super(context, null, ViewStyles.defaultStyleAttr(context));
        // LoadingMessages supplies the text shown in the message view.
        LoadingMessages messages = new LoadingMessages(context);
        setBackgroundColor(Color.BLACK);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Converts 10 dp to pixels and rounds to the nearest pixel, for example at density 2.0,
        // 20.5 truncates to 20.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 10.0f + 0.5f);

        messageView = new TextView(context);
        messageView.setTextAppearance(context, android.R.style.TextAppearance_Small);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(GONE);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(messages.text);
        addView(messageView, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final void hide() {
        progressBar.setVisibility(GONE);
        messageView.setVisibility(GONE);
    }

    public final void showProgress() {
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
    }

    public final void showMessage() {
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
    }

    // Sizes the view to a 16:9 aspect ratio within the given constraints.
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each branch below picks the side that the parent fixes or limits, then derives the other
        // side from the 1.777 ratio.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // When the parent fixes both sides, the ratio is ignored.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = widthSize;
            height = heightSize;
        } else if (widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.UNSPECIFIED)) {
            width = widthSize;
            height = (int) (widthSize / 1.777f);
        } else if (heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.UNSPECIFIED)) {
            height = heightSize;
            width = (int) (heightSize * 1.777f);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // Uses whichever side fits, for example limits of 1000 by 400 give 1000 / 1.777 =
            // 562.7, which is over 400, so the height stays 400 and the width becomes 710.
            if (heightSize < (widthSize / 1.777f)) {
                height = heightSize;
                width = (int) (heightSize * 1.777f);
            } else {
                width = widthSize;
                height = (int) (widthSize / 1.777f);
            }
        } else {
            // This branch is reached only when both modes are UNSPECIFIED.
            width = height = 0;
        }
        // resolveSize clamps the wanted size to the spec: an AT_MOST limit caps it, an EXACTLY
        // spec replaces it, and an UNSPECIFIED spec keeps it.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        // The children are then measured against the final size as exact specs.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
