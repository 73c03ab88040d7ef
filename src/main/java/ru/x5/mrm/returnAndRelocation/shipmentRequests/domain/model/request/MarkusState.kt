/*
 * States parsed from text codes, ignoring case, with an UNKNOWN fallback.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class MarkusState {
    NEW,
    BOOKING,
    NOT_APPROVED,
    REQUIRES_SCAN,
    FINISHED,
    UNKNOWN;

    companion object {
        fun of(code: String?): MarkusState? {
            // A null code gives null; "booking" gives BOOKING, and "other" gives UNKNOWN.
            return code?.let { value -> entries.find { value.uppercase() == it.name.uppercase() } ?: UNKNOWN }
        }
    }
}
