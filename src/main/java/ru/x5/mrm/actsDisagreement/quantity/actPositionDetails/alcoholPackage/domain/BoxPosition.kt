/*
 * Describes one box within a position: its identity, check status, required and scanned stamp
 * counts, and counted and item quantities.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

data class BoxPosition(
    val id: Int?,
    val number: String?,
    val checkStatus: CheckStatus,
    val requiredStamps: Int,
    val countedQuantity: Float?,
    val scannedStamps: Int,
    val itemsQuantity: Int,
)
