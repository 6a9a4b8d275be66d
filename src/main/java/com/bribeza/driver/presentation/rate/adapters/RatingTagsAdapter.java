/*
 * Backs the tag grid on the rating screen, showing each TagData name as a toggleable text view.
 * The selection flag is stored in the TagData objects themselves, so getSelectedTags can later
 * collect the names of the tags the user switched on.
 */
package com.bribeza.driver.presentation.rate.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.tag.TagData;

import java.util.ArrayList;
import java.util.List;

public class RatingTagsAdapter extends RecyclerView.Adapter<RatingTagsAdapter.ItemViewHolder> {

    private List<TagData> tags = new ArrayList<>();
    private Context context;

    public RatingTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_rating_tag, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TagData tagData = tags.get(position);
        holder.tvTag.setText(tagData.getTagName());
        holder.tvTag.setSelected(tagData.isSelected());

        // Both lines read the view's state before it flips, so the data flag and the view end with
        // the same new value. The listener is set again on every bind because holders are reused
        // for other positions.
        holder.tvTag.setOnClickListener(view -> {
            tagData.setSelected(!view.isSelected());
            view.setSelected(!view.isSelected());
        });
    }

    public void setTags(List<TagData> tags) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Returns names in list order; the list is empty when nothing is selected.
     */
    public List<String> getSelectedTags() {
        List<String> result = new ArrayList<>();
        for (TagData tag : tags) {
            if (tag.isSelected()) {
                result.add(tag.getTagName());
            }
        }

        return result;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTag;

        public ItemViewHolder(View v) {
            super(v);
            tvTag = (TextView) v.findViewById(R.id.tv_tag);
        }
    }

}
