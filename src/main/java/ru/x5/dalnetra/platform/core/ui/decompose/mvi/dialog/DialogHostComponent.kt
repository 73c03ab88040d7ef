/*
 * Declares a host that takes a Dialog description to show and exposes the currently shown dialog
 * as an observable child slot.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.ActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.AlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent

interface DialogHostComponent {
    val dialog: Value<ChildSlot<*, Child>>

    /**
     * Показать диалог с заданными настройками.
     */
    fun showDialog(dialog: Dialog)

    /**
     * Each child wraps the component for one kind of dialog, matching the three Dialog subclasses
     * Action, Alert and Confirmation.
     */
    sealed interface Child {
        class Action(val component: ActionDialogComponent) : Child
        class Alert(val component: AlertDialogComponent) : Child
        class Confirmation(val component: ConfirmationDialogComponent) : Child
    }
}
