/*
 * The app's fixed option tables. Where a screen stores a position as a code, the position is the
 * code: in classOptions() position i is house class i (0 = no preference, and HomeFragment's quick
 * entrances send classes 1, 2, 3, 4, 6 and 8), statusOptions() position i is sale status i
 * (0 = all), sortOptions() position i is the houses' sortType i, priceOptions() position i picks
 * getPriceRange(i). getHouseTypes(), getBuyAims(), getClientSources() and getEducationBacks() are
 * label lists whose position i is the 1-based code i + 1. Decoration standards are 1-based codes
 * too. getProfessions() are the teams offered at registration; a user's deptId is one of their ids.
 */
package unnamed;

import com.talletra.octopus.model.Profession;

import java.util.Arrays;
import java.util.List;

public class FilterOptions {
    private static final String[] HOUSE_CLASSES =
            {"不限", "公寓", "住宅", "豪宅", "商业", "写字楼", "车位", "别墅", "地县"};

    private static final String[] PRICE_OPTIONS =
            {"不限", "8000元以下", "8000-10000元", "10000-15000元", "15000-20000元", "20000元以上"};
    // {min, max} average price in yuan per square metre; null is an open bound.
    private static final Integer[][] PRICE_RANGES =
            {{null, null}, {null, 8000}, {8000, 10000}, {10000, 15000}, {15000, 20000}, {20000, null}};

    private static final String[] STATUS_OPTIONS = {"全部", "在售", "待售", "售罄"};

    private static final String[] SORT_OPTIONS =
            {"默认排序", "均价由低到高", "均价由高到低", "面积由小到大", "面积由大到小"};

    private static final String[] CUSTOMER_SORT_OPTIONS = {"时间倒序", "时间正序"};

    private static final String[] DECORATIONS = {"毛坯", "简装", "精装", "豪装"};

    private static final String[] BUY_AIMS = {"自住", "改善", "投资", "学区", "养老", "其他"};

    private static final String[] CLIENT_SOURCES =
            {"自然到访", "老客户推荐", "网络推广", "电话咨询", "门店接待", "其他"};

    private static final String[] EDUCATION_BACKS =
            {"初中及以下", "高中/中专", "大专", "本科", "硕士", "博士"};

    private static final List<Profession> PROFESSIONS = Arrays.asList(
            new Profession(1, "房产经纪"),
            new Profession(2, "金融保险"),
            new Profession(3, "教育培训"),
            new Profession(4, "互联网"),
            new Profession(5, "自由职业"),
            new Profession(6, "其他"));

    public static List<String> classOptions() {
        return Arrays.asList(HOUSE_CLASSES);
    }

    public static List<String> getHouseTypes() {
        return classOptions().subList(1, HOUSE_CLASSES.length);
    }

    public static String getHouseTypeName(int houseClass) {
        return HOUSE_CLASSES[houseClass];
    }

    public static List<String> priceOptions() {
        return Arrays.asList(PRICE_OPTIONS);
    }

    public static Integer[] getPriceRange(int priceIndex) {
        return PRICE_RANGES[priceIndex];
    }

    public static List<String> statusOptions() {
        return Arrays.asList(STATUS_OPTIONS);
    }

    public static List<String> sortOptions() {
        return Arrays.asList(SORT_OPTIONS);
    }

    public static List<String> getSortList() {
        return Arrays.asList(CUSTOMER_SORT_OPTIONS);
    }

    public static String getLabel(int decorationStandard) {
        return DECORATIONS[decorationStandard - 1];
    }

    public static List<String> getBuyAims() {
        return Arrays.asList(BUY_AIMS);
    }

    public static List<String> getClientSources() {
        return Arrays.asList(CLIENT_SOURCES);
    }

    public static List<String> getEducationBacks() {
        return Arrays.asList(EDUCATION_BACKS);
    }

    public static List<Profession> getProfessions() {
        return PROFESSIONS;
    }

    public static String getDeptName(int deptId) {
        for (Profession profession : PROFESSIONS) {
            if (profession.getId() == deptId) {
                return profession.getPickerViewText();
            }
        }
        return "";
    }
}
