/*
 * The navigation action, next or back, behind an autosave, with its analytics string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

internal enum class IcqAutosaveTrigger(val value: String) {
    NEXT("next"),
    BACK("back")
}
