/*
 * Describes three kinds of button as data, each with its own display data and a click callback.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource

sealed interface ButtonItem {
    /**
     * Has no enabled flag, unlike the other two kinds.
     */
    data class AdditionalMenuButton(val name: StringResource, val onClick: () -> Unit) : ButtonItem
    data class BigButton(val name: StringResource, val isPrimary: Boolean, val isEnabled: Boolean, val onClick: () -> Unit) : ButtonItem
    /**
     * Shows an icon instead of a text label.
     */
    data class SmallButton(val icon: ImageVector, val isEnabled: Boolean, val onClick: () -> Unit) : ButtonItem
}
