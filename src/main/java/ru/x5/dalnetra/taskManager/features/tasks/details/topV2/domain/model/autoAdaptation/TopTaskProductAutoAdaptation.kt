/*
 * One product entry: its PLU string and its own date.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation

import kotlinx.datetime.LocalDateTime

data class TopTaskProductAutoAdaptation(
    val date: LocalDateTime,
    val plu: String,
)
