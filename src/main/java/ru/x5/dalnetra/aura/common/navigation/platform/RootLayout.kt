/*
 * Serializable layout with a nullable name and a layout type; isDefault is false unless it is
 * passed.
 */
package ru.x5.dalnetra.aura.common.navigation.platform

import kotlinx.serialization.Serializable

@Serializable
class RootLayout(
    val name: String?,
    val type: RootLayoutType,
    val isDefault: Boolean = false,
)
