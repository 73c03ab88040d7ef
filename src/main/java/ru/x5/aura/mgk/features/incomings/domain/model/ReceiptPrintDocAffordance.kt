/*
 * Enumerates actions allowed on a receipt print document, exposing each action's string value
 * through Affordances.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class ReceiptPrintDocAffordance(override val value: String): Affordances {
    PRINT(
        value = "print"
    )
}
