/*
 * Robolectric tests for the mine tab and the screens it leads to. Expected values are fetched
 * straight from the backend through api(), which sends the token the app saved, so the assertions
 * follow its data instead of fixed numbers. start seeds the preferences and launches; mine then
 * opens the tab. Camera and album results, permission answers and outgoing call intents are
 * produced by hand through Robolectric shadows and Host.external. Uploads are checked both on the
 * backend (the stored image's size) and in the view (Glide's request for the new URL).
 */
package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.superluo.textbannerlibrary.TextBannerView;
import com.talletra.octopus.view.activity.AddBankCardActivity;
import com.talletra.octopus.view.activity.BrokerageListActivity;
import com.talletra.octopus.view.activity.CustomerServiceActivity;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.MineSettingActivity;
import com.talletra.octopus.view.activity.MyBankCardActivity;
import com.talletra.octopus.view.activity.NoticeDetailActivity;
import com.talletra.octopus.view.activity.NoticeListActivity;
import com.talletra.octopus.view.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/** The mine tab and the screens it opens: profile, avatar, bank cards, notices, commissions, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Base URL for api(); the avatar paths the backend returns are appended to it for the image
     * fetch and for Glide's model.
     */
    private static final String API = "http://www.portal.example:15081/prod-api/";

    @Test
    public void profileShowsUserAndTotals() throws Exception {
        Host host = mine(true);
        // The profile totals are compared with the backend's own statistics for user 1.
        JsonObject stats = api("user/statistics?userId=1").getAsJsonObject("data");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张经纪", "13800000000", "房产经纪",
                stats.get("totalOrders").getAsString(), stats.get("totalVisited").getAsString())));
    }

    @Test
    public void guestSeesGuestViewAndLoginDialog() {
        Host host = mine(false);
        // A guest sees "游客" and zero totals; a guarded entry then brings up the login dialog.
        assertTrue(host.texts().containsAll(Arrays.asList("游客", "0")));
        click(host, "我的佣金");
        assertTrue(host.texts().contains("您还没有登录,请登录?"));
        click(host, "登录");
        host.until(LoginActivity.class);
    }

    /** After a tab change, a guest signs in on the settings screen: only the shown tab takes the user back. */
    @Test
    public void signInFromSettingsAfterTabChange() {
        Host host = mine(false);
        // Keeps the fragment shown before the tab change; switching away and back shows another
        // MineFragment instance.
        MineFragment left = mineFragment(host);
        host.top().findViewById(R.id.navigation_home).performClick();
        host.settle(500);
        host.top().findViewById(R.id.navigation_mine).performClick();
        host.settle(500);
        MineFragment shown = mineFragment(host);
        shown.binding.settingsButton.performClick();
        host.until(MineSettingActivity.class);
        click(host, "登录/注册");
        host.until(LoginActivity.class);
        List<EditText> fields = views(host.top().getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("13800000000");
        fields.get(1).setText("123456");
        Host.tap(host.window(), "登录");
        // Back is sent to the settings screen as a key-up event, which returns to MainActivity.
        host.until(MineSettingActivity.class).onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.until(MainActivity.class);
        host.settle(500);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("张经纪", "13800000000")));
        assertEquals("13800000000", shown.userViewModel.userInfo.getPhonenumber());
        // Only the fragment on screen takes the user; the one left behind keeps an empty phone
        // text.
        assertEquals("", left.binding.phoneText.getText().toString());
    }

    @Test
    public void avatarFromAlbum() throws Exception {
        Host host = mine(true);
        // The avatar before the change, so the upload can be shown to replace it.
        String before = avatar();
        host.top().findViewById(R.id.flowLayout).performClick();
        host.settle(300);
        click(host, "相册");
        // The album needs only read-storage permission; after granting it, the last outgoing
        // intent must be a pick.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), grant(host));
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries a file uri to a fresh 2000x1000 picture.
        answer(host, pick, new Intent().setData(Uri.fromFile(picture())));
        uploaded(host, before);
    }

    @Test
    public void avatarFromCamera() throws Exception {
        // The device's shared storage: mounted, with the public folders (Pictures...) in it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public folders are placed under the external storage directory, so
        // DIRECTORY_PICTURES resolves there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Host host = mine(true);
        String before = avatar();
        host.top().findViewById(R.id.flowLayout).performClick();
        host.settle(300);
        click(host, "拍照");
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), grant(host));
        Intent capture = host.external.get(host.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo where EXTRA_OUTPUT points and returns no data.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (The file behind the FileProvider uri: root "pictures" is the shared storage's Pictures/.)
        assertTrue(output.toString().startsWith("content://com.talletra.octopus.file_provider/pictures/"));
        // Strips the "/pictures/" prefix of the uri path and resolves the rest under Pictures/; a
        // uri path "/pictures/a.jpg" maps to Pictures/a.jpg.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getPath().substring("/pictures/".length()));
        // The photo is copied to that file by hand, as the camera app would write it, before the
        // result is sent.
        Files.copy(picture().toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        answer(host, capture, null);
        uploaded(host, before);
    }

    @Test
    public void bankCardsAddAndDelete() throws Exception {
        Host host = mine(true);
        click(host, "我的银行卡");
        MyBankCardActivity cards = host.until(MyBankCardActivity.class);
        host.settle(500);
        // The backend's card count for user 1, compared with the cards stacked on screen.
        int held = api("bankCard/list?userId=1").getAsJsonArray("rows").size();
        assertEquals(held, cards.binding.cardStack.getChildCount());

        click(host, "添加");
        host.until(AddBankCardActivity.class);
        List<EditText> fields = views(host.top().getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("李卡主");
        fields.get(1).setText("6228481234567654321");
        host.settle(200);
        // Typing the card number fills the bank name field on its own.
        assertEquals("中国农业银行", fields.get(2).getText().toString());
        click(host, "提交");
        host.until(MyBankCardActivity.class);
        host.settle(500);
        assertEquals(held + 1, api("bankCard/list?userId=1").getAsJsonArray("rows").size());
        // After submit, the backend and the stack each hold one card more.
        assertEquals(held + 1, cards.binding.cardStack.getChildCount());

        // Expand the new card (the last), then delete it and confirm.
        cards.binding.cardStack.getChildAt(held).performClick();
        // An expanded card shows its number masked except the last four digits.
        assertTrue(host.texts().contains("**** **** **** 4321"));
        click(host, "删除");
        click(host, "确定");
        host.settle(500);
        // After the delete is confirmed, both counts fall back to the earlier value and the masked
        // number is gone.
        assertEquals(held, api("bankCard/list?userId=1").getAsJsonArray("rows").size());
        assertEquals(held, cards.binding.cardStack.getChildCount());
        assertFalse(host.texts().contains("**** **** **** 4321"));
    }

    @Test
    public void addBankCardRefusesEachRule() {
        Host host = mine(true);
        click(host, "我的银行卡");
        host.until(MyBankCardActivity.class);
        click(host, "添加");
        host.until(AddBankCardActivity.class);
        List<EditText> fields = views(host.top().getWindow().getDecorView(), EditText.class);
        // Each submit with a missing or bad field must show the matching message; the fields are
        // filled one rule at a time.
        assertRefused(host, "请输入真实名字");
        fields.get(0).setText("李卡主");
        assertRefused(host, "请填写卡号");
        // A 15-digit number passes the empty check but gets the format message.
        fields.get(1).setText("622848123456789");
        assertRefused(host, "卡号格式错误");
        // A number whose prefix gives no bank leaves the bank name empty, so the bank-name rule is
        // reached.
        fields.get(1).setText("9999991234567890");
        host.settle(200);
        assertEquals("", fields.get(2).getText().toString());
        assertRefused(host, "请填写银行名称");
    }

    @Test
    public void noticesFromHomeMarquee() {
        // One more second after start lets the notice marquee fill.
        Host host = start(false).settle(1000);
        TextBannerView marquee = views(host.top().getWindow().getDecorView(), TextBannerView.class).get(0);
        // The marquee's first child is its ViewFlipper; the current view's text is the notice on
        // show.
        String shown = ((TextView) ((ViewFlipper) marquee.getChildAt(0)).getCurrentView()).getText().toString();
        marquee.performClick();
        NoticeDetailActivity detail = host.until(NoticeDetailActivity.class);
        host.settle(500);
        // The detail screen's HTML has the notice title as its h1.
        assertTrue(html(detail).contains("<h1>" + shown + "</h1>"));

        click(host, "全部公告");
        NoticeListActivity list = host.until(NoticeListActivity.class);
        host.settle(500);
        RecyclerView rows = list.binding.recyclerView;
        // The notice list loads 20, a second page adds 5, and a refresh brings it back to 20.
        assertEquals(20, rows.getAdapter().getItemCount());
        list.binding.refreshLayout.autoLoadMore();
        host.settle(1000);
        assertEquals(25, rows.getAdapter().getItemCount());
        list.binding.refreshLayout.autoRefresh();
        host.settle(1000);
        assertEquals(20, rows.getAdapter().getItemCount());

        // The third row's title and time must both appear in the opened notice's HTML.
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        String title = ((TextView) row.findViewById(R.id.notice_item_title)).getText().toString();
        String time = ((TextView) row.findViewById(R.id.notice_item_time)).getText().toString();
        row.performClick();
        host.until(NoticeDetailActivity.class);
        host.settle(500);
        assertTrue(html(detail).contains("<h1>" + title + "</h1>"));
        assertTrue(html(detail).contains(time));
        // The page has loaded: its network images may load now.
        detail.binding.webView.getWebViewClient().onPageFinished(detail.binding.webView, null);
        assertFalse(detail.binding.webView.getSettings().getBlockNetworkImage());
    }

    @Test
    public void commissionsByMonth() throws Exception {
        Host host = mine(true);
        click(host, "我的佣金");
        BrokerageListActivity screen = host.until(BrokerageListActivity.class);
        host.settle(500);
        // Today's month as yyyyMM is the key the backend is asked for; the header must show the
        // same month with Chinese units.
        String month = new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(new Date());
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(new Date()),
                screen.binding.monthText.getText().toString());
        int rows = api("commission/list?month=" + month + "&userId=1").getAsJsonArray("rows").size();
        assertEquals(rows, screen.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(host.texts().contains("王芳"));

        screen.binding.monthText.performClick();
        host.settle(300);
        assertTrue(screen.dropDownPopup.isShowing());
        // The month popup's content view is a RecyclerView; its third entry selects a month with
        // two commission rows.
        RecyclerView months = (RecyclerView) screen.dropDownPopup.getContentView();
        months.findViewHolderForAdapterPosition(2).itemView.performClick();
        host.settle(500);
        assertEquals("2021年05月", screen.binding.monthText.getText().toString());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("赵磊", "孙婷", "19800.30")));
        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void customerServiceDials() {
        Host host = mine(true);
        click(host, "联系客服");
        host.until(CustomerServiceActivity.class);
        // The tip opens a confirm dialog; after "确定" only the call-phone permission is asked.
        host.top().findViewById(R.id.customerServiceTipLl).performClick();
        host.settle(300);
        click(host, "确定");
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), grant(host));
        host.settle(200);
        // The last outgoing intent must be a direct call to the service number.
        Intent call = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** Starts the app (logged in or as a guest) and opens the mine tab. */
    private static Host mine(boolean loggedIn) {
        // Opens the mine tab through the bottom navigation and waits 1 s for its data.
        Host host = start(loggedIn);
        host.top().findViewById(R.id.navigation_mine).performClick();
        host.settle(1000);
        return host;
    }

    /** Starts the app, past the privacy dialog, logged in or as a guest, up to the main screen. */
    private static Host start(boolean loggedIn) {
        android.content.SharedPreferences.Editor prefs = app().getSharedPreferences("octopus", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", false);
        if (loggedIn) {
            prefs.putString("username", "13800000000").putString("password", "123456");
        }
        prefs.commit();
        // Two seconds of settling cover the launch before MainActivity is awaited.
        Host host = Host.launch().settle(2000);
        host.until(MainActivity.class);
        return host;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the shown view with this text in the top window. */
    private static void click(Host host, String text) {
        // Only shown TextViews with exactly this text match; buttons count because Button extends
        // TextView. The first match in tree order is clicked.
        for (TextView view : views(host.window(), TextView.class)) {
            if (view.isShown() && text.equals(view.getText().toString())) {
                view.performClick();
                host.settle(300);
                return;
            }
        }
        // A missing text fails with everything shown, to help find the right label.
        throw new AssertionError("no \"" + text + "\" in " + host.texts());
    }

    /**
     * Depth-first walk that puts each view before its children, with hidden views included;
     * callers index fields by this order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Answers the permission dialog the top screen asked for by granting all; gives the asked permissions. */
    private static List<String> grant(Host host) {
        Activity activity = host.top();
        // Uses the last permission request of the top activity; none asked fails the test.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        // Grants on the application so later permission checks pass, then calls the activity's
        // callback with one GRANTED per permission.
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        host.settle(200);
        return Arrays.asList(request.requestedPermissions);
    }

    /** Another app (camera, album) finishes with RESULT_OK for the top screen's request. */
    private static void answer(Host host, Intent request, Intent result) {
        // Delivers RESULT_OK with the given data to the request the top activity started.
        shadowOf(host.top()).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** After a picked or shot picture: compressed, uploaded, stored by the stand-in and shown from its URL. */
    private static void uploaded(Host host, String before) throws Exception {
        // Polls up to 100 times for the "上传成功" text before asserting it.
        for (int i = 0; i < 100 && !host.texts().contains("上传成功"); i++) {
            host.settle(100);
        }
        assertTrue(host.texts().toString(), host.texts().contains("上传成功"));
        String after = avatar();
        assertNotEquals(before, after);
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(Host.get(API + after)));
        // The stored image must be 1280x640: the 2000x1000 picture scaled by 0.64, keeping its 2:1
        // ratio.
        assertEquals(1280, stored.getWidth());
        assertEquals(640, stored.getHeight());
        MineFragment fragment = mineFragment(host);
        assertEquals(after, fragment.userViewModel.userInfo.getAvatar());
        host.settle(1000);
        // The avatar view's image request: the new URL, loaded.
        Request shown = (Request) fragment.binding.avatarImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals(API + after, ReflectionHelpers.getField(shown, "model"));
        assertTrue(shown.isComplete());
    }

    private static MineFragment mineFragment(Host host) {
        MainActivity main = (MainActivity) host.top();
        androidx.fragment.app.Fragment navHost = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        // Takes the nav host's primary navigation fragment, which is the tab on screen after tab
        // changes.
        return (MineFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A 2000x1000 picture, as a phone's album or camera would hold. */
    private static File picture() throws Exception {
        // A solid orange PNG in a temp file, removed when the JVM exits.
        BufferedImage image = new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.ORANGE);
        g.fillRect(0, 0, 2000, 1000);
        g.dispose();
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void assertRefused(Host host, String message) {
        // Taps "提交" and expects the message among the shown texts, then waits 1 s before the next
        // attempt.
        click(host, "提交");
        assertTrue(host.texts().toString(), host.texts().contains(message));
        host.settle(1000);
    }

    private static String html(NoticeDetailActivity detail) {
        // The HTML the detail screen last passed to loadDataWithBaseURL, read through the web
        // view's shadow.
        return shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data;
    }

    /** The seed user's avatar as the stand-in holds it. */
    private static String avatar() throws Exception {
        // getInfo's data.avatar is a path relative to API.
        return api("getInfo").getAsJsonObject("data").get("avatar").getAsString();
    }

    /** What the stand-in answers the logged-in app for this path. */
    private static JsonObject api(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(API + path).openConnection();
        // Sends the token the app saved after login, or an empty string when none is saved.
        connection.setRequestProperty("Authorization",
                app().getSharedPreferences("octopus", Context.MODE_PRIVATE).getString("token", ""));
        // Reads the whole body as UTF-8 and parses it as a JSON object.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
