/*
 * Describes one layout the user can pick: an optional name, its layout type and a default flag,
 * which is false unless given.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model

import kotlinx.serialization.Serializable

@Serializable
class UiLayout(
    val name: String?,
    val type: UiLayoutType,
    val isDefault: Boolean = false,
)
