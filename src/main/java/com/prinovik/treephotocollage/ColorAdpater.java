/*
 * Supplies a grid with one square image cell per resource id in the array it is given. getCount,
 * getItem and getView all index that one array, so valid positions run from 0 to its length minus
 * 1, and getItem hands back the id itself, boxed as an Integer.
 */
package com.prinovik.treephotocollage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter that shows each image of an array of resource ids in a square cell.
 */
public class ColorAdpater extends BaseAdapter {

    private final Context context;
    private final int[] images;

    public ColorAdpater(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the size and scale type it got when it was created, and only its
        // image is replaced below, so any change to cell setup must stay inside the null branch.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // This converts 48 dp to pixels: density 2.0 gives 96 by 96, and the cast truncates,
            // so density 1.33 gives 63.
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        cell.setImageResource(images[position]);
        return cell;
    }
}
