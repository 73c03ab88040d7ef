/*
 * Parses recipient-type codes case-insensitively, mapping null to null and any unmatched code to
 * UNKNOWN.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient

enum class RecipientType {
    SH,
    OR,
    DC,
    UNKNOWN;

    companion object {
        fun of(code: String?): RecipientType? {
            if (code == null) {
                return null
            }

            values().forEach {
                // The codes must match exactly after uppercasing, so "sh" gives SH but " SH" with
                // a leading space gives UNKNOWN.
                if (code.uppercase() == it.name.uppercase()) {
                    return it
                }
            }

            return UNKNOWN
        }
    }
}
