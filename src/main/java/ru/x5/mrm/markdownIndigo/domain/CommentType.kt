/*
 * Defines comment categories with fixed integer ids 0 to 3. of finds a category by id and returns
 * null for a null id or an unknown one such as 7.
 */
package ru.x5.mrm.markdownIndigo.domain

private const val EXPIRATION_DATE_ID = 0

private const val BIG_TRADE_STOCK_ID = 1

private const val REMAINS_AFTER_PROMO_ID = 2

private const val OTHER_ID = 3

enum class CommentType(val id: Int) {
    EXPIRATION_DATE(EXPIRATION_DATE_ID),
    BIG_TRADE_STOCK(BIG_TRADE_STOCK_ID),
    REMAINS_AFTER_PROMO(REMAINS_AFTER_PROMO_ID),
    OTHER(OTHER_ID);

    companion object {
        fun of(id: Int?): CommentType? = entries.firstOrNull { it.id == id }
    }
}
