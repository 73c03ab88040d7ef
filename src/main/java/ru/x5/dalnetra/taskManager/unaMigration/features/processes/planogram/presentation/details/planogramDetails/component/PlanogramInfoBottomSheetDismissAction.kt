/*
 * Callback on a new and an old configuration that discards both; calling it has no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

private class PlanogramInfoBottomSheetDismissAction : (Any?, Any?) -> Unit {

    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
