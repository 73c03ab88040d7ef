package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

/**
 * Wrapper for onBackClicked function to allow for Class References
 *
 * @property receiver [DefaultMarkdownIndigoComponent] whose onBackClicked is called
 */
private class OnBackClickedFunction(
    private val receiver: DefaultMarkdownIndigoComponent
) : () -> Unit {

    /**
     * Lets the back action be passed wherever a () -> Unit is expected, holding only the component
     * reference.
     */
    override fun invoke() {
        receiver.onBackClicked()
    }
}
