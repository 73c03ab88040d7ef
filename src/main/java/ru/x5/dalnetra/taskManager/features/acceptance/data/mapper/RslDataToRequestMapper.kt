/*
 * Converts domain RSL data into its API request form, copying the percentage and id unchanged and
 * rebuilding any status as a request status.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RslDataRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RslStatusRequest
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData

internal object RslDataToRequestMapper {
    operator fun invoke( rslData: RslData): RslDataRequest {
        return RslDataRequest(
            rslPercents = rslData.rslPercents,
            rslStatus = rslData.rslStatus?.let {
                // A null rslStatus stays null in the request; a present one keeps its code and
                // comment.
                RslStatusRequest(
                    code = it.code,
                    comment = it.comment)
            },
            rslId = rslData.rslId)
    }
}
