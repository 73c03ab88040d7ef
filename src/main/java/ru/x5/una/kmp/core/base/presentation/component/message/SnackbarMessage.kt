package ru.x5.una.kmp.core.base.presentation.component.message

/**
 * A message shown in the screen's snackbar host.
 */
class SnackbarMessage(
    val message: String,
    val isError: Boolean = false,
    val actionLabel: String? = null,
    val withDismissAction: Boolean = false,
    val onActionPerformed: (() -> Unit)? = null,
    val onDismissed: (() -> Unit)? = null,
) : BaseMessage {
    override val text: String get() = message
}
