/*
 * Reduces a cargoes acceptance response to an ObtainResult holding its message and one barcode.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainResult

internal object ObtainResultMapper {

    operator fun invoke(response: CargoesAcceptanceResponse): ObtainResult {
        // Only the first cargo's barcode is kept, and a null or empty cargoes list gives a null
        // barcode.
        return ObtainResult(
            message = response.message,
            barcode = response.cargoes?.firstOrNull()?.barcode,
        )
    }
}
