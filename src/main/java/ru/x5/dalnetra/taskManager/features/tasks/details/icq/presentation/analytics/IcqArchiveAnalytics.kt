/*
 * Analytics events for the archived results screen: a load that succeeds or fails with its request
 * time, back and retry taps, and taps on question cards and photo answers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents

internal interface IcqArchiveAnalytics : ComponentLifecycleAnalyticEvents, IcqRequestTiming {
    fun resultsLoaded(requestMs: Long, questionsTotal: Int, photoAnswersCount: Int)
    fun resultsLoadFailed(requestMs: Long, errorType: String)
    fun backClicked()
    fun retryClicked()
    fun questionCardClicked(questionId: String, questionIndex: Int, isExpanded: Boolean)
    fun photoAnswerClicked(questionId: String, photoIndex: Int)
}
