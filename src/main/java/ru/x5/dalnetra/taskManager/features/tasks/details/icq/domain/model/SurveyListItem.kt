/*
 * Survey summary with the identifier, title, status, end date and executor fields that Survey also
 * has.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

import kotlin.time.Instant

data class SurveyListItem(
    val surveyId: String,
    val title: String,
    val status: SurveyStatus,
    val endDate: Instant?,
    val executor: Executor?,
)
