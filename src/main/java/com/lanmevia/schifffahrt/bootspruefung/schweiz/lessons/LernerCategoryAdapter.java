/*
 * Builds the rows of the category list, each showing a category's name, text and picture. A lock
 * icon appears when neither that category nor the all-categories purchase is marked paid. getView
 * reuses row views through a ViewHolder kept in each view's tag and checks payment through
 * LearnerSet and App.CATAGOIRES_PAID. It reads pictures from PictureManager, full size on large
 * screens and thumbnails otherwise. Decoded bitmaps are cached by list position for the life of
 * the adapter.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.Constants;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.PaidCatagory;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech.TopCropImageView;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Categories Adapter(UI)
 * Shows UI of Categories
 */
public class LernerCategoryAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter shares one inflater, and each constructor call replaces it.
	 */
	private static LayoutInflater inflater;
	Activity context;
	List<T_Vokabeln> categories;
	/**
	 * Keyed by row position, not by picture name, and never cleared, so a position keeps showing
	 * the bitmap first decoded for it.
	 */
	HashMap<Integer, Bitmap> bitmaps = new HashMap<>();


    /**
     * Maps each listed category name to the key "Kapitel" for App.CATAGOIRES_PAID. Names must
     * match exactly, including the two spaces, and an unlisted name yields a null key.
     */
    public static final Map<String, String> LearnerSet = new HashMap<String, String>(){{
        put("Kapitel  1","Kapitel");
        put("Kapitel  2","Kapitel");
        put("Kapitel  3","Kapitel");
        put("Kapitel  4","Kapitel");
        put("Kapitel  5","Kapitel");
    }};

    /**
	 *  Constructor
	 *
	 * @param context
	 * @param categories
	 */
	public LernerCategoryAdapter(Activity context, List<T_Vokabeln> categories) {
		this.context = context;
		// Stored by reference, so changes the activity makes to its list appear after
		// notifyDataSetChanged.
		this.categories = categories;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public T_Vokabeln getItem(int arg0) {
		return categories.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across data changes.
		return position;
	}

	/**
	 * UI
	 * Builds the row of one category, with a lock when it is not paid
	 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        Bitmap bitmap = null;
        // A new row is inflated and its views are found once and stored in the tag. A recycled row
        // reuses its holder, so every view state set below has to be set on both paths.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lesson_categories_list_item, parent, false);
            holder.roundedImageView = (TopCropImageView) convertView.findViewById(R.id.category_image);
            holder.category_name_tv = (TextView) convertView.findViewById(R.id.category_name_tv);
            holder.category_text_tv = (TextView) convertView.findViewById(R.id.category_text_tv);
            holder.imgLock = (ImageView) convertView.findViewById(R.id.imgLock);
            convertView.setTag(holder);
            // Height is set only when a row is created; recycled rows keep the height they already
            // have.
            changeHeight(holder.roundedImageView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T_Vokabeln vokabel = categories.get(position);
        String CategorieName = vokabel.getCategorieName();

        try{
            // An unknown category gives null here, reading .paid then throws, and the catch hides
            // the lock, so such categories show unlocked.
            PaidCatagory paidCatagory = App.CATAGOIRES_PAID.get(LearnerSet.get(CategorieName));
            PaidCatagory paidCatagoryAll = App.CATAGOIRES_PAID.get(Constants.PAID_CATAGORIES.ALL);
            // The lock shows only when both entries are unpaid, and its icon comes from the
            // category's own entry.
            if (!(paidCatagory.paid || paidCatagoryAll.paid)) {
                holder.imgLock.setVisibility(View.VISIBLE);
                holder.imgLock.setImageResource(paidCatagory.icon);
            } else {
                holder.imgLock.setVisibility(View.GONE);
            }
        }catch (Exception e){
            holder.imgLock.setVisibility(View.GONE);
        }
        String CategoryText = vokabel.getCategorieText();
        // The picture name is chosen with the same size test that fetchPicture uses, so full
        // pictures go to the tablet lookup and thumbnails to the phone lookup.
        String CategoriePicture = isLargeDevice(context) ? vokabel.getCategoriePicture() : vokabel.getCategoriePictureThumb();

        holder.category_text_tv.setText(CategoryText);
        holder.category_name_tv.setText(CategorieName);
        InputStream imgStream = fetchPicture(CategoriePicture);
        // With no stream, nothing is read, not even a bitmap cached for this position, and the
        // placeholder is shown.
        if (imgStream != null) {
            try {
                // On a cache hit the stream is still opened by fetchPicture and then closed
                // without being read.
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
            holder.roundedImageView.setImageBitmap(bitmap);
        } else {
            // Shown when decoding fails or no picture is available for this category.
            holder.roundedImageView.setImageResource(R.drawable.no_image_bg);
        }
        return convertView;
    }

	private InputStream fetchPicture(String categoriePicture) {
		if (isLargeDevice(context)) {
			return PictureManager.instance(context).getTabletCategoryPictureAvailable(categoriePicture);
		} else {
			return PictureManager.instance(context).getPhoneCategoryPictureAvailable(categoriePicture);
		}
	}

	private void changeHeight(View imgView) {
		// For example, a screen 1920 pixels high gives (1920 - 50) / 3 = 623 pixels. The cast
		// below requires the image's parent in the row layout to be a FrameLayout.
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels - 50;
		int imgHeight = screenHeight / 3;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgView.getLayoutParams();
		lp.height = imgHeight;
		imgView.setLayoutParams(lp);
	}

	/**
	 * To check device screen size if it is large(tab/mobile)
	 *
	 * @return bool
	 *         false/true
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
		TopCropImageView roundedImageView;
		TextView category_name_tv, category_text_tv;
		ImageView imgLock;
	}
}
