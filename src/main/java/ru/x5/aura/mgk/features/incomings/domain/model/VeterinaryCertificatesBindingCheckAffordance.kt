/*
 * Enumerates the actions a binding check can permit, each supplying the string value that
 * Affordances declares.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class VeterinaryCertificatesBindingCheckAffordance(override val value: String) : Affordances {
    RELEASE("release"),
}
