/*
 * Converts repository StampData into the domain Stamp. AddStampUseCase and AddStampListUseCase
 * share this single object.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.StampData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus

internal object StampMapper : (StampData) -> Stamp {

    /**
     * Every field is copied as is, except that the raw check status goes through CheckStatus.of.
     */
    override fun invoke(data: StampData): Stamp = Stamp(
        boxId = data.boxId,
        boxNumber = data.boxNumber,
        checkStatus = CheckStatus.of(data.checkStatus),
        requiredStamps = data.requiredStamps,
        scannedStamps = data.scannedStamps,
        boxIsVirtual = data.boxIsVirtual,
    )
}
