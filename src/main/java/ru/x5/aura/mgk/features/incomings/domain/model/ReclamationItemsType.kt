/*
 * Serializable enum of the two kinds of reclamation items, quality and quantity.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationItemsType {
    QUALITY,
    QUANTITY
}
