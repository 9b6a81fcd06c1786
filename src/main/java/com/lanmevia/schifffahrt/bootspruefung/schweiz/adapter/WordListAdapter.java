/*
 * Shows vocabulary rows with their text and lesson name, and opens ClassActivity for the tapped
 * word. The status given at construction decides both the lesson title sent with a click and the
 * predefined-word mode passed on to ClassActivity. Rows are recycled through a holder kept in each
 * row's tag.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.ClassActivity;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.T_Vokabeln;

import java.util.List;

public class WordListAdapter extends BaseAdapter {
    Context context;
    List<T_Vokabeln> words;
    /**
     * Static, shared by all instances and replaced by each constructor.
     */
    private static LayoutInflater inflater = null;
    String status;

    public WordListAdapter(Context context, List<T_Vokabeln> words, String status) {
        this.context = context;
        this.words = words;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.status = status;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag, so only fresh rows are inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.word_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.textView_text.setText(words.get(position).LessonText);
        holder.textView_lesson.setText(words.get(position).LessonName);

        final String lessonName;
        // status must not be null. "marked", in any letter case, maps to a fixed title for marked
        // words; any other status is used as the title itself.
        if (status.equalsIgnoreCase("marked")){
            lessonName = "Markierte W\u00f6rter";
        } else {
            lessonName = status;
        }

        // The listener is set again on every call, so a recycled row opens the word at its current
        // position rather than the one it was first built for.
        convertView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ClassActivity.class);
                i.putExtra(ClassActivity.ARGS_LESSON_NAME, lessonName);
                // The word is passed by its LearnQuestionText, while the row displays LessonText.
                i.putExtra(ClassActivity.ARGS_WORD, words.get(position).LearnQuestionText);
                i.putExtra(ClassActivity.ARGS_PREDEFINED_WORDS, status);

                context.startActivity(i);
            }
        });

        return convertView;

    }

    class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.wordlist_text)
        TextView textView_text;
        @Bind(R.id.wordlist_lesson)
        TextView textView_lesson;
    }
}
