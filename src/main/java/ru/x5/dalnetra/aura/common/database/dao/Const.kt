package ru.x5.dalnetra.aura.common.database.dao

/**
 * Values that the DAO queries splice into their SQL.
 */
internal object Const {
    /** Promotion type of the child card promos, hidden unless showChildCard is set. */
    const val PROMO_TYPE_CHILD_GOODS = -351
}
