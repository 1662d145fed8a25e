/*
 * Drives the app's customer screens under Robolectric as a user would, through Host, whose until
 * hands back the screen of a given class and whose settle lets the app run for a number of
 * milliseconds. Each test logs in by saving credentials and launching the app (loggedIn), then
 * reaches its screen through the customer tab, often after seeding data with direct ApiService
 * calls that use the token the app keeps in the octopus preferences. Views are found by their
 * visible text or hint through a depth-first walk of the view tree. Results are checked on screen
 * and by reading the stored customer back from the server.
 */
package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talletra.octopus.model.FollowLog;
import com.talletra.octopus.view.activity.CustomerDetailActivity;
import com.talletra.octopus.view.activity.CustomerEditActivity;
import com.talletra.octopus.view.activity.CustomerFollowActivity;
import com.talletra.octopus.view.activity.CustomerListActivity;
import com.talletra.octopus.view.activity.HousesDetailActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.RecommendActivity;
import com.talletra.octopus.view.activity.SystemCustomerActivity;
import com.talletra.octopus.view.fragment.CustomerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Predicate;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import unnamed.ApiClient;
import unnamed.ApiService;

/** The customer tab, the customer form, details, follow-up, the customer picker and the public pool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CustomerTest {
    /**
     * Shared by every test in the run, so each nextPhone call yields a new number. This matters
     * because the form refuses the phone of an existing customer.
     */
    private static final AtomicInteger phones = new AtomicInteger();
    /**
     * Used by the helpers to seed and read back data without going through the screens; each call
     * sends the token saved in the app's preferences.
     */
    private final ApiService api = ApiClient.getInstance().create(ApiService.class);

    // ---------------------------------------------------------------- the customer tab

    @Test
    public void tabPagesAndRefreshes() {
        Host host = loggedIn();
        // 21 customers is one more than the page size of 20 that the first assertion expects, so
        // at least a second page exists.
        for (int i = 0; i < 21; i++) {
            addCustomer("翻页客户", 1);
        }
        CustomerFragment tab = customerTab(host);
        RecyclerView list = tab.binding.recyclerView;
        assertEquals(20, list.getAdapter().getItemCount());
        // CustomerTest::token is used here as a Consumer<String>, so it resolves to the
        // one-argument overload, which writes the token the tab reads.
        nextPageAfterFailure(host, tab.binding.refreshLayout, CustomerTest::token);
        int rows = list.getAdapter().getItemCount();
        assertTrue(rows > 20);
        // A set of ids that has as many entries as the list has rows proves the appended page
        // added no duplicates.
        HashSet<Integer> ids = new HashSet<>();
        tab.customerViewModel.customers.forEach(c -> ids.add(c.getId()));
        assertEquals(rows, ids.size());
        // Each row the server returns for this query must appear among the ids the tab holds.
        call(api.getCustomerList(token(), 1, 20, 2, null, null)).getAsJsonArray("rows")
                .forEach(c -> assertTrue(ids.contains(c.getAsJsonObject().get("id").getAsInt())));

        String phone = addCustomer("刷新客户", 1);
        // A refresh has to replace the loaded pages rather than append to them, which the second
        // id count checks; the customer added just before is expected at the top.
        tab.binding.refreshLayout.autoRefresh();
        host.settle(2500);
        ids.clear();
        tab.customerViewModel.customers.forEach(c -> ids.add(c.getId()));
        assertEquals(list.getAdapter().getItemCount(), ids.size());
        list.scrollToPosition(0);
        host.settle(300);
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains(phone));
    }

    @Test
    public void tabSearchesByKeyword() {
        Host host = loggedIn();
        CustomerFragment tab = customerTab(host);
        // The server holds exactly one customer matching this name, and that customer's phone is
        // 13912341111.
        search(tab.binding.searchEditText, "王芳");
        host.settle(1500);
        assertEquals(1, tab.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(tab.binding.recyclerView).contains("13912341111"));
    }

    @Test
    public void tabFiltersByFollowStatus() {
        Host host = loggedIn();
        CustomerFragment tab = customerTab(host);
        tab.binding.statusText.performClick();
        click(tab.statusPopup.getContentView(), "已带看");
        click(tab.statusPopup.getContentView(), "确定");
        host.settle(1500);
        RecyclerView list = tab.binding.recyclerView;
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // Only the rows laid out on screen are checked, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("已带看", ((TextView) list.getChildAt(i).findViewById(R.id.my_customer_status_tv)).getText().toString());
        }
    }

    @Test
    public void tabReversesOrder() {
        Host host = loggedIn();
        CustomerFragment tab = customerTab(host);
        RecyclerView list = tab.binding.recyclerView;
        // Compares names: the row that was first in the default order must become the last after
        // switching to 时间正序.
        String first = name(list.getChildAt(0));
        int count = list.getAdapter().getItemCount();
        tab.binding.sortText.performClick();
        click(tab.sortPopup.getContentView(), "时间正序");
        click(tab.sortPopup.getContentView(), "确定");
        host.settle(500);
        // Scrolls first so that the last position has a bound view holder; without this,
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(count - 1);
        host.settle(300);
        assertEquals(first, name(list.findViewHolderForAdapterPosition(count - 1).itemView));
    }

    @Test
    public void tabCallsCustomer() {
        Host host = loggedIn();
        // Granted before the tap, so the confirm dialog can go on to the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CustomerFragment tab = customerTab(host);
        View row = tab.binding.recyclerView.getChildAt(0);
        String phone = ((TextView) row.findViewById(R.id.my_customer_phonenumber_tv)).getText().toString();
        row.findViewById(R.id.calling).performClick();
        host.settle(300);
        assertTrue(texts(host.window()).contains("是否联系客户?"));
        click(host.window(), "确定");
        host.settle(300);
        // host.external records the intents the app sends out; the call is the latest one.
        Intent call = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void tabAddsCustomer() {
        Host host = loggedIn();
        CustomerFragment tab = customerTab(host);
        tab.binding.addImage.performClick();
        CustomerEditActivity edit = host.until(CustomerEditActivity.class);
        String phone = nextPhone();
        type(edit, "请输入客户姓名", "方新客");
        type(edit, "请输入客户电话", phone);
        click(edit.binding.getRoot(), "保存");
        shows(host, "添加客户成功");
        edit.onBackPressed();
        host.until(MainActivity.class);
        // A refresh is needed for the new customer to appear as the first row of the tab.
        tab.binding.refreshLayout.autoRefresh();
        host.settle(2500);
        assertTrue(texts(tab.binding.recyclerView.getChildAt(0)).contains(phone));
    }

    // ---------------------------------------------------------------- the customer form

    @Test
    public void addFormRefusesEachRuleThenStoresWhatItSent() {
        Host host = loggedIn();
        customerTab(host).binding.addImage.performClick();
        CustomerEditActivity edit = host.until(CustomerEditActivity.class);
        host.settle(1000);
        View form = edit.binding.getRoot();
        String phone = nextPhone();
        // The rules are checked in a fixed order, and each refusal shows only the first unmet
        // rule. The field fixed at each step therefore unlocks the next message: empty name,
        // non-Chinese name, empty phone, a 7-digit phone, a minimum without a maximum, a maximum
        // without a minimum, then minimum 200 above maximum 100.
        refused(host, form, "请输入客户名字");
        type(edit, "请输入客户姓名", "Tom");
        refused(host, form, "名字必须是中文");
        type(edit, "请输入客户姓名", "钱多多");
        refused(host, form, "请输入客户电话");
        type(edit, "请输入客户电话", "1391234");
        refused(host, form, "请输入正确的客户电话");
        type(edit, "请输入客户电话", phone);
        type(edit, "最低", "100");
        refused(host, form, "请填写最大值");
        type(edit, "最低", "");
        type(edit, "最高", "100");
        refused(host, form, "请填写最小值");
        type(edit, "最低", "200");
        refused(host, form, "预算填写错误");
        // The preset replaces the typed 200 and 100; the stored customer shows budgetMin 100 and
        // budgetMax 150.
        click(form, "100-150万");
        // Buy-house starts checked, so this click unchecks it and leaves no customer type, which
        // gives the last refusal.
        edit.binding.buyHouseCheck.performClick();
        refused(host, form, "客户类型必选");

        // Checking buy-house again and adding commercial is stored as clientType "1,2".
        edit.binding.buyHouseCheck.performClick();
        edit.binding.commercialCheck.performClick();
        click(form, "女");
        click(form, "住宅");
        click(form, "三室");
        click(form, "投资");
        click(form, "网络推广");
        click(form, "本科");
        type(edit, "请输入首付", "40");
        // the area tree's 海南省 has no cities; the picker opens all the same
        edit.binding.areaText.performClick();
        host.settle(1000);
        // The first pick sets the area; the next two set the home and office addresses. The map
        // below expects each address as the three column texts joined with no separator, e.g. 河南省
        // + 郑州市 + 金水区 gives 河南省郑州市金水区.
        pick(host, "河南省", "郑州市", "二七区");
        edit.binding.currentAddressView.performClick();
        pick(host, "河南省", "郑州市", "金水区");
        edit.binding.officeAddressView.performClick();
        pick(host, "北京市", "北京市", "海淀区");
        // Tags are stored comma-joined in the order added: 学区,急购.
        for (String tag : new String[]{"学区", "急购"}) {
            type(edit, "输入新标签", tag);
            click(form, "添加");
        }
        click(form, "保存");
        shows(host, "添加客户成功");

        JsonObject stored = myCustomers(phone).get(0).getAsJsonObject();
        assertEquals("钱多多", stored.get("userName").getAsString());
        Map<String, Object> expected = new HashMap<>();
        expected.put("sex", 1);
        expected.put("clientType", "1,2");
        expected.put("budgetMin", 100);
        expected.put("budgetMax", 150);
        expected.put("downPayment", "40");
        // Label rows store position plus one: 三室 is the third label of houseTypeMold, stored as 3,
        // and 投资 is the third of buyAim, stored as 3.
        expected.put("houseType", 2);
        expected.put("houseTypeMold", 3);
        expected.put("buyAim", 3);
        expected.put("clientSource", 3);
        expected.put("educationBack", 4);
        expected.put("areaId", 410103);
        expected.put("address", "河南省郑州市金水区");
        expected.put("officeAddress", "北京市北京市海淀区");
        expected.put("tag", "学区,急购");
        // Values are compared as strings, so numbers stored as text (downPayment "40") and numbers
        // stored as numbers both match.
        expected.forEach((key, value) -> assertEquals(key, String.valueOf(value), stored.get(key).getAsString()));
    }

    @Test
    public void addFormRefusesPhoneOfExistingCustomer() {
        Host host = loggedIn();
        customerTab(host).binding.addImage.performClick();
        CustomerEditActivity edit = host.until(CustomerEditActivity.class);
        type(edit, "请输入客户姓名", "李明");
        // This phone already belongs to a customer on the server, so saving is refused even though
        // the name and phone are valid.
        type(edit, "请输入客户电话", "13912340000");
        refused(host, edit.binding.getRoot(), "该客户已存在");
    }

    @Test
    public void editFormShowsCustomerAndStoresChange() {
        Host host = loggedIn();
        // Seeded with sex 1 and houseTypeMold 2. The form must show the female button and select
        // the second label (child 1), which fits the rule that a label's position plus one is its
        // code.
        String phone = addCustomer("孙原名", 1);
        CustomerDetailActivity detail = openDetail(host, phone);
        detail.binding.editButton.performClick();
        CustomerEditActivity edit = host.until(CustomerEditActivity.class);
        host.settle(1000);
        assertEquals("孙原名", field(edit, "请输入客户姓名").getText().toString());
        assertEquals(R.id.rb_gender_female, edit.binding.sexGroup.getCheckedRadioButtonId());
        assertTrue(edit.binding.houseTypeMoldLabels.getChildAt(1).isSelected());
        // Labels picked before the page pauses stay picked when it resumes.
        click(edit.binding.getRoot(), "投资");
        click(edit.binding.getRoot(), "三室");
        // Pausing and resuming the activity in place checks that label choices made after loading
        // are not overwritten by the customer's stored values on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        host.settle(300);
        assertTrue(edit.binding.buyAimLabels.getChildAt(2).isSelected());
        assertTrue(edit.binding.houseTypeMoldLabels.getChildAt(2).isSelected());
        type(edit, "请输入客户姓名", "孙新名");
        click(edit.binding.getRoot(), "保存");
        host.until(CustomerDetailActivity.class);
        host.settle(1500);
        assertTrue(texts(detail.binding.detailList).contains("孙新名"));
        JsonObject stored = myCustomers(phone).get(0).getAsJsonObject();
        assertEquals("孙新名", stored.get("userName").getAsString());
        assertEquals(1, stored.get("sex").getAsInt());
        // Child 2 of each label row was selected, so both houseTypeMold and buyAim are stored as
        // 3.
        assertEquals(3, stored.get("houseTypeMold").getAsInt());
        assertEquals(3, stored.get("buyAim").getAsInt());
    }

    // ---------------------------------------------------------------- details

    @Test
    public void detailShowsStoredFieldsAsLabels() {
        Host host = loggedIn();
        CustomerDetailActivity detail = openDetail(host, "13912341111");
        List<String> rows = texts(detail.binding.detailList);
        // Each of these values must appear as its own visible text in the detail list; the coded
        // fields show as labels, not as numbers.
        for (String shown : new String[]{"王芳", "13912341111", "女", "河南省郑州市二七区", "100-150", "30", "住宅",
                "二七区", "改善", "老客户推荐", "高中/中专"}) {
            assertTrue(shown, rows.contains(shown));
        }
        List<String> tags = texts(detail.binding.tagLabels);
        assertTrue(tags.contains("改善") && tags.contains("二胎"));

        // Unset codes (0) show as empty rows.
        String phone = addCustomer("郑未填", 1, 0);
        // openDetail opened the follow screen under the detail screen, so both are finished to get
        // back to the home screen before opening again.
        detail.finish();
        host.until(CustomerFollowActivity.class).finish();
        host.until(MainActivity.class);
        assertTrue(texts(openDetail(host, phone).binding.detailList).contains("郑未填"));
    }

    // ---------------------------------------------------------------- follow-up

    @Test
    public void followLogsPageAddAndEdit() {
        Host host = loggedIn();
        String phone = addCustomer("周跟进", 0);
        int id = myCustomers(phone).get(0).getAsJsonObject().get("id").getAsInt();
        // 21 logs, one more than a page of 20; the newest, 记录21, is expected at the top.
        for (int i = 1; i <= 21; i++) {
            FollowLog log = new FollowLog();
            log.setClientId(id);
            log.setContent("记录" + i);
            call(api.addFollowLog(token(), log));
        }
        CustomerFollowActivity follow = openFollow(host, phone);
        RecyclerView logs = follow.binding.followLogRecyclerView;
        assertEquals(20, logs.getAdapter().getItemCount());
        assertEquals("记录21", info(logs.getChildAt(0)));
        // The follow screen's view model reads the login once, so its own copy expires.
        nextPageAfterFailure(host, follow.binding.refreshLayout, token -> follow.viewModel.token = token);
        assertEquals(21, logs.getAdapter().getItemCount());
        // Scrolled down and up again, rows bound on holders recycled from the first or the last row
        // get their own dot and line.
        for (int dy : new int[]{100, -100}) {
            // Scrolling 100 pixels at a time in both directions rebinds rows on recycled holders,
            // so timeline checks rows that were bound after being recycled.
            for (int i = 0; i < 20; i++) {
                logs.scrollBy(0, dy);
                timeline(logs);
            }
        }

        follow.binding.addRecordButton.performClick();
        assertTrue(texts(host.window()).contains("添加记录"));
        ((EditText) host.window().findViewById(R.id.editText)).setText("新的跟进");
        click(host.window(), "确定");
        host.settle(1500);
        // The count stays 20 after adding a 22nd log because the list reloads its first page; the
        // new log is first and 记录21 moves to second.
        assertEquals(20, logs.getAdapter().getItemCount());
        assertEquals("新的跟进", info(logs.getChildAt(0)));
        assertEquals("记录21", info(logs.getChildAt(1)));

        logs.getChildAt(0).performClick();
        assertTrue(texts(host.window()).contains("编辑记录"));
        ((EditText) host.window().findViewById(R.id.editText)).setText("改过的跟进");
        click(host.window(), "确定");
        host.settle(1500);
        assertEquals("改过的跟进", info(logs.getChildAt(0)));
        // Editing the top log must not grow the loaded list past its page of 20.
        assertEquals(20, follow.viewModel.followLogs.size());
    }

    @Test
    public void followCallsCustomer() {
        Host host = loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CustomerFollowActivity follow = openFollow(host, "13912342222");
        // Tapping the follow-time text asks to call; confirming sends ACTION_CALL to this
        // customer's phone.
        follow.binding.followTimeText.performClick();
        host.settle(300);
        click(host.window(), "确定");
        host.settle(300);
        Intent call = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912342222", call.getDataString());
    }

    @Test
    public void followShowsOrderCardsAndOpensItsHouse() {
        Host host = loggedIn();
        CustomerFollowActivity follow = openFollow(host, "13912340000");
        RecyclerView cards = follow.binding.houseScrollView;
        List<String> shown = texts(cards);
        assertTrue(shown.contains("金水湾壹号院") && shown.contains("建业天筑"));
        // The card carousel's adapter positions differ from order indexes: getCurrentItem is the
        // adapter position, while getRealCurrentPosition is the index into viewModel.orders used
        // to check which house opens.
        int current = follow.scrollAdapter.getRealCurrentPosition();
        View card = cards.findViewHolderForAdapterPosition(follow.binding.houseScrollView.getCurrentItem()).itemView;
        card.performClick();
        HousesDetailActivity house = host.until(HousesDetailActivity.class);
        assertEquals(follow.viewModel.orders.get(current).getHouseId(), house.getIntent().getIntExtra("housesId", 0));
        assertTrue(texts(card).contains(follow.viewModel.orders.get(current).getHouseName()));

        // The side card opens its own house, the other of the two orders.
        house.finish();
        host.until(CustomerFollowActivity.class);
        host.settle(500);
        current = follow.scrollAdapter.getRealCurrentPosition();
        // The card at the next adapter position is the side card. With two orders, the other index
        // is 1 - current, e.g. current 0 means the side card must open orders[1].
        card = cards.findViewHolderForAdapterPosition(follow.binding.houseScrollView.getCurrentItem() + 1).itemView;
        card.performClick();
        house = host.until(HousesDetailActivity.class);
        assertEquals(follow.viewModel.orders.get(1 - current).getHouseId(), house.getIntent().getIntExtra("housesId", 0));
    }

    @Test
    public void followOpensRecommendForCustomer() {
        Host host = loggedIn();
        CustomerFollowActivity follow = openFollow(host, "13912343333");
        follow.binding.recommendButton.performClick();
        RecommendActivity recommend = host.until(RecommendActivity.class);
        // The server holds this phone's customer as id 4, named 陈静; both are passed to the
        // recommend screen as extras.
        assertEquals(4, recommend.getIntent().getIntExtra("customerId", 0));
        assertEquals("陈静", recommend.getIntent().getStringExtra("customerName"));
    }

    // ---------------------------------------------------------------- picker

    @Test
    public void pickerReturnsChosenCustomer() {
        loggedIn();
        Host host = Host.open(RecommendActivity.class, new Intent().putExtra("houseId", 1).putExtra("housesName", "金水湾壹号院"));
        RecommendActivity recommend = host.until(RecommendActivity.class);
        recommend.binding.customerView.performClick();
        CustomerListActivity picker = host.until(CustomerListActivity.class);
        host.settle(1000);
        // Added after the picker has loaded, so the search below is what brings them in: 20 on the
        // first page, and the 21st after a failed and then repeated load-more.
        for (int i = 0; i < 21; i++) {
            addCustomer("选择客户", 1);
        }
        search(picker.binding.editText, "选择客户");
        host.settle(1500);
        nextPageAfterFailure(host, picker.binding.refreshLayout, CustomerTest::token);
        assertEquals(21, picker.binding.customerRecyclerView.getAdapter().getItemCount());
        search(picker.binding.editText, "刘洋");
        host.settle(1500);
        picker.binding.customerRecyclerView.getChildAt(0).performClick();
        host.until(RecommendActivity.class);
        host.settle(300);
        // Choosing a row returns the customer's name and id to the recommend screen, and the
        // screen then shows that customer's phone.
        assertEquals("刘洋", recommend.viewModel.clientText.get());
        assertEquals(3, recommend.viewModel.clientId);
        assertTrue(texts(recommend.binding.getRoot()).contains("13912342222"));
    }

    // ---------------------------------------------------------------- public pool

    @Test
    public void poolListsSearchesAndReports() {
        loggedIn();
        Host host = Host.open(SystemCustomerActivity.class, null);
        SystemCustomerActivity pool = host.until(SystemCustomerActivity.class);
        host.settle(1500);
        assertTrue(pool.adapter.getItemCount() >= 2);
        search(pool.binding.inputEditText, "马超");
        host.settle(1500);
        RecyclerView list = pool.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // The pool shows phones masked, keeping the first three and last two digits; the full
        // number 13912352221 is used below to look the customer up.
        assertTrue(texts(list).contains("139******21"));
        list.getChildAt(0).findViewById(R.id.quest_report_btn).performClick();
        host.settle(300);
        click(host.window(), "确定");
        host.settle(1500);
        assertTrue(texts(list).contains("暂时没有内容"));
        // After the report, the pool's search shows nothing, and the customer is found in the
        // broker's own list exactly once.
        assertEquals(1, myCustomers("13912352221").size());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the app with a saved login (the splash logs in), on the home screen. */
    private static Host loggedIn() {
        // commit writes the preferences before the app launches and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("octopus", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst", false).putString("username", "13800000000").putString("password", "123456")
                .commit();
        Host host = Host.launch();
        host.until(MainActivity.class);
        host.settle(500);
        return host;
    }

    private static CustomerFragment customerTab(Host host) {
        MainActivity main = host.until(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.main_bnv)).setSelectedItemId(R.id.navigation_collect);
        host.settle(1500);
        Fragment navHost = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        return (CustomerFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static CustomerFollowActivity openFollow(Host host, String phone) {
        CustomerFragment tab = customerTab(host);
        // Searching by phone makes the wanted customer the first row, which is then tapped.
        search(tab.binding.searchEditText, phone);
        host.settle(1500);
        tab.binding.recyclerView.getChildAt(0).performClick();
        CustomerFollowActivity follow = host.until(CustomerFollowActivity.class);
        host.settle(1500);
        return follow;
    }

    private static CustomerDetailActivity openDetail(Host host, String phone) {
        openFollow(host, phone).binding.customerDetailButton.performClick();
        CustomerDetailActivity detail = host.until(CustomerDetailActivity.class);
        host.settle(1500);
        return detail;
    }

    private static EditText field(android.app.Activity screen, String hint) {
        // Matches by hint; String.valueOf turns a null hint into "null", so fields without hints
        // are skipped instead of throwing.
        return (EditText) find(screen.getWindow().getDecorView(), v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    private static void type(android.app.Activity screen, String hint, String text) {
        field(screen, hint).setText(text);
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // Sends the keyboard's search action after setting the text, as a user pressing search on
        // the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Saves the form and checks the message the HUD shows; waits for the HUD to close. */
    private static void refused(Host host, View form, String message) {
        click(form, "保存");
        shows(host, message);
        // Waits out the HUD so the next refusal cannot be confused with this message while it
        // still shows.
        host.settle(1100);
    }

    /** Waits (at most three seconds) for the top window to show this text, e.g. a HUD message that closes after a second. */
    private static void shows(Host host, String text) {
        // At most 60 waits of 50 milliseconds, i.e. three seconds, stopping as soon as the text is
        // visible.
        for (int i = 0; i < 60 && !texts(host.window()).contains(text); i++) {
            host.settle(50);
        }
        assertTrue(text, texts(host.window()).contains(text));
    }

    /**
     * A next page that fails (the login has expired) is asked for again by the next load-more, with the login back;
     * login is where the screen reads its login from.
     */
    private static void nextPageAfterFailure(Host host, SmartRefreshLayout layout, Consumer<String> login) {
        // The valid token is saved first so that it can be restored. "Bearer expired" makes the
        // load-more fail, and the retry after restoring the token must bring the same page.
        String token = token();
        login.accept("Bearer expired");
        layout.autoLoadMore();
        host.settle(1500);
        login.accept(token);
        loadMore(host, layout);
        host.settle(2500);
    }

    /** Asks for the next page once the refresh layout is at rest again after the last load (at most three seconds). */
    private static void loadMore(Host host, SmartRefreshLayout layout) {
        // autoLoadMore returns false while the layout is still busy with the failed load, so the
        // call is repeated every 50 milliseconds until it is accepted, up to 60 tries.
        for (int i = 0; i < 60 && !layout.autoLoadMore(); i++) {
            host.settle(50);
        }
    }

    /** Taps the three columns of the picker on screen, then its confirm. */
    private static void pick(Host host, String... items) {
        host.settle(300);
        View picker = host.window();
        // The wheels are the ScrollViews of the top window in tree order, so items[i] is tapped in
        // column i.
        List<View> wheels = findAll(picker, v -> v instanceof ScrollView);
        for (int i = 0; i < items.length; i++) {
            click(wheels.get(i), items[i]);
        }
        click(picker, "确定");
        host.settle(300);
    }

    private static void click(View root, String text) {
        // Only shown views count, so hidden copies of the same label are skipped; the first match
        // in depth-first order is clicked.
        View view = find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static View find(View root, Predicate<View> test) {
        List<View> found = findAll(root, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> findAll(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // Pre-order: the root comes before its children, which fixes the order that find, texts
        // and the wheels in pick rely on.
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Buttons and EditTexts are TextViews too, so their texts are included.
        findAll(root, v -> v instanceof TextView && v.isShown()).forEach(v -> texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.my_customer_username_tv)).getText().toString();
    }

    private static String info(View row) {
        return ((TextView) row.findViewById(R.id.follow_status_info)).getText().toString();
    }

    /** Checks the timeline of the follow-log rows on screen: a white dot on the first row only, no line on the last only. */
    private static void timeline(RecyclerView logs) {
        // Uses the adapter's count, not the children on screen, so the last-row rule applies only
        // when the true last row is laid out.
        int last = logs.getAdapter().getItemCount() - 1;
        int dot = logs.getContext().getColor(R.color.colorPrimary);
        for (int i = 0; i < logs.getChildCount(); i++) {
            View row = logs.getChildAt(i);
            int position = logs.getChildAdapterPosition(row);
            // The top row's dot is white and every other dot is colorPrimary; the background is
            // read as a ColorDrawable.
            assertEquals(position == 0 ? Color.WHITE : dot, ((ColorDrawable) row.findViewById(R.id.follow_status_new).getBackground()).getColor());
            assertEquals(position == last ? View.GONE : View.VISIBLE, row.findViewById(R.id.follow_status_line).getVisibility());
        }
    }

    private static String nextPhone() {
        // Pads the counter to seven digits after 1369, e.g. the first call gives 13690000001.
        return String.format("1369%07d", phones.incrementAndGet());
    }

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("octopus", Context.MODE_PRIVATE)
                .getString("token", "");
    }

    private static void token(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("octopus", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
    }

    private static JsonObject call(Observable<ResponseBody> request) {
        try {
            // blockingFirst waits for the first response body, which is parsed as a JSON object.
            JsonObject answer = JsonParser.parseString(request.blockingFirst().string()).getAsJsonObject();
            // Any code other than 200 fails with the whole answer as the message.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer;
        } catch (java.io.IOException e) {
            // A failure to read the body is rethrown as an AssertionError, so helpers can call
            // this without declaring IOException.
            throw new AssertionError(e);
        }
    }

    /** Adds a customer for the logged-in broker straight at the stand-in; returns its phone. */
    private String addCustomer(String name, int sex) {
        return addCustomer(name, sex, 1);
    }

    /** The same, with the given code for house type, purchase aim, source and education. */
    private String addCustomer(String name, int sex, int code) {
        String phone = nextPhone();
        Map<String, Object> customer = new HashMap<>();
        customer.put("userName", name);
        customer.put("phonenumber", phone);
        customer.put("sex", sex);
        customer.put("clientType", "1");
        // The one code goes into four fields at once, while houseTypeMold stays 2, the budget
        // stays 0 to 60 and clientType stays "1".
        customer.put("houseType", code);
        customer.put("houseTypeMold", 2);
        customer.put("buyAim", code);
        customer.put("clientSource", code);
        customer.put("educationBack", code);
        customer.put("budgetMin", 0);
        customer.put("budgetMax", 60);
        call(api.addCustomer(token(), customer));
        return phone;
    }

    private JsonArray myCustomers(String keyword) {
        // Searches the broker's customers by keyword and returns only the rows array of the
        // answer.
        return call(api.getCustomerList(token(), 1, 20, 1, keyword, null)).getAsJsonArray("rows");
    }
}
