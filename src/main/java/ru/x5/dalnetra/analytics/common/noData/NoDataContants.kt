/*
 * Shared display strings: the "н/д" no-data marker, unit and currency suffixes, and comparison
 * prefixes.
 */
package ru.x5.dalnetra.analytics.common.noData

/**
 * isNoData matches only this exact text, and the suffix helpers return it unchanged.
 */
const val NO_DATA_STRING = "н/д"

/**
 * Unit and currency suffixes start with a space. The percent sign and SHORT_K attach directly, and
 * the comparison prefixes end with a space.
 */
const val MONEY_STRING = " руб."

const val MONEY_SIGN_STRING = " ₽"

const val UNITS_STRING = " шт."

const val UNITS_STRING_NO_DOT = " шт"

const val PLU_STRING = " PLU"

const val PEOPLE_STRING = " чел."

const val PERCENTAGE_SIGN_STRING = "%"

const val GOODS_HOUR_STRING = " тов/час"

const val MINUTE_STRING = " мин"

const val SHORT_K = "к"

const val DASH_STRING = "-"

const val LESS_THAN_STRING = "< "

const val GREATER_THAN_STRING = "> "
