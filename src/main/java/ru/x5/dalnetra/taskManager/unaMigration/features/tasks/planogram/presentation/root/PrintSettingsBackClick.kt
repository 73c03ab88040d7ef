/*
 * Exposes the root component's back handling as a no-argument function; every call forwards to
 * onBackClicked once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

internal class PrintSettingsBackClick(
    private val component: UnaMigrationDefaultPlanogramTaskRootComponent,
) : () -> Unit {

    override fun invoke() {
        clickBack()
    }

    private fun clickBack() {
        component.onBackClicked()
    }
}
