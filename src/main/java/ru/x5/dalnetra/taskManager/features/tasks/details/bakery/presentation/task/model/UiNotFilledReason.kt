/*
 * Records why a bakery task was left unfilled: the reason, an optional comment, and the completion
 * time when it is known.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason

data class UiNotFilledReason(
    val completedAt: LocalDateTime?,
    val reason: BakeryNotFilledReason,
    val comment: String?,
)
