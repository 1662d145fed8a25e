package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ml.common.annotation.KeepOriginal;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bank card type hint data pool, used to load json-type cardType file data and match queries with bank card bin.
 *
 */
public class BankCardTypeDepot {
    /**
     * Holder class for bank card information inquiry
     *
     */
    public static final class BankCardTypeDepotHolder {
        public static BankCardTypeDepot INSTANCE = new BankCardTypeDepot();
    }
    private static final String TAG = "BankCardTypeDepot";
    private static final String CARD_TYPE_FILE = "cardType.json";

    /**
     * Key is the first three bin characters, or the bin padded with "X" when shorter, e.g. "4"
     * becomes "4XX".
     */
    private Map<String, List<BankCardType>> binIndex = new HashMap<>();
    /**
     * Written only under the init lock, but findByNumber reads the index without locking.
     */
    private boolean loaded = false;

    @KeepOriginal
    private List<BankCardType> typeList;

    /**
     * Get BankCardTypeDepot instance.
     *
     * @return BankCardTypeDepot Instance
     */
    public static BankCardTypeDepot getInstance() {
        return BankCardTypeDepotHolder.INSTANCE;
    }

    /**
     * Loads the card type file once.
     *
     * @param context context used to open the assets
     */
    public synchronized void init(Context context) {
        // The load runs until one attempt succeeds; after a failed parse, a later init call tries
        // again.
        if (this.loaded) {
            return;
        }

        loadFromAssets(context);
    }

    /**
     * Query the bank information of the target card number and return the query result.
     * If the query fails, it returns null.
     *
     * @param cardNumber String, The numberString type of the card.
     * @return BankCardType search results bank card string type
     */
    public BankCardType findByNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return null;
        }

        // The first two passes probe one- and two-digit prefixes padded with "X" to three
        // characters, matching short bins stored under padded keys; the third pass uses the real
        // three-digit prefix.
        for (int i = 0; i < 3; ++i) {
            String bin;
            if (i < 2) {
                // A number shorter than the probe length is used whole, so a one-digit number is
                // looked up once as itself.
                bin = i + 1 > cardNumber.length() ? cardNumber : cardNumber.substring(0, i + 1);
                String pad = padRight(bin, 3);
                if (binIndex.containsKey(pad)) {
                    // A padded key hit returns immediately, even when matchPrefix finds nothing,
                    // so longer prefixes are never tried for that number.
                    return matchPrefix(bin, binIndex.get(pad));
                }

                // Stops before the three-digit pass, where substring(0, 3) would throw on a number
                // shorter than three characters.
                if (i + 1 == cardNumber.length()) {
                    return null;
                }
            } else {
                // Reached only for numbers of at least three characters; for "62258" the key is
                // "622".
                bin = cardNumber.substring(0, i + 1);
                if (binIndex.containsKey(bin)) {
                    // Matches against the full number, so a stored bin such as "62258" is found
                    // from its first three digits.
                    return matchPrefix(cardNumber, binIndex.get(bin));
                }
            }
        }
        // No bucket for any probed prefix means no known issuer.
        return null;
    }

    private void loadFromAssets(Context context) {
        // The reader, and with it the asset stream, is closed whether the parse succeeds or fails.
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(CARD_TYPE_FILE),
                StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            // Gson fills a throwaway depot whose typeList comes from the file; only the index
            // built from it is kept.
            BankCardTypeDepot bankCardTypeDepot = gson.fromJson(inputStreamReader, BankCardTypeDepot.class);
            indexTypes(bankCardTypeDepot.typeList);
            // Set only after indexing finishes, so any caught parse or read error leaves the depot
            // unloaded and retryable.
            this.loaded = true;
        } catch (IOException exception) {
            SmartLog.e(TAG, "parse IOException = " + exception);
        } catch (JsonSyntaxException exception) {
            SmartLog.e(TAG, "parse JsonSyntaxException = " + exception);
        } catch (JsonIOException exception) {
            SmartLog.e(TAG, "parse JsonIOException = " + exception);
        }
    }

    private static boolean isNullOrEmpty(Collection<?> col) {
        return null == col || col.isEmpty();
    }

    /**
     * Appends "X" until the length reaches n; longer strings, empty strings and n <= 0 come back
     * unchanged.
     */
    private static String padRight(String s, int n) {
        if (TextUtils.isEmpty(s) || n <= 0) {
            return s;
        }

        StringBuffer sb = new StringBuffer(s);
        for (int i = s.length(); i < n; i++) {
            sb.append("X");
        }
        return sb.toString();
    }

    private void indexTypes(List<BankCardType> list) {
        if (isNullOrEmpty(list)) {
            return;
        }
        for (BankCardType bankCardType : list) {
            String bin = bankCardType.getBin();
            // Entries without a bin are skipped, so matchPrefix never sees a null bin.
            if (TextUtils.isEmpty(bin)) {
                continue;
            }

            String key;
            if (bin.length() < 3) {
                key = padRight(bin, 3);
            } else {
                key = bin.substring(0, 3);
            }

            if (this.binIndex.containsKey(key)) {
                // Entries keep file order within a bucket, and matchPrefix returns the first that
                // fits, so an earlier shorter bin wins over a later longer one.
                this.binIndex.get(key).add(bankCardType);
            } else {
                List<BankCardType> bankCardTypes = new ArrayList<>();
                bankCardTypes.add(bankCardType);
                this.binIndex.put(key, bankCardTypes);
            }
        }
    }

    private BankCardType matchPrefix(String bin, List<BankCardType> list) {
        for (BankCardType type : list) {
            String b = type.getBin();
            // A result exists only if the stored bin is a full prefix of the input.
            if (bin.startsWith(b)) {
                return type;
            }
        }
        return null;
    }
}
