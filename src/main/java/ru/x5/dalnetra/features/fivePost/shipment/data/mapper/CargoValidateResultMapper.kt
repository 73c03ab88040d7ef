package ru.x5.dalnetra.features.fivePost.shipment.data.mapper

import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.CargoValidateResult

/**
 * Keeps the barcodes of the cargoes that the server marked as validated, in response order.
 */
object CargoValidateResultMapper {
    operator fun invoke(response: CargoesValidateResponse): CargoValidateResult {
        return CargoValidateResult(
            barcodes = response.cargoes.orEmpty()
                .filter { it.isValidated == true }
                .map { it.barcode }
        )
    }
}
