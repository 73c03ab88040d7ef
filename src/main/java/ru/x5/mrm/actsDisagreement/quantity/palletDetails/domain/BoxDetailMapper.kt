/*
 * Maps BoxData to BoxDetail, copying fields directly except checkStatus, which goes through
 * CheckStatus.of, and article, which becomes plu.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.BoxData

internal object BoxDetailMapper: (BoxData) -> BoxDetail by ({
    /**
     * Arguments are positional, so their order must follow the BoxDetail constructor.
     */
    BoxDetail(it.id, it.number, CheckStatus.of(it.checkStatus), it.isVirtual, it.article)
})
