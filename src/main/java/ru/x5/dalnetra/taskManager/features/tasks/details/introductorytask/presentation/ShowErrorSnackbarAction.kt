package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

/**
 * Callback that, when invoked, hides the snackbar on the given component.
 */
internal class ShowErrorSnackbarAction(
    private val receiver: DefaultIntroductoryTaskComponent
) : () -> Unit {
    override fun invoke() {
        receiver.hideSnackbar()
    }
}
