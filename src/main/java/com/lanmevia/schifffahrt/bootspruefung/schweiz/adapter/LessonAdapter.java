/*
 * Shows one row per T_Vokabeln with the lesson name, an empty description, and a "not yet tried"
 * note when the lesson has not been tried. Rows are recycled through a ViewHolder kept in the row
 * tag and bound by ButterKnife.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

public class LessonAdapter extends BaseAdapter {
    Context context;
    List<T_Vokabeln> lists;
    /**
     * The inflater is static, so each new adapter replaces it for every instance.
     */
    private static LayoutInflater inflater = null;

    public LessonAdapter(Context context, List<T_Vokabeln> lists) {
        this.lists = lists;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers must read lists directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.lesson_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.textView_name.setText(lists.get(position).LessonName);
        // Both fields are cleared on each call so a recycled row drops text from its previous
        // lesson.
        holder.textView_description.setText("");
        holder.textView_stat.setText("");
        // The null check comes first, so a null Tried counts as not tried instead of failing on
        // unboxing.
        if (lists.get(position).Tried == null || !lists.get(position).Tried) {
            holder.textView_stat.setText(context.getResources().getString(R.string.not_yet_tried));
        }
        return convertView;
    }

    public class ViewHolder {

        @Bind(R.id.item_text_lesson_name)
        TextView textView_name;
        @Bind(R.id.item_text_description)
        TextView textView_description;
        @Bind(R.id.item_text_stat)
        TextView textView_stat;
        @Bind(R.id.lesson_item_wrapper)
        View wrapper;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
