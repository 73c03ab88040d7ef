/*
 * Holds one result tile: an optional resource title or text title, its value, and a ruble flag.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result

import org.jetbrains.compose.resources.StringResource

internal class TileItem(
    val titleRes: StringResource? = null,
    val title: String? = null,
    val value: String,
    val isRub: Boolean = false,
)
