/*
 * Box state after an update, copied from the network response.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data

class BoxData(
    val id: Int,
    val number: String,
    val checkStatus: String,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val itemsQuantity: Int
)
