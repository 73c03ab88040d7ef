/*
 * Pairs a document's name and date with its list of per-product auto-adaptation entries.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation

import kotlinx.datetime.LocalDateTime

data class TopTaskAutoAdaptationDocument(
    val name: String,
    val date: LocalDateTime,
    val topTaskProductAutoAdaptationList: List<TopTaskProductAutoAdaptation>,
)
