/*
 * Robolectric tests that start MainActivity, drive its name field and check the CustomerAdapter
 * behind it. startApp builds a fresh activity before every test and keeps the field and its
 * adapter. type sets text and waits for the adapter's change notice, and shown reads the current
 * matches by name. dropDown opens the popup so rows can be inspected or clicked. Tests call type
 * before dropDown, because the popup lists only what the last published filter result holds.
 */
package fentatix.tamilnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reassigned by startApp before each test, so no state carries over between tests.
     */
    private AutoCompleteTextView field;
    private ListAdapter adapter;

    @Before
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        field = activity.findViewById(R.id.actvName);
        adapter = field.getAdapter();
    }

    // The Filter works on a thread of its own; wait, within a bound, until its result is published.
    private List<String> type(String text) throws InterruptedException {
        // A one-element array lets the anonymous observer set a flag this method reads; a plain
        // local boolean cannot be assigned from inside it.
        boolean[] published = {false};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        };
        // Registered before setText so a publish during the first idle is not missed.
        adapter.registerDataSetObserver(observer);
        field.setText(text);
        // At most 500 rounds of 10 ms, about five seconds; if nothing is published, the loop ends
        // and the test sees whatever the adapter already held.
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            // Runs the posted publish step on the paused main looper; without idling, the result
            // never reaches the adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
        adapter.unregisterDataSetObserver(observer);
        return shown();
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item is cast to Customer, and names are compared rather than objects.
            shown.add(((Customer) adapter.getItem(i)).getpName());
        }
        return shown;
    }

    // Robolectric's window has no focus, so the suggestions open only when asked.
    private ListPopupWindow dropDown() {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowListPopupWindow.getLatestListPopupWindow();
    }

    @Test
    public void startsWithTheFieldOverAllNames() {
        assertTrue(adapter instanceof CustomerAdapter);
        // All eight names from MainActivity are offered before anything is typed.
        assertEquals(8, adapter.getCount());
    }

    @Test
    public void typingAPrefixLeavesTheMatchingNamesOnly() throws Exception {
        // Upper-case "KA" is expected to match Kayal and Kavitha, so matching must ignore case.
        assertEquals(Arrays.asList("Kayal", "Kavitha"), type("KA"));
        // A miss yields zero items, not the unfiltered list.
        assertEquals(Arrays.asList(), type("zz"));
        // After a miss the full list is still there; "அர" starts the first info string, not "அறி".
        assertEquals(Arrays.asList("Arun", "Aravind"), type("அர"));

        // A quick typist: the next pass runs on the filter's thread before the last one is published.
        Filter filter = ((CustomerAdapter) adapter).getFilter();
        // Reflection reaches the filter's protected steps so two passes can run out of order on
        // the test thread.
        Method perform = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        Method publish = filter.getClass().getDeclaredMethod("publishResults", CharSequence.class, perform.getReturnType());
        perform.setAccessible(true);
        publish.setAccessible(true);
        // The "ka" result is kept, then the "ma" pass runs before it is published; the adapter
        // must show the kept result, not Malar.
        Object ka = perform.invoke(filter, "ka");
        perform.invoke(filter, "ma");
        publish.invoke(filter, "ka", ka);
        assertEquals(Arrays.asList("Kayal", "Kavitha"), shown());
    }

    @Test
    public void aRowShowsTheNameItsInfoAndPicture() throws InterruptedException {
        // Row 0 is expected to be Malar, the only name here starting with "ma".
        type("ma");
        View row = dropDown().getListView().getChildAt(0);
        assertEquals("Malar", ((TextView) row.findViewById(R.id.tvCustomer)).getText().toString());
        assertEquals("மலர்", ((TextView) row.findViewById(R.id.tvInfo1)).getText().toString());
        assertEquals("Flower", ((TextView) row.findViewById(R.id.tvInfo2)).getText().toString());
        assertEquals("Girl", ((TextView) row.findViewById(R.id.tvInfo3)).getText().toString());
        ImageView picture = row.findViewById(R.id.ivCustomerImage);
        // Compares the resource id the drawable was created from, since drawable objects carry no
        // id to compare.
        assertEquals(R.drawable.girl, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickingARowPutsItsNameInTheField() throws InterruptedException {
        type("Ka");
        // Index 1 of the "Ka" matches, Kayal then Kavitha in list order, is Kavitha.
        dropDown().performItemClick(1);
        assertEquals("Kavitha", field.getText().toString());
    }
}
