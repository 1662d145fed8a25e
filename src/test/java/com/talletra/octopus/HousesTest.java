/*
 * Robolectric tests that start the app from its launcher with preferences written beforehand, then
 * drive the home tab, the house list screen and the houses tab by tapping views found by their
 * text. Each test tells apart guest and seeded-login runs through the shared preferences that
 * start writes before Host.launch. After each tap a host.settle or host.until call comes before
 * anything is read. Assertions compare shown names, adapter counts and the extras of the intents
 * that open other screens. The helpers below tap, type, filter and read list rows; they find views
 * through the Host helper.
 */
package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talletra.octopus.view.activity.AppGuideActivity;
import com.talletra.octopus.view.activity.AppIntroActivity;
import com.talletra.octopus.view.activity.CollegeActivity;
import com.talletra.octopus.view.activity.CustomerEditActivity;
import com.talletra.octopus.view.activity.HousesDetailActivity;
import com.talletra.octopus.view.activity.HousesListActivity;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.MapActivity;
import com.talletra.octopus.view.activity.MyFavoriteActivity;
import com.talletra.octopus.view.activity.NoticeDetailActivity;
import com.talletra.octopus.view.activity.WebViewActivity;
import com.talletra.octopus.view.fragment.HomeFragment;
import com.talletra.octopus.view.fragment.HousesFragment;

import static com.talletra.octopus.Host.tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterPopup;

