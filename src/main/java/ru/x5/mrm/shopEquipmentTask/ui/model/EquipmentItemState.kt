/*
 * Maps the integer ids 0 and 1 to item states; of throws if no entry has the given id.
 */
package ru.x5.mrm.shopEquipmentTask.ui.model

private const val NO_PRODUCT_ID = 0
private const val NO_PRICE_TAG_ID = 1

enum class EquipmentItemState(val id: Int) {
    NO_PRODUCT(NO_PRODUCT_ID),
    NO_PRICE_TAG(NO_PRICE_TAG_ID);

    companion object {
        fun of(id: Int): EquipmentItemState = entries.first { id == it.id }
    }
}
