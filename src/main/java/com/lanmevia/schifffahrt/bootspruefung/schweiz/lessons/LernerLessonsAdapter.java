/*
 * Builds the rows of the lesson list. Each row shows the lesson name and category, a fixed
 * "Lektion starten" label and the lesson picture. It adds a lock when neither the category nor the
 * all-categories purchase is paid, and a count row for lessons marked tried. getView reuses row
 * views through the ViewHolder in each view's tag and checks payment through
 * LernerCategoryAdapter.LearnerSet and App.CATAGOIRES_PAID. It reads pictures from PictureManager,
 * full size on large screens and thumbnails otherwise, and caches decoded bitmaps per list
 * position for the adapter's lifetime.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.lessons;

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
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Lessons Adapter(UI)
 * Shows UI of Lessons inside any catogory
 */
public class LernerLessonsAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter shares one inflater, and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	Activity context;
	/**
	 * Kept by reference; the activity replaces entries in this list after a tap.
	 */
	List<T_Vokabeln> lessons;
	/**
	 * Keyed by position and never cleared, so a position keeps the first bitmap decoded for it.
	 */
	HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

    /**
	 *
	 * Constructor
	 *
	 * @param context
	 * @param lessons
     */
	public LernerLessonsAdapter(Activity context, List<T_Vokabeln> lessons) {
		this.context = context;
		this.lessons = lessons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return lessons.size();
	}

	@Override
	public T_Vokabeln getItem(int arg0) {
		return lessons.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across data changes.
		return position;
	}

	/**
	 * UI
	 * Builds the row of one lesson, with a lock when its category is not paid
	 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        Bitmap bitmap = null;

        // A new row finds its views once and stores them in the tag, while a recycled row reuses
        // them. Every visibility below is therefore set on both branches.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lerner_lesson_list_item, parent, false);
            holder.lesson_image = (SelectableRoundedImageView) convertView.findViewById(R.id.lesson_image);
            holder.category_name_tv = (TextView) convertView.findViewById(R.id.category_name_tv);
            holder.lesson_text = (TextView) convertView.findViewById(R.id.lesson_text);
            holder.start_lesson = (TextView) convertView.findViewById(R.id.start_lesson);
            holder.count_tv = (TextView) convertView.findViewById(R.id.count_tv);
            holder.count_layout = (LinearLayout) convertView.findViewById(R.id.count_layout);
            holder.imgLock = (ImageView) convertView.findViewById(R.id.imgLock);

            // Sizing happens only when a row is created; recycled rows keep their size.
            changeHeight(holder.lesson_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, so recycled rows show the same label.
        holder.start_lesson.setText("Lektion starten");
        T_Vokabeln vokabel = lessons.get(position);

        String CategorieName = vokabel.getCategorieName();
        try{
            // An unknown category gives a null entry, reading .paid throws, and the catch leaves
            // the row without a lock.
            PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(LernerCategoryAdapter.LearnerSet.get(CategorieName));
            PaidCatagory paidCatagoryAll = App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL);
            if (!(paidCatagory.paid || paidCatagoryAll.paid)) {
                holder.imgLock.setVisibility(View.VISIBLE);
                holder.imgLock.setImageResource(paidCatagory.icon);
            } else {
                holder.imgLock.setVisibility(View.GONE);
            }
        }catch (Exception e){
            holder.imgLock.setVisibility(View.GONE);
        }
        String LessonName = vokabel.getLessonName();
        // A null Tried counts as false, so lessons never opened show no count.
        boolean tried = vokabel.getTried() != null ? vokabel.getTried() : false;
        if (tried) {
            // The word total comes from getWords for this lesson and category, and the first
            // figure is always 0 here: 12 words show "0/12".
            List wordsAgainstLesson = vokabel.getWords(vokabel.getLessonName(), vokabel.getCategorieName());
            if (wordsAgainstLesson != null) {
                holder.count_tv.setText("0/" + wordsAgainstLesson.size());
            } else {
                holder.count_tv.setText("0/0");
            }
            holder.count_layout.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may have shown the count before.
            holder.count_layout.setVisibility(View.GONE);
        }
        holder.lesson_text.setText(LessonName);
        holder.category_name_tv.setText(CategorieName);
        // Full pictures on large screens and thumbnails otherwise, matching the lookup that
        // fetchPicture picks.
        String image = isLargeDevice(context) ? vokabel.getLessonPicture() : vokabel.getLessonPictureThumb();
        InputStream imgStream = fetchPicture(image);
        // With no stream, no cached bitmap is used either, and the placeholder is shown.
        if (imgStream != null) {
            try {
                // On a cache hit the opened stream is closed without being read.
                if (bitmaps != null && bitmaps.size() > 0) {
                    bitmap = bitmaps.get(position);
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeStream(imgStream);
                    bitmaps.put(position, bitmap);
                }
                imgStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(bitmap != null) {
            holder.lesson_image.setImageBitmap(bitmap);
        } else {
            holder.lesson_image.setImageResource(R.drawable.no_image_bg);
        }
        return convertView;
    }

	private InputStream fetchPicture(String image) {
		if (isLargeDevice(context)) {
			return PictureManager.instance(context).getTabletLessonPictureAvailable(image);
		} else {
			// Phones use getLessonPictureAvailable, and large screens use the tablet lookup.
			return PictureManager.instance(context).getLessonPictureAvailable(image);
		}
	}

	private void changeHeight(View imgView) {
		// The image is square: a screen 1080 pixels wide gives 360 by 360. The cast requires the
		// image's parent in the row layout to be a LinearLayout.
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int imgHeight = screenWidth / 3;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
		lp.height = imgHeight;
		lp.width = imgHeight;
		imgView.setLayoutParams(lp);
	}

	/**
	 * To check device screen size if it is large
	 */
	private boolean isLargeDevice(Context context) {
		// Masks screenLayout down to its size bits; small, normal, undefined and any other value
		// count as not large.
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			return false;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		SelectableRoundedImageView lesson_image;
		TextView category_name_tv, lesson_text, start_lesson, count_tv;
		LinearLayout count_layout;
		ImageView imgLock;
	}
}
