/*
 * Serializable screen result that carries a single flag saying whether confirmation was given.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class InventoryLocalConfirmScreenResult(
    val isConfirmed: Boolean
)
