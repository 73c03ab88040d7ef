/*
 * Groups an act's number, ttnNumber, nullable supplier and positions, which default to empty.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component

data class UIActPositionList(
    val number: String,
    val ttnNumber: String,
    val supplier: String?,
    val positions: List<UiPosition> = listOf()
)
