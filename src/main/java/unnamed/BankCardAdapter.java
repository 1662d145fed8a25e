/*
 * The bank-card stack's adapter: each card shows the bank name, the holder's name and the card number
 * with all but its last four digits hidden. The delete button appears only on the expanded card, so a
 * delete always concerns the stack's selected card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.cardstack.CardStackView;
import com.loopeer.cardstack.StackAdapter;
import com.talletra.octopus.model.BankCard;

/**
 * StackAdapter supplies the list of BankCards; this subclass builds each card's views in code and
 * fills them by position.
 */
public class BankCardAdapter extends StackAdapter<BankCard> {

    /**
     * Colours cycle by position, so the fifth card (position 4) reuses the first colour, since 4 %
     * 4 = 0.
     */
    private static final int[] CARD_COLORS = {
            Color.parseColor("#C0392B"), Color.parseColor("#2471A3"),
            Color.parseColor("#1E8449"), Color.parseColor("#7D3C98")
    };

    /**
     * One listener is shared by every card's delete button; it receives the button view, not the
     * card, so it has to find the card elsewhere.
     */
    private final View.OnClickListener onDeleteClick;

    public BankCardAdapter(Context context, View.OnClickListener onDeleteClick) {
        super(context);
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    protected CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // viewType is ignored, so every card uses the same holder.
        return new CardHolder(getContext(), onDeleteClick);
    }

    @Override
    public void bindView(BankCard card, int position, CardStackView.ViewHolder holder) {
        CardHolder cardHolder = (CardHolder) holder;
        // A fresh drawable is made for each bind so cards don't share one mutable background; the
        // 12dp radius becomes pixels through density, for example 36px at density 3.
        GradientDrawable background = new GradientDrawable();
        background.setColor(CARD_COLORS[position % CARD_COLORS.length]);
        background.setCornerRadius(12 * getContext().getResources().getDisplayMetrics().density);
        cardHolder.itemView.setBackground(background);
        cardHolder.bankName.setText(card.getBankName());
        cardHolder.realName.setText(card.getRealName());
        cardHolder.cardNumber.setText(maskCardNumber(card.getCardNumber()));
    }

    /** "6222021234567890123" becomes "**** **** **** 0123". */
    static String maskCardNumber(String cardNumber) {
        // Null or four characters or fewer come back unchanged; a longer number always shows
        // exactly four groups, whatever its length.
        if (cardNumber == null || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }

    static class CardHolder extends CardStackView.ViewHolder {
        final TextView bankName;
        final TextView realName;
        final TextView cardNumber;
        final TextView deleteButton;

        CardHolder(Context context, View.OnClickListener onDeleteClick) {
            // The root LinearLayout is built here rather than inflated, and every size is a dp
            // value multiplied by density.
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(padding, padding, padding, padding);
            card.setMinimumHeight((int) (190 * density));

            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            bankName = text(context, 18);
            bankName.setTypeface(Typeface.DEFAULT_BOLD);
            // Width 0 with weight 1 gives the bank name the row's spare width and pushes the
            // delete text to the right edge.
            header.addView(bankName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            deleteButton = text(context, 14);
            deleteButton.setText("删除");
            deleteButton.setOnClickListener(onDeleteClick);
            header.addView(deleteButton);
            card.addView(header);

            realName = text(context, 14);
            realName.setPadding(0, padding / 2, 0, 0);
            card.addView(realName);
            cardNumber = text(context, 20);
            cardNumber.setPadding(0, padding, 0, 0);
            cardNumber.setLetterSpacing(0.1f);
            card.addView(cardNumber);
        }

        @Override
        public void onItemExpand(boolean expand) {
            // GONE rather than INVISIBLE, so a collapsed card's header gives the bank name the
            // full width.
            deleteButton.setVisibility(expand ? View.VISIBLE : View.GONE);
        }

        /**
         * White text sized in sp, so it follows the user's font scale.
         */
        private static TextView text(Context context, int sizeSp) {
            TextView view = new TextView(context);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }
    }
}
