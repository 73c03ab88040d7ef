/*
 * Sends archive-screen events through the IcqScreenAnalytics base, which is fixed to
 * IcqScreen.Archive and receives the time source and context provider. Load outcomes become
 * content-ready or content-failed events, and taps become click events, each with attributes set
 * in a builder block. The only state of its own is the set of question IDs that have been
 * expanded, which closeAttributes reports as a count.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeSource

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqArchiveCard
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqArchiveImage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqScreen

internal class IcqArchiveAnalyticsImpl(
    analytics: Analytics,
    timeSource: TimeSource,
    context: IcqAnalyticsContextProvider
) : IcqScreenAnalytics(
    analytics = analytics,
    screen = IcqScreen.Archive,
    timeSource = timeSource,
    context = context
),
    IcqArchiveAnalytics {
    /**
     * This set only grows. Collapsing a card does not remove its ID, and repeats are ignored, so
     * expanding q1 twice and then q2 gives a count of 2.
     */
    private val expandedQuestionIds = mutableSetOf<String>()

    /**
     * Hook the base class calls to add attributes. It contributes the number of distinct questions
     * expanded so far.
     */
    override fun AttributesBuilderScope.closeAttributes() {
        set("questions_expanded_count", expandedQuestionIds.size)
    }

    override fun resultsLoaded(requestMs: Long, questionsTotal: Int, photoAnswersCount: Int) {
        sendContentReady(IcqScreen.Archive) {
            set("request_ms", requestMs)
            set("questions_total", questionsTotal)
            set("photo_answers_count", photoAnswersCount)
        }
    }

    override fun resultsLoadFailed(requestMs: Long, errorType: String) {
        sendContentFailed(IcqScreen.Archive) {
            set("request_ms", requestMs)
            set("error_type", errorType)
        }
    }

    override fun backClicked() {
        sendClick(Button.Back)
    }

    override fun retryClicked() {
        sendClick(Button.Retry)
    }

    override fun questionCardClicked(questionId: String, questionIndex: Int, isExpanded: Boolean) {
        // Only expansions are recorded. The click event is sent for both expanding and collapsing,
        // and is_expanded tells them apart.
        if (isExpanded) expandedQuestionIds += questionId
        sendClick(IcqArchiveCard.Question) {
            set("question_id", questionId)
            set("question_index", questionIndex)
            set("is_expanded", isExpanded)
        }
    }

    override fun photoAnswerClicked(questionId: String, photoIndex: Int) {
        sendClick(IcqArchiveImage.PhotoAnswer) {
            set("question_id", questionId)
            set("photo_index", photoIndex)
        }
    }
}
