/*
 * Links the text and lesson views of a word-list row holder to their layout views by id, and sets
 * them back to null on unbind.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class WordListAdapter$ViewHolder$$ViewBinder<T extends WordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is absent from the row layout; the quoted text names the field
    // in that message.
    view = finder.findRequiredView(source, R.id.wordlist_text, "field 'textView_text'");
    target.textView_text = finder.<TextView>castView(view, R.id.wordlist_text, "field 'textView_text'");
    view = finder.findRequiredView(source, R.id.wordlist_lesson, "field 'textView_lesson'");
    target.textView_lesson = finder.<TextView>castView(view, R.id.wordlist_lesson, "field 'textView_lesson'");
  }

  @Override public void unbind(T target) {
    target.textView_text = null;
    target.textView_lesson = null;
  }
}
