/*
 * Lists states and parses a text code into one by comparing names without regard to case, so
 * "requires_scan" gives REQUIRES_SCAN.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class MarkusState {
    NEW,
    BOOKING,
    NOT_APPROVED,
    REQUIRES_SCAN,
    FINISHED,
    UNKNOWN;

    companion object{
        fun of(code: String?): MarkusState? {
            if (code == null) return null
            for (i in entries) {
                if (code.uppercase() == i.name.uppercase()) {
                    return i
                }
            }
            // Unrecognised non-null codes fall back to UNKNOWN instead of null; only a null code
            // returns null.
            return UNKNOWN
        }
    }
}
