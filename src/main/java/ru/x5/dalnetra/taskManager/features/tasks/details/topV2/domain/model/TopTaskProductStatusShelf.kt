/*
 * Maps integer shelf-status codes to enum entries. Each entry owns a distinct code, and
 * CHECK_THE_SHELF is the only one with a null code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model

enum class TopTaskProductStatusShelf(
    val statusShelf: Int?,
) {

    /**
     * A null incoming code resolves to this entry through fromCode.
     */
    CHECK_THE_SHELF(
        statusShelf = null,
    ),

    CHECK_THE_AVAILABILITY_IN_STOCK(
        statusShelf = 1,
    ),

    OUT_OF_STOCK(
        statusShelf = 2,
    ),

    CHECKED_IN_STOCK(
        statusShelf = 3,
    ),

    EXCLUDED_DUE_ZERO_STOCK_OR_PRICE(
        statusShelf = 4,
    ),

    EXCLUDED_DUE_SALE_TODAY(
        statusShelf = 5,
    );

    companion object {

        /**
         * Returns the entry whose code equals the argument, so a null code gives CHECK_THE_SHELF
         * and 3 gives CHECKED_IN_STOCK. An unmatched code such as 7 returns null.
         */
        fun fromCode(
            statusShelf: Int?,
        ) = TopTaskProductStatusShelf
            .entries
            .firstOrNull { value ->
                value.statusShelf == statusShelf
            }
    }
}
