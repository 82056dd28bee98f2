package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.BaseOperationDetailsFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.helpers.DocumentDownloader;
import com.gallario.android.clients.injection.AppComponents;

/**
 * Base for the attachment screens, sharing back-navigation, document download and rename entry
 * points.
 */
public abstract class BaseOperationDetailsAttachmentFragment extends BaseOperationDetailsFragment {

    /*
    Pops fragment from the backstack to go back to Attachment list
     */
    protected void popFragmentsToAttachments() {
        if (this.getActivity() == null) {
            return;
        }
        if (!(this.getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) this.getActivity();
        //Parcours de la liste des fragments de l'activité a la recherche du dernier fragment décisionnel
        //ayant deux implémentations différentes pour call cet écran (Détails d'une operation ou Liste des pieces jointes d'une opération)
        int cutIndex = 0;
        // Walks the back stack from the top down, counting fragments until the nearest attachment
        // details or attachment list screen; that count is how many pops are needed to reach it.
        int i = activity.getSupportFragmentManager().getFragments().size() - 1;
        while (i >= 0) {
            if (activity.getSupportFragmentManager().getFragments().get(i) instanceof OperationDetailsAttachmentDetailsFragment) {
                break;
            }
            if (activity.getSupportFragmentManager().getFragments().get(i) instanceof OperationDetailsAttachmentsFragment) {
                break;
            }
            cutIndex++;
            i--;
        }
        //Pop des fragments jusqu'a la liste des pieces jointes
        while (cutIndex > 0) {
            activity.getSupportFragmentManager().popBackStack();
            cutIndex--;
        }
    }

    protected DocumentDownloader documentDownloader;

    /*
    Gets permissions and downloads the document
     */
    protected void downloadDocument(String url, String filename) {
        // A new downloader is kept in the field so a later permission grant can resume this same
        // pending download.
        documentDownloader = new DocumentDownloader();
        documentDownloader.download(this, url, filename);
        BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_download, getFeaturePath());
    }


    /**
     * Starts Add Attachment page in rename mode
     */
    protected void editAttachment(Attachment attachment) {
        if (getActivity() != null) {
            // The rename screen reads the attachment from this shared holder, so it must be set
            // before the fragment opens.
            AppComponents.obtainAttachments().selectedAttachment = attachment;
            OperationDetailsAddAttachmentNameFragment fragment = new OperationDetailsAddAttachmentNameFragment();
            Bundle data = new Bundle();
            // EditAction true makes the name screen rename the selected attachment instead of
            // uploading a new picture.
            data.putBoolean("EditAction", true);
            ((BaseActivity) getActivity()).showFragment(fragment, data, false);
        }
    }


    /**
     * If the download action requires the user to accept the WRITE_EXTERNAL_STORAGE permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == DocumentDownloader.REQUEST_CODE_WRITE_STORAGE) {
            // Resumes the download once per granted entry, so a result with several granted
            // permissions calls startDownload more than once.
            for(int result : grantResults) {
                if(result == PackageManager.PERMISSION_GRANTED) {
                    //Start the pending download
                    if(documentDownloader != null) {
                        documentDownloader.retryDownload();
                    }
                }
            }
        }
    }
}
