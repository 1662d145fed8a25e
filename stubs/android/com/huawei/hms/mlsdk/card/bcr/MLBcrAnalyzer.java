/*
 * Stand-in for MLBcrAnalyzer of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven Central:
 * only the members the bank-card plugin calls. Instead of the SDK's on-device model it hands the
 * picture to Debian's tesseract (package tesseract-ocr), digits only, and takes the first text line
 * holding 13 to 19 digits as the card number. It reads digits only, so it reads no expiry date.
 */
package com.huawei.hms.mlsdk.card.bcr;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MLBcrAnalyzer {
    private static final String TAG = "MLBcrAnalyzer";

    private volatile Process process;

    /**
     * Reads the card number in the frame. The card comes back at key 0; nothing comes back when no
     * number is read.
     */
    public SparseArray<MLBankCard> analyseFrame(MLFrame frame) {
        SparseArray<MLBankCard> cards = new SparseArray<>();
        Bitmap bitmap = frame.getPreviewBitmap();
        File image = null;
        try {
            image = File.createTempFile("bcr", ".png");
            try (OutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            process = new ProcessBuilder("tesseract", image.getPath(), "stdout",
                    "-c", "tessedit_char_whitelist=0123456789", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // The words of each text line, in reading order, and the box around them.
            Map<String, StringBuilder> lines = new LinkedHashMap<>();
            Map<String, Rect> boxes = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    // level, page, block, paragraph, line, word, left, top, width, height, confidence, text
                    String[] cells = row.split("\t");
                    if (cells.length < 12 || !"5".equals(cells[0]) || cells[11].trim().isEmpty()) {
                        continue;
                    }
                    String line = cells[2] + "." + cells[3] + "." + cells[4];
                    int left = Integer.parseInt(cells[6]);
                    int top = Integer.parseInt(cells[7]);
                    Rect word = new Rect(left, top, left + Integer.parseInt(cells[8]), top + Integer.parseInt(cells[9]));
                    lines.computeIfAbsent(line, key -> new StringBuilder()).append(cells[11].trim());
                    Rect box = boxes.get(line);
                    if (box == null) {
                        boxes.put(line, word);
                    } else {
                        box.union(word);
                    }
                }
            }
            process.waitFor();
            for (Map.Entry<String, StringBuilder> line : lines.entrySet()) {
                String number = line.getValue().toString();
                if (number.length() >= 13 && number.length() <= 19) {
                    Rect box = boxes.get(line.getKey());
                    Bitmap numberBitmap = Bitmap.createBitmap(bitmap, box.left, box.top, box.width(), box.height());
                    cards.put(0, new MLBankCard(MLBankCard.SUCCESS, number, null, bitmap, numberBitmap));
                    break;
                }
            }
        } catch (IOException | InterruptedException e) {
            SmartLog.e(TAG, "tesseract failed: " + e);
        } finally {
            process = null;
            if (image != null) {
                image.delete();
            }
        }
        return cards;
    }

    /**
     * Ends a reading that is still running.
     */
    public void stop() {
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }
}
