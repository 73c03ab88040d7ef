/*
 * Wraps one dialog as a no-argument callback that, when invoked, posts a DeleteDialog intent
 * carrying only the dialog's id.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import ru.x5.aura.support.features.aichat.domain.model.Dialog

private class DeleteDialogAction(
    private val component: AiDialogsHistoryComponent, private val currentDialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        component.postIntent(AiDialogsHistoryComponent.Intent.DeleteDialog(currentDialog.id))
    }
}
