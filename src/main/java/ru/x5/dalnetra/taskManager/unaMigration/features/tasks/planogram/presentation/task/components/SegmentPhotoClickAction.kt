/*
 * Holds a callback and a photo string, and on each call sends Intent.SegmentPhotoClick with that
 * string, serving as a no-argument click handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent

internal class SegmentPhotoClickAction(
    private val onIntent: (Intent) -> Unit,
    private val photo: String,
) : () -> Unit {

    override fun invoke() {
        onIntent(Intent.SegmentPhotoClick(photo))
    }
}
