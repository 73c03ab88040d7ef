/*
 * The way a question was reached, passed to questionShown, with its analytics string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

internal enum class IcqNavigationDirection(val value: String) {
    FORWARD("forward"),
    BACKWARD("backward"),
    RETRY("retry")
}
