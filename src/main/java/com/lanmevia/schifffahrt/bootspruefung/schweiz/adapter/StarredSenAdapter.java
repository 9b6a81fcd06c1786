/*
 * List adapter that shows each exam entry as a row with its lesson text and question text. getView
 * reuses a recycled row when the list passes one, taking the holder stored in its tag; otherwise
 * it inflates a new row and creates a holder for it.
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

public class StarredSenAdapter extends BaseAdapter {
    Context context;
    List<DataExam> learnQuestions;
    /**
     * Static, so each new adapter replaces the inflater used by every instance.
     */
    private static LayoutInflater inflater = null;


    public StarredSenAdapter(Context context, List<DataExam> learnQuestions) {
        this.context = context;
        this.learnQuestions = learnQuestions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return learnQuestions.size();
    }

    @Override
    public Object getItem(int position) {
        return learnQuestions.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows pay for inflation
        // and view lookup.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.custom_fav_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.textView_lesson.setText(learnQuestions.get(position).getLessonText());
        holder.textView_que.setText(learnQuestions.get(position).getQuestionText());
        return convertView;
    }

    /**
     * Binding in the constructor fills both text fields before getView reads them.
     */
    class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.fev_exam_list)
        TextView textView_lesson;

        @Bind(R.id.fev_que_list)
        TextView textView_que;


    }
}
