/*
 * Builds the rows of a list of exam categories from DataExam records: each row shows a category's
 * name and text, a lock icon when the category is not unlocked, and a picture. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag, and it sizes the image once for each
 * newly inflated row. It picks the full picture or its thumbnail, and the tablet or phone source,
 * with the same screen-size test. Decoded bitmaps are kept per list position in a map shared by
 * all rows of this adapter.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.exam;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.TopCropImageView;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class ExamCategoryAdapter extends BaseAdapter {

    /**
     * This adapter's own inflater, from its activity.
     */
    private LayoutInflater inflater = null;
    Activity context;
    List<DataExam> categories;
    /**
     * Decoded bitmaps keyed by list position, not by picture name; a null result from decoding is
     * stored as well.
     */
    HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

    public ExamCategoryAdapter(Activity a, List<DataExam> categories) {
        context = a;
        this.categories = categories;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public DataExam getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a record only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(int position, View view1, ViewGroup parent) {
        View rowView = view1;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated, its views are
        // looked up once and stored in the tag; recycled rows take the holder back from the tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.lesson_categories_list_item, parent, false);
            holder.roundedImageView = (TopCropImageView) rowView.findViewById(R.id.category_image);
            holder.category_name_tv = (TextView) rowView.findViewById(R.id.category_name_tv);
            holder.category_text_tv = (TextView) rowView.findViewById(R.id.category_text_tv);
            holder.imgLock = (ImageView) rowView.findViewById(R.id.imgLock);

            // Only new rows are resized; a recycled row keeps the height it was given when it was
            // inflated.
            changeHeight(holder.roundedImageView);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }


        DataExam dataLesson = categories.get(position);

        String categorieName = dataLesson.getCategorieName();
        try{
            // The lock shows only when neither this category nor the ALL entry is marked paid, and
            // its image is the category's own icon. If a lookup or the paid read throws, for
            // example for a category with no entry, the lock is hidden.
            PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(categorieName);
            PaidCatagory allCatagory = App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL);
            if (!(paidCatagory.paid||allCatagory.paid)){
                holder.imgLock.setVisibility(View.VISIBLE);
                holder.imgLock.setImageResource(paidCatagory.icon);
            }else{
                holder.imgLock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.imgLock.setVisibility(View.GONE);
        }

        String categorieText = dataLesson.getCategorieText();
        String pic = dataLesson.getCategoriePicture();

        // Large and extra-large screens keep the full picture; all other sizes, including an
        // undefined size, use the thumbnail.
        if (!isLargeDevice(context)) {
            pic = dataLesson.getCategoriePictureThumb();
        }

        holder.category_text_tv.setText(categorieText);
        holder.category_name_tv.setText(categorieName);

        // fetchPicture applies the same size test with the same context, so a thumbnail name
        // always goes to the phone source and a full picture name to the tablet source.
        InputStream is = fetchPicture(pic);


        Bitmap bit = null;
        if (is != null) {
            try {
                // A cached bitmap for this position skips decoding, but the stream was still
                // opened and is closed below. A null from decodeStream is stored too, so the next
                // bind of that position decodes again.
                if (bitmaps != null && bitmaps.size() > 0) {
                    bit = bitmaps.get(position);
                }
                if (bit == null) {
                    bit = BitmapFactory.decodeStream(is);
                    bitmaps.put(position, bit);
                }
                is.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // With no stream the placeholder is shown, even when a bitmap for this position is cached.
        if (bit != null)
            holder.roundedImageView.setImageBitmap(bit);
        else
            holder.roundedImageView.setImageResource(R.drawable.no_image_bg);

        return rowView;
    }

    /**
     * Returns a stream from PictureManager's tablet or phone category source, chosen by the
     * screen-size test; the caller closes it.
     */
    private InputStream fetchPicture(String pic) {
        if (isLargeDevice(context)) {
            return PictureManager.instance(context).getTabletCategoryPictureAvailable(pic);
        } else
            return PictureManager.instance(context).getPhoneCategoryPictureAvailable(pic);
    }

    /**
     * Holds a row's views so that recycled rows skip findViewById.
     */
    private class ViewHolder {

        TopCropImageView roundedImageView;
        TextView category_text_tv;
        TextView category_name_tv;
        ImageView imgLock;
    }

    private void changeHeight(View view) {
        // A third of the screen height after taking off 50 px: for example, 1920 px gives (1920 -
        // 50) / 3 = 623 px with integer division. The cast requires the image's parent to be a
        // FrameLayout; otherwise it throws ClassCastException.
        int height = (context.getResources().getDisplayMetrics().heightPixels - 50) / 3;
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        imgParams.height = height;
        view.setLayoutParams(imgParams);
    }

    private boolean isLargeDevice(Context context) {

        // Masks the size bits out of screenLayout and returns true only for LARGE and XLARGE.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            default:
                return false;
        }
    }


}
