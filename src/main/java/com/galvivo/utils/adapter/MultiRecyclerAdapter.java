/*
 * Adapts a list of MultiItem values for a RecyclerView, with an optional header view before them
 * and an optional footer view after. When a header is set, every item position is shifted by one.
 * getItemViewType returns -1 for the header and -2 for the footer, and otherwise the item's own
 * view type, which onCreateViewHolder inflates as a layout resource. Subclasses fill item rows in
 * bindItem; the header and footer holders wrap the stored views and are not bound.
 */
package com.galvivo.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import multiadapter.MultiItem;

public abstract class MultiRecyclerAdapter extends RecyclerView.Adapter {

    private List<MultiItem> items = new ArrayList<>();
    private View headerView;
    private View footerView;

    abstract public void bindItem(MultiViewHolder holder, int position, MultiItem item);

    public void setItems(List<MultiItem> items) {
        // The list reference itself is kept, so getItemCount and binding read whatever that list
        // holds at the time.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    private boolean isHeaderOrFooter(int position) {

        if(position == 0 && headerView != null) {
            return true;
        }
        // The footer is the last slot of the full count, so with a header, 3 items and a footer it
        // sits at position 4.
        return position == getItemCount() - 1 && footerView != null;
    }
    @Override
    public int getItemCount() {
        // Items start empty. Header and footer each add one slot: 3 items with both gives 5.
        int size = items.size();
        if(headerView != null)
            size ++;
        if(footerView != null)
            size ++;

        return size;
    }

    @Override
    public int getItemViewType(int position) {

        if(position == 0 && headerView != null) {
            return -1;
        }
        if(getItemCount() - 1 == position && footerView != null) {
            return -2;
        }
        // Item index is adapter position minus one when a header occupies slot 0: with a header,
        // position 2 reads items.get(1).
        if(headerView != null) {
            if(position > 0) {
                position -= 1;
            }
        }
        // The returned type must be a layout resource id, because onCreateViewHolder inflates it
        // directly.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {

        if (isHeaderOrFooter(pos)) {
            return;
        }
        MultiViewHolder holder = (MultiViewHolder) viewHolder;
        int position = pos;
        if(headerView != null) {
            if(pos > 0){
                position = pos - 1;
            }
        }

        if (holder.getItemView() != footerView && holder.getItemView() != headerView) {

            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            // bindItem gets the header-adjusted index, the same one used to fetch the item.
            bindItem(holder,position, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 and -2 match the types from getItemViewType; these holders wrap the stored header and
        // footer views instead of inflating.
        if(viewType == -1) {
            return new MultiViewHolder(headerView);
        }
        else if(viewType == -2) {
            return new MultiViewHolder(footerView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MultiViewHolder(view);
    }
}
