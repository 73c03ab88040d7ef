/*
 * Declares a host that exposes at most one dialog at a time through a Decompose child slot and
 * opens a dialog from a Dialog description.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.una.kmp.core.base.presentation.component.dialog.alert.AlertDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.error.ErrorDialogComponent

interface DialogHostComponent {

    val dialog: Value<ChildSlot<*, Child>>

    /**
     * Each variant wraps the component for one dialog kind, so the UI can pick matching content by
     * type.
     */
    sealed interface Child {
        class Alert(val component: AlertDialogComponent) : Child
        class Confirmation(val component: ConfirmationDialogComponent) : Child
        class Error(val component: ErrorDialogComponent) : Child
    }

    fun showDialog(dialog: Dialog)
}
