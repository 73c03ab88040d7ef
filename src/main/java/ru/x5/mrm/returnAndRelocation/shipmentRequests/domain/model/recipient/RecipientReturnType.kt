/*
 * Parses return-type codes case-insensitively; null stays null and any other unmatched code
 * becomes UNKNOWN.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient

enum class RecipientReturnType {
    UCD,
    REGULAR,
    NO_RETURNS,
    UNKNOWN;

    companion object {
        fun of(code: String?): RecipientReturnType? {
            if (code == null) {
                return null
            }

            values().forEach {
                if (code.uppercase() == it.name.uppercase()) {
                    return it
                }
            }

            // Dashes are not normalized here, so "no-returns" falls through to UNKNOWN rather than
            // NO_RETURNS.
            return UNKNOWN
        }
    }
}
