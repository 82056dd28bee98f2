package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of activity_transaction_3dsecure: its root is the frame that receives the fragment.
 */
public class FrameLayoutBinding extends FragmentFrameBinding {

    public FrameLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
