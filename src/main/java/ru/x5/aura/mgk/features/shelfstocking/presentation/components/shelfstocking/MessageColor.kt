/*
 * Serializable enum of the three message colours: info, error and success.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import kotlinx.serialization.Serializable

@Serializable
enum class MessageColor {
    INFO, ERROR, SUCCESS
}
