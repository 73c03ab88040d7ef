/*
 * Incoming types parsed from text codes, ignoring case.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class IncomingType {
    RTE,
    VGK,
    RTI,
    UNKNOWN;

    companion object {
        fun of(code: String?): IncomingType? {
            // Null stays null; any unmatched code maps to UNKNOWN.
            return code?.let { value -> entries.find { value.uppercase() == it.name.uppercase() } ?: UNKNOWN }
        }
    }
}
