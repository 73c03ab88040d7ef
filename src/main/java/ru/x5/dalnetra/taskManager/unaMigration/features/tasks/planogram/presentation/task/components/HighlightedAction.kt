/*
 * Wraps an intent callback as a no-argument function that sends Intent.Highlighted to it each time
 * it is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent

internal class HighlightedAction(
    private val onIntent: (Intent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onIntent(Intent.Highlighted)
    }
}
