/*
 * Maps the RSL calculation response into the domain RSLStatus, copying the message and the new
 * corrected quantity and rebuilding the nested RSL data and status details one level at a time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslStatusDetails

/**
 * Internal and stateless, so it can only be used from within this module.
 */
internal object RSLResponseToStatusMapper {
    /**
     * Nested parts stay null when absent: no rslData gives null rslData, and no rslStatus gives null
     * details.
     */
    operator fun invoke(r: RSLStatusResponse): RSLStatus {
        // The raw calculationState is resolved through RSLState.of; the other top-level fields are
        // copied as they are.
        return RSLStatus(
            calculationState = RSLState.of(r.calculationState),
            message = r.message,
            newCorrectedQuantity = r.newCorrectedQuantity,
            rslData = r.rslData?.let {
                // The inner lambda names its parameter data so that it stays apart from the outer
                // it, which is the RSL data block.
                RslData(
                    rslPercents = it.rslPercents,
                    rslStatus = it.rslStatus?.let { data ->
                        RslStatusDetails(
                            code = data.code,
                            comment = data.comment
                        )
                    },
                    rslId = it.rslId
                )
            }
        )
    }
}
