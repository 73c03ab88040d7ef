/*
 * Pairs one not-filled reason with the string resource for its label; the initial state holds one
 * per enum entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason

data class UiReason(
    val reason: BakeryNotFilledReason,
    val strResource: StringResource
)
