package com.gallario.android.clients.core.ui.BottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet dialog fragment.
 *
 * @see BottomSheetDialogFragment
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
