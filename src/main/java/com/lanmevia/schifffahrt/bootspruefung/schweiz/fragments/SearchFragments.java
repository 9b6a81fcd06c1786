/*
 * Lists vocabulary words in one language and filters them as the user types. getWordList queries
 * Vocabulary_Learn for words containing the search text, and the results fill the values list that
 * backs the ArrayAdapter. Tapping a row opens ResultFragments for that word id. The language comes
 * from the "lang" argument, defaults to "deutsch", and is passed on as "from". A banner ad loads
 * unless App.REMOVE_ADS is set.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.App;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.MainActivitys;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.model.Vocabulary_Learn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SearchFragments extends Fragment {
    private ListView mListView;
    /**
     * This is the same list object the adapter displays. It is cleared and refilled in place and
     * notifyDataSetChanged then redraws it; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ArrayItem> values;
    private ArrayAdapter<ArrayItem> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_search, container, false);

        if (!App.REMOVE_ADS) {
            final AdView mAdView = (AdView) view.findViewById(R.id.adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = "Lexikon";
        ((MainActivitys) getActivity()).setActionBarTitle(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String lang;
        if (getArguments() != null) {
            lang = getArguments().getString("lang");
        } else {
            lang = "deutsch";
        }

        values = new ArrayList<ArrayItem>();

        // An empty search matches every word, since the pattern becomes "%%".
        values.addAll(Arrays.asList(getWordList(lang, "")));
        adapter = new ArrayAdapter<ArrayItem>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, values);

        mListView = (ListView) view.findViewById(R.id.listview_wordlist);
        mListView.setAdapter(adapter);
        // Copied to a final local so the anonymous listeners below can use it.
        final String finalLang = lang;
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ArrayItem item = (ArrayItem) mListView.getItemAtPosition(position);
                Fragment fragment = new ResultFragments();
                Bundle args = new Bundle();
                args.putInt("selectedword", item.id);
                args.putString("from", finalLang);
                fragment.setArguments(args);
                // Replaces whatever is in content_frame and adds the change to the back stack, so
                // Back returns to this list.
                SearchFragments.this.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                fragment, "RESULT_FRAGMENT")
                        .addToBackStack(null).commit();
            }
        });

        final EditText editSearch = (EditText) view.findViewById(R.id.edit_search);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change re-runs the query with the full current text.
                values.clear();
                values.addAll(Arrays.asList(getWordList(finalLang, charSequence.toString())));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Removes line breaks from the field; the setText call fires this watcher again,
                // but the new text has none, so it does not loop.
                if (editable.toString().contains("\n")) {
                    editSearch.setText(editable.toString().replace("\n", ""));
                }

            }
        });
        FancyButton clearButton = (FancyButton) view.findViewById(R.id.btn_clear_text);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
                values.clear();
                values.addAll(Arrays.asList(getWordList(finalLang, "")));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns one item per distinct word that contains search, grouped so repeated words appear
     * once and sorted ignoring case. SQLite LIKE also ignores ASCII case, so "anker" finds
     * "Anker", and a typed "%" or "_" acts as a wildcard. The Deutsch column is used for "deutsch"
     * in any case and the Franz column for any other language. A non-numeric WortID makes
     * Integer.parseInt throw NumberFormatException.
     */
    private ArrayItem[] getWordList(String lang, String search) {
        ArrayItem[] result;
        if (lang.equalsIgnoreCase("deutsch")) {
            List<Vocabulary_Learn> vocabulary_list = new Select().from(Vocabulary_Learn.class)
                    .where("Deutsch LIKE ?", "%" + search + "%").groupBy("Deutsch")
                    .orderBy("Deutsch COLLATE NOCASE").execute();
            result = new ArrayItem[vocabulary_list.size()];
            int i = 0;
            for (Vocabulary_Learn vl : vocabulary_list) {
                ArrayItem item = new ArrayItem();
                item.id = Integer.parseInt(vl.getWortID());
                item.word = vl.getDeutsch();
                item.article = vl.getDeutsch();
                result[i++] = item;
            }
        } else {
            List<Vocabulary_Learn> vocabulary_list = new Select().from(Vocabulary_Learn.class)
                    .where("Franz LIKE ?", "%" + search + "%").groupBy("Franz")
                    .orderBy("Franz COLLATE NOCASE").execute();
            result = new ArrayItem[vocabulary_list.size()];
            int i = 0;
            for (Vocabulary_Learn vl : vocabulary_list) {
                ArrayItem item = new ArrayItem();
                item.id = Integer.parseInt(vl.getWortID());
                item.word = vl.getFranz();
                item.article = vl.getFranz();
                result[i++] = item;
            }
        }
        return result;
    }

    /**
     * Row model for the list: toString gives the displayed text, and id is the WortID passed to
     * ResultFragments.
     */
    private static class ArrayItem {
        @Override
        public String toString() {
            // ArrayAdapter shows this text.
            return word;
        }

        int id;
        String word;
        String article;
    }
}
