/*
 * Two tabs, addressed by ordinal.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

enum class ProductDetailTab {
    STACKS,
    MOVEMENTS;

    companion object {
        /**
         * An ordinal outside 0..1 makes first throw NoSuchElementException.
         */
        fun of(ordinal: Int): ProductDetailTab = entries.first { it.ordinal == ordinal }
    }
}
