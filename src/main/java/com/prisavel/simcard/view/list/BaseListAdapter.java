/*
 * Feeds a ListView with rows built from the fragment's mapped items. The constructor hands the raw
 * list to the fragment's mapItems. Each row then shows one RowItem's title and content in the
 * fragment's item layout, and recycled row views are reused through a ViewHolder kept in the view
 * tag.
 */
package com.prisavel.simcard.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

class BaseListAdapter extends BaseAdapter {

    final BaseListFragment fragment;
    LayoutInflater inflater;
    List items;

    BaseListAdapter(BaseListFragment baseListFragment, Context context, List list) {
        fragment = baseListFragment;
        // Stores the mapped list, so getItem returns a RowItem rather than the original model
        // object.
        items = baseListFragment.mapItems(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids change whenever a new list is shown.
        return index;
    }


    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View rowView = view;

        // A null view means nothing can be recycled: inflate a row and attach its holder once, so
        // later reuse only reads the tag.
        if (rowView == null) {
            rowView = inflater.inflate(fragment.getItemLayoutRes(), viewGroup, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.title.setText(((RowItem) items.get(index)).title);
        viewHolder.content.setText(((RowItem) items.get(index)).content);

        return rowView;
    }
}
