/*
 * Converts box data returned by the repository into a BoxPosition, copying its fields and parsing
 * the text check status.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.BoxData

object BoxPositionMapper : Function1<BoxData, BoxPosition> {
    /**
     * countedQuantity is taken from itemsQuantity rather than a separate field, so a box with 5
     * items gets 5.0f counted.
     */
    override fun invoke(data: BoxData) = BoxPosition(
        id = data.id,
        requiredStamps = data.requiredStamps,
        number = data.number,
        scannedStamps = data.scannedStamps,
        checkStatus = CheckStatus.of(data.checkStatus),
        countedQuantity = data.itemsQuantity.toFloat(),
        itemsQuantity = data.itemsQuantity,
    )
}
