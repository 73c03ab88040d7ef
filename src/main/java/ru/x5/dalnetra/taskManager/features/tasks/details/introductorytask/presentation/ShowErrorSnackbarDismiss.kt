package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

/**
 * Dismiss handler that hides the receiver component's snackbar when invoked.
 */
internal class ShowErrorSnackbarDismiss(
    private val receiver: DefaultIntroductoryTaskComponent
) : () -> Unit {
    override fun invoke() {
        receiver.hideSnackbar()
    }
}
