package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus

/**
 * Контекст анкеты для аналитических событий.
 */
internal data class IcqAnalyticsContext(
    val surveyId: String,
    val surveyStatus: UiSurveyStatus?,
    val responseId: String?,
    val archiveMode: Boolean,

    /**
     * Время в миллисекундах с момента открытия анкеты, если известно.
     */
    val msSinceSurveyOpened: Long? = null
)
