/*
 * Units a shelf life is counted in; of returns the entry with the given ordinal, or null for
 * anything outside 0 to 2.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui.model

enum class ShelfLifeUnit {
    HOUR,
    DAY,
    MONTH,
    ;

    companion object {
        fun of(ordinal: Int): ShelfLifeUnit? = ShelfLifeUnit.entries.firstOrNull { it.ordinal == ordinal }
    }
}
