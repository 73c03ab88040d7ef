/*
 * A single-method interface that returns the analytics context as it stands at each call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

/**
 * Считыватель текущего [IcqAnalyticsContext].
 */
internal fun interface IcqAnalyticsContextProvider {
    fun current(): IcqAnalyticsContext
}
