/*
 * Models a snackbar message as an Error or Info variant, each with text plus click and dismiss
 * callbacks that default to doing nothing.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

sealed class SnackBarState(
    open val text: String,
    open val onClick: () -> Unit,
    open val onDismiss: () -> Unit,
) {

    /**
     * Data class equality also compares the callbacks, so two instances with the same text are
     * unequal when their lambdas differ.
     */
    data class Error(
        override val text: String,
        override val onClick: () -> Unit = {},
        override val onDismiss: () -> Unit = {},
    ) : SnackBarState(text, onClick, onDismiss)

    data class Info(
        override val text: String,
        override val onClick: () -> Unit = {},
        override val onDismiss: () -> Unit = {},
    ) : SnackBarState(text, onClick, onDismiss)
}
