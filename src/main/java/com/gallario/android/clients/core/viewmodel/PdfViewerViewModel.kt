/*
 * An empty ViewModel that holds no state and has no members.
 */
package com.gallario.android.clients.core.viewmodel

import androidx.lifecycle.ViewModel

class PdfViewerViewModel : ViewModel()
{
}
