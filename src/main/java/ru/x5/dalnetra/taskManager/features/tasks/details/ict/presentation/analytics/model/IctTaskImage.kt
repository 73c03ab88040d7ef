/*
 * Lists the image identifiers for the ICT task details screen as sealed Image singletons, each
 * with a constant upper-snake name string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Image

sealed class IctTaskImage : Image() {
    data object Description : IctTaskImage() {
        override val name: String = "DESCRIPTION"
    }

    data object AttachedPhoto : IctTaskImage() {
        override val name: String = "ATTACHED_PHOTO"
    }

    data object PhotoHint : IctTaskImage() {
        override val name: String = "PHOTO_HINT"
    }

    /**
     * The Subtask variants mirror the task-level Description, PhotoHint and AttachedPhoto under a
     * SUBTASK_ prefix, keeping the two levels distinguishable by type and name.
     */
    data object SubtaskDescription : IctTaskImage() {
        override val name: String = "SUBTASK_DESCRIPTION"
    }

    data object SubtaskPhotoHint : IctTaskImage() {
        override val name: String = "SUBTASK_PHOTO_HINT"
    }

    data object SubtaskAttachedPhoto : IctTaskImage() {
        override val name: String = "SUBTASK_ATTACHED_PHOTO"
    }
}
