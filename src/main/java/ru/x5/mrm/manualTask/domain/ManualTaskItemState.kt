/*
 * Maps item status ids to states: id 1 is NO_PRODUCT_AND_PRICE_TAG and id 2 is CHECKED. The of
 * function returns null for a null or unknown id.
 */
package ru.x5.mrm.manualTask.domain

private const val NO_PRODUCT_AND_PRICE_TAG_ID = 1

private const val CHECKED_ID = 2

enum class ManualTaskItemState(
    val id: Int
) {
    NO_PRODUCT_AND_PRICE_TAG(
        NO_PRODUCT_AND_PRICE_TAG_ID
    ),
    CHECKED(
        CHECKED_ID
    );

    companion object {
        fun of(id: Int?) = entries.firstOrNull { it.id == id }
    }
}
