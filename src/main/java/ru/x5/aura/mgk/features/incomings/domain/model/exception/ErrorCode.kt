/*
 * Holds error codes as string constants, so numeric codes such as "11" must be compared as
 * strings.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception

object ErrorCode {
    const val INCOMING_ALREADY_DELETED = "11"
    const val REQUEST_VETERINARY_CERTIFICATES_UNAVAILABLE = "5"
    const val NO_VIOLATION_FOR_PACKING_UNIT = "NO_VIOLATION_FOR_PACKING_UNIT"
    const val REASON_CODE_EXTERNAL_INCOMINGS_EVSD_ALREADY_BOUND = "EVSD_ALREADY_BOUND"
}
