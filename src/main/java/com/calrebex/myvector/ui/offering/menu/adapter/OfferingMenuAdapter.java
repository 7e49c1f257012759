/*
 * Shows a list of ProjectTag entries as tappable rows, each with a capitalized title, an icon, and
 * an arrow and separator tinted in the tag's color. Callers fill the public items list and notify
 * the adapter, which inflates rows, binds each row from the tag at its position and forwards a tap
 * on the row to the listener given at construction. Icons come from a resource array indexed by
 * the same position, so the array's order must follow the order of items.
 */
package com.calrebex.myvector.ui.offering.menu.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model.project.ProjectTag;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class OfferingMenuAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OfferingMenuItemListener listener;
    /**
     * Public and mutable: getItemCount reads its size, so an empty list shows no rows.
     */
    public List<ProjectTag> items = new ArrayList();
    private Context context;
    /**
     * Set on each onCreateViewHolder, and since RecyclerView creates a holder before binding it,
     * the array is set before onBindViewHolder reads it.
     */
    TypedArray imageIds;

    public OfferingMenuAdapter(OfferingMenuItemListener offeringMenuItemListener, Context context) {
        this.listener = offeringMenuItemListener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        itemViewHolder.itemTittle.setText(ViewUtils.capitalize(this.items.get(position).title));
        itemViewHolder.separator.setColorFilter(this.items.get(position).color());
        itemViewHolder.arrow.setColorFilter(this.items.get(position).color());
        // Row 0 takes the first drawable of the array, row 1 the second, and so on.
        itemViewHolder.icon.setImageResource(this.imageIds.getResourceId(position, -1));
        // The tag is captured on each bind, so a recycled row reports the tag it shows now.
        final ProjectTag projectTag = this.items.get(position);
        final OfferingMenuAdapter offeringMenuAdapter = this;
        itemViewHolder.rlComercialItem.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                offeringMenuAdapter.listener.onItemClick(projectTag);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offering_comercial, viewGroup, false);
        // Icons are looked up by position when binding
        this.imageIds = this.context.getResources().obtainTypedArray(R.array.img_offering_menu_list);
        return new ItemViewHolder(view);
    }

    static class ItemViewHolder
    extends RecyclerView.ViewHolder {
        @BindView(R.id.img_arrow_comercial)
        ImageView arrow;
        @BindView(R.id.img_icon_comercial)
        ImageView icon;
        @BindView(R.id.tv_rv_offering_comercial)
        TextView itemTittle;
        @BindView(R.id.rl_comercial_item)
        RelativeLayout rlComercialItem;
        @BindView(R.id.separator_offering_items)
        ImageView separator;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
