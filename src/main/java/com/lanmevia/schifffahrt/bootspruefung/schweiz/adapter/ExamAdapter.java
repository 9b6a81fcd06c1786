/*
 * Shows one row per DataExam with the lesson name, the points gained and a total, plus a tick or
 * cross icon and a points area chosen from the Pass and Lessonstatus fields. Each getView call
 * inflates a new row, fills a ViewHolder that it stores as the row's tag, and then sets visibility
 * in a try block, so a failure there still returns the row.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.DataExam;

import java.util.List;

public class ExamAdapter extends BaseAdapter {
    List<DataExam> lists;
    int ijk = 0;
    private LayoutInflater inflater;
    Context context;

    public ExamAdapter(Context context, List<DataExam> lists) {
        this.lists = lists;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewRow = inflater.inflate(R.layout.exam_list_item, parent, false);
        ViewHolder holder = new ViewHolder();
        viewRow.setTag(holder);

        holder.textView_name = (TextView) viewRow.findViewById(R.id.Elesson_name);
        holder.textView_attend = (TextView) viewRow.findViewById(R.id.attend);
        holder.textView_total = (TextView) viewRow.findViewById(R.id.att_total);
        holder.not_done = (ImageView) viewRow.findViewById(R.id.not_done);
        holder.yes_done = (ImageView) viewRow.findViewById(R.id.yes_done);
        holder.points_layout = (RelativeLayout) viewRow.findViewById(R.id.points_layout);


        Integer total_que = Integer.valueOf(lists.get(position).MaxPointsOfExam);
        // The displayed total is the maximum points divided by 5 using integer division, so a
        // maximum of 23 shows 4.
        Integer total = total_que / 5;


        holder.textView_name.setText(lists.get(position).LessonName);
        holder.textView_attend.setText(lists.get(position).GetPoints);
        holder.textView_total.setText(Integer.toString(total));

        try {

            // Pass "1" shows the tick and the points. A null Pass throws here, the catch below
            // absorbs it, and the row keeps the visibilities from the layout.
            if (lists.get(position).Pass.equals("1")) {
                holder.not_done.setVisibility(View.GONE);
                holder.yes_done.setVisibility(View.VISIBLE);
                holder.points_layout.setVisibility(View.VISIBLE);
            } else if (lists.get(position).Pass.equals("0")) {

                // A Pass of "0" with status "Fail" shows the cross and the points.
                if ("Fail".equals(lists.get(position).Lessonstatus)) {
                    holder.not_done.setVisibility(View.VISIBLE);
                    holder.yes_done.setVisibility(View.GONE);
                    holder.points_layout.setVisibility(View.VISIBLE);


                } else if (lists.get(position).Lessonstatus != null && !TextUtils.isEmpty(lists.get(position).Lessonstatus) && !lists.get(position).Lessonstatus.equals(" ")) {
                } else {
                    // This branch is reached only when the status is null, empty or a single
                    // space, and it hides the points. Any other non-blank status falls into the
                    // empty branch above and leaves the layout's visibilities unchanged.
                    holder.points_layout.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            // The exception is only printed, and the row is still returned.
            e.printStackTrace();
        }

        return viewRow;
    }

    public class ViewHolder {
        TextView textView_name;
        TextView textView_attend;
        TextView textView_total;
        ImageView not_done;
        ImageView yes_done;
        RelativeLayout points_layout;
    }
}
