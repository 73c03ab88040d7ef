/*
 * An analytics section whose name is derived from the screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Section

data class TaskInfoSection(
    private val screenName: String,
) : Section() {
    /**
     * A screen named MAIN yields "MAIN_TASK_INFO".
     */
    override val name: String = "${screenName}_TASK_INFO"
}
