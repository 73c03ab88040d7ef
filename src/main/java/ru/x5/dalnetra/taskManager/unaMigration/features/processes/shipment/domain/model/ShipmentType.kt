/*
 * Maps a text code to a shipment type. An unknown code falls back to UNKNOWN instead of failing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
enum class ShipmentType {
    RL,
    FK,
    UNKNOWN;

    companion object {
        /**
         * Null input gives null. Otherwise both sides are uppercased before comparing, so "rl"
         * matches RL, and a code such as "xyz" matches nothing and yields UNKNOWN.
         */
        fun of(code: String?): ShipmentType? {
            if (code == null) return null
            return entries.firstOrNull {
                it.name.uppercase().equals(code.uppercase())
            } ?: UNKNOWN
        }
    }
}
