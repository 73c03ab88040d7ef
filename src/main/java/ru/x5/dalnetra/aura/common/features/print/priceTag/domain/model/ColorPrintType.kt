/*
 * Seven print type values, from single kinds up to ALL.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

enum class ColorPrintType {
    COLOR,
    COLOR_AND_SMALL_BLANK,
    COLOR_AND_BIG_BLANK,
    BLANK,
    SMALL_BLANK,
    BIG_BLANK,
    ALL
}
