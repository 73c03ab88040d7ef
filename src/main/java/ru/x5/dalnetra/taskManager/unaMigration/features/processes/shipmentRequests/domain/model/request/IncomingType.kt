/*
 * Lists incoming types and turns a text code into one, ignoring letter case, so "vgk" gives VGK.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class IncomingType {
    RTE,
    VGK,
    RTI,
    UNKNOWN;

    companion object {
        fun of(code: String?): IncomingType? {
            if (code == null) return null
            for (i in entries) {
                if (code.uppercase() == i.name.uppercase()) {
                    return i
                }
            }
            // Any non-null code matching no entry becomes UNKNOWN, so callers get null only for a
            // null code.
            return UNKNOWN
        }
    }
}
