/*
 * Button identifiers for task info analytics events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class TaskInfoButtons : Button() {
    data object Executor : TaskInfoButtons() {
        /**
         * This string is the name reported for this button.
         */
        override val name: String = "EXECUTOR"
    }
}
