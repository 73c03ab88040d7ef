/*
 * Box state returned after adding stamps: box identity, check status and required and scanned
 * stamp counts.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus

class Stamp(
    val boxId: Int?,
    val boxNumber: String?,
    val checkStatus: CheckStatus,
    val requiredStamps: Int?,
    val scannedStamps: Int?,
    val boxIsVirtual: Boolean,
)
