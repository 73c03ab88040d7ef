/*
 * Maps stored item-state ids to enum entries; of returns null for a null or unknown id.
 */
package ru.x5.mrm.coTask.domain

private const val NO_PRODUCT_AND_PRICE_TAG_ID = 1

private const val CHECKED_ID = 2

enum class COTaskItemState(val id: Int) {
    NO_PRODUCT_AND_PRICE_TAG(NO_PRODUCT_AND_PRICE_TAG_ID),
    CHECKED(CHECKED_ID);

    companion object {
        fun of(id: Int?): COTaskItemState? = entries.firstOrNull { id == it.id }
    }
}
