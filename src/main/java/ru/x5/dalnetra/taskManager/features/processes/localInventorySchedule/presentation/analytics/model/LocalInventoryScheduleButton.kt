/*
 * Defines the closed set of analytics button identifiers for the local inventory schedule. Each is
 * a singleton over the Button base that reports one fixed uppercase name. Callers pass one of
 * these objects wherever a Button is expected. The string returned by name is the only data each
 * object carries.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed subtypes must live in this class's package and module, so a when over
 * LocalInventoryScheduleButton can be exhaustive without an else branch.
 */
sealed class LocalInventoryScheduleButton: Button() {
    /**
     * As a data object, Back gets type-based equality and a readable toString. Its name getter
     * returns the same constant on every call.
     */
    data object Back: LocalInventoryScheduleButton() {
        override val name: String
            get() = "BACK"
    }

    data object ActivateTask: LocalInventoryScheduleButton() {
        override val name: String
            get() = "ACTIVATE_TASK"
    }

    data object DeclineTask: LocalInventoryScheduleButton() {
        override val name: String
            get() = "DECLINE_TASK"
    }

    data object PreviousWeek: LocalInventoryScheduleButton() {
        override val name: String
            get() = "PREVIOUS_WEEK"
    }

    data object NextWeek: LocalInventoryScheduleButton() {
        override val name: String
            get() = "NEXT_WEEK"
    }

    data object PreviousDayCard: LocalInventoryScheduleButton() {
        override val name: String
            get() = "PREVIOUS_DAY_CARD"
    }

    data object TodayCard: LocalInventoryScheduleButton() {
        override val name: String
            get() = "TODAY_CARD"
    }

    data object NextDayCard: LocalInventoryScheduleButton() {
        override val name: String
            get() = "NEXT_DAY_CARD"
    }

    data object ReturnToToday: LocalInventoryScheduleButton() {
        override val name: String
            get() = "RETURN_TO_TODAY"
    }

    data object CreateManualTask: LocalInventoryScheduleButton() {
        override val name: String
            get() = "CREATE_MANUAL_TASK"
    }

    /**
     * The reported string is "DAY", not a form of the object name DayItem, so search analytics
     * data by the string rather than the Kotlin name.
     */
    data object DayItem: LocalInventoryScheduleButton() {
        override val name: String
            get() = "DAY"
    }

    data object TaskCreated: LocalInventoryScheduleButton() {
        override val name: String
            get() = "TASK_CREATED"
    }

    data object Update: LocalInventoryScheduleButton() {
        override val name: String
            get() = "UPDATE"
    }
}
