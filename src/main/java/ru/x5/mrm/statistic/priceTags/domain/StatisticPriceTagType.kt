package ru.x5.mrm.statistic.priceTags.domain

/**
 * type is the stored event string. order is the position in the filter, from 1 to 4, and is unique
 * per constant.
 */
enum class StatisticPriceTagType(
    val type: String,
    val order: Int
) {
    CORRECT_DONE(
        type = CORRECT_DONE_ID, // стикер не отличается
        order = CORRECT_DONE_IN_FILTER_ORDER
    ),
    WRONG_TOTAL(
        type = WRONG_TOTAL_ID, // пришел новый стикер
        order = WRONG_TOTAL_IN_FILTER_ORDER
    ),
    WRONG_DONE(
        type = WRONG_DONE_ID, // пришел новый стикер и он заменен
        order = WRONG_DONE_IN_FILTER_ORDER
    ),
    REPLACED_DONE(
        type = REPLACED_DONE_ID, // найден по геометке и система в автоматическом режиме заменила
        order = REPLACED_DONE_IN_FILTER_ORDER
    );

    companion object {
        /**
         * Exact, case-sensitive match on type. A string matching no constant throws
         * NoSuchElementException instead of returning null.
         */
        fun of(type: String): StatisticPriceTagType {
            return values().first { it.type == type }
        }
    }
}

private const val CORRECT_DONE_ID = "correct_done" // стикер не отличается

private const val WRONG_TOTAL_ID =
    "wrong_total" // пришел новый стикер

private const val WRONG_DONE_ID =
    "wrong_done" // пришел новый стикер и он заменен

private const val REPLACED_DONE_ID =
    "replaced_done" // найден по геометке и система в автоматическом режиме заменила

private const val CORRECT_DONE_IN_FILTER_ORDER = 1

private const val WRONG_TOTAL_IN_FILTER_ORDER = 2

private const val WRONG_DONE_IN_FILTER_ORDER = 3

private const val REPLACED_DONE_IN_FILTER_ORDER = 4
