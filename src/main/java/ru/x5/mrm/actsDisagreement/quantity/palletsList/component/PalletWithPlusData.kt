/*
 * Holds one pallet row's id, number, count and checked flag. It is a plain class, so two instances
 * are equal only if they are the same object.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.component

class PalletWithPlusData(
    val id: Long,
    val number: String,
    val count: Int,
    val isChecked: Boolean
)
