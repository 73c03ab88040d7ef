/*
 * Maps basket item status ids 1, 2 and 3 to enum entries.
 */
package ru.x5.mrm.domain.basket

enum class BasketItemStatus(val id: Int) {
    REQUIRED(REQUIRED_ID),
    WORKED_OUT(WORKED_OUT_ID),
    SENT_TO_GK(SENT_TO_GK_ID);

    companion object {
        /**
         * first throws NoSuchElementException for an id with no entry, e.g. of(4).
         */
        fun of(id: Int) = entries
            .first { status ->
                id == status.id
            }
    }
}

private const val REQUIRED_ID = 1

private const val WORKED_OUT_ID = 2

private const val SENT_TO_GK_ID = 3
