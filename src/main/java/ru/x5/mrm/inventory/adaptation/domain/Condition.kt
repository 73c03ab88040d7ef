/*
 * Enum tying each condition to the ItemState of the same name. The of function looks entries up by
 * their position in the declaration, so reordering entries changes the meaning of every index.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.inventory.adaptation.data.ItemState

public enum class Condition(public val status: ItemState) {
    NEED_TO_PROCESS(ItemState.NEED_TO_PROCESS),
    WITH_DEVIATIONS(ItemState.WITH_DEVIATIONS),
    WITHOUT_DEVIATIONS(ItemState.WITHOUT_DEVIATIONS);

    public companion object {
        /**
         * @throws NoSuchElementException when there is no such index.
         */
        public fun of(ordinal: Int) = entries.first { it.ordinal == ordinal }
    }
}
