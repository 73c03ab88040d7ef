/*
 * Copies the code and name of a write-off reason response into a WriteOffReason, field for field,
 * with no defaults applied.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.gk.model.writeOff.WriteOffReasonResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason

internal object WriteOffReasonMapper : (WriteOffReasonResponse) -> WriteOffReason {

    override fun invoke(response: WriteOffReasonResponse): WriteOffReason {
        return WriteOffReason(response.code, response.name)
    }
}
