/*
 * Enumerates inventory product states, each with a fixed numeric id.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

@Deprecated("")
enum class InventoryLocalProductState(val id: Int) {
    IN_BASKET(1),
    READY(2),
    DONE(3);

    companion object {
        /**
         * first throws NoSuchElementException if no entry has that id, for example 0 or 4.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
