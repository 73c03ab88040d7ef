/*
 * Serializable enum of the three encashment states: opened, locked and closed.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import kotlinx.serialization.Serializable

@Serializable
enum class EncashmentStatus {
    OPENED,
    LOCKED,
    CLOSED
}
