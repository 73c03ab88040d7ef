/*
 * Lists the fixed set of color print types, from COLOR through ALL.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

enum class ColorPrintType {
    COLOR,
    COLOR_AND_SMALL_BLANK,
    COLOR_AND_BIG_BLANK,
    BLANK,
    SMALL_BLANK,
    BIG_BLANK,
    ALL
}
