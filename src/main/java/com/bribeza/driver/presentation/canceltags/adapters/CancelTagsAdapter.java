/*
 * RecyclerView adapter that shows cancellation tags as checkbox rows and keeps at most one
 * selected by clicking. Selection lives in the CancelTagsData objects themselves, not in the
 * adapter. A click on the row, checkbox or label clears every tag, sets the clicked one, tells the
 * listener and rebinds all rows. getSelectedTag and isAnyTagSelected read the choice back with
 * linear scans.
 */
package com.bribeza.driver.presentation.canceltags.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsData;

import java.util.ArrayList;
import java.util.List;

public class CancelTagsAdapter extends RecyclerView.Adapter<CancelTagsAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount works before setTags; setTags replaces the reference, so clicks
     * change the caller's own list objects.
     */
    private List<CancelTagsData> tags = new ArrayList<>();
    private OnCancelTagSelectedListener onCancelTagSelectedListener;

    public CancelTagsAdapter(Context context) {
        this.context = context;
    }

    public void setOnCancelTagSelectedListener(OnCancelTagSelectedListener onCancelTagSelectedListener) {
        this.onCancelTagSelectedListener = onCancelTagSelectedListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.item_cancel_tag, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Listeners are rebuilt on every bind, so a recycled holder always acts on the tag now at
        // its position.
        final CancelTagsData tag = tags.get(position);
        holder.tvTag.setText(tag.getTagName());
        holder.cbChecked.setChecked(tag.isSelected());
        View.OnClickListener onClickListener = view -> {
            // Read before uncheckAllTags clears it. If A is selected and A is clicked, newSelected
            // is false and nothing stays selected. If A is selected and B is clicked, newSelected
            // is true, A is cleared and B is set.
            final boolean newSelected = !tag.isSelected();
            uncheckAllTags();
            tag.setSelected(newSelected);
            if(onCancelTagSelectedListener != null){
                onCancelTagSelectedListener.onCancelTagSelectionChanged();
            }
            // A full refresh is needed because clearing the other tags changes rows other than the
            // clicked one.
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(onClickListener);
        // The checkbox flips itself on click, then the rebind resets it from tag.isSelected, so
        // the model value is what stays shown.
        holder.cbChecked.setOnClickListener(onClickListener);
        holder.tvTag.setOnClickListener(onClickListener);
    }

    public void setTags(List<CancelTagsData> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    // Provide a reference to the views for each data item
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbChecked;
        public TextView tvTag;


        public ItemViewHolder(View v) {
            super(v);
            cbChecked = (CheckBox) v.findViewById(R.id.cb_checked);
            tvTag = (TextView) v.findViewById(R.id.tv_tag);
        }
    }

    private void uncheckAllTags(){
        for(CancelTagsData tag: tags){
            tag.setSelected(false);
        }
    }

    /**
     * Returns the first selected tag, or null when none is; clicks keep at most one selected, but
     * a list given to setTags with several selected yields the earliest.
     */
    public CancelTagsData getSelectedTag(){
        for (final CancelTagsData tag : tags) {
            if(tag.isSelected()){
                return tag;
            }
        }
        return null;
    }

    /**
     * Same scan as getSelectedTag, reporting only whether a match exists.
     */
    public boolean isAnyTagSelected(){
        for (final CancelTagsData tag : tags) {
            if(tag.isSelected()){
                return true;
            }
        }
        return false;
    }

    public interface OnCancelTagSelectedListener {
        void onCancelTagSelectionChanged();
    }
}
