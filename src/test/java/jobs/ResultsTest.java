package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.IntentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import start.Jobs;

/** The search results list (stand-in server data: stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResultsTest {

    /** Houses for sale in Johannesburg with 3 bedrooms or more: P1001 and the group P1004/P1005. */
    private static SearchCriteria johannesburgSale() {
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        List<SearchArea> areas = new ArrayList<>();
        areas.add(new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY));
        criteria.addSearchAreas(areas);
        criteria.setBedrooms(3);
        return criteria;
    }

    private static Activity openResults(SearchCriteria criteria) throws Exception {
        Application app = Jobs.prepare();
        Intent intent = new IntentFactory().createMapIntent(app, criteria, false);
        return Jobs.launch(intent);
    }

    @Test
    public void anAreaSearchWithFiltersListsTheServersListings() throws Exception {
        Activity screen = openResults(johannesburgSale());
        View root = screen.getWindow().getDecorView();
        Jobs.await(() -> Jobs.texts(root).contains("R 2 450 000"), 20);
        String shown = Jobs.texts(root);
        assertTrue(shown, shown.contains("R 2 450 000"));
        assertTrue(shown, shown.contains("12 Fourth Avenue"));
        assertTrue(shown, !shown.contains("R 1 650 000"));
    }
}
