/*
 * Opens a confirmation dialog for deleting a chat dialog and connects its buttons to analytics and
 * deletion. Analytics events and the delete call run only when the dialog id is non-null. Every
 * close path hides the dialog, so a null id gives a dialog that closes without deleting anything.
 * The texts are resolved with the suspending getString before showDialog is called, so they are
 * fixed when the dialog opens.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.confirm_remove_dialog_button_cancel
import talvonia.aichat.presentation.generated.resources.confirm_remove_dialog_button_delete
import talvonia.aichat.presentation.generated.resources.confirm_remove_dialog_subtitle
import talvonia.aichat.presentation.generated.resources.confirm_remove_dialog_title
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent

internal suspend fun showDeleteDialog(
    intent: AiDialogsHistoryComponent.Intent,
    component: DefaultAiDialogsHistoryComponent
) {
    // The unchecked cast throws ClassCastException if any intent other than DeleteDialog is
    // passed.
    val dialogId = (intent as AiDialogsHistoryComponent.Intent.DeleteDialog).dialogId
    // Records that the confirmation was shown, but only for a known id.
    dialogId?.let { component.analytics.showDeleteDialogBottomSheet(it) }
    // Dismissing the dialog and pressing the non-primary button run the same steps: log a cancel
    // event, then hide the dialog.
    component.showDialog(
        BaseScreenComponent.DialogConfig.Empty(
            icon = Icons.DOCUMENT,
            title = getString(Res.string.confirm_remove_dialog_title),
            description = getString(Res.string.confirm_remove_dialog_subtitle),
            onDismissRequest = {
                dialogId?.let { component.analytics.clickOnCancelDeleteDialog(it) }
                component.hideDialog()
            },
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.confirm_remove_dialog_button_cancel),
                    onClick = {
                        dialogId?.let { component.analytics.clickOnCancelDeleteDialog(it) }
                        component.hideDialog()
                    },
                    isPrimary = false
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(Res.string.confirm_remove_dialog_button_delete),
                    isPrimary = true,
                    onClick = {
                        dialogId?.let {
                            // The confirm event is logged before deletion is requested, so it is
                            // recorded even if deletion later fails.
                            component.analytics.clickOnConfirmDeleteDialog(it)
                            // Deletion is requested, and the dialog is then hidden on every path,
                            // including a null id.
                            component.deleteDialog(it)
                        }
                        component.hideDialog()
                    }
                )
            )
        )
    )
}
