/*
 * Shows a bottom sheet with take-photo, choose-photo and cancel buttons, but leaves the capture or
 * pick itself to its owner. A button press closes the sheet and, on API 23 and above, first asks
 * PermissionsHelper about the camera or storage permission before calling the listener the owner
 * set. The owner must call both listener setters and setParentFragment before any button is
 * pressed, because the click lambdas use those fields directly. When checkPermissions returns
 * false nothing more happens here, and EditAccountFragment picks up the matching request code in
 * onRequestPermissionsResult.
 */
package com.bribeza.driver.presentation.account;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.widget.Button;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.base.BaseMvpView;
import com.bribeza.driver.utils.CameraManager;
import com.bribeza.driver.utils.PermissionsHelper;

public class ChangePhotoFragment extends BottomSheetDialogFragment {

    private OnTakePhotoClickListener onTakePhotoClickListener;
    private OnChoosePhotoClickListener onChoosePhotoClickListener;
    private BaseMvpView parentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners and parentFragment are plain fields, not saved in a Bundle. The instance is
        // retained across configuration changes, and the recreated parent sets them again when
        // the sheet is attached to it.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet_profile);
        // Each button is looked up in the sheet's content and wired only if it is found, so a
        // layout without one of these ids just leaves that action out.
        Button takePhotoButton = (Button) bottomSheetDialog.findViewById(R.id.takePhotoButton);
        if (takePhotoButton != null) {
            takePhotoButton.setOnClickListener(view -> {
                // The sheet is dismissed before the action starts, so it is already closing when a
                // permission prompt or the camera appears.
                bottomSheetDialog.dismiss();
                // Below API 23 permissions are granted at install time, so the listener is called
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionsHelper.checkPermissions(parentFragment, CameraManager.RC_PERMISSION_REQUEST_CAMERA,
                            Manifest.permission.CAMERA)) {
                        onTakePhotoClickListener.onClick();
                    }
                } else {
                    onTakePhotoClickListener.onClick();
                }

            });
        }
        Button choosePhotoButton = (Button) bottomSheetDialog.findViewById(R.id.choosePhotoButton);
        if (choosePhotoButton != null) {
            choosePhotoButton.setOnClickListener(view -> {
                bottomSheetDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The gallery path needs READ_EXTERNAL_STORAGE and uses its own request code,
                    // so the permission result can be told apart from the camera one.
                    if (PermissionsHelper.checkPermissions(parentFragment,
                            CameraManager.RC_PERMISSION_REQUEST_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        onChoosePhotoClickListener.onClick();
                    }
                } else {
                    onChoosePhotoClickListener.onClick();
                }
            });
        }
        Button cancelButton = (Button) bottomSheetDialog.findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> bottomSheetDialog.dismiss());
        }
        return bottomSheetDialog;
    }

    public void setOnTakePhotoClickListener(OnTakePhotoClickListener onTakePhotoClickListener) {
        this.onTakePhotoClickListener = onTakePhotoClickListener;
    }

    public void setOnChoosePhotoClickListener(OnChoosePhotoClickListener onChoosePhotoClickListener) {
        this.onChoosePhotoClickListener = onChoosePhotoClickListener;
    }

    /**
     * This is the view that both click handlers hand to PermissionsHelper.checkPermissions.
     */
    public void setParentFragment(BaseMvpView parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * The owner supplies these one-method interfaces as method references, for example
     * this::captureImage and this::chooseImage.
     */
    public interface OnTakePhotoClickListener {
        void onClick();
    }

    public interface OnChoosePhotoClickListener {
        void onClick();
    }

}
