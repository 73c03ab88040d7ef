/*
 * Serializable reasons for recalculating cash, where only INSPECTION allows a role change.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash

import kotlinx.serialization.Serializable

@Serializable
enum class RecalculateReason {
    INSPECTION,
    HAND_OVER_SHIFT,
    TAKE_SHIFT;

    val canChangeRole: Boolean
        get() = this == INSPECTION
}
