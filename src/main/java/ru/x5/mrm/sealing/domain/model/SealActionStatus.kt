/*
 * Status codes of seal actions, with a lookup from text to entry.
 */
package ru.x5.mrm.sealing.domain.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class SealActionStatus {
    USED,
    ISSUED,
    NOT_USED,
    NO_RECORD,
    PRODUCT_NOT_FOUND,
    NOT_ISSUED,
    AC_NOT_FOUND,
    INCONSISTENCIES,
    SEAL_CYCLE_NOT_FINISHED,
    INSTALL_ANOTHER_STORE,
    REMOVE_ANOTHER_STORE,
    OK;

    companion object {
        /**
         * Matches the entry whose name equals value after both pass through toDefaultLowerCase; no
         * match throws NoSuchElementException.
         */
        fun of(value: String): SealActionStatus = entries.first {
            it.name.toDefaultLowerCase() == value.toDefaultLowerCase()
        }
    }
}
