/*
 * Backs a filterable list of Customer rows. getView fills a customer_row layout for the item at
 * each position. myFilter narrows the shown items to customers whose name or first info field
 * starts with the typed text. Filtering always searches allCustomers, a copy taken at
 * construction, while publishResults rewrites the adapter's own backing list through clear and
 * add.
 */
package fentatix.tamilnames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomerAdapter extends ArrayAdapter<Customer> {
    ArrayList<Customer> customers;
    /**
     * A snapshot of the starting list that is never changed after construction, so every filter
     * pass sees all customers.
     */
    ArrayList<Customer> allCustomers;
    ArrayList<Customer> suggestions;

    public CustomerAdapter(Context context, ArrayList<Customer> objects) {
        super(context, R.layout.customer_row, R.id.tvCustomer, objects);

        // customers points at the same list given to super, which clear and add in publishResults
        // change.
        customers = objects;
        allCustomers = new ArrayList<Customer>(objects);
        suggestions = new ArrayList<Customer>(objects);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return initView(position, view, parent);

    }

    private View initView(int position, View convertView, ViewGroup parent) {

        // getItem reads the current, possibly filtered list, so positions refer to what is shown,
        // not to allCustomers.
        Customer customer = getItem(position);

        if (convertView == null) {

            if (parent == null) {

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, null);

            } else {

                // Passing parent with attachToRoot false lets the row take its layout params from
                // the parent without being added to it; the null-parent branch inflates with no
                // root.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
            }

        }
        TextView label = convertView.findViewById(R.id.tvCustomer);
        TextView label1 = convertView.findViewById(R.id.tvInfo1);
        TextView label2 = convertView.findViewById(R.id.tvInfo2);
        TextView label3 = convertView.findViewById(R.id.tvInfo3);
        ImageView icon = convertView.findViewById(R.id.ivCustomerImage);
        if (label != null) {
            label.setText(customer.getpName());
        }
        label1.setText(customer.getpInfo1());
        label2.setText(customer.getpInfo2());
        label3.setText(customer.getpInfo3());
        if (icon != null) {
            icon.setImageResource(customer.getProfilePic());
        }
        icon.setImageResource(customer.getProfilePic());

        return convertView;


    }

    @Override
    public Filter getFilter() {
        return myFilter;


    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {

                // A new list for each match: the last one, handed on as results.values, may still be
                // read by publishResults on the UI thread.
                suggestions = new ArrayList<Customer>();

                // Match on the start of the name or of the first info field
                for (Customer customer : allCustomers) {
                    // This is a case-insensitive prefix test: for typed "ra", a customer named
                    // "Ravi" or whose first info starts with "Ra" is kept.
                    if (customer.getpName().toLowerCase().startsWith(constraint.toString().toLowerCase())
                            || customer.getpInfo1().toLowerCase().startsWith(constraint.toString().toLowerCase())) {


                        suggestions.add(customer);

                    }

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;

            } else {

                // A null constraint yields empty results with count 0, so publishResults clears
                // the list.
                return new Filter.FilterResults();
            }


        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The name is the text reported for a chosen customer.
            return ((Customer) resultValue).getpName();


        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<Customer> filtered = (ArrayList<Customer>) results.values;

            // Any result with count 0, including a prefix with no matches, empties the adapter
            // rather than leaving the old rows.
            if (results != null && results.count > 0) {
                clear();
                for (Customer customer : filtered) {

                    add(customer);
                    notifyDataSetChanged();

                }

            } else {
                clear();
                notifyDataSetChanged();

            }
        }
    };
}
