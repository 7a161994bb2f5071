/*
 * A plain RecyclerView holder that adds only a public getter for its item view.
 */
package com.galvivo.utils.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MultiViewHolder extends RecyclerView.ViewHolder {

    public MultiViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }
}
