/*
 * Builds one reason string from a selected reason and typed text, then asks the repository to
 * create an inventory with that string.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class CreateLocalInventoryByReasonUseCase(
    private val repository: LocalInventoryScheduleRepository,

    ) {
    suspend operator fun invoke(
        reason: String?,
        isFreeForm: Boolean?,
        customReason: String,
    ): String {
        // A null or blank reason sends customReason alone. For a free-form reason, "A" with "B"
        // becomes "A - B". Otherwise customReason is ignored, and a null isFreeForm counts as
        // false.
        val reason = when {
            reason.isNullOrBlank() -> {
                customReason
            }

            isFreeForm == true -> {
                "$reason - $customReason"
            }

            else -> {
                reason
            }
        }
        return repository.createLocalInventoryByReason(
            reason = reason
        )
    }
}
