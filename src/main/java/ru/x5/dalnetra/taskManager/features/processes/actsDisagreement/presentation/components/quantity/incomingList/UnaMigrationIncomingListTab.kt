/*
 * Tab choice for the list; index is the ordinal, so OPENED is 0 and CLOSED is 1.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

/** Таб списка: открытые или закрытые */
enum class UnaMigrationIncomingListTab {
    OPENED,
    CLOSED,
    ;

    val index: Int
        get() = ordinal

    companion object {
        /**
         * Any index outside 0..1 throws IndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): UnaMigrationIncomingListTab {
            return entries[index]
        }
    }
}
