/*
 * ViewModel that holds one operation, created by OperationViewModelFactory.
 */
package com.gallario.android.clients.accounts.ui.viewmodel.operation

import androidx.lifecycle.ViewModel
import com.gallario.android.clients.accounts.model.Operation

internal class OperationViewModel(val operation: Operation, featureId: String) : ViewModel()
