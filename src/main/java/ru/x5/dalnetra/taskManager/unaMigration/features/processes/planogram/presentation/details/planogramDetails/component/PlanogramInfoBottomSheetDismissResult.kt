/*
 * Stateless singleton transformer that returns null for every input, including a configuration
 * that is already null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

// Clears the current configuration.
private object PlanogramInfoBottomSheetDismissResult : (Any?) -> Any? {

    override fun invoke(currentConfiguration: Any?): Any? = null
}
