/*
 * Domain view of an act: header numbers, optional supplier and positions.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain

data class ActWithPositionList(
    val number: String,
    val ttnNumber: String,
    val supplier: String?,
    val positions: List<Position>
)
