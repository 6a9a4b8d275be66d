/*
 * Shows the driver's profile for editing and handles changing the driver photo. newInstance stores
 * the profile as a Serializable argument, and onViewCreated reads it back and fills the views.
 * Tapping the photo opens ChangePhotoFragment as a child sheet, whose callbacks lead to
 * captureImage or chooseImage, and each of these starts an activity for a result. onActivityResult
 * turns that result into a File for presenter.uploadPhoto, and photoUploaded loads the returned
 * URL with caching off. onRequestPermissionsResult reruns the matching action when the first grant
 * result is granted.
 */
package com.bribeza.driver.presentation.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.account.presenters.EditAccountPresenter;
import com.bribeza.driver.presentation.account.views.EditAccountView;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.utils.CameraManager;
import com.bribeza.driver.utils.ImagePickerHelper;
import com.bribeza.driver.utils.routers.MainRouter;

import java.io.File;

import javax.inject.Inject;

public class EditAccountFragment extends BaseMvpFragment<EditAccountView, EditAccountPresenter> implements EditAccountView {

    public static final String TAG = EditAccountFragment.class.getSimpleName();
    /**
     * newInstance writes the profile under this key and onViewCreated reads it back, so both sides
     * must use this same key.
     */
    private static final String BUNDLE_PROFILE = "profile";
    @Inject
    CameraManager cameraManager;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @Inject
    MainRouter router;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    private MainDriverComponent mainDriverComponent;
    private UserData profile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_account;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static EditAccountFragment newInstance(UserData profile) {
        EditAccountFragment fragment = new EditAccountFragment();
        Bundle bundle = new Bundle();
        // The arguments Bundle is kept with the fragment by the framework, so the profile is still
        // there after the fragment is recreated.
        bundle.putSerializable(BUNDLE_PROFILE, profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EditAccountPresenter createPresenter() {
        return mainDriverComponent.editAccountPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, profile stays null and the views keep their layout defaults.
        if (getArguments() != null) {
            profile = (UserData) getArguments().getSerializable(BUNDLE_PROFILE);
            setProfile();
        }
    }

    @OnClick(R.id.btn_save)
    public void editDriverClick() {

    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showError(String message) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Reads the profile field, so it must run only after onViewCreated has assigned profile from
     * the arguments.
     */
    public void setProfile() {
        tvFirstName.setText(profile.getFirstName());
        tvLastName.setText(profile.getLastName());
        tvEmail.setText(profile.getEmail());
        tvPhone.setText(profile.getPhone());
        setDriverPhoto(profile.getPicture());
    }

    private void setDriverPhoto(String url) {
        // Skipping both the memory cache and the network cache makes every call fetch the image
        // again, so an uploaded photo shows even if its URL is unchanged.
        Picasso.with(getActivity()).load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .fit().centerCrop().into(ivDriver);
    }

    @OnClick(R.id.iv_driver)
    public void photoClick() {
        // A new sheet is created on each tap and added to the child fragment manager, which is why
        // onAttachFragment receives it and rewires it after recreation.
        ChangePhotoFragment changePhotoFragment = new ChangePhotoFragment();
        changePhotoFragment.setOnTakePhotoClickListener(this::captureImage);
        changePhotoFragment.setOnChoosePhotoClickListener(this::chooseImage);
        changePhotoFragment.setParentFragment(this);
        changePhotoFragment.show(getChildFragmentManager(), changePhotoFragment.getTag());
    }

    /**
     * Also runs when the retained sheet is attached to the fragment recreated after a configuration
     * change, so its buttons call this fragment and not the destroyed one.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ChangePhotoFragment) {
            ChangePhotoFragment changePhotoFragment = (ChangePhotoFragment) childFragment;
            changePhotoFragment.setOnTakePhotoClickListener(this::captureImage);
            changePhotoFragment.setOnChoosePhotoClickListener(this::chooseImage);
            changePhotoFragment.setParentFragment(this);
        }
    }

    private void captureImage() {
        // When checkCameraAvailability returns false, no activity is started.
        if (CameraManager.checkCameraAvailability(getContext())) {

            Intent takePictureIntent = cameraManager.getCameraIntent();
            // onActivityResult later reads cameraManager.getImageFile() for RC_CAPTURE. The same
            // CameraManager instance must therefore serve both calls.
            startActivityForResult(takePictureIntent, CameraManager.RC_CAPTURE);
        }
    }

    private void chooseImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, CameraManager.RC_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so are request codes the switch does not
        // list, since it has no default branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CameraManager.RC_CAPTURE:
                    presenter.uploadPhoto(cameraManager.getImageFile());
                    break;
                case CameraManager.RC_CHOOSE:
                    // The content Uri is resolved to a file path through ImagePickerHelper because
                    // uploadPhoto takes a File.
                    Uri imageUri = data.getData();
                    String path = ImagePickerHelper.getRealPathFromURI(getContext(), imageUri);
                    presenter.uploadPhoto(new File(path));
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Each request code is tied to one action: a storage grant reruns chooseImage and a camera
        // grant reruns captureImage. An empty grantResults array, as in an interrupted request,
        // counts as a denial.
        switch (requestCode) {
            case CameraManager.RC_PERMISSION_REQUEST_READ_EXTERNAL_STORAGE: {
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage();
                }
                break;
            }
            case CameraManager.RC_PERMISSION_REQUEST_CAMERA: {
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                }
                break;
            }
            default:
                // Request codes this fragment does not own go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void photoUploaded(String updatedPhotoUrl) {
        setDriverPhoto(updatedPhotoUrl);
    }
}
