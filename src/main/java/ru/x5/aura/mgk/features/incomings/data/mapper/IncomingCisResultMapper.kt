/*
 * Converts an IncomingCisResponse into the domain IncomingCisResult, carrying over only the
 * message and butchNumber fields.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisResponse
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingCisResult

internal class IncomingCisResultMapper : Mapper<IncomingCisResponse, IncomingCisResult> {

    /**
     * Fields are copied without defaults or checks.
     */
    override fun map(t: IncomingCisResponse): IncomingCisResult {
        return IncomingCisResult(
            message = t.message,
            butchNumber = t.butchNumber
        )
    }
}
