package com.dalnevan.protocol.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a comp's list of BaseViewHolder rows. The row type is raw, so each subclass
 * names its own item type in its overrides.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
