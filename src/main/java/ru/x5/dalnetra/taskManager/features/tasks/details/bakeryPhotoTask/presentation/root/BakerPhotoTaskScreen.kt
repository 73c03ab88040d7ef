/*
 * Identifies this screen to the analytics Screen model by the fixed name BAKER_PHOTO_TASK.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import ru.x5.dalnetra.aura.common.analytics.model.Screen

object BakerPhotoTaskScreen: Screen() {
    override val name: String
        get() = "BAKER_PHOTO_TASK"
}
