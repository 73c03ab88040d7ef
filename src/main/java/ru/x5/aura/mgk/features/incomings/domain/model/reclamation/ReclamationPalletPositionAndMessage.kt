/*
 * Pairs a list of reclamation pallet positions with a nullable message.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

data class ReclamationPalletPositionAndMessage(
    val positions: List<ReclamationPalletPosition>,
    val message: String?
)
