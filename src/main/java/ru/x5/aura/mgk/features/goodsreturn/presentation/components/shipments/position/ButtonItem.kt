/*
 * Describes buttons as plain data with click callbacks; the sealed interface lets a renderer match
 * every kind exhaustively.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource

sealed interface ButtonItem{
    data class BigButton(
        val name: StringResource,
        val isPrimary: Boolean,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : ButtonItem

    /**
     * Shows an icon instead of a text label.
     */
    data class SmallButton(
        val icon: ImageVector,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : ButtonItem

    /**
     * Unlike the other two kinds, it has no enabled flag, so it cannot be shown as disabled.
     */
    data class AdditionalMenuButton(
        val name: StringResource,
        val onClick: () -> Unit
    ) : ButtonItem
}
