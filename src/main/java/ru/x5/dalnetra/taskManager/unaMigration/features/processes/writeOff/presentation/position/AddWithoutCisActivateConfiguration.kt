package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/** Navigation transformer that always activates the given configuration. */
internal class AddWithoutCisActivateConfiguration(
    private val configuration: Any?,
) : (Any?) -> Any? {
    /**
     * Ignores the current configuration and returns the stored one as is.
     */
    override fun invoke(unused: Any?): Any? = configuration
}
