package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model

internal enum class Tabs {
    ACTIVE, CLOSED;

    companion object {
        /**
         * of(2) throws NoSuchElementException, because first finds no tab with that ordinal.
         */
        fun of(ordinal: Int) = entries.first { it.ordinal == ordinal }
    }
}
