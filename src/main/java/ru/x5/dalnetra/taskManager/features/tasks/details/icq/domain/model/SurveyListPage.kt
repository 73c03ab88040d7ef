/*
 * Groups one page of SurveyListItem entries with its PagingMeta.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class SurveyListPage(
    val items: List<SurveyListItem>,
    val meta: PagingMeta,
)
