/*
 * Wraps one dialog as a no-argument callback that, when invoked, posts an OnChatHistoryClick
 * intent carrying that whole dialog to the component.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import ru.x5.aura.support.features.aichat.domain.model.Dialog

internal class ChatHistoryClickAction(
    private val component: AiDialogsHistoryComponent, private val currentDialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        component.postIntent(AiDialogsHistoryComponent.Intent.OnChatHistoryClick(currentDialog))
    }
}
