/*
 * bind fills Favourite_Que_List_Fragment's listView field with the view whose id is fav_que_list,
 * and unbind sets the field back to null so the fragment holds no view after release.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class Favourite_Que_List_Fragment$$ViewBinder<T extends Favourite_Que_List_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_que_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.fav_que_list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
