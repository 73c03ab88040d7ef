package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

// Replaces the current configuration with the captured one.
private class InfoItemClickActivateConfiguration(
    private val configuration: Any?,
) : (Any?) -> Any? {

    /**
     * currentConfiguration is ignored, so the result never depends on earlier state.
     */
    override fun invoke(currentConfiguration: Any?): Any? = configuration
}
