package app.purchases;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import app.MintApplication;
import app.vod.Household;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The household's purchases, filtered to the user's own and sorted by date or title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class PurchaseHistoryPageTest {

    @After
    public void leaveTheApp() {
        Household.close();
    }

    /** The rows of the list: title and who bought it. */
    private static List<String> rows(Household screen) {
        ListView list = (ListView) screen.activity.findViewById(R.id.PurchaseList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            PurchaseRow row = (PurchaseRow) list.getAdapter().getItem(i);
            rows.add(row.purchase.title + " / " + (row.product == null ? row.purchase.username : row.product.displayName));
        }
        return rows;
    }

    @Test
    public void historyListsTheHouseholdPurchasesWithFilterAndSort() {
        Household screen = Household.open().show(new PurchaseHistoryPage.PurchaseHistoryPageFactory().build());

        // Every purchase of the household, the latest first, with the buyer's profile name.
        assertEquals(Arrays.asList("Summer at Willow Lake / Alex", "Iron Coast / Sam"), rows(screen));

        screen.menu("By title");
        assertEquals(Arrays.asList("Iron Coast / Sam", "Summer at Willow Lake / Alex"), rows(screen));

        // Only the logged-in user's own purchases.
        screen.menu("My purchases");
        assertEquals(Arrays.asList("Summer at Willow Lake / Alex"), rows(screen));

        screen.menu("All purchases");
        assertEquals(2, rows(screen).size());
    }
}