/** The home tab, the house list and the houses tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class HousesTest {

    /** Starts the app from its launcher, logged in as the seed user or not, and waits for the home tab. */
    private static Host start(boolean loggedIn) {
        // Writes to the "octopus" preferences before launch: isFirst set to false, plus the seed
        // credentials when a logged-in run is asked for.
        SharedPreferences.Editor sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("octopus", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false);
        if (loggedIn) {
            sp.putString("username", "13800000000").putString("password", "123456");
        }
        // commit, not apply, so the values are written before the app is launched on the next
        // line.
        sp.commit();
        Host host = Host.launch();
        // logged out, the splash waits 1.5 s
        for (int i = 0; i < 100 && !(host.top() instanceof MainActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            host.settle(50);
        }
        return host.settle(800);
    }

    /**
     * Reads the nav host's child fragments and takes the first one as the shown tab; it throws if
     * the top activity is not MainActivity or no child fragment exists.
     */
    private static Fragment tab(Host host) {
        return ((MainActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getFragments().get(0);
    }


    /** Types into the shown edit text with the given hint. */
    private static EditText type(View root, String hint, String text) {
        // Host.shown fills the list with the views under root; only EditTexts whose hint has
        // exactly the given text match, and the first match is filled and returned.
        List<View> all = new ArrayList<>();
        Host.shown(root, all);
        for (View view : all) {
            if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
                ((EditText) view).setText(text);
                return (EditText) view;
            }
        }
        // No matching field fails the test at once, naming the hint that was looked for.
        throw new AssertionError("no field " + hint);
    }

    /**
     * Calls onBackPressed on the top activity directly instead of sending a key event.
     */
    private static void back(Host host) {
        host.top().onBackPressed();
        host.settle(300);
    }

    /** Opens a filter of the list's bar, picks an option and confirms it when the popup has a confirm button. */
    private static void filter(Host host, String bar, FilterPopup popup, String option) {
        // Taps the bar entry with this text, then insists that the given popup opened before an
        // option is chosen.
        tap(host.window(), bar);
        host.settle(100);
        assertTrue(popup.isShowing());
        tap(popup.getContentView(), option);
        // A popup still showing after the option tap is taken to need its "确定" button; one that
        // closed by itself is left alone.
        if (popup.isShowing()) {
            tap(popup.getContentView(), "确定");
        }
        host.settle(600);
    }

    /** The house names in the list the user sees, in order. */
    private static List<String> names(RecyclerView list) {
        // Only attached children are read, so only rows that are laid out count; the tall screen
        // set in @Config lets whole pages fit. Children without a house_item_name view are
        // skipped.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.house_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Lets the refresh layout's drag animation run and the page arrive. */
    private static void pull(Host host) {
        // Two seconds of looper time let the pull animation finish before the page's answer is
        // settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle(800);
    }

    @Test
    public void homeShowsBannersNoticesAndHotHouses() {
        Host host = start(false);
        HomeFragment home = (HomeFragment) tab(host);
        List<String> texts = host.texts();
        // the newest notice runs in the marquee; hot houses come by heat
        assertTrue(texts.contains("APP新版本功能介绍"));
        // The hot-house list holds 10 entries, and the first three appear in this order.
        assertEquals(10, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(List.of("招商雍华府", "普罗旺世", "亚新美好人家"), names(home.binding.recyclerView).subList(0, 3));
        // the row of 招商雍华府 recycled for 亚新美好人家 (no category badge), here without labels: none stay
        home.homeViewModel.houseList.get(2).setHouseLabel(null);
        // Takes the row bound at position 0 and binds item 2's data into it, which is how a reused
        // row behaves after scrolling.
        RecyclerView.ViewHolder row = home.binding.recyclerView.findViewHolderForAdapterPosition(0);
        home.binding.recyclerView.getAdapter().bindViewHolder(row, 2);
        assertEquals(null, row.itemView.findViewById(R.id.house_item_class).getBackground());
        assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.houses_item_labels)).getChildCount());
        // The banner reports 4 real pages, without any looping copies.
        assertEquals(4, home.binding.banner.getRealCount());

        tap(host.window(), "APP新版本功能介绍");
        // Tapping the marquee notice opens its detail screen with noticeId 12 in the intent.
        assertEquals(12, host.until(NoticeDetailActivity.class).getIntent().getIntExtra("noticeId", 0));
        back(host);

        // the first banner links house 1
        RecyclerView pages = (RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView; the holder at the current item is
        // the visible page, and clicking it follows that banner's link.
        pages.findViewHolderForAdapterPosition(home.binding.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertEquals(1, host.until(HousesDetailActivity.class).getIntent().getIntExtra("housesId", 0));
        back(host);
        host.until(MainActivity.class);
        // the banner turns by itself; the third has no house
        for (int i = 0; i < 30 && home.binding.banner.getCurrentItem() != 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Clicking the page without a house opens AppIntroActivity instead of a house detail.
        pages.findViewHolderForAdapterPosition(home.binding.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        host.until(AppIntroActivity.class);
    }

    @Test
    public void homeSearchAndQuickEntrancesOpenTheirScreens() throws Exception {
        Host host = start(false);
        // The search keyword is typed into the field with the "搜索楼盘" hint, then the "搜索" text is
        // tapped.
        type(host.window(), "搜索楼盘", "城");
        tap(host.window(), "搜索");
        HousesListActivity list = host.until(HousesListActivity.class);
        host.settle(800);
        // The search results are expected in exactly this order, six names in all.
        assertEquals(List.of("绿城桂语江南", "润城时代广场", "鑫苑国际新城", "永威翡翠城", "万科城", "宋城御府"), names(list.binding.recyclerView));
        back(host);

        tap(host.window(), "住宅");
        list = host.until(HousesListActivity.class);
        host.settle(800);
        // A quick-entrance category shows 9 rows; below, every text with " · " must start with
        // that category.
        assertEquals(9, names(list.binding.recyclerView).size());
        for (String text : host.texts()) {
            assertTrue(text, !text.contains(" · ") || text.startsWith("住宅 · "));
        }
        back(host);

        tap(host.window(), "房贷计算器");
        // The loan calculator opens a web screen; the page it names is fetched directly and must
        // contain the loan form.
        String page = host.until(WebViewActivity.class).getIntent().getStringExtra("url");
        assertEquals("http://www.realty-app.example:8082/loan.html", page);
        assertTrue(new String(Host.get(page), StandardCharsets.UTF_8).contains("<form id=\"loan\""));
        back(host);
        tap(host.window(), "地图找房");
        host.until(MapActivity.class);
    }

    @Test
    public void shortcutMenuAsksForLoginThenOpensItsScreens() {
        Host host = start(false);
        // Logged out, a shortcut shows the login dialog; "取消" keeps MainActivity on top.
        tap(host.window(), "我的案场");
        host.settle(300);
        assertTrue(host.texts().contains("您还没有登录,请登录?"));
        tap(host.window(), "取消");
        host.settle(300);
        assertTrue(host.top() instanceof MainActivity);
        tap(host.window(), "客户录入");
        host.settle(300);
        // "登录" in the same dialog leads to the login screen, where the seed credentials are typed
        // in.
        tap(host.window(), "登录");
        host.until(LoginActivity.class);
        type(host.window(), "请输入手机号", "13800000000");
        type(host.window(), "请输入密码", "123456");
        tap(host.window(), "登录");
        host.until(MainActivity.class);
        host.settle(800);
        // After login the home tab greets the user by nickname.
        assertTrue(host.texts().contains("张经纪,您好"));

        tap(host.window(), "客户录入");
        host.until(CustomerEditActivity.class);
        back(host);
        tap(host.window(), "我的案场");
        // The shortcut passes the logged-in user's nickname to the next screen as the "nickname"
        // extra.
        assertEquals("张经纪", host.until(MyFavoriteActivity.class).getIntent().getStringExtra("nickname"));
        back(host);
        tap(host.window(), "三點渔学院");
        host.until(CollegeActivity.class);
        back(host);
        tap(host.window(), "使用说明");
        host.until(AppGuideActivity.class);
    }

    @Test
    public void accountSummaryFollowsThePeriodAndMyDataOpensTheHousesTab() {
        Host host = start(true);
        List<String> texts = host.texts();
        assertTrue(texts.contains("张经纪,您好"));
        assertTrue(texts.contains("本月数据"));
        // Switching the period to today reloads the summary under the "今日数据" heading.
        tap(host.window(), "今日");
        host.settle(600);
        texts = host.texts();
        // today the seed user has one pending commission of 18500.00
        assertTrue(texts.contains("今日数据"));
        // Each value is read as the text just before its label in the texts list, so this relies
        // on value-then-label order.
        assertEquals("18500.00", texts.get(texts.indexOf("总佣金") - 1));
        assertEquals("18500.00", texts.get(texts.indexOf("待结佣金") - 1));

        // "我制数据" is tapped here and the shown tab becomes HousesFragment with its "找房" title.
        tap(host.window(), "我的数据");
        host.settle(800);
        assertTrue(tab(host) instanceof HousesFragment);
        assertTrue(host.texts().contains("找房"));

        // back on the home tab (a new view), a change of the user loads the summary once
        back(host);
        HomeFragment home = (HomeFragment) tab(host);
        // One-element array so the observer lambda can count; a local int would have to be
        // effectively final.
        int[] loads = {0};
        home.homeViewModel.loadingState.observeForever(v -> loads[0]++);
        // observeForever may deliver the current value right away, so the counter is reset after
        // registering.
        loads[0] = 0;
        // Setting the same user again should trigger exactly one summary load.
        home.userViewModel.userInfoLiveData.setValue(home.userViewModel.userInfo);
        assertEquals(1, loads[0]);
    }

    @Test
    public void loginHintOpensLogin() {
        Host host = start(false);
        tap(host.window(), "请登录/注册");
        host.settle(300);
        tap(host.window(), "登录");
        host.until(LoginActivity.class);
    }

    @Test
    public void houseListFiltersNarrowTheStandInsAnswer() {
        Host host = start(false);
        tap(host.window(), "更多");
        HousesListActivity list = host.until(HousesListActivity.class);
        host.settle(800);
        // The unfiltered list shows its first page of 20 houses.
        assertEquals(20, list.binding.recyclerView.getAdapter().getItemCount());

        // a keyword matches the name or the address (花园路)
        EditText keyword = type(host.window(), "请输入楼盘名称", "园");
        // The IME search action runs the keyword query; 10 of the 20 houses match.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(600);
        assertEquals(10, list.binding.recyclerView.getAdapter().getItemCount());
        // Filters stack: the class narrows the results to 5, price to 3, rooms to 1, another area
        // to none, and the right area gives the single house back.
        filter(host, "更多", list.classPopup, "公寓");
        assertEquals(List.of("碧桂园天玺", "升龙天汇广场", "洛浦公园壹号", "瀚海北金", "名门翠园"), names(list.binding.recyclerView));
        filter(host, "价格", list.pricePopup, "10000-15000元");
        assertEquals(List.of("洛浦公园壹号", "瀚海北金", "名门翠园"), names(list.binding.recyclerView));
        filter(host, "户型", list.typePopup, "四室");
        assertEquals(List.of("名门翠园"), names(list.binding.recyclerView));
        filter(host, "区域", list.areaPopup, "洛龙区");
        assertTrue(host.texts().contains("暂时没有内容"));
        filter(host, "区域", list.areaPopup, "金水区");
        assertEquals(List.of("名门翠园"), names(list.binding.recyclerView));
        // the status popup filters by sale status: 名门翠园 is on sale, not waiting
        filter(host, "状态", list.statusPopup, "待售");
        assertTrue(host.texts().contains("暂时没有内容"));
        filter(host, "状态", list.statusPopup, "在售");
        // With the on-sale status set, the remaining house is still listed, and tapping it opens
        // housesId 13.
        tap(host.window(), "名门翠园");
        assertEquals(13, host.until(HousesDetailActivity.class).getIntent().getIntExtra("housesId", 0));
    }

    @Test
    public void housesTabPagesSortsAndFiltersByStatusRadios() {
        Host host = start(false);
        tap(host.window(), "房源");
        host.settle(800);
        HousesFragment houses = (HousesFragment) tab(host);
        RecyclerView list = houses.binding.recyclerView;
        // The houses tab's first page also holds 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        // pulled up, the next page comes; past the last page the list stays and the spinner closes
        houses.binding.refreshLayout.autoLoadMore();
        pull(host);
        // Loading more appends a second page of 6, giving 26; loading again adds nothing and
        // leaves the layout idle.
        assertEquals(26, list.getAdapter().getItemCount());
        houses.binding.refreshLayout.autoLoadMore();
        pull(host);
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, houses.binding.refreshLayout.getState());
        houses.binding.refreshLayout.autoRefresh();
        pull(host);
        // A refresh replaces the list with the first page, so the count drops back to 20.
        assertEquals(20, list.getAdapter().getItemCount());

        filter(host, "区域", houses.areaPopup, "中原区");
        // The area filter keeps four houses; sorting by average price ascending then swaps the
        // first two.
        assertEquals(List.of("正商书香华府", "升龙天汇广场", "瀚海北金", "永威翡翠城"), names(list));
        filter(host, "更多", houses.sortPopup, "均价由低到高");
        assertEquals(List.of("升龙天汇广场", "正商书香华府", "瀚海北金", "永威翡翠城"), names(list));
        // the radios filter by sale status
        tap(host.window(), "在售");
        host.settle(600);
        // Each status radio splits the four area houses into two of each status, in the sorted
        // order.
        assertEquals(List.of("瀚海北金", "永威翡翠城"), names(list));
        tap(host.window(), "待售");
        host.settle(600);
        assertEquals(List.of("升龙天汇广场", "正商书香华府"), names(list));
        tap(host.window(), "正商书香华府");
        // Tapping a row in the houses tab opens its detail with housesId 3.
        assertEquals(3, host.until(HousesDetailActivity.class).getIntent().getIntExtra("housesId", 0));
    }
}
