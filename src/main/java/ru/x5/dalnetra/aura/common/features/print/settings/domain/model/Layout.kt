/*
 * Serializable layout entry with an optional name; when decoded, isDefault becomes false if the
 * input omits it.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class Layout(
    val name: String?,
    val type: LayoutType,
    val isDefault: Boolean = false,
)
