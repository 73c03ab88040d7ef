/*
 * Where a back action came from, footer or system, with its analytics string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

internal enum class IcqBackSource(val value: String) {
    FOOTER("footer"),
    SYSTEM("system")
}
