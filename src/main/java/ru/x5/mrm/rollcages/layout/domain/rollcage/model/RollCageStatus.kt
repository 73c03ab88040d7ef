/*
 * Roll cage statuses, each paired with the text value used to parse it.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class RollCageStatus(val value: String) {
    SCANNED("scanned"),
    FREE("free"),
    NEW("new"),
    IN_PROGRESS("in_progress"),
    ON_STOCK("on_stock");

    companion object {
        /**
         * Compares both sides in lower case. A value that matches no entry makes first throw
         * NoSuchElementException.
         */
        fun of(value: String) =
            entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }
    }
}
