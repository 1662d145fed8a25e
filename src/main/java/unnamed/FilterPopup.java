/*
 * The drop-down of the list screens' filter bars, a PopupWindow shown with showAsDropDown(anchor).
 * Built either around a list adapter (a tap on a row acts at once, through the adapter's own
 * listener), or around options with a confirm button: a tap on an option marks it and reports
 * (option view, option data, position) to onSelect, and the confirm button calls onConfirm.
 * Options are strings, or dictionary entries (PickType) shown by their label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.model.PickType;

import java.util.ArrayList;
import java.util.List;

/**
 * Both option constructors end up in buildOptions with two lists of the same length: data holds
 * what onSelect receives and labels holds what is shown, matched by index. Every constructor then
 * passes its view to init, which sets up the window.
 */
public class FilterPopup extends PopupWindow {

    /**
     * The listener gets the tapped TextView, the entry of the data list at the same index (a
     * String or a PickType, depending on the constructor), and that index.
     */
    public interface OnOptionClickListener {
        void onOptionClick(TextView view, Object data, int position);
    }

    private final Context context;
    /**
     * Holds every option TextView that buildOptions creates, in row order. A tap walks this list
     * to clear the earlier highlight. It stays empty when the popup is built around an adapter.
     */
    private final List<TextView> optionViews = new ArrayList<>();

    public FilterPopup(Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        this.context = context;
        // Here the rows and their clicks belong to the adapter, so no confirm button is added.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        init(recyclerView);
    }

    public FilterPopup(Context context, List<String> options, OnOptionClickListener onSelect,
                       View.OnClickListener onConfirm) {
        super(context);
        this.context = context;
        // Data and labels are two copies of the same strings, so onSelect gets the shown text. For
        // example, a tap on the second row of ["A","B"] reports (view, "B", 1).
        List<String> labels = new ArrayList<>(options);
        init(buildOptions(new ArrayList<>(options), labels, onSelect, onConfirm));
    }

    public FilterPopup(Context context, OnOptionClickListener onSelect, View.OnClickListener onConfirm,
                       List<PickType> types) {
        super(context);
        this.context = context;
        // Labels come from getDictLabel in the order of types, so row i names types.get(i), and
        // onSelect receives that whole PickType.
        List<String> labels = new ArrayList<>();
        for (PickType type : types) {
            labels.add(type.getDictLabel());
        }
        init(buildOptions(new ArrayList<>(types), labels, onSelect, onConfirm));
    }

    private void init(View content) {
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Because the popup is both outside-touchable and focusable, a touch outside it dismisses
        // it and it takes key events such as back while shown.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private View buildOptions(List<Object> data, List<String> labels, OnOptionClickListener onSelect,
                              View.OnClickListener onConfirm) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            // The index is copied into a final local so that each click lambda captures its own
            // row's index, not the loop variable.
            final int position = i;
            TextView option = new TextView(context);
            option.setText(labels.get(i));
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            option.setTextColor(Color.DKGRAY);
            // Padding is given in dp and converted by dp(), so rows keep the same physical size on
            // screens of any density.
            option.setPadding(dp(16), dp(12), dp(16), dp(12));
            option.setOnClickListener(v -> {
                // Every option is reset first and only then is this one marked, so at most one
                // option is highlighted. Tapping the marked option again marks it and reports it
                // again.
                for (TextView other : optionViews) {
                    other.setSelected(false);
                    other.setTextColor(Color.DKGRAY);
                }
                option.setSelected(true);
                option.setTextColor(Color.parseColor("#8D39D5"));
                // onSelect is called without a null check, so the option constructors need a
                // listener. data.get(position) stays in range because data and labels have the
                // same length.
                onSelect.onOptionClick(option, data.get(position), position);
            });
            optionViews.add(option);
            list.addView(option);
        }
        // The options scroll by themselves while the confirm button stays below them.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);

        Button confirm = new Button(context);
        confirm.setText("确定");
        // The confirm button only forwards the click to onConfirm. It neither dismisses the popup
        // nor reads the selection, so the caller keeps the chosen value from onSelect.
        confirm.setOnClickListener(onConfirm);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // With height 0 and weight 1, the scroll area takes the height left over beside the
        // button.
        content.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 2.625,
     * 16 dp gives 42 px and 12 dp gives 31 px (31.5 cut down).
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
