/*
 * A snackbar message with optional text and title, actions, a dismiss callback, a type and a
 * duration.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

class SnackbarMessage(
    val message: String? = null,
    val title: String? = null,
    val actions: AuraMessageVisualsActions = AuraMessageVisualsActions(emptyList()),
    val onDismissed: (() -> Unit)? = null,
    val type: AuraMessageType = AuraMessageType.Success,
    val duration: AuraMessageDuration = AuraMessageDuration.Short,
) : BaseMessage {

    /**
     * Uses the message first, then the title, and gives an empty string when both are null.
     */
    override val text: String get() = message ?: title ?: ""
}
