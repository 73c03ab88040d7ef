/*
 * Serializable record pairing a pallet receipt position with optional details gathered from a
 * scan.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goods.domain.model.ExtendedPriceTagBarcodeInfo
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode

/**
 * Every field but receiptPosition defaults to null, so a result can carry only the position.
 */
@Serializable
data class IncomingsPalletPositionResult(
    val receiptPosition: IncomingsPalletPosition,
    val scannedQuantity: Double? = null,
    val infoFromBarcode: InfoFromBarcode<ExtendedPriceTagBarcodeInfo>? = null,
    val multipackInfo: Goods.MultipackInfo? = null,
    val sizeOfAlcoholSet: Int? = null
)
