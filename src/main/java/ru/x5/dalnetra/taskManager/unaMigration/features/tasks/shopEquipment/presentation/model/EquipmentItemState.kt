/*
 * Maps the integer codes 0 and 1 to the two equipment item states and back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model

public enum class EquipmentItemState(
    public val id: Int,
) {
    NO_PRODUCT(NO_PRODUCT_ID),
    NO_PRICE_TAG(NO_PRICE_TAG_ID),
    ;

    public companion object {
        public fun of(id: Int): EquipmentItemState {
            // first throws NoSuchElementException for an unknown code, e.g. of(2).
            return entries.first { it.id == id }
        }
    }

}

private const val NO_PRODUCT_ID = 0

private const val NO_PRICE_TAG_ID = 1
