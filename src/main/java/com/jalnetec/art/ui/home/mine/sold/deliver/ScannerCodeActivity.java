/*
 * Ties the camera to the activity's foreground time: onResume opens it when camera permission is
 * held, and onPause releases it. A missing permission is requested in onCreate; a grant opens the
 * camera and a refusal closes the screen. The preview needs both an opened camera and a live
 * surface, and the camera field and the hasSurface flag are the state that openCamera,
 * surfaceCreated and surfaceDestroyed share. Each frame that reaches onPreviewFrame is decoded in
 * full, and the first hit detaches the callback and finishes.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.view.ViewfinderView;
import com.jalnetec.art.R;
import com.jalnetec.lib.activity.base.BaseActivity;

import java.io.IOException;

/**
 * Scans a tracking number: the camera's preview runs on the SurfaceView under the viewfinder's
 * frame, each preview frame is decoded with ZXing, and the first text found goes back to the caller
 * with result code 100 under "result".
 */
public class ScannerCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * The request code sent with the camera permission request.
     */
    private static final int CAMERA_REQUEST = 1;

    @BindView(R.id.scanner_view)
    SurfaceView scannerView;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.back_iv)
    ImageView backIv;

    Camera camera;
    private boolean hasSurface;
    /**
     * One reader serves every frame; the reset in onPreviewFrame's finally clears its state
     * between frames.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_code);
        ButterKnife.bind(this);
        // Added before the surface exists, so that surfaceCreated is not missed.
        scannerView.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first launch without permission this does nothing, and the grant callback opens the
        // camera instead. If onResume runs after the grant as well, openCamera's null check stops
        // a second open.
        if (hasCameraPermission()) openCamera();
    }

    @Override
    protected void onPause() {
        // Released on every pause, because only one client at a time can hold the camera.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is cancelled, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showToast("请允许使用相机");
            finish();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        // Makes repeated calls from onResume and from the permission grant harmless.
        if (camera != null) return;
        try {
            // Camera.open() returns null when the device has no back-facing camera, and throws
            // RuntimeException when the camera is busy or cannot be opened; both cases end the
            // screen below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            showToast("无法打开相机");
            finish();
            return;
        }
        // This only rotates what the SurfaceView shows, for portrait use; the bytes passed to
        // onPreviewFrame keep the sensor's own orientation.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    /** The preview starts once both the camera and the surface are there, whichever comes last. */
    private void startPreview() {
        if (camera == null || !hasSurface) return;
        try {
            // Throws IOException when the surface cannot take the preview.
            camera.setPreviewDisplay(scannerView.getHolder());
        } catch (IOException e) {
            showToast("无法打开相机");
            finish();
            return;
        }
        // The callback is set before the preview starts, so the first frame is delivered too.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void closeCamera() {
        if (camera == null) return;
        // The callback is cleared before the preview stops, so no frame arrives for a camera that
        // is being released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not stopped here; onPause releases it, and the preview starts again from
        // surfaceCreated.
        hasSurface = false;
    }

    /** A preview frame (NV21: its first width × height bytes are the luminance). */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The crop covers the whole frame, so the viewfinder's frame does not limit where a code
        // can be found. With a 1280×720 preview the region is 1280×720 from the top-left corner,
        // and false means the image is not mirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Detached at once, so frames already on their way do not decode again and set a
            // second result.
            camera.setPreviewCallback(null);
            Intent intent = new Intent();
            intent.putExtra("result", result.getText());
            // The caller reads the decoded text under "result" when the result code is 100.
            setResult(100, intent);
            finish();
        } catch (NotFoundException e) {
            // No code in this frame: the next one is tried.
        } finally {
            // Runs on a hit and on a miss alike, so the next frame starts from a clean reader.
            reader.reset();
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
