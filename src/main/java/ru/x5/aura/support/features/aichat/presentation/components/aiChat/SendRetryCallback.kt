/*
 * Re-sends a failed message by posting SendMessage with the retry state's title and payload each
 * time the callback runs.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

internal class SendRetryCallback(
    private val component: AiChatComponent,
    private val retryMessage: AiChatComponent.RetryMessageState,
) : () -> Unit {
    override fun invoke() {
        component.postIntent(
            AiChatComponent.Intent.SendMessage(
                retryMessage.title,
                retryMessage.payload,
            ),
        )
    }
}
