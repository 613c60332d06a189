// Stand-in for ExpandableTextView, which no registry serves: a TextView that shows a long text either cut
// to its first lines with "展开" or in full with "收起"; a tap switches and tells the listener.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int STATE_SHRINK = 0, STATE_EXPAND = 1;
    private static final int MAX_LINES = 3;
    private static final String ELLIPSIS = "… ", EXPAND = "展开", SHRINK = " 收起";
    private CharSequence fullText = "";
    private CharSequence shrunkText;
    private int state;
    private OnExpandListener listener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (shrunkText == null) return;
            state = state == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
            show();
            if (listener != null) {
                if (state == STATE_EXPAND) listener.onExpand(this);
                else listener.onShrink(this);
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void updateForRecyclerView(CharSequence text, int width, int state) {
        fullText = text == null ? "" : text;
        this.state = state;
        int w = Math.max((width > 0 ? width : getResources().getDisplayMetrics().widthPixels) - getPaddingLeft() - getPaddingRight(), 1);
        Layout layout = layout(fullText, w);
        shrunkText = null;
        if (layout.getLineCount() > MAX_LINES) {
            int end = layout.getLineEnd(MAX_LINES - 1);
            do {
                while (end > 0 && Character.isWhitespace(fullText.charAt(end - 1))) end--;
                shrunkText = fullText.subSequence(0, end) + ELLIPSIS + EXPAND;
            } while (layout(shrunkText, w).getLineCount() > MAX_LINES && --end > 0);
        }
        show();
    }

    private Layout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
    }

    private void show() {
        if (shrunkText == null) setText(fullText);
        else setText(state == STATE_EXPAND ? fullText + SHRINK : shrunkText);
    }
}
