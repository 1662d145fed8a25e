/*
 * Backs the home screen. create() starts the notice, banner and house requests and fills eight
 * zeroed statistic placeholders. The account summary and the statistics are loaded on demand for a
 * 0-based period. Each request goes through the inherited sendRequest with an ApiCallback, and its
 * success handler parses the JSON with Gson, updates lists or observable fields, then posts
 * successMessage and a LiveData signal that the screen observes; failures post errorMessage. The
 * screen reads the plain list fields after their signal fires, and the static formatAmount also
 * shortens the sales amount built in loadStatistics.
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.Banner;
import com.talletra.octopus.model.HousesItem;
import com.talletra.octopus.model.Notice;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.SpHelper;

public class HomeFragmentViewModel extends BaseViewModel {
    public ObservableField<String> loginHint = new ObservableField<>("请登录/注册");  //登录提示
    public ObservableField<String> monthLabel = new ObservableField<>("本月数据");
    public ObservableField<String> joinedDays = new ObservableField<>("0");
    /**
     * Set from the summary response in loadAccountSummary and put back to "0" by resetSummary, as
     * is totalMoney.
     */
    public ObservableField<String> pendingMoney = new ObservableField<>("0");
    public ObservableField<String> totalMoney = new ObservableField<>("0");
    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * loadHouses adds to this list with addAll, so each successful call appends rather than
     * replaces; read it after housesLoaded fires.
     */
    public List<HousesItem> houseList = new ArrayList<>();  //房子列表
    /**
     * Carries no value: setting null only tells observers that houseList has been filled.
     */
    public MutableLiveData<Void> housesLoaded = new MutableLiveData<>();
    public List<Notice> noticeList = new ArrayList<>();
    /**
     * noticeList grows with each loadNotices call, while noticeTitles receives a fresh list
     * holding only the titles from the latest response.
     */
    public MutableLiveData<List<String>> noticeTitles = new MutableLiveData<>(); //公告标题
    public MutableLiveData<List<Banner>> bannerList = new MutableLiveData<>(); //轮播图
    public MutableLiveData<Void> statsLoaded = new MutableLiveData<>();
    /**
     * Each entry is a map with a "num" display string and a "title", always in the fixed order of
     * eight metrics that initStatItems sets up; statsLoaded fires after loadStatistics rebuilds
     * it.
     */
    public List<Map<String, Object>> statItems = new ArrayList<>(); //统计项

    /**
     * 格式化中文金额 16000 --> 1.6万
     *
     * @param isSimplify 是否简化表示 ：大于等于1000 --> 999+
     */
    public static String formatAmount(String str, Boolean isSimplify) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only strings made of the digits 0-9 pass, so a sign, decimal point or separator makes
        // the result "0", e.g. "12.5" gives "0".
        boolean regex = isNumeric(str);

        if (!regex) {
            // 出现非数字时返回0
            return "0";
        }

        // A null flag is treated as false, which loadStatistics relies on when it passes null.
        if (isSimplify == null) {
            isSimplify = false;
        }

        // 小于10000的数字单位为空字符
        String unitStr = "";
        // 换算单位后的数字
        String newNum = "";
        BigDecimal separate1 = new BigDecimal("1000");
        BigDecimal separate2 = new BigDecimal("10000");
        BigDecimal separate3 = new BigDecimal("100000000");

        // 用户输入的数字
        BigDecimal bigSrc = new BigDecimal(str);

        // 精简显示：大于等于1000时显示999+
        if (isSimplify) {
            // compareTo returns -1, 0 or 1, so this test is >= 1000: "1500" with simplify gives
            // "999+", while "0042" is returned unchanged, leading zeros included.
            if (bigSrc.compareTo(separate1) == 0 || bigSrc.compareTo(separate1) == 1) {
                return "999+";
            } else {
                return str;
            }
        }

        // 比万小的
        if (bigSrc.compareTo(separate2) == -1) {
            // Below 10000 the BigDecimal text is used with no unit, so "0042" becomes "42".
            unitStr = "";
            stringBuilder.append(bigSrc.toString());
        } else

            // == 10000
            if ((bigSrc.compareTo(separate2) == 0
            // > 10000
            && bigSrc.compareTo(separate2) == 1)
            // < 100000000
            || bigSrc.compareTo(separate3) == -1) {
                // The combined test reduces to bigSrc < 100000000, so values from 10000 to
                // 99999999 are divided by 10000 with the unit 万; dividing by a power of ten is
                // exact, e.g. 16000 gives "1.6".
                newNum = bigSrc.divide(separate2).toString();
                unitStr = "万";
            } else

                // == 100000000
                if ((bigSrc.compareTo(separate3) == 0
                // > 100000000
                || bigSrc.compareTo(separate3) == 1)
                ) {
                    // At 100000000 and above the unit is 亿, e.g. 250000000 gives "2.5" before
                    // trimming.
                    newNum = bigSrc.divide(separate3).toString();
                    unitStr = "亿";
                }

        // 保留一位小数，小数点后第一位为0时只保留整数部分，如1.05万显示1万，1.31万显示1.3万
        if (!"".equals(newNum)) {
            // 查找小数点
            int dotIndex = newNum.indexOf(".");

            // A whole quotient has no decimal part: 20000 gives "2" and so "2万".
            if (dotIndex == -1) {
                stringBuilder.append(newNum);
                stringBuilder.append(unitStr);
            } else {
                // 判断小数点后第一位是否是0
                if (!newNum.substring(dotIndex + 1, dotIndex + 2).equals("0")) {
                    // Keeps one decimal digit by cutting, not rounding: 13100 gives "1.31" and so
                    // "1.3万", and 19990 gives "1.999" and so "1.9万".
                    stringBuilder.append(newNum.substring(0, dotIndex + 2));
                    stringBuilder.append(unitStr);
                } else {
                    // A zero first decimal drops the fraction: 10500 gives "1.05" and so "1万".
                    stringBuilder.append(newNum.substring(0, dotIndex));
                    stringBuilder.append(unitStr);
                }
            }

        }

        if (stringBuilder.length() == 0) {
            return "0";
        }

        return stringBuilder.toString();
    }

    /**
     * 判断是否全是数字
     */
    public static boolean isNumeric(String str) {
        // The pattern is compiled on each call, and matches() requires the whole string to be
        // digits, not just a prefix.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Override
    public void create() {
        // The three requests start in this order but finish independently. initStatItems runs
        // synchronously, so statItems already holds eight zero placeholders before any statistics
        // response arrives.
        super.create();
        loadNotices();
        loadBanners();
        loadHouses();
        initStatItems();
    }

    public final void loadBanners() {
        sendRequest(apiService.getBanners(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsons = new Gson().fromJson(data, JsonObject.class);
                JsonElement elements = jsons.getAsJsonArray("data");
                List<Banner> bannersList = new Gson().fromJson(elements.toString(), new TypeToken<List<Banner>>() {
                }.getType());
                // An extra Banner with id 0 and house id 0 is appended after the server's banners,
                // so the posted list is one item longer than the response's data array.
                Banner banner = new Banner();
                banner.setId(0);
                banner.setHouseId(0);
                bannersList.add(banner);
                bannerList.setValue(bannersList);
                successMessage.setValue("");
            }
        });
    }

    public final void loadHouses() {
        sendRequest(apiService.getHouses(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsons = new Gson().fromJson(data, JsonObject.class);
                // Houses come from the top-level "rows" array, whereas banners are read from
                // "data".
                JsonElement elements = jsons.getAsJsonArray("rows");
                List<HousesItem> housesList = new Gson().fromJson(elements.toString(), new TypeToken<List<HousesItem>>() {
                }.getType());
                houseList.addAll(housesList);
                housesLoaded.setValue(null);
                successMessage.setValue("");
            }
        });
    }

    public final void loadNotices() {
        sendRequest(apiService.getNoticeList(3, 1), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsons = new Gson().fromJson(data, JsonObject.class);
                JsonElement elements = jsons.getAsJsonArray("rows");
                List<Notice> noticesList = new Gson().fromJson(elements.toString(), new TypeToken<List<Notice>>() {
                }.getType());
                List<String> titleList = new ArrayList<>();
                // Titles are collected in response order, and each one is logged with its 1-based
                // position.
                for (int i = 0; i < noticesList.size(); i++) {
                    DebugLog.log("第" + (i + 1) + "条" + "----" + "\n" + noticesList.get(i).getNoticeTitle());
                    titleList.add(noticesList.get(i).getNoticeTitle());
                }
                noticeList.addAll(noticesList);
                noticeTitles.setValue(titleList);
                successMessage.setValue("");
            }
        });
    }

    /**
     * period is the selected tab (0 today, 1 this week, 2 this month); the request carries period + 1.
     */
    public void loadAccountSummary(int period, int userId) {
        // The token is read from the "octopus" preferences at call time, so a login made after
        // create() is picked up; it is empty when no token is saved.
        String token = SpHelper.getString("octopus", "token", "");
        sendRequest(apiService.getCommissionSummary(token, (period + 1), userId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                JsonObject res = jsonObject.getAsJsonObject("data");
                // Only keys present in the response overwrite the fields. An absent key keeps the
                // previous value, so call resetSummary before loading another period.
                // joinedDays is never set from the response.
                if (res.get("pendingMoney") != null) {
                    String valPending = res.get("pendingMoney").getAsString();
                    pendingMoney.set(valPending);
                }
                if (res.get("totalMoney") != null) {
                    String valTotal = res.get("totalMoney").getAsString();
                    totalMoney.set(valTotal);
                }
                successMessage.setValue("");
            }
        });
    }

    public void loadStatistics(int period) {
        // Same 0-based period as loadAccountSummary: the server receives period + 1.
        sendRequest(apiService.getMonthStatistics(period + 1), new ApiCallback() {

            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                JsonObject sysData = jsonObject.getAsJsonObject("data");
                // Clearing first replaces the placeholders from initStatItems and keeps the list
                // at eight entries in the same order. The keys bk through jy and cjl are read
                // without a null check.
                statItems.clear();
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("bk").getAsString());
                    put("title", "报备");
                }});
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("dk").getAsString());
                    put("title", "带看");
                }});
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("rc").getAsString());
                    put("title", "认筹");
                }});
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("rg").getAsString());
                    put("title", "认购");
                }});
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("qy").getAsString());
                    put("title", "签约");
                }});
                statItems.add(new HashMap<String, Object>() {{
                    put("num", sysData.get("jy").getAsString());
                    put("title", "结佣");
                }});
                // A missing xe shows "0"; otherwise formatAmount shortens it, e.g. "16000" becomes
                // "1.6万", and any text with a non-digit becomes "0".
                if (sysData.get("xe") != null) {
                    statItems.add(new HashMap<String, Object>() {{
                        put("num", formatAmount(sysData.get("xe").getAsString(), null));
                        put("title", "销额");
                    }});
                } else {
                    statItems.add(new HashMap<String, Object>() {{
                        put("num", "0");
                        put("title", "销额");
                    }});
                }
                // The rate is formatted to two decimals and gets a percent sign without scaling,
                // e.g. 12.5 gives "12.50%".
                String cjl = new DecimalFormat("0.00").format(sysData.get("cjl").getAsFloat()) + "%";
                statItems.add(new HashMap<String, Object>() {{
                    put("num", cjl);
                    put("title", "成交率");
                }});
                successMessage.setValue("");
                // statsLoaded fires last, after all eight entries are in statItems.
                statsLoaded.setValue(null);
            }
        });
    }

    /**
     * Puts all three summary fields back to "0", including joinedDays, which loadAccountSummary
     * never sets.
     */
    public void resetSummary() {
        joinedDays.set("0");
        totalMoney.set("0");
        pendingMoney.set("0");
    }

    /**
     * Appends eight zero entries with the same titles in the same order that loadStatistics uses.
     * It doesn't clear first, so a second call would leave sixteen entries.
     */
    public void initStatItems() {
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "报备");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "带看");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "认筹");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "认购");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "签约");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "结佣");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "销额");
        }});
        statItems.add(new HashMap<String, Object>() {{
            put("num", "0");
            put("title", "成交率");
        }});
    }
}
