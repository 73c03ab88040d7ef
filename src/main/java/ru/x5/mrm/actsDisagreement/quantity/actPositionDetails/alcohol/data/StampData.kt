/*
 * Box state returned after adding stamps, with the stamp counts and a virtual-box flag.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

class StampData(
    val boxId: Int?,
    val boxNumber: String?,
    val checkStatus: String?,
    val requiredStamps: Int?,
    val scannedStamps: Int?,
    val boxIsVirtual: Boolean
)
