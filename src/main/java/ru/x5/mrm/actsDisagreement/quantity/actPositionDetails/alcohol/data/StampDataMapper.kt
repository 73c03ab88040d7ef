/*
 * Function object that maps a BoxResponse, which may be null, to StampData by copying its fields
 * one to one, with boxCheckStatus becoming checkStatus.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.BoxResponse

internal object StampDataMapper : (BoxResponse?) -> StampData {
    override fun invoke(boxResponse: BoxResponse?): StampData {
        // Using with together with safe calls lets a null response produce StampData in which
        // every nullable field is null.
        return with(boxResponse) {
            StampData(
                boxId = this?.boxId,
                boxNumber = this?.boxNumber,
                checkStatus = this?.boxCheckStatus,
                requiredStamps = this?.requiredStamps,
                scannedStamps = this?.scannedStamps,
                // Without a box in the response the box counts as virtual
                boxIsVirtual = this?.boxIsVirtual ?: true
            )
        }
    }
}
