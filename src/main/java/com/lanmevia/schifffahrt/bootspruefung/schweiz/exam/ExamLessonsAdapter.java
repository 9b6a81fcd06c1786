/*
 * Builds the rows of a category's lesson list: each row shows the lesson and category names, a
 * lock icon for locked categories, a tried count, a picture and two start buttons. When the
 * activity passed to the constructor implements View.OnClickListener, both buttons of each new row
 * report their clicks to it, so that activity decides what starting does. Rows are recycled
 * through a ViewHolder kept in the row tag, and decoded pictures are kept per list position in a
 * map.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class ExamLessonsAdapter extends BaseAdapter {

    /**
     * Static, so all instances share it; each constructor replaces it with the inflater of its own
     * activity.
     */
    private static LayoutInflater inflater = null;
    Activity context;
    List<DataExam> lessons;
    /**
     * Stays null when the activity is not a listener; the start buttons then get no click handler.
     */
    View.OnClickListener listener = null;

    HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

    public ExamLessonsAdapter(Activity a, List<DataExam> lessons) {
        context = a;
        this.lessons = lessons;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof View.OnClickListener)
            this.listener = (View.OnClickListener) context;
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public DataExam getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View view1, ViewGroup parent) {
        View rowView = view1;
        ViewHolder holder;
        // A row is inflated and wired only when none is recycled: the clue button is made visible,
        // both buttons get the listener and the image is sized once. Recycled rows reuse the
        // holder from the tag and keep these settings.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.lerner_lesson_list_item, parent, false);
            holder.lesson_image = (SelectableRoundedImageView) rowView.findViewById(R.id.lesson_image);
            holder.category_name_tv = (TextView) rowView.findViewById(R.id.category_name_tv);
            holder.lesson_text = (TextView) rowView.findViewById(R.id.lesson_text);
            holder.count_tv = (TextView) rowView.findViewById(R.id.count_tv);
            holder.start_lesson = (TextView) rowView.findViewById(R.id.start_lesson);
            holder.start_lesson_clues = (TextView) rowView.findViewById(R.id.start_lesson_clues);
            holder.count_layout = (LinearLayout) rowView.findViewById(R.id.count_layout);
            holder.imgLock = (ImageView) rowView.findViewById(R.id.imgLock);
            holder.start_lesson_clues.setVisibility(View.VISIBLE);
            if (listener != null) {
                holder.start_lesson_clues.setOnClickListener(listener);
                holder.start_lesson.setOnClickListener(listener);
            }

            changeHeight(holder.lesson_image);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Set on every bind, so recycled rows carry the label too.
        holder.start_lesson.setText("Prüfung starten");
        DataExam dataLesson = lessons.get(position);
        String categorieName = dataLesson.getCategorieName();
        // Same lock rule as the category list: the lock icon shows only when neither this category
        // nor ALL is paid, and it is hidden on any exception.
        try{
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
        String lessonName = dataLesson.getLessonName();

        String lessonPicture = dataLesson.getLessonPicture();
        if (!isLargeDevice(context)) {
            lessonPicture = dataLesson.getLessonPictureThumb();
        }

        // A null tried flag counts as not tried. A tried lesson shows 0 over the number of words
        // getWords returns, so 12 words give "0/12"; a null result gives "0/0".
        Boolean tried = dataLesson.getTried();
        if (tried != null && tried) {
            List<DataExam> words = dataLesson.getWords(dataLesson.getLessonName());
            if (words != null)
                holder.count_tv.setText("0" + "/" + words.size());
            else holder.count_tv.setText("0/0");
            holder.count_layout.setVisibility(View.VISIBLE);
        } else {
            holder.count_layout.setVisibility(View.GONE);
        }
        holder.lesson_text.setText(lessonName);
        holder.category_name_tv.setText(categorieName);

        // Same screen-size test as above: the tablet source serves the full picture and the phone
        // source serves the thumbnail.
        InputStream is = fetchPicture(lessonPicture);


        Bitmap bit = null;
        if (is != null) {
            try {
                // Decodes only when this position has no cached bitmap. The stream is closed
                // either way, and a null decode is stored and decoded again on the next bind.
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

        // Falls back to the placeholder when no stream was found or decoding returned null.
        if (bit != null)
            holder.lesson_image.setImageBitmap(bit);
        else
            holder.lesson_image.setImageResource(R.drawable.no_image_bg);

        return rowView;
    }

    private InputStream fetchPicture(String pic) {
        if (isLargeDevice(context)) {
            return PictureManager.instance(context).getTabletLessonPictureAvailable(pic);
        } else
            return PictureManager.instance(context).getLessonPictureAvailable(pic);
    }

    private class ViewHolder {

        SelectableRoundedImageView lesson_image;
        TextView category_name_tv;
        TextView lesson_text;
        TextView count_tv;
        TextView start_lesson;
        TextView start_lesson_clues;
        LinearLayout count_layout;
        ImageView imgLock;

    }

    private void changeHeight(View view) {
        // The image becomes a square whose side is a third of the screen width: for example, 1080
        // px gives 360 x 360. The cast requires the image's parent to be a LinearLayout.
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        imgParams.height = width;
        imgParams.width = width;
        view.setLayoutParams(imgParams);
    }

    private boolean isLargeDevice(Context context) {

        // True only for the LARGE and XLARGE size bits; undefined and smaller sizes count as
        // small.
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
