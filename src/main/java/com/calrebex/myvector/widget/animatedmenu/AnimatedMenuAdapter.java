/*
 * Supplies the rows of a looping menu list. The item count is Integer.MAX_VALUE, and each position
 * maps back onto the items list by modulo, so the list appears to repeat without end. The row at
 * selectedPosition is bound tall, with a 33sp label and no shadow. Every other row gets the
 * collapsed itemHeight, an 18sp label and a 0.8 shadow. The expandedHeight worked out during
 * binding and the static itemHeight are read by the animator listeners in this package, which also
 * set clickEnabled back to true when they finish.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model.VectorItemMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the animated menu
 */
public final class AnimatedMenuAdapter extends RecyclerView.Adapter {

    /**
     * Must hold at least one item before any row is bound, because onBindViewHolder takes the
     * position modulo its size.
     */
    public List<VectorItemMenu> items;

    /**
     * An adapter position in the endless range, not an index into items.
     */
    public int selectedPosition;

    public OnMenuItemClickListener listener;

    /**
     * Recomputed each time the selected row is bound, and zero until then.
     */
    public int expandedHeight;

    /**
     * Height of a collapsed menu item, in pixels.
     */
    public static int itemHeight;

    private Context context;

    private float density;

    private RelativeLayout container;

    public AnimatedMenuAdapter(Context context, RelativeLayout container) {
        super();
        this.context = context;
        this.container = container;
        this.items = new ArrayList<>();
        this.density = this.context.getResources().getDisplayMetrics().density;
        // 56dp converted to pixels and rounded to the nearest pixel by adding 0.5 before the cast,
        // e.g. density 1.3 gives 72.8 + 0.5 = 73.3, so 73. The field is static, so each new
        // adapter overwrites it for all.
        itemHeight = (int) (56 * density + 0.5f);
    }

    /**
     * Controls click events.
     */
    public boolean clickEnabled = true;

    /**
     * Returns false when either the animator duration scale or the transition animation scale is
     * 0; a setting that is absent reads as 1.
     */
    public final boolean areAnimationsEnabled() {
        float duration;
        float transition;

        // From API 17 these settings are read from Settings.Global; older releases keep them in
        // Settings.System.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            duration = Settings.Global.getFloat(this.context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1);
            transition = Settings.Global.getFloat(this.context.getContentResolver(),
                    Settings.Global.TRANSITION_ANIMATION_SCALE, 1);
        } else {
            duration = Settings.System.getFloat(this.context.getContentResolver(),
                    Settings.System.ANIMATOR_DURATION_SCALE, 1);
            transition = Settings.System.getFloat(this.context.getContentResolver(),
                    Settings.System.TRANSITION_ANIMATION_SCALE, 1);
        }

        return (duration != 0 && transition != 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        // Makes the list practically endless; onBindViewHolder wraps each position back onto the
        // real items.
        return Integer.MAX_VALUE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        return new AnimatedMenuViewHolder(inflater.inflate(R.layout.item_vector_menu, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnimatedMenuViewHolder animatedViewHolder = (AnimatedMenuViewHolder) holder;
        // With 5 items, position 12 shows items.get(2); an empty list makes the int modulo throw
        // ArithmeticException.
        final VectorItemMenu item = this.items.get(position % this.items.size());

        animatedViewHolder.menuVectorLabel.setText(item.label);
        animatedViewHolder.menuVectorImage.setImageResource(item.bgImage);

        // A new listener replaces the one from the row's previous bind, so a click reports the
        // item now shown. The listener field is read at click time, so it can be set after
        // binding.
        animatedViewHolder.menuVectorRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Example: with a container 800px high, 5 items and itemHeight 147, the selected row gets
        // 800 - 147 * 4 = 212px. The other 4 rows then fill the rest exactly.
        if (position == selectedPosition) {
            // the selected item takes the container's height minus the
            // collapsed height of all the other items
            this.expandedHeight =
                    this.container.getHeight() - (itemHeight * (this.items.size() - 1));

            // Both branches replace the layout params, so a recycled row never keeps the height
            // left by its last bind or by an animation.
            animatedViewHolder.menuVectorRoot.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            this.expandedHeight));
            // The sizes 33 and 18 are the end points the label animators in ExpandAnimatorListener
            // move between.
            animatedViewHolder.menuVectorLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            animatedViewHolder.viewShadow.setAlpha(0);
        } else {
            animatedViewHolder.menuVectorLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            animatedViewHolder.viewShadow.setAlpha((float) 0.8);
            animatedViewHolder.menuVectorRoot.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            itemHeight));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        AnimatedMenuViewHolder animatedMenuViewHolder = (AnimatedMenuViewHolder) holder;
        super.onViewDetachedFromWindow(animatedMenuViewHolder);
        // Stops any view Animation still running on the row when it leaves the window, so a
        // recycled row starts clean.
        animatedMenuViewHolder.menuVectorRoot.clearAnimation();
    }

    /**
     * View holder for {@link AnimatedMenuAdapter}.
     */
    public class AnimatedMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_vector_root)
        FrameLayout menuVectorRoot;

        @BindView(R.id.menu_vector_label)
        TextView menuVectorLabel;

        @BindView(R.id.menu_vector_image)
        ImageView menuVectorImage;

        @BindView(R.id.view_shadow)
        View viewShadow;

        public AnimatedMenuViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the ViewBinding class, which looks each one
            // up by id in view.
            ButterKnife.bind(this, view);
        }
    }
}
