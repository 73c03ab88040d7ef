/*
 * Lists the reasons a markdown comment can have. Each reason carries a numeric id taken from the
 * private constants below, from 0 through 3 in declaration order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
enum class CommentType(val id: Int) {
    EXPIRATION_DATE(id = EXPIRATION_DATE_ID),
    BIG_TRADE_STOCK(id = BIG_TRADE_STOCK_ID),
    REMAINS_AFTER_PROMO(id = REMAINS_AFTER_PROMO_ID),
    OTHER(id = OTHER_ID),
}

private const val EXPIRATION_DATE_ID = 0
private const val BIG_TRADE_STOCK_ID = 1
private const val REMAINS_AFTER_PROMO_ID = 2
private const val OTHER_ID = 3
