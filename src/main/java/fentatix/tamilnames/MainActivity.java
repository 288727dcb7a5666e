/*
 * Fills a fixed in-memory list of eight Customer records and binds it, through CustomerAdapter, to
 * the name field of the activity_main layout, so the field's suggestions come only from that list.
 */
package fentatix.tamilnames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

/**
 * The launcher screen: a name field that suggests, as you type, the names of the list below.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below; without it actvName would not be found
        // and setAdapter would be called on null.
        setContentView(R.layout.activity_main);

        // Arguments run name, Tamil spelling, meaning, gender, a number and the picture drawable;
        // list order is the order matches appear in, e.g. Kayal before Kavitha for "KA".
        ArrayList<Customer> customers = new ArrayList<Customer>();
        customers.add(new Customer("Arun", "அருண்", "Dawn, the rising sun", "Boy", 1, R.drawable.boy));
        customers.add(new Customer("Aravind", "அரவிந்த்", "Lotus", "Boy", 2, R.drawable.boy));
        customers.add(new Customer("Arivazhagan", "அறிவழகன்", "Handsome and wise", "Boy", 3, R.drawable.boy));
        customers.add(new Customer("Senthil", "செந்தில்", "Lord Murugan", "Boy", 4, R.drawable.boy));
        customers.add(new Customer("Kayal", "கயல்", "Carp fish, graceful eyes", "Girl", 5, R.drawable.girl));
        customers.add(new Customer("Kavitha", "கவிதா", "Poem", "Girl", 6, R.drawable.girl));
        customers.add(new Customer("Malar", "மலர்", "Flower", "Girl", 7, R.drawable.girl));
        customers.add(new Customer("Thenmozhi", "தேன்மொழி", "Speech sweet as honey", "Girl", 8, R.drawable.girl));

        AutoCompleteTextView actvName = findViewById(R.id.actvName);
        actvName.setAdapter(new CustomerAdapter(this, customers));
    }
}
