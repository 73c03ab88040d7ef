/*
 * Maps a status code string to AmcCode by comparing its lowercased form with eight known codes,
 * returning UNKNOWN for anything else.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct

internal object DataAlcoholProductStatusCodeMapper :
    (String) -> DataAlcoholProduct.Status.AmcCode {
    /**
     * For example, "Sold" lowercases to "sold" and gives SOLD. "sold " with a trailing space
     * matches nothing and gives UNKNOWN, because the input is not trimmed.
     */
    override fun invoke(code: String): DataAlcoholProduct.Status.AmcCode = when (code.lowercase()) {
        IN_INCOMING -> DataAlcoholProduct.Status.AmcCode.IN_INCOMING
        AVAILABLE_FOR_SALE -> DataAlcoholProduct.Status.AmcCode.AVAILABLE_FOR_SALE
        WRITTEN_OFF -> DataAlcoholProduct.Status.AmcCode.WRITTEN_OFF
        IN_SHIPMENT_REQUEST -> DataAlcoholProduct.Status.AmcCode.IN_SHIPMENT_REQUEST
        SHIPPED -> DataAlcoholProduct.Status.AmcCode.SHIPPED
        IN_RECEIPT -> DataAlcoholProduct.Status.AmcCode.IN_RECEIPT
        SOLD -> DataAlcoholProduct.Status.AmcCode.SOLD
        EXISTING -> DataAlcoholProduct.Status.AmcCode.EXISTING
        else -> DataAlcoholProduct.Status.AmcCode.UNKNOWN
    }

    /**
     * Each constant is lowercase because it is compared with the lowercased input. Adding an
     * AmcCode needs both a constant and a when branch.
     */
    private const val IN_INCOMING = "in_incoming"
    private const val AVAILABLE_FOR_SALE = "available_for_sale"
    private const val WRITTEN_OFF = "written_off"
    private const val IN_SHIPMENT_REQUEST = "in_shipment_request"
    private const val SHIPPED = "shipped"
    private const val IN_RECEIPT = "in_receipt"
    private const val SOLD = "sold"
    private const val EXISTING = "existing"
}
