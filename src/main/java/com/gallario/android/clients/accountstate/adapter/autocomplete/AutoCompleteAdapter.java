/*
 * Supplies string suggestions to an autocomplete field. The constructor keeps a copy of the given
 * items in allItems, and the adapter's own storage starts empty because no list goes to super. The
 * filter picks the copied items that start with the typed text. publishResults then replaces the
 * adapter contents with those matches, so suggestions show only after a filter run. getView
 * renders each suggestion into spinner_item_textview and reports any exception through
 * CrashReporter.
 */
package com.gallario.android.clients.accountstate.adapter.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.tracking.CrashReporter;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter {

    private Context context;
    private List<String> items, matches, allItems;
    /**
     * convertResultToString makes a picked suggestion's text the string itself.
     */
    private Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint gives empty FilterResults with count 0, which publishResults
            // leaves unused.
            if (constraint != null) {
                // Each run builds its own list, which is handed to publishResults.
                ArrayList<String> matches = new ArrayList<>();

                // Filtering always runs over the full copied list, not the shown suggestions. With
                // allItems ["Paris", "parma", "Lyon"], typing "PAR" yields ["Paris", "parma"].
                for (String item : allItems) {

                    // Both the item and the constraint are lowercased, so the prefix match ignores case.
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase()))

                        matches.add(item);

                }

                for (String item : matches) {

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                filterResults.count = matches.size();

                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            // clear runs only when there is at least one match, so an input that matches nothing
            // leaves the earlier suggestions in place.
            if (results != null && results.count > 0) {
                clear();

                for (String contact : filteredList) {
                    add(contact);
                }

                notifyDataSetChanged();
            }
        }
    };

    public AutoCompleteAdapter(Context context, int textViewResourceId, List<String> items, SelectionListener listener) {
        super(context, textViewResourceId);
        this.context = context;
        this.items = items;

        // Because allItems is a copy, later changes to the caller's list do not change what the
        // filter searches.
        this.allItems = new ArrayList<>(items);
        this.matches = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The count and the rows read the adapter storage filled by add() in publishResults.
        return super.getCount();
    }

    @Override
    public Filter getFilter() {

        return filter;
    }

    @Override
    public Object getItem(int index) {
        return super.getItem(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {


            if (view == null) {
                // Inflation uses the constructor's context cast to Activity, so the adapter must
                // be built with an Activity.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(R.layout.spinner_item_textview, parent, false);
            }

            String service = (String) getItem(position);


            BaseTextView name = view.findViewById(R.id.spinnerTextView);
            name.setText(service);

        } catch (Exception ex) {
            // On any failure the error is recorded, and the view obtained so far is returned as it
            // stands.
            CrashReporter.recordException(ex);
        }
        return view;
    }

    public interface SelectionListener {

    }


}
