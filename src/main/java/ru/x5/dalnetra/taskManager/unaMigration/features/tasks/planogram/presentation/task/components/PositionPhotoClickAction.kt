/*
 * Binds an intent callback to one position so it can serve as a no-argument handler for a click on
 * that position's photo.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition

internal class PositionPhotoClickAction(
    private val onIntent: (Intent) -> Unit,
    private val position: UiPlanogramPosition,
) : () -> Unit {

    override fun invoke() {
        // Only the position's id goes into the intent, and it is read from the stored position at
        // call time.
        onIntent(Intent.PositionPhotoClick(position.id))
    }
}
