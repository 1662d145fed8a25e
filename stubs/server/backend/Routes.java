/*
 * Part of the stand-in for the app's backend (the real one is not available): the data, held in
 * memory and seeded from seed.json, and one handler for each path of unnamed.ApiService. Answers
 * are {code,msg}, {code,msg,data} or {code,msg,total,rows}; code 200 is success, anything else
 * carries a readable msg. Paths marked "auth" need "Authorization: Bearer <token>" from login.
 * Seed records with "daysAgo" get their times from the moment the server starts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Routes {
    private interface Handler {
        JsonObject handle(Request request);
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();

    private final List<JsonObject> users;
    private final List<JsonObject> houses;
    private final List<JsonObject> notices;
    private final List<JsonObject> customers;
    private final List<JsonObject> followLogs;
    private final List<JsonObject> orders;
    private final List<JsonObject> commissions;
    private final List<JsonObject> bankCards;
    private final List<JsonObject> favorites;
    private final JsonArray areas;
    private final JsonArray banners;
    private final JsonObject dicts;
    private final JsonObject update;
    private final Map<Integer, String> areaNames = new HashMap<>();

    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** As the log shows them: the newest captcha's answer (key "captcha") and the newest SMS code per phone. */
    private final Map<String, String> lastSent = new HashMap<>();

    public Routes(JsonObject seed) {
        users = list(seed, "users");
        houses = list(seed, "houses");
        notices = list(seed, "notices");
        customers = list(seed, "customers");
        followLogs = list(seed, "followLogs");
        orders = list(seed, "orders");
        commissions = list(seed, "commissions");
        bankCards = list(seed, "bankCards");
        favorites = list(seed, "favorites");
        areas = seed.getAsJsonArray("areas");
        banners = seed.getAsJsonArray("banners");
        dicts = seed.getAsJsonObject("dicts");
        update = seed.getAsJsonObject("update");
        collectAreaNames(areas);
        for (JsonObject order : orders) {
            LocalDateTime created = LocalDateTime.now().minusDays(order.remove("daysAgo").getAsInt());
            order.addProperty("createTime", created.format(TIME));
            order.addProperty("protectTime", created.toLocalDate().plusDays(30).format(DAY));
        }
        for (JsonObject commission : commissions) {
            if (!commission.has("daysAgo")) {
                continue; // seeded with a fixed selectTime
            }
            LocalDateTime selected = LocalDateTime.now().minusDays(commission.remove("daysAgo").getAsInt());
            commission.addProperty("selectTime", selected.format(TIME));
        }

        // 账号
        add("POST", "login", false, this::login);
        add("GET", "getInfo", true, r -> ok(publicUser(r.user)));
        add("GET", "captchaImage", false, this::captchaImage);
        add("POST", "sms/send", false, this::sendSms);
        add("POST", "sms/verify", false, this::verifySms);
        add("POST", "resetPwd", false, this::resetPassword);
        add("GET", "checkPhone", false, this::checkPhone);
        add("POST", "register", false, this::register);
        add("PUT", "user/updatePwd", true, this::changePassword);
        add("DELETE", "user", true, this::deleteAccount);
        // 公共数据
        add("GET", "app/version", false, r -> ok(update));
        add("GET", "area/tree", false, r -> ok(areas));
        add("GET", "system/dict/data/type/{dictType}", false,
                r -> ok(dicts.has(r.str("dictType")) ? dicts.get(r.str("dictType")) : new JsonArray()));
        add("GET", "banner/list", false, r -> ok(banners));
        add("GET", "notice/list", false, r -> page(r, sorted(notices, "createTime", true)));
        add("GET", "notice/{noticeId}", false, this::notice);
        add("GET", "statistics", false, this::statistics);
        // 楼盘
        add("GET", "houses/list", false, this::houses);
        add("GET", "houses/selection", false, this::selectionHouses);
        add("GET", "houses/map", false, this::mapHouses);
        add("GET", "houses/type/{id}", false, this::houseType);
        add("GET", "houses/detail", false, this::houseDetail);
        // 我的楼盘
        add("POST", "favorite", true, this::addFavorite);
        add("GET", "favorite/list", true, this::favoriteList);
        add("DELETE", "favorite", true, this::removeFavorite);
        // 经纪人
        add("GET", "user/statistics", true, this::userStatistics);
        add("POST", "system/user/profile/avatar", true, this::uploadAvatar);
        add("GET", "commission/summary", true, this::commissionSummary);
        add("GET", "commission/list", true, this::commissionList);
        add("GET", "bankCard/list", true, r -> rows(filter(bankCards, c -> n(c, "userId") == uid(r.user))));
        add("POST", "bankCard", true, this::addBankCard);
        add("DELETE", "bankCard/{id}", true, this::deleteBankCard);
        // 客户
        add("GET", "customer/list", true, this::customerList);
        add("GET", "customer/pool", true, this::customerPool);
        add("DELETE", "customer/pool", true, this::reportCustomer);
        add("GET", "customer/checkPhone", true, this::checkCustomerPhone);
        add("GET", "customer/{id}", true, this::customerDetail);
        add("POST", "customer", true, this::addCustomer);
        add("PUT", "customer", true, this::updateCustomer);
        add("POST", "followLog", true, this::addFollowLog);
        add("PUT", "followLog", true, this::updateFollowLog);
        add("GET", "followLog/list", true, this::followLogList);
        add("GET", "order/list", true, this::orderList);
        add("POST", "order", true, this::addOrder);
    }

    private void add(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** The answer for the request, or null when no route has its method and path. */
    public synchronized JsonObject dispatch(Request request) {
        String[] segments = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.segments.length != segments.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                if (route.segments[i].startsWith("{")) {
                    vars.put(route.segments[i].substring(1, route.segments[i].length() - 1), segments[i]);
                } else {
                    match = route.segments[i].equals(segments[i]);
                }
            }
            if (!match) {
                continue;
            }
            request.pathVars.putAll(vars);
            if (route.auth) {
                String auth = request.authorization == null ? "" : request.authorization.replaceFirst("^Bearer\\s+", "");
                Integer userId = tokens.get(auth);
                request.user = userId == null ? null : find(users, "userId", userId);
                if (request.user == null) {
                    return answer(401, "登录状态已过期，请重新登录");
                }
            }
            try {
                return route.handler.handle(request);
            } catch (NumberFormatException e) {
                return answer(500, "参数格式错误: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * For tests, in place of reading the log: the newest SMS code sent to a phone, or with "captcha" the
     * newest captcha's answer.
     */
    public synchronized String lastSent(String to) {
        return lastSent.get(to);
    }

    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    // ---------------------------------------------------------------- 账号

    private JsonObject login(Request r) {
        JsonObject user = find(users, "userName", r.str("username"));
        if (user == null || !s(user, "password").equals(r.str("password"))) {
            return fail("用户不存在/密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid(user));
        JsonObject answer = ok();
        answer.addProperty("token", token);
        return answer;
    }

    private JsonObject captchaImage(Request r) {
        Captcha captcha = Captcha.create(random);
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, captcha.answer);
        lastSent.put("captcha", captcha.answer);
        System.out.println("[backend] captcha " + uuid + " answer: " + captcha.answer);
        JsonObject answer = ok();
        answer.addProperty("uuid", uuid);
        answer.addProperty("img", Base64.getEncoder().encodeToString(captcha.png));
        return answer;
    }

    /** type "1": password reset, the phone must be registered; type "2": registration, it must be new. */
    private JsonObject sendSms(Request r) {
        String phone = r.str("phonenumber");
        if (phone == null) {
            return fail("手机号不能为空");
        }
        String expected = captchas.get(String.valueOf(r.str("uuid")));
        if (expected == null) {
            return fail("验证码已失效");
        }
        if (!expected.equals(r.str("captcha"))) {
            return fail("验证码错误");
        }
        boolean registered = find(users, "phonenumber", phone) != null;
        if ("1".equals(r.str("type")) && !registered) {
            return fail("该手机号未注册");
        }
        if ("2".equals(r.str("type")) && registered) {
            return fail("该手机号已注册");
        }
        captchas.remove(r.str("uuid"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        String uuid = UUID.randomUUID().toString().replace("-", "");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        smsCodes.put(uuid, sms);
        lastSent.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " code: " + code + " (uuid " + uuid + ")");
        JsonObject answer = ok();
        answer.addProperty("uuid", uuid);
        return answer;
    }

    /** Null when the SMS code is right for its uuid (and phone, when given), else the error answer. */
    private JsonObject checkSms(String uuid, String code, String phone) {
        JsonObject sms = uuid == null ? null : smsCodes.get(uuid);
        if (sms == null) {
            return fail("短信验证码已失效");
        }
        if (!s(sms, "code").equals(code) || (phone != null && !s(sms, "phone").equals(phone))) {
            return fail("短信验证码错误");
        }
        return null;
    }

    private JsonObject verifySms(Request r) {
        JsonObject error = checkSms(r.str("uuid"), r.str("smsCode"), null);
        return error != null ? error : ok();
    }

    private JsonObject resetPassword(Request r) {
        String phone = r.str("phonenumber");
        JsonObject error = checkSms(r.str("uuid"), r.str("smsCode"), phone);
        if (error != null) {
            return error;
        }
        JsonObject user = find(users, "phonenumber", phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (r.str("password") == null) {
            return fail("新密码不能为空");
        }
        user.addProperty("password", r.str("password"));
        smsCodes.remove(r.str("uuid"));
        return ok();
    }

    private JsonObject checkPhone(Request r) {
        if (r.str("phonenumber") == null) {
            return fail("手机号不能为空");
        }
        return find(users, "phonenumber", r.str("phonenumber")) != null ? fail("该手机号已注册") : ok();
    }

    private JsonObject register(Request r) {
        String phone = r.str("phonenumber");
        JsonObject error = checkSms(r.str("uuid"), r.str("code"), phone);
        if (error != null) {
            return error;
        }
        if (find(users, "phonenumber", phone) != null || find(users, "userName", r.str("userName")) != null) {
            return fail("注册失败，该手机号已注册");
        }
        if (r.str("userName") == null || r.str("password") == null) {
            return fail("用户名和密码不能为空");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", nextId(users, "userId"));
        for (String key : new String[]{"userName", "password", "nickName", "phonenumber", "shopTitle", "identityId"}) {
            user.addProperty(key, r.str(key));
        }
        user.addProperty("sex", r.integer("sex"));
        user.addProperty("areaId", r.integer("areaId"));
        user.addProperty("deptId", r.integer("profession"));
        user.addProperty("avatar", "");
        user.addProperty("createTime", LocalDateTime.now().format(TIME));
        users.add(user);
        smsCodes.remove(r.str("uuid"));
        return ok();
    }

    private JsonObject changePassword(Request r) {
        if (!s(r.user, "password").equals(r.str("initPassword"))) {
            return fail("修改密码失败，旧密码错误");
        }
        if (r.str("password") == null) {
            return fail("新密码不能为空");
        }
        r.user.addProperty("password", r.str("password"));
        return ok();
    }

    /** 注销账号: the user, their sessions, favourites and bank cards go. */
    private JsonObject deleteAccount(Request r) {
        int userId = uid(r.user);
        users.remove(r.user);
        tokens.values().removeIf(id -> id == userId);
        favorites.removeIf(f -> n(f, "userId") == userId);
        bankCards.removeIf(c -> n(c, "userId") == userId);
        return ok();
    }

    // ---------------------------------------------------------------- 公共数据

    private JsonObject notice(Request r) {
        JsonObject notice = find(notices, "noticeId", r.integer("noticeId"));
        return notice == null ? fail("公告不存在") : ok(notice);
    }

    /** Period 1 today, 2 this week, 3 this month: counts of the orders (all brokers) at each step. */
    private JsonObject statistics(Request r) {
        LocalDateTime from = periodStart(r.integer("type", 3));
        List<JsonObject> inPeriod = filter(orders, o -> !time(o, "createTime").isBefore(from));
        String[] keys = {"bk", "dk", "rc", "rg", "qy", "jy"};
        JsonObject data = new JsonObject();
        for (int step = 1; step <= keys.length; step++) {
            final int atLeast = step;
            data.addProperty(keys[step - 1], filter(inPeriod, o -> n(o, "status") >= atLeast).size());
        }
        long sales = filter(inPeriod, o -> n(o, "status") >= 5).stream().mapToLong(o -> o.get("amount").getAsLong()).sum();
        data.addProperty("xe", String.valueOf(sales));
        int reported = data.get("bk").getAsInt();
        data.addProperty("cjl", reported == 0 ? 0f : data.get("qy").getAsInt() * 100f / reported);
        return ok(data);
    }

    private static LocalDateTime periodStart(int type) {
        LocalDate today = LocalDate.now();
        if (type == 1) {
            return today.atStartOfDay();
        }
        if (type == 2) {
            return today.with(DayOfWeek.MONDAY).atStartOfDay();
        }
        return today.withDayOfMonth(1).atStartOfDay();
    }

    // ---------------------------------------------------------------- 楼盘

    /** sortType: 0 by heat, 1 price up, 2 price down, 3 area up, 4 area down. */
    private JsonObject houses(Request r) {
        String keyword = r.str("keyword");
        Integer houseClass = r.integer("houseClass");
        Integer areaId = r.integer("areaId");
        Integer minPrice = r.integer("minPrice");
        Integer maxPrice = r.integer("maxPrice");
        Integer bedrooms = r.integer("bedrooms");
        int status = r.integer("status", 0);
        List<JsonObject> found = filter(houses, h ->
                (keyword == null || s(h, "houseName").contains(keyword) || s(h, "address").contains(keyword))
                        && (houseClass == null || List.of(s(h, "houseClass").split(",")).contains(String.valueOf(houseClass)))
                        && (areaId == null || n(h, "areaId") == areaId)
                        && (minPrice == null || n(h, "averagePrice") >= minPrice)
                        && (maxPrice == null || n(h, "averagePrice") < maxPrice)
                        && (bedrooms == null || hasBedrooms(h, bedrooms))
                        && (status == 0 || n(h, "housesStatus") == status));
        Comparator<JsonObject> order;
        switch (r.integer("sortType", 0)) {
            case 1: order = Comparator.comparingInt(h -> n(h, "averagePrice")); break;
            case 2: order = Comparator.comparingInt((JsonObject h) -> n(h, "averagePrice")).reversed(); break;
            case 3: order = Comparator.comparingInt(h -> n(h, "minArea")); break;
            case 4: order = Comparator.comparingInt((JsonObject h) -> n(h, "maxArea")).reversed(); break;
            default: order = Comparator.comparingInt((JsonObject h) -> n(h, "heat")).reversed();
        }
        found.sort(order);
        return page(r, listing(found));
    }

    /** 5 stands for "five rooms or more", as the client_house_type dictionary has it. */
    private static boolean hasBedrooms(JsonObject house, int bedrooms) {
        for (JsonElement type : house.getAsJsonArray("houseTypes")) {
            int room = n(type.getAsJsonObject(), "room");
            if (room == bedrooms || (bedrooms == 5 && room > 5)) {
                return true;
            }
        }
        return false;
    }

    /** Houses a broker can recommend: not sold out (status 3), by name. */
    private JsonObject selectionHouses(Request r) {
        String keyword = r.str("keyword");
        return page(r, listing(filter(houses, h -> n(h, "housesStatus") != 3
                && (keyword == null || s(h, "houseName").contains(keyword)))));
    }

    private JsonObject mapHouses(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject house : houses) {
            if (house.has("latitude") && house.has("longitude")) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "houseName", "latitude", "longitude"}) {
                    item.add(key, house.get(key));
                }
                data.add(item);
            }
        }
        return ok(data);
    }

    private JsonObject houseType(Request r) {
        int typeId = r.integer("id");
        for (JsonObject house : houses) {
            for (JsonElement element : house.getAsJsonArray("houseTypes")) {
                JsonObject type = element.getAsJsonObject();
                if (n(type, "id") == typeId) {
                    JsonObject data = type.deepCopy();
                    data.addProperty("housesId", id(house));
                    data.add("pcUrls", urlObjects(type.getAsJsonArray("pcUrls")));
                    return ok(data);
                }
            }
        }
        return fail("户型不存在");
    }

    private JsonObject houseDetail(Request r) {
        JsonObject house = find(houses, "id", r.integer("houseId"));
        if (house == null) {
            return fail("楼盘不存在");
        }
        int userId = r.integer("userId", 0);
        JsonObject data = house.deepCopy();
        data.remove("images");
        data.remove("houseTypes");
        data.remove("surroundings");
        data.addProperty("houseClass", Integer.parseInt(s(house, "houseClass").split(",")[0]));
        data.addProperty("areaName", areaNames.get(n(house, "areaId")));
        data.add("houseUrl", urlObjects(house.getAsJsonArray("images")));
        JsonArray types = new JsonArray();
        for (JsonElement element : house.getAsJsonArray("houseTypes")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "houseName", "acreage", "unitPrice"}) {
                item.add(key, type.get(key));
            }
            item.addProperty("housesId", id(house));
            item.add("url", type.get("pcUrls"));
            types.add(item);
        }
        data.add("houseTypeList", types);
        data.add("ocHouseMachings", house.get("surroundings"));
        List<JsonObject> houseOrders = filter(orders, o -> n(o, "houseId") == id(house));
        data.addProperty("orders", houseOrders.size());
        data.addProperty("visited", filter(houseOrders, o -> n(o, "status") >= 2).size());
        data.addProperty("closed", filter(houseOrders, o -> n(o, "status") >= 5).size());
        data.addProperty("isAdd", favorite(userId, id(house)) != null ? 1 : 0);
        return ok(data);
    }

    /** The fields a house card reads (HousesItem). */
    private List<JsonObject> listing(List<JsonObject> found) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject house : found) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "houseName", "averagePrice", "minArea", "maxArea", "houseClass",
                    "houseLabel", "houseCate", "houseType", "sellType"}) {
                item.add(key, house.get(key));
            }
            item.addProperty("areaName", areaNames.get(n(house, "areaId")));
            JsonArray images = house.getAsJsonArray("images");
            item.addProperty("url", images.size() == 0 ? "" : images.get(0).getAsString());
            items.add(item);
        }
        return items;
    }

    private static JsonArray urlObjects(JsonArray urls) {
        JsonArray objects = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.add("url", urls.get(i));
            objects.add(item);
        }
        return objects;
    }

    // ---------------------------------------------------------------- 我的楼盘

    private JsonObject favorite(int userId, int houseId) {
        for (JsonObject f : favorites) {
            if (n(f, "userId") == userId && n(f, "houseId") == houseId) {
                return f;
            }
        }
        return null;
    }

    private JsonObject addFavorite(Request r) {
        int houseId = r.integer("houseId", 0);
        if (find(houses, "id", houseId) == null) {
            return fail("楼盘不存在");
        }
        if (favorite(uid(r.user), houseId) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", uid(r.user));
            f.addProperty("houseId", houseId);
            favorites.add(f);
        }
        return ok();
    }

    /** Newest first. */
    private JsonObject favoriteList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (n(favorites.get(i), "userId") == uid(r.user)) {
                JsonObject house = find(houses, "id", n(favorites.get(i), "houseId"));
                if (house != null) {
                    found.add(house);
                }
            }
        }
        return page(r, listing(found));
    }

    private JsonObject removeFavorite(Request r) {
        JsonObject f = favorite(uid(r.user), r.integer("houseId", 0));
        if (f == null) {
            return fail("该楼盘不在我的楼盘中");
        }
        favorites.remove(f);
        return ok();
    }

    // ---------------------------------------------------------------- 经纪人

    private JsonObject userStatistics(Request r) {
        List<JsonObject> mine = filter(orders, o -> n(o, "counselorId") == uid(r.user));
        JsonObject data = new JsonObject();
        data.addProperty("totalVisited", filter(mine, o -> n(o, "status") >= 2).size());
        data.addProperty("totalOrders", mine.size());
        return ok(data);
    }

    private JsonObject uploadAvatar(Request r) {
        byte[] image = r.parts.get("avatarfile");
        if (image == null || image.length == 0) {
            return fail("上传图片异常，请联系管理员");
        }
        String path = "/profile/avatar/" + uid(r.user) + "_" + System.currentTimeMillis() + ".png";
        uploads.put(path, image);
        r.user.addProperty("avatar", path);
        JsonObject answer = ok();
        answer.addProperty("imgUrl", path);
        return answer;
    }

    /** Period as in statistics: the user's pending (status 0) and total commission. */
    private JsonObject commissionSummary(Request r) {
        LocalDateTime from = periodStart(r.integer("type", 3));
        List<JsonObject> inPeriod = filter(commissions, c -> n(c, "userId") == uid(r.user)
                && !time(c, "selectTime").isBefore(from));
        JsonObject data = new JsonObject();
        data.addProperty("pendingMoney", money(filter(inPeriod, c -> n(c, "status") == 0)));
        data.addProperty("totalMoney", money(inPeriod));
        return ok(data);
    }

    private static String money(List<JsonObject> items) {
        return String.format("%.2f", items.stream().mapToDouble(c -> c.get("money").getAsDouble()).sum());
    }

    /** month is "yyyyMM". */
    private JsonObject commissionList(Request r) {
        String month = r.str("month");
        if (month == null || month.length() != 6) {
            return fail("月份格式错误");
        }
        String prefix = month.substring(0, 4) + "-" + month.substring(4);
        return rows(sorted(filter(commissions, c -> n(c, "userId") == uid(r.user)
                && s(c, "selectTime").startsWith(prefix)), "selectTime", true));
    }

    private JsonObject addBankCard(Request r) {
        if (r.str("cardNumber") == null || r.str("realName") == null) {
            return fail("请填写持卡人和卡号");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId(bankCards, "id"));
        card.addProperty("userId", uid(r.user));
        card.addProperty("cardNumber", r.str("cardNumber"));
        card.addProperty("bankName", r.str("bankName"));
        card.addProperty("realName", r.str("realName"));
        bankCards.add(card);
        return ok();
    }

    private JsonObject deleteBankCard(Request r) {
        JsonObject card = find(bankCards, "id", r.integer("id"));
        if (card == null || n(card, "userId") != uid(r.user)) {
            return fail("银行卡不存在");
        }
        bankCards.remove(card);
        return ok();
    }

    // ---------------------------------------------------------------- 客户

    private static boolean matches(JsonObject customer, String keyword) {
        return keyword == null || s(customer, "userName").contains(keyword) || s(customer, "phonenumber").contains(keyword);
    }

    /** The broker's customers, newest first (the later added first within a second); followStatus 1..5 filters. */
    private JsonObject customerList(Request r) {
        String keyword = r.str("keyword");
        Integer status = r.integer("followStatus");
        List<JsonObject> found = filter(customers, c -> n(c, "counselorId") == uid(r.user)
                && matches(c, keyword) && (status == null || n(c, "followStatus") == status));
        found.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).thenComparingInt(c -> n(c, "id")).reversed());
        return page(r, withAreaNames(found));
    }

    /** The public pool: customers no broker holds. */
    private JsonObject customerPool(Request r) {
        String keyword = r.str("keyword");
        Integer level = r.integer("level");
        Integer status = r.integer("status");
        return page(r, withAreaNames(sorted(filter(customers, c -> n(c, "counselorId") == 0 && matches(c, keyword)
                && (level == null || n(c, "level") == level)
                && (status == null || n(c, "status") == status)), "createTime", true)));
    }

    /** 报备: the pool customer becomes the broker's. */
    private JsonObject reportCustomer(Request r) {
        JsonObject customer = find(customers, "id", r.integer("customerId"));
        if (customer == null) {
            return fail("客户不存在");
        }
        if (n(customer, "counselorId") != 0) {
            return fail("该客户已被报备");
        }
        customer.addProperty("counselorId", uid(r.user));
        customer.addProperty("followStatus", 1);
        customer.addProperty("followTime", LocalDate.now().format(DAY));
        return ok();
    }

    private JsonObject checkCustomerPhone(Request r) {
        String phone = r.str("phonenumber");
        if (phone == null) {
            return fail("请输入客户电话");
        }
        return filter(customers, c -> n(c, "counselorId") == uid(r.user) && phone.equals(s(c, "phonenumber"))).isEmpty()
                ? ok() : fail("该客户已存在");
    }

    private JsonObject customerDetail(Request r) {
        JsonObject customer = find(customers, "id", r.integer("id"));
        if (customer == null || (n(customer, "counselorId") != 0 && n(customer, "counselorId") != uid(r.user))) {
            return fail("客户不存在");
        }
        return ok(withAreaNames(List.of(customer)).get(0));
    }

    private static final String[] CUSTOMER_FIELDS = {"userName", "phonenumber", "sex", "clientType", "address",
            "officeAddress", "budgetMin", "budgetMax", "downPayment", "houseType", "houseTypeMold", "areaId", "buyAim",
            "clientSource", "educationBack", "tag"};

    private static void copyCustomerFields(Request r, JsonObject customer) {
        for (String key : CUSTOMER_FIELDS) {
            if (r.body.has(key)) {
                customer.add(key, r.body.get(key));
            }
        }
    }

    private JsonObject addCustomer(Request r) {
        if (r.str("userName") == null || r.str("phonenumber") == null) {
            return fail("请输入客户名字和电话");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", nextId(customers, "id"));
        customer.addProperty("counselorId", uid(r.user));
        copyCustomerFields(r, customer);
        customer.addProperty("followStatus", 1);
        customer.addProperty("followTime", LocalDate.now().format(DAY));
        customer.addProperty("createTime", LocalDateTime.now().format(TIME));
        customers.add(customer);
        return ok();
    }

    private JsonObject updateCustomer(Request r) {
        JsonObject customer = find(customers, "id", r.integer("id"));
        if (customer == null || n(customer, "counselorId") != uid(r.user)) {
            return fail("客户不存在");
        }
        copyCustomerFields(r, customer);
        return ok();
    }

    private JsonObject myCustomer(Request r, String key) {
        JsonObject customer = find(customers, "id", r.integer(key));
        return customer != null && n(customer, "counselorId") == uid(r.user) ? customer : null;
    }

    private JsonObject addFollowLog(Request r) {
        JsonObject customer = myCustomer(r, "clientId");
        if (customer == null) {
            return fail("客户不存在");
        }
        if (r.str("content") == null) {
            return fail("请输入内容");
        }
        String followTime = r.str("followTime") != null ? r.str("followTime") : LocalDate.now().format(DAY);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId(followLogs, "id"));
        log.addProperty("clientId", id(customer));
        log.addProperty("userId", uid(r.user));
        log.addProperty("content", r.str("content"));
        log.addProperty("followTime", followTime);
        log.addProperty("createTime", LocalDateTime.now().format(TIME));
        followLogs.add(log);
        customer.addProperty("followTime", followTime);
        return ok();
    }

    private JsonObject updateFollowLog(Request r) {
        JsonObject log = find(followLogs, "id", r.integer("id"));
        if (log == null || n(log, "userId") != uid(r.user)) {
            return fail("跟进记录不存在");
        }
        if (r.str("content") == null) {
            return fail("请输入内容");
        }
        log.addProperty("content", r.str("content"));
        return ok();
    }

    /** Newest first. */
    private JsonObject followLogList(Request r) {
        JsonObject customer = myCustomer(r, "clientId");
        if (customer == null) {
            return fail("客户不存在");
        }
        List<JsonObject> found = filter(followLogs, l -> n(l, "clientId") == id(customer));
        found.sort(Comparator.comparing((JsonObject l) -> s(l, "createTime")).thenComparingInt(l -> n(l, "id")).reversed());
        return page(r, found);
    }

    /** The broker's recommendations of houses to this customer, oldest first. */
    private JsonObject orderList(Request r) {
        int clientId = r.integer("clientId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : sorted(filter(orders, o -> n(o, "counselorId") == uid(r.user)
                && n(o, "clientId") == clientId), "createTime", false)) {
            JsonObject item = order.deepCopy();
            item.remove("amount");
            JsonObject house = find(houses, "id", n(order, "houseId"));
            item.addProperty("houseName", house == null ? "" : s(house, "houseName"));
            found.add(item);
        }
        return rows(found);
    }

    /** A recommendation starts at step 1 (报备), waiting for review (checkStatus 0), protected for 30 days. */
    private JsonObject addOrder(Request r) {
        if (find(houses, "id", r.integer("houseId")) == null) {
            return fail("楼盘不存在");
        }
        if (myCustomer(r, "clientId") == null) {
            return fail("客户不存在");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders, "id"));
        order.addProperty("counselorId", uid(r.user));
        order.addProperty("clientId", r.integer("clientId"));
        order.addProperty("houseId", r.integer("houseId"));
        order.addProperty("status", 1);
        order.addProperty("checkStatus", 0);
        order.addProperty("amount", 0);
        order.addProperty("followUp", r.integer("followUp", 0));
        order.addProperty("planVisitTime", r.str("planVisitTime"));
        order.addProperty("createTime", now.format(TIME));
        order.addProperty("protectTime", now.toLocalDate().plusDays(30).format(DAY));
        orders.add(order);
        return ok();
    }

    private List<JsonObject> withAreaNames(List<JsonObject> found) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject customer : found) {
            JsonObject item = customer.deepCopy();
            item.addProperty("areaName", areaNames.getOrDefault(n(customer, "areaId"), ""));
            items.add(item);
        }
        return items;
    }

    // ---------------------------------------------------------------- helpers

    public static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject fail(String msg) {
        return answer(500, msg);
    }

    private static JsonObject ok() {
        return answer(200, "操作成功");
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject rows(List<JsonObject> items) {
        JsonObject answer = ok();
        answer.addProperty("total", items.size());
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        answer.add("rows", array);
        return answer;
    }

    /** pageNum from 1, pageSize 10 when not given. */
    private static JsonObject page(Request r, List<JsonObject> items) {
        int size = Math.max(1, r.integer("pageSize", 10));
        int from = Math.max(0, (r.integer("pageNum", 1) - 1) * size);
        JsonObject answer = rows(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
        answer.addProperty("total", items.size());
        return answer;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> items = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private void collectAreaNames(JsonArray level) {
        for (JsonElement element : level) {
            JsonObject area = element.getAsJsonObject();
            areaNames.put(n(area, "areaId"), s(area, "areaName"));
            if (area.has("children")) {
                collectAreaNames(area.getAsJsonArray("children"));
            }
        }
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String key, boolean newestFirst) {
        Comparator<JsonObject> order = Comparator.comparing(o -> s(o, key));
        List<JsonObject> copy = new ArrayList<>(items);
        copy.sort(newestFirst ? order.reversed() : order);
        return copy;
    }

    private static JsonObject find(List<JsonObject> items, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject item : items) {
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> items, String key) {
        return items.stream().mapToInt(o -> n(o, key)).max().orElse(0) + 1;
    }

    private static int id(JsonObject item) {
        return n(item, "id");
    }

    private static int uid(JsonObject user) {
        return n(user, "userId");
    }

    private static String s(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }

    private static int n(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsInt() : 0;
    }

    private static LocalDateTime time(JsonObject item, String key) {
        return LocalDateTime.parse(s(item, key), TIME);
    }
}
