/*
 * Bundles the icon, label, payload and style of a chip button; onClick takes the text and payload
 * as arguments.
 */
package ru.x5.aura.support.features.aichat.presentation.model

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.aura.support.features.aichat.presentation.ui.ChipLogoButtonStyle

data class ChipLogoButtonData(
    val icon: ImageVector,
    val text: String,
    val payload: String,
    val style: ChipLogoButtonStyle,
    val onClick: (text: String, payload: String) -> Unit
)
