/*
 * Finds or adds a task position from a scanned barcode value, then registers a newly added
 * position in the fact session so the session state includes it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd.FindOrAddBakeryPositionResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

class FindOrAddBakeryPositionByBarcodeUseCase(
    private val bakeryTaskRepository: BakeryTaskRepository,
    private val bakeryFactSessionRepository: BakeryFactSessionRepository
) {
    suspend operator fun invoke(
        taskId: String,
        barcodeValue: String
    ): FindOrAddBakeryPositionResult {
        val normalizedCode = barcodeValue.trim()

        // Input that is empty or whitespace-only fails here with IllegalArgumentException before
        // any repository call.
        require(normalizedCode.isNotEmpty()) {
            "code must not be blank"
        }

        val result = bakeryTaskRepository.addPositionByCode(
            taskId = taskId,
            code = normalizedCode
        )

        // Only an Added result seeds the session; every result is returned to the caller
        // unchanged.
        if (result is FindOrAddBakeryPositionResult.Added) {
            bakeryFactSessionRepository.initializeAddedPosition(result.position)
        }

        return result
    }
}
