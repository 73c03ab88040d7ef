/*
 * Forwards adding a stamp to a position, optionally within a box, to the alcohol acceptance
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class AddStampByPackageUseCase(
    private val repository: AlcoholAcceptanceRepository
) {
    /**
     * Arguments pass through unchanged; a null boxId is forwarded as null.
     */
    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamp: String
    ) = repository.addStampByPackage(
        arrivalId,
        positionId,
        boxId,
        stamp
    )
}
