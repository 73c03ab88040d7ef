/*
 * Runs a CIS check for an arrival through the marked product repository, then reloads the
 * arrival's positions and reports the counters and affordances of the position with the given id.
 * The positions are loaded after the check, so the reported counters reflect that check.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisResult
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated("")
class CheckCisUseCase(
    private val repository: MarkedProductRepository,
    private val orderDetailsRepository: OrderDetailsRepository,
) {
    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        ean: String,
        productionDate: LocalDate? = null,
        dataMatrix: String? = null,
    ): CheckCisResult {
        // Stays null when checkCis succeeds, and is only set by the UnprocessableContent branch of
        // the error handler.
        var infoCode: CheckCisInfoCode? = null
        runCatching {
            repository.checkCis(
                arrivalId = arrivalId,
                ean = ean,
                productionDate = productionDate,
                dataMatrix = dataMatrix,
            )
        }.legacyHandleGkError(
            errorTag = this::class.simpleName ?: "",
        ) { handledError ->
            if (handledError is LegacyHandledGkError.UnprocessableContent) {
                // An unprocessable-content error does not end the call: its errorCode becomes the
                // info code, and the position state is still returned with it.
                infoCode = CheckCisInfoCode.of(handledError.errorCode)
            } else {
                // Any other handled error is rethrown, so invoke fails and no CheckCisResult is
                // built.
                throw handledError.throwable
            }
        }

        // positionId is only used here, not in the check; first throws NoSuchElementException if
        // the reloaded list has no position with that id.
        return orderDetailsRepository.loadPositions(arrivalId).first { it.id == positionId }.let {
            return@let CheckCisResult(
                controlCisRequiredQuantity = it.controlCisRequiredQuantity,
                controlCisScannedQuantity = it.controlCisScannedQuantity,
                isControlCisScanRequired = it.isControlCisScanRequired,
                isEditAfterSingleScan = it.isEditAfterSingleScan,
                affordances = it.affordances,
                infoCode = infoCode
            )
        }
    }
}
