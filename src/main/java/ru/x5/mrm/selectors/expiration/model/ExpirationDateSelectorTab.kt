/*
 * Names the two expiration selector tabs; of maps an ordinal back, throwing NoSuchElementException
 * when none matches.
 */
package ru.x5.mrm.selectors.expiration.model

enum class ExpirationDateSelectorTab {
    VALID_UNTIL,
    VALID_FOR;

    companion object {
        fun of(ordinal: Int): ExpirationDateSelectorTab {
            return entries.first { it.ordinal == ordinal }
        }
    }
}
