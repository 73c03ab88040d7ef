/*
 * Where an exit came from, toolbar or system, with its analytics string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

internal enum class IcqExitSource(val value: String) {
    TOOLBAR("toolbar"),
    SYSTEM("system")
}
