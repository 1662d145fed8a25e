package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talletra.octopus.view.activity.CustomerListActivity;
import com.talletra.octopus.view.activity.HouseTypeDetailActivity;
import com.talletra.octopus.view.activity.HousesDetailActivity;
import com.talletra.octopus.view.activity.HousesSelectionActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.MapActivity;
import com.talletra.octopus.view.activity.MyFavoriteActivity;
import com.talletra.octopus.view.activity.RecommendActivity;
import com.talletra.octopus.view.fragment.SurroundingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import unnamed.ApiClient;
import unnamed.ApiService;

/** House detail, surroundings, house type, map, my houses, recommend, house picking. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @Test
    public void houseDetailShowsTheHouseAddsItToMyHousesCallsAndRecommends() throws Exception {
        logIn();
        // House 1 is removed from the broker's list first, so the add below starts from a house
        // not yet in it.
        call(api().removeFavorite(token(), userId(), 1));
        // The 1500 ms settle gives the detail request time to answer before the texts are read.
        Host host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).settle(1500);
        List<String> texts = host.texts();
        for (String shown : new String[]{"1/3", "金水湾壹号院", "商业配套", "品牌开发商", "均价 8500 元/㎡", "毛坯",
                "137-0371-1596", "订单数", "A户型", "B户型", "加入我的房源"}) {
            // Each expected string must equal one whole shown text, since contains compares list
            // entries and not substrings.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        tap(host, "加入我的房源");
        // The answer may take longer than the tap's settling on a cold JVM.
        for (int i = 0; i < 200 && !host.texts().contains("添加成功"); i++) {
            // At most 200 rounds of 50 ms, about ten seconds of settling, before the assertion
            // below fails.
            host.settle(50);
        }
        assertTrue(host.texts().contains("添加成功"));
        // The success message is dismissed on the looper's clock, so moving that clock a second on
        // lets the button show its added state.
        elapse(host, 1000);
        assertTrue(host.texts().contains("已添加"));
        // The server's own list, read with the test's token, must now hold the house.
        assertTrue(call(api().getFavoriteList(token(), userId(), 100, 1)).contains("金水湾壹号院"));

        // Tapping the number asks for confirmation in a dialog; tapping "确定" there leads to the
        // permission request checked below.
        tap(host, "137-0371-1596");
        tap(host, "确定");
        Activity detail = host.top();
        // Robolectric records the request instead of showing a prompt, so the test grants the
        // permission and delivers the result by hand; 0 is PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        host.settle(200);
        // A call intent targets another app, so Host kept it in external instead of launching it;
        // the last entry is the newest, and the dashes of the shown number are gone from the tel:
        // URI.
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13703711596", dial.getDataString());

        tap(host, "推荐客户");
        // until settles for up to ten seconds waiting for RecommendActivity to be on top.
        assertTrue(host.until(RecommendActivity.class) != null && host.texts().contains("金水湾壹号院"));

        // a house the server no longer has: its detail fails, and both buttons wait for a detail
        host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 999)).settle(1500);
        // With house 999 the detail request fails, so neither tap may start another screen and the
        // detail stays on top.
        tap(host, "加入我的房源");
        tap(host, "推荐客户");
        assertTrue(host.top() instanceof HousesDetailActivity);
    }

    @Test
    public void surroundingsTabsShowEachCategory() {
        Host host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).settle(1500);
        // No login here; the detail and its surroundings load without a token in these checks.
        TabLayout tabs = host.top().findViewById(R.id.houses_detail_tab_layout);
        ViewPager pager = host.top().findViewById(R.id.houses_detail_view_pager);
        String[][] expected = {{"阳光小区", "距离约300米"}, {"BRT快速公交", "距离约1200米"}, {"实验小学", "距离约500米"},
                {"万达广场", "距离约500米"}, {"中医院", "距离约1200米"}, {"人民公园", "距离约300米"}};
        // Going from the last tab down makes every click, the first one included, move off the
        // current page, and tab 0 is checked after coming back to it.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            host.settle(200);
            // The fragment read is the adapter's item at the pager's current index, so it belongs
            // to the tab just clicked.
            View page = ((SurroundingsFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                    .getItem(pager.getCurrentItem())).rootView;
            // texts(page) gathers every non-empty TextView in tree order whether shown or not, so
            // each page must hold exactly a name and a distance.
            assertEquals(List.of(expected[i]), texts(page));
        }

        // recreated (e.g. on rotation), the screen gets its pages back from the framework, its six tabs once
        ActivityController<HousesDetailActivity> screen =
                Robolectric.buildActivity(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).setup();
        // This screen is built outside the host; host.settle only runs the main looper so its
        // requests answer.
        host.settle(1500);
        screen.recreate();
        host.settle(1500);
        // After recreate, the first category's name and distance must be in the pager again.
        assertTrue(texts(screen.get().findViewById(R.id.houses_detail_view_pager)).containsAll(List.of(expected[0])));
        // Exactly six tabs shows that the recreated screen did not add its tabs a second time.
        assertEquals(6, ((TabLayout) screen.get().findViewById(R.id.houses_detail_tab_layout)).getTabCount());
    }

    @Test
    public void houseTypeDetailShowsImagesAndFigures() {
        Host host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).settle(1500);
        // Tapping the card's title text climbs to the clickable card, which starts the house type
        // screen.
        tap(host, "A户型");
        HouseTypeDetailActivity type = host.until(HouseTypeDetailActivity.class);
        host.settle(1000);
        // The first card passes house type id 1 in the intent.
        assertEquals(1, type.getIntent().getIntExtra("houseTypeId", 0));
        List<String> texts = host.texts();
        for (String shown : new String[]{"A户型", "户型方正，采光充足", "南北通透", "大开间", "84万元", "约103m²", "33层", "2梯2户"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        com.youth.banner.Banner banner = type.findViewById(R.id.house_type_banner);
        // getRealCount counts the images themselves, leaving out any pages the banner adds for
        // looping.
        assertEquals(1, banner.getRealCount());

        host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).settle(1500);
        HousesDetailActivity detail = (HousesDetailActivity) host.top();
        tap(host, "B户型");
        // The second card passes id 2.
        assertEquals(2, host.until(HouseTypeDetailActivity.class).getIntent().getIntExtra("houseTypeId", 0));

        // a card bound to a type without a name hides the title; recycled for a named type, it shows it again
        detail.viewModel.detail.getHouseTypeList().get(0).setHouseName("");
        // The first type's name was just set to "", so rebinding position 0 must hide the card's
        // title.
        RecyclerView cards = detail.binding.rvHousesType;
        RecyclerView.ViewHolder card = cards.getChildViewHolder(cards.getChildAt(0));
        // Binding by hand on a holder already on screen stands for recycling: the same holder is
        // bound at position 0, then at position 1.
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.house_detail_title).getVisibility());
        cards.getAdapter().bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.house_detail_title).getVisibility());
    }

    @Test
    public void mapShowsHousesAsMarkersAndATapOpensTheHouse() throws Exception {
        // The app reads this property as its location; finally clears it so later tests in the JVM
        // do not see it.
        System.setProperty("octopus.location", "34.757435,113.718411");
        try {
            Host host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 1)).settle(1500);
            // The address text on the detail opens the map screen.
            tap(host, "紫荆山路与中州大道交叉口");
            MapActivity map = host.until(MapActivity.class);
            host.settle(1000);
            MapView mapView = map.findViewById(R.id.map_view);
            List<View> markers = new ArrayList<>();
            collectMarkers(mapView, markers);
            int located = 0;
            // Only houses with both latitude and longitude can get a marker, so the marker count
            // must equal that number.
            for (JsonElement house : JsonParser.parseString(call(api().getMapHouses())).getAsJsonObject().getAsJsonArray("data")) {
                located += house.getAsJsonObject().has("latitude") && house.getAsJsonObject().has("longitude") ? 1 : 0;
            }
            assertEquals(located, markers.size());
            View house5 = null;
            for (View marker : markers) {
                // Each marker view carries its Marker as tag, and the Marker's extra info holds
                // the house id.
                if (((Marker) marker.getTag()).getExtraInfo().getInt("housesId") == 5) {
                    house5 = marker;
                }
            }
            // The location (house 5's place, from octopus.location) is the map's centre after the first fix.
            assertEquals(mapView.getWidth() / 2f, house5.getTranslationX() + house5.getWidth() / 2f, 2f);
            // Horizontally the marker's middle, vertically its bottom edge, must lie within 2 px
            // of the map's centre; with a 1080 px wide map and a 60 px wide marker, translationX
            // must be about 510.
            assertEquals(mapView.getHeight() / 2f, house5.getTranslationY() + house5.getHeight(), 2f);

            // A marker click opens that house's detail, which must carry id 5 and then show its
            // name.
            house5.performClick();
            host.settle(300);
            assertEquals(5, host.top().getIntent().getIntExtra("housesId", 0));
            host.settle(1000);
            assertTrue(host.texts().contains("碧桂园天玺"));
        } finally {
            System.clearProperty("octopus.location");
        }
    }

    @Test
    public void myHousesPageRemoveAndRecommend() throws Exception {
        logIn();
        // Houses 2 to 26 add 25 entries, so the list holds more than one 20-item page.
        for (int house = 2; house <= 26; house++) {
            Map<String, Object> params = new HashMap<>();
            params.put("counselorId", userId());
            params.put("houseId", house);
            call(api().addCounselorHouse(token(), params));
        }
        // Asking for a single row still returns the server's whole count in total.
        int total = JsonParser.parseString(call(api().getFavoriteList(token(), userId(), 1, 1)))
                .getAsJsonObject().get("total").getAsInt();
        Host host = Host.open(MyFavoriteActivity.class, new Intent().putExtra("nickname", "张经纪")
                .putExtra("phone", "13800000000").putExtra("avatar", "/profile/avatar/avatar1.png")).settle(1500);
        assertTrue(host.texts().contains("张经纪"));
        RecyclerView list = host.top().findViewById(R.id.recycler_favorite);
        // The first page shows 20 houses.
        assertEquals(20, list.getAdapter().getItemCount());

        // removed on the first page, then the next page: every other house is still shown once
        String first = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.house_item_name))
                .getText().toString();
        // The remove icon of the first row asks for confirmation; the removal takes effect after
        // "确定" and the message's second has passed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_icon).performClick();
        host.settle(200);
        tap(host, "确定");
        elapse(host, 1000);
        assertFalse(call(api().getFavoriteList(token(), userId(), 100, 1)).contains(first));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.top().findViewById(R.id.refresh_favorite)).autoLoadMore();
        // Loading the next page after the removal must neither skip nor repeat a house: if page
        // two started at the old 21st position, the house that moved up to 20th would be lost.
        host.settle(2000);
        List<String> kept = new ArrayList<>();
        for (JsonElement row : JsonParser.parseString(call(api().getFavoriteList(token(), userId(), 100, 1)))
                .getAsJsonObject().getAsJsonArray("rows")) {
            kept.add(row.getAsJsonObject().get("houseName").getAsString());
        }
        // The server now holds one house fewer than total.
        assertEquals(total - 1, kept.size());
        List<String> shown = new ArrayList<>();
        for (Object house : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((com.talletra.octopus.model.HousesItem) house).getHouseName());
        }
        // The adapter's data must equal the server's full list in the same order.
        assertEquals(kept, shown);

        // Scrolling back lays out the first row again so its view holder exists.
        list.scrollToPosition(0);
        host.settle(200);

        String second = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.house_item_name))
                .getText().toString();
        // The store icon of a row opens the recommend screen for that house.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.store_icon).performClick();
        host.until(RecommendActivity.class);
        assertTrue(host.texts().contains(second));
    }

    @Test
    public void recommendPicksCustomerAndDateStoresTheOrderAndShares() throws Exception {
        logIn();
        Host host = Host.open(HousesDetailActivity.class, new Intent().putExtra("housesId", 14)).settle(1500);
        tap(host, "推荐客户");
        host.until(RecommendActivity.class);
        // find matches hints too, so the empty customer field is found by its hint.
        tap(host, "请选择客户");
        CustomerListActivity customers = host.until(CustomerListActivity.class);
        // The first EditText in the customer screen's tree is its search box.
        EditText search = find(customers.getWindow().getDecorView(), EditText.class);
        search.setText("王芳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(1000);
        // Picking a customer finishes the list, and Host delivers its result to the recommend
        // screen.
        tap(host, "王芳");
        host.until(RecommendActivity.class);
        List<String> texts = host.texts();
        // Name, phone and sex of the chosen customer are shown.
        assertTrue(texts.toString(), texts.containsAll(List.of("王芳", "13912341111", "女")));

        tap(host, "预计带看");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year picker offers this year and the next one, and neither the year before nor the
        // one after next.
        assertTrue(host.texts().containsAll(List.of(year + "年", (year + 1) + "年")));
        assertFalse(host.texts().contains((year - 1) + "年") || host.texts().contains((year + 2) + "年"));
        tap(host, (year + 1) + "年");
        tap(host, "1月");
        tap(host, "15日");
        tap(host, "确定");
        // The chosen date is shown as year-month-day with a two-digit month and day.
        String visit = (year + 1) + "-01-15";
        assertTrue(host.texts().contains(visit));
        tap(host, "需要跟进");
        ((EditText) find(host.window(), "请输入联系电话")).setText("0371-66668888");
        // Submitting stores the order on the server, and sharing starts an intent for another app.
        tap(host, "提交");
        tap(host, "分享");

        JsonObject order = null;
        for (JsonElement row : JsonParser.parseString(call(api().getOrderList(token(), userId(), 2)))
                .getAsJsonObject().getAsJsonArray("rows")) {
            // The loop keeps only the last row of the list.
            order = row.getAsJsonObject();
        }
        assertEquals(14, order.get("houseId").getAsInt());
        assertEquals(visit, order.get("planVisitTime").getAsString());
        assertEquals(1, order.get("followUp").getAsInt());
        // The share intent has no component of the app, so Host kept it in external; it is a
        // chooser holding the real intent in EXTRA_INTENT.
        Intent share = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐给您楼盘:\nhttp://www.share.example:8082/?id=14&tel=13800000000\n0371-66668888",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickHouseByKeywordWithPagingReturnsTheChoice() throws Exception {
        logIn();
        // The customer comes in the extras, so only the house has to be picked.
        Host host = Host.open(RecommendActivity.class, new Intent().putExtra("customerId", 1)
                .putExtra("customerName", "李明").putExtra("customerPhone", "13912340000").putExtra("customerSex", 0))
                .settle(500);
        tap(host, "请选择房源");
        HousesSelectionActivity pick = host.until(HousesSelectionActivity.class);
        host.settle(1000);
        RecyclerView list = pick.findViewById(R.id.recycler_houses_selection);
        int total = JsonParser.parseString(call(api().getSelectionHouses(20, 1, null))).getAsJsonObject()
                .get("total").getAsInt();
        // The first page holds at most 20 houses, and after loading more at most 40.
        assertEquals(Math.min(20, total), list.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) pick.findViewById(R.id.refresh_houses_selection)).autoLoadMore();
        host.settle(1500);
        assertEquals(Math.min(40, total), list.getAdapter().getItemCount());

        // The keyword search replaces the list with the matching houses.
        EditText search = find(pick.getWindow().getDecorView(), EditText.class);
        search.setText("城");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(1000);
        List<String> names = new ArrayList<>();
        // Only the rows laid out as children are read, in their order on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.customer_2l_title)).getText().toString());
        }
        assertEquals(List.of("绿城桂语江南", "万科城", "永威翡翠城", "鑫苑国际新城"), names);
        // Picking a house finishes the selection screen, and the name returns to the recommend
        // screen.
        tap(host, "永威翡翠城");
        host.until(RecommendActivity.class);
        assertTrue(host.texts().contains("永威翡翠城"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in the seed user the way the app does at start (SpHelper holds the credentials). */
    private static void logIn() {
        // commit writes at once, so the launch below already finds the credentials and isFirst set
        // to false.
        prefs().edit().putBoolean("isFirst", false).putString("username", "13800000000")
                .putString("password", "123456").commit();
        // The launch runs the app's own login; the test goes on once MainActivity is on top.
        Host.launch().until(MainActivity.class);
    }

    /** Lets the given time pass on the main looper's clock (the HUD closes after a second). */
    private static void elapse(Host host, long millis) {
        // idleFor moves the looper's clock on without waiting, and the short settle afterwards
        // lets Host follow any screens started or finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle(100);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("octopus", Context.MODE_PRIVATE);
    }

    private static String token() {
        // Without a stored token the result is "".
        return prefs().getString("token", "");
    }

    private static int userId() {
        // Without a stored id the result is 0.
        return prefs().getInt("userId", 0);
    }

    private static ApiService api() {
        return ApiClient.getInstance().create(ApiService.class);
    }

    private static String call(Observable<ResponseBody> request) throws Exception {
        // blockingFirst holds the test thread until the first response arrives, and string() reads
        // the whole body.
        return request.blockingFirst().string();
    }

    /** Taps the view showing this text (or its clickable parent) in the top window. */
    private static void tap(Host host, String text) {
        // The first shown view whose text or hint matches is used, in depth-first order.
        View view = find(host.window(), text);
        assertTrue("no " + text + " in " + host.texts(), view != null);
        // The climb goes to the nearest clickable ancestor; above the decor view the parent is not
        // a View and the cast fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Each tap settles 500 ms so the click's effects and any started screen show up.
        host.settle(500);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // An EditText matches only by its hint, other TextViews by text or hint.
        if (view instanceof TextView && ((!(view instanceof EditText) && text.contentEquals(((TextView) view).getText()))
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Hidden views count as well, unlike the text search above.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visibility is not checked here, so texts of hidden views are gathered as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void collectMarkers(View view, List<View> markers) {
        // Marker views are recognised only by a Marker tag, anywhere below the map view.
        if (view.getTag() instanceof Marker) {
            markers.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMarkers(((ViewGroup) view).getChildAt(i), markers);
            }
        }
    }
}
