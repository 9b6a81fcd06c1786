/*
 * Lists favourite questions as rows showing the lesson name and question text. Recycled rows reuse
 * the ViewHolder kept in their tag, and new rows get a holder whose fields ButterKnife binds by
 * id.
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
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class FavListAdapter extends BaseAdapter {
    List<DataExam> exams;
    String status;
    Context context;
    /**
     * The inflater is static, so each new adapter replaces it for every instance.
     */
    private static LayoutInflater inflater = null;

    public FavListAdapter(Context context, List<DataExam> exams, String status) {
        this.context = context;
        this.exams = exams;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.status = status;
    }

    @Override
    public int getCount() {
        return exams.size();
    }


    @Override
    public Object getItem(int position) {
        // Always null, so callers must read exams directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag. A new row is inflated and gets
        // one.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.custom_fav_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Both texts are set on every call, so a recycled row never shows the previous question.
        holder.textView_lesson.setText(exams.get(position).LessonName);
        holder.textView_que.setText(exams.get(position).QuestionText);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.fev_exam_list)
        TextView textView_lesson;

        @Bind(R.id.fev_que_list)
        TextView textView_que;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
