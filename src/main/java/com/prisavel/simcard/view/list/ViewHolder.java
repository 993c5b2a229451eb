/*
 * Caches a row's title and content TextViews, found once by id when the row is inflated, so
 * recycled rows skip findViewById.
 */
package com.prisavel.simcard.view.list;

import android.view.View;
import android.widget.TextView;

import com.prisavel.simcard.R;

class ViewHolder {

    TextView title;
    TextView content;

    ViewHolder(View view) {
        content = (TextView) view.findViewById(R.id.text_content);
        title = (TextView) view.findViewById(R.id.text_title);
    }
}
