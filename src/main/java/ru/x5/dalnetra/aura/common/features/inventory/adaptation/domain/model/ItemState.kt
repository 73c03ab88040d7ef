/*
 * Enumerates deviation states of an item, decoded from a plain integer.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

@Deprecated("")
enum class ItemState {
    WITH_DEVIATIONS,
    WITHOUT_DEVIATIONS,
    NEED_TO_PROCESS;

    companion object {
        fun of(value: Int): ItemState {
            // Matching is by ordinal, so 0 maps to WITH_DEVIATIONS. Reordering entries changes the
            // mapping, and values outside 0 to 2 throw.
            return entries.first { it.ordinal == value }
        }
    }
}
