/*
 * Robolectric tests that drive the account and information screens by their visible texts. Each
 * test opens a screen through Host, taps and types by label or hint through click and type, and
 * checks the result with await, host.until or the latest toast. The backend started by
 * BackendServer records the last captcha answer and the SMS code sent to each phone, and the tests
 * read these back to fill the forms. newUser registers a fresh number straight through ApiService,
 * so a test can start from a known password. The lookup helpers search only the windows of host's
 * top screen, the newest dialog first.
 */
package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.google.gson.JsonParser;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.view.activity.AppGuideActivity;
import com.talletra.octopus.view.activity.AppIntroActivity;
import com.talletra.octopus.view.activity.ChangePwdActivity;
import com.talletra.octopus.view.activity.CollegeActivity;
import com.talletra.octopus.view.activity.DropTest;
import com.talletra.octopus.view.activity.HelpActivity;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.MineSettingActivity;
import com.talletra.octopus.view.activity.RegActivity;
import com.talletra.octopus.view.activity.ResetPasswordActivity;
import com.talletra.octopus.view.activity.SecurityCenterActivity;
import com.talletra.octopus.view.activity.SendSMSActivity;
import com.talletra.octopus.view.activity.WebViewActivity;
import com.talletra.octopus.vm.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;

/** Log in, register, reset and change the password, delete the account, settings, information screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This counter is added into newPhone so that numbers drawn within the same 10 ms still
     * differ.
     */
    private static int users;
    /**
     * The app session under test. Every lookup reads its top screen, so each test sets it before
     * any click or type.
     */
    private Host host;

    @Test
    public void logInFromCollectTab() {
        MainActivity main = openLogin();
        // The checks come in this order: an empty phone is rejected first, then a missing
        // password, then the server's answer for a wrong password.
        click("登录");
        assertTrue(await("请输入正确的手机号"));
        type("请输入手机号", "13800000000");
        click("登录");
        assertTrue(await("请输入密码"));
        type("请输入密码", "wrong1");
        host.settle(1100);
        click("登录");
        assertTrue(await("用户不存在/密码错误"));
        type("请输入密码", "123456");
        click("登录");
        // The same MainActivity instance must come back, showing that login returned to the
        // existing main screen and left the user in its view model.
        assertEquals(main, host.until(MainActivity.class));
        assertEquals("13800000000", new ViewModelProvider(main).get(UserViewModel.class).userInfo.getPhonenumber());
    }

    @Test
    public void registerInThreeStepsThenLogIn() {
        // A fresh number, so the first step does not stop at the already-registered error.
        String phone = newPhone();
        MainActivity main = openLogin();
        click("注册账号");
        RegActivity reg = host.until(RegActivity.class);
        type("请输入手机号", phone);
        type("请输入密码，最少6位", "abc123");
        type("请再次输入密码", "abc123");
        // The agreement box must be ticked before the first step lets the user go on.
        find(CheckBox.class).performClick();
        click("下一步");
        assertTrue(await("真实姓名"));
        type("请输入真实姓名", "李四");
        type("请输入身份证号", "41010519920202345X");
        click("男");
        click("团队");
        click("互联网");
        click("确定");
        assertTrue(await("互联网"));
        click("发送验证码");
        assertTrue(await("图形验证码"));
        // The answer is read from what the backend recorded under "captcha", so the test never has
        // to read the image.
        type("请输入图中的答案", BackendServer.routes().lastSent("captcha"));
        click("发送验证码");
        assertTrue(await("60秒"));
        // the user leaves the app during the countdown and comes back: it goes on
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(reg), "controller");
        // The screen's own Robolectric controller is taken by reflection, so the countdown goes
        // through a real stop and restart of the activity.
        screen.pause().stop();
        host.settle(1100);
        screen.restart().resume();
        assertTrue(await("57秒"));
        // a rotation: the new screen stays on this step and takes the last captcha and sent code quietly
        reg.recreate();
        host.settle(300);
        assertTrue(await("互联网"));
        click("区域");
        assertTrue(await("金水区"));
        click("取消");
        // the area tree gains a province without cities; the picker's lists follow the new tree
        JsonObject province = new JsonObject();
        province.addProperty("areaId", 710000);
        province.addProperty("areaName", "台湾省");
        // The backend's area list is taken from its routes object by reflection and changed in
        // place while holding that object's lock.
        JsonArray tree = ReflectionHelpers.getField(BackendServer.routes(), "areas");
        synchronized (BackendServer.routes()) {
            tree.add(province);
        }
        // The finally block takes the province out again even when the assertion fails, so later
        // tests see the usual tree.
        try {
            click("区域");
            assertTrue(await("台湾省"));
        } finally {
            synchronized (BackendServer.routes()) {
                tree.remove(province);
            }
        }
        click("台湾省");
        // Choosing the province that has no cities must empty the city column, so no visible 郑州市
        // may remain.
        assertTrue(all("郑州市", false).isEmpty());
        click("河南省");
        click("开封市");
        click("鼓楼区");
        click("确定");
        // The chosen path joins the province, city and district names with nothing between them.
        assertTrue(await("河南省开封市鼓楼区"));
        type("请输入短信验证码", BackendServer.routes().lastSent(phone));
        click("完成注册");
        assertTrue(await("注册成功"));
        click("完成");
        assertEquals(main, host.until(MainActivity.class));
        // Leaving the tab and coming back opens the login screen again, so the account registered
        // above must now log in.
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_collect).performClick();
        logIn(phone, "abc123");
        assertEquals(main, host.until(MainActivity.class));
        assertEquals("李四", new ViewModelProvider(main).get(UserViewModel.class).userInfo.getNickName());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() throws IOException {
        // The account is created through the API, so only the reset flow itself goes through the
        // screens.
        String phone = newUser("old123");
        MainActivity main = openLogin();
        click("忘记密码");
        host.until(SendSMSActivity.class);
        type("请输入手机号", phone);
        click("发送验证码");
        assertTrue(await("图形验证码"));
        type("请输入图中的答案", BackendServer.routes().lastSent("captcha"));
        click("发送验证码");
        assertTrue(await("60秒"));
        // Types a code that surely differs from the real one: 111111 if the real code happens to
        // be 000000, otherwise 000000.
        type("请输入短信验证码", "000000".equals(BackendServer.routes().lastSent(phone)) ? "111111" : "000000");
        host.settle(1100);
        click("下一步");
        assertTrue(await("短信验证码错误"));
        type("请输入短信验证码", BackendServer.routes().lastSent(phone));
        click("下一步");
        host.until(ResetPasswordActivity.class);
        type("请输入新密码", "new456");
        type("请再次输入新密码", "new456");
        click("确定");
        assertEquals("重置成功", toastOn(LoginActivity.class));
        logIn(phone, "new456");
        assertEquals(main, host.until(MainActivity.class));
        assertEquals(phone, new ViewModelProvider(main).get(UserViewModel.class).userInfo.getPhonenumber());
    }

    @Test
    public void changePasswordFromSettings() throws IOException {
        String phone = newUser("old123");
        openSettings();
        // With nobody logged in, this entry opens the login screen first, and after the login the
        // settings screen comes back.
        click("修改密码");
        logIn(phone, "old123");
        host.until(MineSettingActivity.class);
        click("修改密码");
        host.until(ChangePwdActivity.class);
        type("请输入原密码", "wrong1");
        type("请输入新密码", "new456");
        type("请再次输入新密码", "new456");
        click("确认修改");
        assertTrue(await("修改密码失败，旧密码错误"));
        type("请输入原密码", "old123");
        click("确认修改");
        assertEquals("修改成功", toastOn(MineSettingActivity.class));
        // The new password is checked at the server with a direct login call, and the password
        // saved in the preferences must match it too.
        assertEquals(200, login(phone, "new456").get("code").getAsInt());
        assertEquals("new456", prefs().getString("password", ""));
    }

    @Test
    public void deleteAccountFromSecurityCentre() throws IOException {
        String phone = newUser("del123");
        openSettings();
        click("账户安全");
        logIn(phone, "del123");
        host.until(MineSettingActivity.class);
        click("账户安全");
        host.until(SecurityCenterActivity.class);
        click("注销账号");
        assertTrue(await("您确定要删除所有数据，永久注销账号?"));
        click("确定");
        assertEquals("注销成功", toastOn(MineSettingActivity.class));
        assertTrue(await("登录/注册"));
        assertEquals("", prefs().getString("token", ""));
        assertEquals("", prefs().getString("username", ""));
        // For the deleted account the server gives the same message as for an unknown user.
        assertEquals("用户不存在/密码错误", login(phone, "del123").get("msg").getAsString());
    }

    @Test
    public void settingsShowVersionAndLogOutOnlyWhenConfirmed() {
        openSettings();
        // The version line has a tab between the v and the number.
        assertTrue(await("v\t1.0.0"));
        click("登录/注册");
        logIn("13800000000", "123456");
        host.until(MineSettingActivity.class);
        click("退出登录");
        assertTrue(await("是否退出登录?"));
        // Cancelling the dialog must leave the login in place: the username is still stored and
        // the log-out button is still shown.
        click("取消");
        assertEquals("13800000000", prefs().getString("username", ""));
        assertTrue(await("退出登录"));
        click("退出登录");
        click("退出");
        assertTrue(await("登录/注册"));
        assertEquals("", prefs().getString("username", ""));
        assertEquals("", prefs().getString("token", ""));
        click("登录/注册");
        host.until(LoginActivity.class);
    }

    @Test
    public void registerFirstStepRules() {
        host = Host.open(RegActivity.class, null);
        RegActivity reg = host.until(RegActivity.class);
        // Each row is phone, password, repeated password and the expected message, and null leaves
        // a field empty. Each row corrects the previous row's error, so every row trips exactly
        // one rule, in the order the screen checks them.
        String[][] steps = {
                {null, null, null, "请输入手机号"},
                {"1380000", null, null, "手机号格式不正确"},
                {"13800000000", null, null, "请输入密码"},
                {"13800000000", "abc", null, "密码最少6位，数字+字母"},
                {"13800000000", "abc123", null, "请再次输入密码"},
                {"13800000000", "abc123", "abc12", "密码最少6位，数字+字母"},
                {"13800000000", "abc123", "abc124", "密码不一致"}};
        for (String[] step : steps) {
            type("请输入手机号", step[0]);
            type("请输入密码，最少6位", step[1]);
            type("请再次输入密码", step[2]);
            host.settle(1100); // the message before closes first, or its delayed close may hide the next one
            click("下一步");
            assertTrue(step[3], await(step[3]));
            assertTrue(reg.failureView.isShown());
        }
        type("请再次输入密码", "abc123");
        click("下一步");
        // With every field valid but the agreement unticked, the refusal comes as a toast instead
        // of in failureView.
        assertEquals("请阅读并勾选下方协议", ShadowToast.getTextOfLatestToast());
        find(CheckBox.class).performClick();
        host.settle(1100);
        click("下一步");
        // 13800000000 is the account the login test uses, so this last attempt reaches the server
        // and comes back as already registered.
        assertTrue(await("该手机号已注册"));
        assertTrue(reg.failureView.isShown());
    }

    /**
     * Native graphics mode lets the guide image be decoded to the real pixel size checked below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void informationScreensShowTheirContent() throws Exception {
        host = Host.open(RegActivity.class, null);
        TextView agreement = host.until(RegActivity.class).findViewById(R.id.reg_agreement_text);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        WebViewActivity web = host.until(WebViewActivity.class);
        assertTrue(await("隐私政策"));
        // The address comes from the WebView's shadow, and Host.get fetches it again so the page
        // body can be checked.
        String page = shadowOf((WebView) web.findViewById(R.id.web_web_view)).getLastLoadedUrl();
        assertEquals("http://www.portal.example:8082/app/privacy_policy.html", page);
        assertTrue(new String(Host.get(page), StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));

        host = Host.open(CollegeActivity.class, null);
        assertEquals(3, ((Banner) host.top().findViewById(R.id.banner)).getRealCount());
        host = Host.open(AppGuideActivity.class, null);
        // The decoded bitmap is read from the image view's private field by reflection.
        Bitmap guide = ReflectionHelpers.getField(host.top().findViewById(R.id.imageview), "bitmap");
        assertEquals(540, guide.getWidth());
        assertEquals(1800, guide.getHeight());
        host = Host.open(AppIntroActivity.class, null);
        assertTrue(host.texts().get(1).startsWith("Octopus 是房产经纪人的工作助手"));
        host = Host.open(HelpActivity.class, null);
        assertTrue(host.texts().contains("如需帮助，请在“我的”页面联系客服。"));

        host = Host.open(DropTest.class, null);
        View panel = host.top().findViewById(R.id.panel);
        // Each tap toggles the panel, and the one-second settle lets the change finish before its
        // visibility and height are read.
        click("展开/收起");
        host.settle(1000);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(panel.getLayoutParams().height > 0);
        click("展开/收起");
        host.settle(1000);
        assertEquals(View.GONE, panel.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the app, lets the splash pass, taps the collect tab (no user yet) and waits for the login screen. */
    private MainActivity openLogin() {
        // commit writes synchronously, so the flag is stored before the app launches and the app
        // starts as not being a first run.
        prefs().edit().putBoolean("isFirst", false).commit();
        host = Host.launch();
        MainActivity main = host.until(MainActivity.class);
        main.findViewById(R.id.navigation_collect).performClick();
        host.until(LoginActivity.class);
        return main;
    }

    /** Opens the settings screen as the mine tab does, here with nobody logged in. */
    private void openSettings() {
        // The cast picks the putExtra overload for UserInfo, so the extra is present but null,
        // which is the logged-out case.
        host = Host.open(MineSettingActivity.class, new Intent().putExtra("user", (UserInfo) null));
        host.until(MineSettingActivity.class);
    }

    private void logIn(String phone, String password) {
        // Waits for the login screen first, because the tap before may still be opening it.
        host.until(LoginActivity.class);
        type("请输入手机号", phone);
        type("请输入密码", password);
        click("登录");
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("octopus", Context.MODE_PRIVATE);
    }

    private static String newPhone() {
        // Builds 139 followed by eight digits. For example, millis 1700000000123 divided by 10 is
        // 170000000012, plus users 1 gives 170000000013, and mod 100000000 that is 13, so the
        // number is 13900000013.
        return String.format("139%08d", (System.currentTimeMillis() / 10 + ++users) % 100_000_000);
    }

    private static ApiService api() {
        return ApiClient.getInstance().create(ApiService.class);
    }

    private static JsonObject login(String phone, String password) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", password);
        return JsonParser.parseString(api().login(params).blockingFirst().string()).getAsJsonObject();
    }

    /** Registers a user of its own at the stand-in, through its captcha and SMS code. */
    private static String newUser(String password) throws IOException {
        // This runs before any screen is opened, so the backend is started here.
        BackendServer.start();
        String phone = newPhone();
        // The captcha call gives a uuid, and its answer comes from the backend's record. Both go
        // into the SMS request, whose own uuid then goes along with the SMS code into register.
        String captchaUuid = JsonParser.parseString(api().getCaptchaImage().blockingFirst().string())
                .getAsJsonObject().get("uuid").getAsString();
        String answer = BackendServer.routes().lastSent("captcha");
        String smsUuid = JsonParser.parseString(api().sendSmsCode(phone, answer, captchaUuid, "2").blockingFirst().string())
                .getAsJsonObject().get("uuid").getAsString();
        Map<String, Object> user = new HashMap<>();
        user.put("userName", phone);
        user.put("phonenumber", phone);
        user.put("password", password);
        user.put("nickName", "测试");
        user.put("code", BackendServer.routes().lastSent(phone));
        user.put("uuid", smsUuid);
        api().register(user).blockingFirst();
        return phone;
    }

    /** The windows of the top screen, the newest dialog first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks the dialogs from the last shown to the first, so the newest dialog's views come
        // first in every lookup.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // A dialog's context may be a wrapper, so it is unwrapped down to the activity. That
            // way dialogs belonging to other screens are skipped.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == host.top()) {
                windows.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        // The screen's own window goes last.
        windows.add(host.top().getWindow().getDecorView());
        return windows;
    }

    private static void collect(View view, String text, boolean hints, Class<?> type, List<View> found) {
        // A view that is not shown cuts off its whole subtree, so text inside a hidden parent
        // never matches.
        if (!view.isShown()) {
            return;
        }
        // The conditional operator binds more loosely than &&, so a search by type ignores the
        // text. Otherwise a TextView matches on its exact text, or an EditText matches on its hint
        // when hints is set.
        boolean match = type != null ? type.isInstance(view) : view instanceof TextView
                && (text.equals(((TextView) view).getText().toString())
                || hints && view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint())));
        if (match) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, hints, type, found);
            }
        }
    }

    /** Views showing this text (or, with hints, this hint), in the newest window first. */
    private List<View> all(String text, boolean hints) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            collect(window, text, hints, null, found);
        }
        return found;
    }

    private <T extends View> T find(Class<T> type) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            collect(window, null, false, type, found);
        }
        // Throws an IndexOutOfBoundsException when no view of the type is shown.
        return type.cast(found.get(0));
    }

    /** Taps the newest clickable view (or row) showing this text. */
    private void click(String text) {
        // The short settles before and after the tap let pending layout and posted work run.
        host.settle(50);
        List<View> found = all(text, false);
        assertTrue("no " + text, !found.isEmpty());
        View view = found.get(0);
        // Prefers the first clickable match. If no match is clickable, it climbs from the first
        // match to a clickable parent, as for text inside a list row, and the loop assumes such a
        // parent exists.
        for (View candidate : found) {
            if (candidate.isClickable()) {
                view = candidate;
                break;
            }
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle(100);
    }

    private void type(String hint, String text) {
        host.settle(50);
        // A field matches on its hint or on its current text, and only the first EditText found is
        // set.
        for (View view : all(hint, true)) {
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Settles until the text shows, for at most five seconds. */
    private boolean await(String text) {
        // The limit is five seconds of wall clock, while each settle moves the test clock on by 50
        // ms. The final check tells whether the text showed.
        long end = System.currentTimeMillis() + 5000;
        while (all(text, false).isEmpty() && System.currentTimeMillis() < end) {
            host.settle(50);
        }
        return !all(text, false).isEmpty();
    }

    /** Waits for the screen and gives the latest toast. */
    private String toastOn(Class<? extends Activity> screen) {
        // host.until waits for the screen first, so the toast read is the latest one shown by the
        // time that screen is on top.
        assertNotNull(host.until(screen));
        return ShadowToast.getTextOfLatestToast();
    }
}
