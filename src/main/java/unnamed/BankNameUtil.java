/*
 * Card number -> issuing bank, by the card's BIN (its first six digits). The table holds the
 * common card BINs of the large Chinese banks; an unknown, short or empty number gives "".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BankNameUtil {
    /**
     * Keyed by six-digit BIN; because put overwrites, a BIN listed under two banks would keep the
     * later add.
     */
    private static final Map<String, String> BANKS = new HashMap<>();

    static {
        add("中国工商银行", "622202", "622208", "621226", "621558", "620200", "955880");
        add("中国农业银行", "622848", "622845", "622841", "622823", "622827", "622828");
        add("中国建设银行", "621700", "622700", "436742", "622280", "622676", "622677");
        add("中国银行", "621661", "621663", "621785", "621786", "621787", "456351", "601382");
        add("交通银行", "622260", "622262", "622258", "622259", "622261", "405512");
        add("招商银行", "622588", "621483", "621485", "621486", "622580", "410062");
        add("中国邮政储蓄银行", "621799", "621098", "622150", "622151", "622188");
        add("中信银行", "622690", "622691", "622692", "622696", "622698");
        add("中国民生银行", "622622", "622615", "622617", "622619");
        add("上海浦东发展银行", "622521", "622522", "622523", "621793");
        add("中国光大银行", "622666", "622660", "622662", "622663");
        add("兴业银行", "622908", "622909", "622901", "622902");
        add("广发银行", "622568", "622555", "622556", "622557");
        add("平安银行", "622155", "622156", "623058", "622986");
        add("华夏银行", "622630", "622631", "622632", "622633");
    }

    /**
     * Maps each given BIN to the one bank name; it runs only from the static block, before any
     * lookup.
     */
    private static void add(String bankName, String... bins) {
        for (String bin : bins) {
            BANKS.put(bin, bankName);
        }
    }

    public static String getBankName(String cardNumber) {
        // The length check comes first because substring(0, 6) would throw on a shorter string.
        if (cardNumber == null || cardNumber.length() < 6) {
            return "";
        }
        // Only the first six characters are looked up, so "6222021234567890123" finds 中国工商银行
        // through 622202, while a number with a space or dash in its first six characters finds
        // nothing.
        String bankName = BANKS.get(cardNumber.substring(0, 6));
        return bankName == null ? "" : bankName;
    }
}
