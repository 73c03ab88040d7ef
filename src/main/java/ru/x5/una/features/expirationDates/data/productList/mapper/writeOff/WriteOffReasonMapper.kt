/*
 * Copies a reason's code and name from the server response into the domain WriteOffReason
 * unchanged, with no defaults or checks.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffReasonResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffReason

/**
 * Маппер для перевода [WriteOffReasonResponse] в [WriteOffReason]
 */
object WriteOffReasonMapper : (WriteOffReasonResponse) -> WriteOffReason {
    override fun invoke(response: WriteOffReasonResponse): WriteOffReason {
        return WriteOffReason(
            code = response.code,
            name = response.name,
        )
    }
}
