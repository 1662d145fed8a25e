/*
 * Status lookups for customers and their orders. A customer's follow status is a code 1..5 that is
 * also its position in getStatusList(), whose position 0 is the "all" filter entry. An order goes
 * through the six steps of getStepTitles() (OrderItem.status 1..6), and its check status is a code
 * 0..2. Colours are "#RRGGBB" strings for Color.parseColor.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class OrderStatusHelper {
    private static final String[] FOLLOW_STATUS =
            {"全部", "待跟进", "跟进中", "已带看", "已成交", "已失效"};
    private static final String[] FOLLOW_STATUS_TEXT_COLOR =
            {"#333333", "#FF8A00", "#2F7BFF", "#8D39D5", "#19BE6B", "#999999"};
    private static final String[] FOLLOW_STATUS_BG_COLOR =
            {"#FFFFFF", "#FFF3E5", "#EAF2FF", "#F4EBFA", "#E8F8F0", "#F2F2F2"};

    private static final String[] STEP_TITLES = {"报备", "带看", "认筹", "认购", "签约", "结佣"};

    private static final String[] CHECK_STATUS = {"待审核", "审核通过", "审核驳回"};
    private static final String[] CHECK_STATUS_TEXT_COLOR = {"#FF8A00", "#19BE6B", "#F5222D"};
    private static final String[] CHECK_STATUS_BG_COLOR = {"#FFF3E5", "#E8F8F0", "#FFECEC"};

    public static List<String> getStatusList() {
        return Arrays.asList(FOLLOW_STATUS);
    }

    public static String getFollowStatusText(int followStatus) {
        return FOLLOW_STATUS[followStatus];
    }

    public static String getFollowStatusTextColor(int followStatus) {
        return FOLLOW_STATUS_TEXT_COLOR[followStatus];
    }

    public static String getFollowStatusBgColor(int followStatus) {
        return FOLLOW_STATUS_BG_COLOR[followStatus];
    }

    public static String[] getStepTitles() {
        return STEP_TITLES;
    }

    public static String getCheckStatusText(int checkStatus) {
        return CHECK_STATUS[checkStatus];
    }

    public static String getCheckStatusTextColor(int checkStatus) {
        return CHECK_STATUS_TEXT_COLOR[checkStatus];
    }

    public static String getCheckStatusBgColor(int checkStatus) {
        return CHECK_STATUS_BG_COLOR[checkStatus];
    }
}
