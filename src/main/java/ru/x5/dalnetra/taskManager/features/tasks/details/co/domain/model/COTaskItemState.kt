/*
 * Maps integer ids to item states: each entry carries a fixed id, and the companion lookup returns
 * the matching entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

private const val NO_PRODUCT_AND_PRICE_TAG_ID = 1

private const val CHECKED_ID = 2

enum class COTaskItemState(val id: Int) {
    NO_PRODUCT_AND_PRICE_TAG(
        NO_PRODUCT_AND_PRICE_TAG_ID
    ),
    CHECKED(
        CHECKED_ID
    );

    companion object {
        /**
         * Returns null for a null id or an unknown id, for example of(2) gives CHECKED while of(3)
         * gives null.
         */
        fun of(id: Int?): COTaskItemState? {
            entries.forEach { state ->
                id?.let {
                    if (it == state.id) {
                        return state
                    }
                }
            }

            return null
        }
    }
}
