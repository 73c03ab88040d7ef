/*
 * Tabs of the single-scan screen, restored from their position.
 */
package ru.x5.mrm.commonScanner.single.ui.model

enum class SingleScanTab {
    STACKS, PLANOGRAM, MOVEMENTS;

    companion object {
        /**
         * Throws NoSuchElementException for any ordinal outside 0..2.
         */
        fun of(ordinal: Int): SingleScanTab = entries.first { it.ordinal == ordinal }
    }
}
