/*
 * Names a new attachment, or renames an existing one, and sends it through an action link. In add
 * mode, onResume launches the camera (FileRequest 1888) or the gallery (1887) once.
 * onActivityResult decodes the returned image into `bitmap` and pre-fills the name field from the
 * file's display name. On submit, the bitmap is compressed to JPEG, Base64-encoded and sent with
 * the name through the add_new_document action. In edit mode, onResume rewires the submit button
 * to a RenameAttachmentClickListener built from the selected attachment's rename action.
 * `pendingRequest` and `bitmap` carry state across the picker round trip, so a resume does not
 * relaunch the picker.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationDetailsAddAttachmentNameFragment extends BaseOperationDetailsAttachmentFragment {

    Toolbar toolbar;

    ConstraintLayout loadingLayout;

    BaseTextInputEditText nameEditText;

    TextInputLayout nameInputLayout;

    BaseButtonAction submitButton;

    /**
     * Reassigned on every onResume from the EditAction argument. It selects rename mode and the
     * metric recorded after an upload.
     */
    boolean editAction = false;

    /**
     * 0 means no picker has been launched yet. After launch it holds 1887 or 1888, which
     * onActivityResult uses to choose how to read the image.
     */
    private int pendingRequest = 0;

    /**
     * For the camera, the MediaStore row inserted before capture. For the library, the URI
     * returned by the picker. Both are queried for a display name.
     */
    private Uri pictureUri;
    private Bitmap bitmap;

    /**
     * Set only in add mode, from the add_new_document action. Submit does nothing while it is
     * null.
     */
    private ActionLink actionLink;

    //Client callback when API call fails
    final void showError(String message) {
        // Dialog used by every upload failure. Its retry click pops back to the nearest attachment
        // screen rather than resending.
        BaseActivity activity = (BaseActivity) getActivity();
        if(activity != null) {
            activity.showErrorWithRetry(
                    getString(R.string.error_default),
                    message,
                    null,
                    getFeaturePath(),
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getActivity() != null) {
                                popFragmentsToAttachments();
                            }
                        }
                    });
        }
    }

    /*
        Method to get parameters for ImagePicker app
     */
    private void launchFilePicker(int filePicker) {
        // Codes other than 1887 and 1888 launch nothing and leave pendingRequest unchanged.
        Intent action = null;
        switch (filePicker) {
            // Gallery pick over external images. pendingRequest is set only after the launch call.
            case 1887:
                action = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(action, 1887);
                pendingRequest = 1887;
                return;
            case 1888:
                // Camera capture writes into a MediaStore row created first and passed as
                // EXTRA_OUTPUT. That is why pictureUri is known before the result arrives. Without
                // a context nothing is launched and pendingRequest stays 0.
                if (getContext() != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "New Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                    pictureUri = getContext().getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    action = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    action.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                    startActivityForResult(action, 1888);
                    pendingRequest = 1888;
                }
                return;
        }
    }

    /**
     * Result handler for the rename request, which discards every outcome.
     */
    static Unit ignoreResult(ApiResult apiResult) {
        return null;
    }

    /**
     * Callback which receives the File upload API response
     * If the upload succeeds, we show user message with fileName and AddMoreDocuments option
     * If the upload fails, we show user message with technical error message
     */
    public Unit onUploadResult(ApiResult apiResult) {
        // A result of type ErrorState carries a JSON string whose "success" flag decides the
        // outcome. True adds the typed name to the selected operation's attachment list, records
        // error 0 and shows the confirmation dialog. False or missing records error 1 and shows
        // the error dialog.
        if (apiResult instanceof ErrorState) {
            Bundle data = new Bundle();
            try {
                JSONObject object = new JSONObject((String) apiResult.getData());
                if(object.has("success") && object.getBoolean("success")) {
                    if(getActivity() != null) {
                        AddAttachmentNameClickListener clickListener = new AddAttachmentNameClickListener(this);
                        AccountsState.getInstance().selectedOperation.getAttachments().add(nameEditText.getText().toString());
                        String message = editAction ? getString(R.string.operation_details_rename_attachment_confirm_details_single) : getString(R.string.operation_details_add_attachment_confirm_details_single);
                        data.putInt("error", 0);
                        BaseApplication.getDeviceInfo().trackResourceWithBundle(editAction ? R.string.metric_document_renamed : R.string.metric_document_attached_to_operation, getFeaturePath(), data);
                        ((BaseActivity)getActivity()).showListDialog(getString(R.string.confirm_default), message, getFeaturePath(), new ArrayList<>(), clickListener, R.raw.confirm);
                    }
                 } else {
                    data.putInt("error", 1);
                    BaseApplication.getDeviceInfo().trackResourceWithBundle(editAction ? R.string.metric_document_renamed : R.string.metric_document_attached_to_operation, getFeaturePath(), data);
                    showError(getString(R.string.error_default));
                }
            } catch (JSONException e) {
                // Unparseable data is reported with the default error message.
                Log.e("Exception catch", e.getMessage());
                showError(getString(R.string.error_default));
            }
            // The loader is hidden after either outcome of the JSON branch.
            loadingLayout.setVisibility(View.GONE);
        } else if(apiResult instanceof ErrorResult){
            Bundle data = new Bundle();
            data.putInt("error", 1);
            BaseApplication.getDeviceInfo().trackResourceWithBundle(editAction ? R.string.metric_document_renamed : R.string.metric_document_attached_to_operation, getFeaturePath(), data);
            showError(apiResult.getError()); loadingLayout.setVisibility(View.GONE);
        }else if(apiResult instanceof DefaultState) {
            // The loader overlay is shown only while the result is a DefaultState.
            loadingLayout.setVisibility(View.VISIBLE);
        }
        return null;
    }

    /**
     * Callback on Submit button click
     */
    void onSubmitClicked(final View view) {
        // we need to check if the fragment is still attached and resumed
        if (!isAdded() || !isResumed()) return;

        // An empty or null name shows the input error and stops before any request is built.
        if (nameEditText.getText() == null || (nameEditText.getText() != null && nameEditText.getText().length() <= 0)) {
            nameInputLayout.setError("Entrer un nom valide pour votre document");
            nameEditText.requestFocus();
            return;
        }
        //If the user is editing the AttachmentName we only send the new file name
        if (editAction) {
            // Rename sends only fileName, and its result is ignored, so no confirmation or loader
            // follows.
            HashMap<String, String> params = new HashMap<>();
            params.put("fileName", nameEditText.getText().toString());
            new ActionLinkApiRequest(actionLink, params, OperationDetailsAddAttachmentNameFragment::ignoreResult).execute();
        } else {
            // Without a decoded picture or an upload link, the tap is silently ignored.
            if (bitmap == null || actionLink == null) {
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 65 keeps the Base64 body smaller than the raw image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 65, baos);

            //Encode file image to string Base64
            String encodedFile = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            String fileName = nameEditText.getText().toString();
            // The params object on actionLink is edited in place. Values left from an earlier
            // submit are removed before the new file and filename are added.
            if(actionLink.getApi().getParams().has("file")) {
                actionLink.getApi().getParams().remove("file");
            }
            if(actionLink.getApi().getParams().has("filename")) {
                actionLink.getApi().getParams().remove("filename");
            }
            //Add params to the API request
            actionLink.getApi().getParams().addProperty("file", encodedFile);
            actionLink.getApi().getParams().addProperty("filename", fileName);
            // No path parameters. The body travels in the link's params, and onUploadResult
            // handles every state.
            new ActionLinkApiRequest(actionLink, new HashMap<>(), this::onUploadResult).execute();
        }
    }

    /**
     * Callback which receives the captured or selected picture and fills the name field with its file name
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Without a context nothing is done, not even the pop below.
        if (getContext() == null) return;
        // A cancelled or failed picker pops this screen immediately.
        if (resultCode != Activity.RESULT_OK) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            //If the request was from take a picture
            if(pendingRequest == 1888) {
                try {
                    // Create bitmap from the captured picture
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), pictureUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    //If the request was to choose from library
                    if (pendingRequest == 1887) {
                        // Library result: the picked URI replaces pictureUri and is decoded from
                        // its input stream, which is always closed.
                        pictureUri = intent.getData();
                        InputStream imageStream = null;
                        if(pictureUri != null) {
                            //Decode the selected image to a bitmap
                            imageStream = getContext().getContentResolver().openInputStream(pictureUri);
                            if(imageStream != null) {
                                try {
                                    bitmap = BitmapFactory.decodeStream(imageStream);
                                } finally {
                                    imageStream.close();
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //Retrieve fileName and remove any file extension in it
            String fileName = null;
            // Looks up DISPLAY_NAME for whichever URI was used. The cursor is closed even if
            // reading fails.
            if (pictureUri != null) {
                Cursor c = getContext().getContentResolver().query(pictureUri, null, null, null, null);
                if (c != null) {
                    try {
                        int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex >= 0 && c.moveToFirst()) {
                            fileName = c.getString(nameIndex);
                        }
                    } finally {
                        c.close();
                    }
                }
            }

            if (fileName != null) {
                // Keeps only the text before the first dot, e.g. "my.photo.jpg" gives "my". A name
                // without a dot is used as is.
                String nameWithoutExtension = fileName.contains(".") ? fileName.split("\\.")[0] : fileName;

                nameEditText.setText(nameWithoutExtension);
            }
        }
    }

    /**
     * View creation
     * @return rootView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operation_add_attachment_name, container, false);
        loadingLayout = rootView.findViewById(R.id.addAttachmentLoadinglayout);
        toolbar = rootView.findViewById(R.id.actionToolbar);
        nameEditText = rootView.findViewById(R.id.attachmentEditText);
        nameInputLayout = rootView.findViewById(R.id.textInputLayout);
        submitButton = rootView.findViewById(R.id.addAttachmentBaseButtonAction);
        // Initial listener for add mode. In edit mode onResume replaces it.
        submitButton.setOnClickListener(this::onSubmitClicked);
        return rootView;
    }

    /**
     * If the choose from library/ take picture actions require to accept new permissions, we execute the request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled here. Every grant must be PERMISSION_GRANTED to launch
        // the picker, and an empty grant array counts as granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            boolean shouldLaunchPicker = true;
            for(int result : grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED) {
                    shouldLaunchPicker = false;
                }
            }
            if(shouldLaunchPicker && getArguments() != null) {
                // Launches the picker chosen by the FileRequest argument passed by the
                // add-attachment screen.
                launchFilePicker(getArguments().getInt("FileRequest"));
            }
        }
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Missing arguments mean add mode.
        editAction = getArguments() != null && getArguments().getBoolean("EditAction");

        if (editAction) {
            //We get the actionLink from the selected attachment
            for (ActionLink action : AppComponents.obtainAttachments().selectedAttachment.getActions()) {
                if ((action.getContextualName() != null && action.getContextualName().equalsIgnoreCase("rename")) ||
                        (action.getFeatureId() != null && action.getFeatureId().equalsIgnoreCase("customer.documents_safe_box_document_edit")) ) {
                    submitButton.setText(action.getLabel());
                    submitButton.setOnClickListener(new RenameAttachmentClickListener(this, action));
                }
            }
        } else {
            //If we didn't take any picture yet
            if (bitmap == null) {
                //If a picker was already launched but returned no picture
                if (pendingRequest != 0) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showFragment(new OperationDetailsAddAttachmentFragment(), new Bundle(), false);
                    }
                } else if (getArguments() != null)
                    launchFilePicker(getArguments().getInt("FileRequest"));
            }

            //Get the links to submit on Upload
            if (AppComponents.obtainAttachments().findActionByContextualName("add_new_document") != null) {
                actionLink = AppComponents.obtainAttachments().findActionByContextualName("add_new_document");
            }
            if (actionLink != null) {
                submitButton.setText(actionLink.getLabel());
            }
        }
        // Set on every resume. Back pops this screen off the back stack.
        toolbar.setNavigationOnClickListener((view) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Leaves this screen as the back button would.
     */
    void closeScreen() {
        // Delegates to the activity's back handling, so the result matches pressing back.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
