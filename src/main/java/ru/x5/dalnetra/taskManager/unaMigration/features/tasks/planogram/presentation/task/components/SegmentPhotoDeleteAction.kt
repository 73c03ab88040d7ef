/*
 * Holds a callback and a photo string, and on each call sends Intent.SegmentPhotoDeleteClick with
 * that string, serving as a no-argument delete handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent

internal class SegmentPhotoDeleteAction(
    private val onIntent: (Intent) -> Unit,
    private val photo: String,
) : () -> Unit {

    override fun invoke() {
        onIntent(Intent.SegmentPhotoDeleteClick(photo))
    }
}
