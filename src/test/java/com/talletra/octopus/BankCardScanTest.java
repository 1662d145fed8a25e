package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlplugin.card.bcr.CaptureActivity;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImagePicker;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.activity.ImagePickerActivity;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.adapter.ImagePickerAdapter;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;
import com.talletra.octopus.view.activity.AddBankCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The bank-card scan from the add-card form: a camera frame, a gallery picture, and cancel; then the camera and
 * picker parts they rest on. The camera and the gallery are devices here: the test plays them, handing a preview
 * frame to the camera (ShadowCamera) and its pictures to the media store (a content provider). The pictures are
 * drawn by the test with the DejaVu font in the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardScanTest {
    private static final String PRINTED = "6222 0212 3456 7892";
    private static final String NUMBER = "6222021234567892";
    private static final String BANK = "中国工商银行";

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A back camera mounted a quarter turn from the screen, as in phones.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    @After
    public void clearCamera() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void scanFillsNumberAndBank() throws Exception {
        Host host = Host.open(AddBankCardActivity.class, null);
        host.until(AddBankCardActivity.class).binding.scanButton.performClick();
        CaptureActivity capture = host.until(CaptureActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("返回", "闪光灯", "相册")));
        // The preview surface appears, the camera opens, and shows the card.
        SurfaceView surface = capture.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ((CameraManager) ReflectionHelpers.getField(capture, "cameraManager")).getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(cameraFrame(size.width, size.height));

        AddBankCardActivity form = host.until(AddBankCardActivity.class);
        host.settle(200);
        assertEquals(NUMBER, form.binding.cardNumberEdit.getText().toString());
        assertTrue(host.texts().contains(BANK));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerReadsPictureOrFails() throws Exception {
        Gallery.pictures = Arrays.asList(picture(PRINTED), picture(""));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Host host = Host.open(AddBankCardActivity.class, null);
        AddBankCardActivity form = host.until(AddBankCardActivity.class);
        form.binding.scanButton.performClick();
        pick(host, 1);
        host.until(AddBankCardActivity.class);
        host.settle(200);
        assertEquals(NUMBER, form.binding.cardNumberEdit.getText().toString());
        assertTrue(host.texts().contains(BANK));

        Recorder recorder = new Recorder(form.scanCallback);
        capture(form, recorder);
        pick(host, 2);
        host.until(AddBankCardActivity.class);
        assertEquals(Arrays.asList("failure"), recorder.calls);
    }

    @Test
    public void backCancelsAndKeepsForm() {
        Host host = Host.open(AddBankCardActivity.class, null);
        AddBankCardActivity form = host.until(AddBankCardActivity.class);
        form.binding.cardNumberEdit.setText("6228481234567890");
        host.settle(200);
        List<String> before = host.texts();

        Recorder recorder = new Recorder(form.scanCallback);
        capture(form, recorder);
        host.until(CaptureActivity.class).onBackPressed();
        host.until(AddBankCardActivity.class);
        host.settle(200);
        assertEquals(Arrays.asList("canceled"), recorder.calls);
        assertEquals(before, host.texts());
    }

    /** A camera that opens but fails its parameters is reported as denied, and freed for the next user. */
    @Test
    @Config(shadows = FaultyCamera.class)
    public void cameraFailingItsProbeIsDeniedAndReleased() {
        AddBankCardActivity form = Host.open(AddBankCardActivity.class, null).until(AddBankCardActivity.class);
        Recorder recorder = new Recorder(form.scanCallback);
        capture(form, recorder);
        assertEquals(Arrays.asList("denied"), recorder.calls);
        assertTrue(FaultyCamera.probed.isReleased());
    }

    /** A camera closed while previewing, then opened again, previews again. */
    @Test
    public void cameraReopenedAfterCloseWhilePreviewingPreviews() throws Exception {
        CameraManager manager = new CameraManager(RuntimeEnvironment.getApplication());
        SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        manager.open(holder, null);
        manager.startPreview();
        manager.close();
        manager.open(holder, null);
        manager.startPreview();
        assertTrue(shadowOf(manager.getCamera()).isPreviewing());
    }

    /** With no leading camera tile, grid position p is picture p. */
    @Test
    public void pickerItemsWithoutCameraTile() {
        List<ImageItem> items = new ArrayList<>();
        for (String path : Arrays.asList("/first.png", "/second.png")) {
            ImageItem item = new ImageItem();
            item.setPath(path);
            items.add(item);
        }
        ImagePicker.getInstance().setShowCamera(false);
        ImagePickerAdapter adapter = new ImagePickerAdapter(RuntimeEnvironment.getApplication(), items);
        assertEquals("/first.png", adapter.getItem(0).getPath());
        assertEquals("/second.png", adapter.getItem(1).getPath());
    }

    /** Starts a capture as the scan button does, with the recorder around the form's callback. */
    private static void capture(AddBankCardActivity form, Recorder recorder) {
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory().setOrientation(MLBcrCaptureConfig.ORIENTATION_AUTO).create();
        MLBcrCaptureFactory.getInstance().getBcrCapture(config).captureFrame(form, recorder);
    }

    /** From the capture screen: the album button, then the picture at the grid position (0 is the camera tile). */
    private static void pick(Host host, int position) {
        host.until(CaptureActivity.class).findViewById(R.id.album).performClick();
        ImagePickerActivity picker = host.until(ImagePickerActivity.class);
        host.settle(500);
        RecyclerView grid = picker.findViewById(R.id.image_grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A camera preview frame (NV21) of the card, as the quarter-turned sensor sees it. */
    private static byte[] cameraFrame(int width, int height) throws Exception {
        BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = frame.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.translate(0, height);
        g.rotate(-Math.PI / 2);
        g.setColor(Color.BLACK);
        g.setFont(font(height / 14f));
        g.drawString(PRINTED, height / 12, width / 2);
        g.dispose();
        byte[] luma = ((DataBufferByte) frame.getRaster().getDataBuffer()).getData();
        byte[] nv21 = Arrays.copyOf(luma, width * height * 3 / 2);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }

    /** A PNG picture of a card with the given text, in a temporary file. */
    private static File picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 856, 540);
        g.setColor(Color.BLACK);
        g.setFont(font(60f));
        g.drawString(text, 80, 320);
        g.dispose();
        File file = File.createTempFile("card", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static Font font(float size) throws Exception {
        return Font.createFont(Font.TRUETYPE_FONT, new File("src/main/assets/fonts/DINBOLD2.TTF")).deriveFont(size);
    }

    /** A camera that opens but rejects its parameters; it keeps the last one probed. */
    @Implements(Camera.class)
    public static class FaultyCamera extends ShadowCamera {
        static FaultyCamera probed;

        @Implementation
        @Override
        protected void setParameters(Camera.Parameters parameters) {
            probed = this;
            throw new RuntimeException("setParameters failed");
        }
    }

    /** The device's media store: the pictures, newest first. */
    public static class Gallery extends ContentProvider {
        static List<File> pictures;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                // data, mime type, bucket id, bucket name, date taken (the projection's order)
                cursor.addRow(new Object[] {pictures.get(i).getPath(), "image/png", 1, "Camera", 1000L - i});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Records which result the capture reported, and hands it on to the form's callback. */
    private static class Recorder implements MLBcrCapture.Callback {
        final List<String> calls = new ArrayList<>();
        final MLBcrCapture.Callback form;

        Recorder(MLBcrCapture.Callback form) {
            this.form = form;
        }

        @Override
        public void onFailure(int errorCode, Bitmap originalBitmap) {
            calls.add("failure");
            form.onFailure(errorCode, originalBitmap);
        }

        @Override
        public void onSuccess(MLBcrCaptureResult result) {
            calls.add("success");
            form.onSuccess(result);
        }

        @Override
        public void onCanceled() {
            calls.add("canceled");
            form.onCanceled();
        }

        @Override
        public void onDenied() {
            calls.add("denied");
            form.onDenied();
        }
    }
}
