/*
 * Hides the software keyboard when the dialog slot currently holds a child; with no child or no
 * keyboard controller it does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.arkivanov.decompose.router.slot.ChildSlot

/**
 * The State is read once per call, so only the slot value at the moment it runs counts.
 */
private suspend fun Snapshot(keyboardController: SoftwareKeyboardController?, dialog: State<ChildSlot<*, AddToCountedComponent.Dialog>>) { if (dialog.value.child != null) keyboardController?.hide() }
