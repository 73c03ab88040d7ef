/*
 * Describes three button kinds as a sealed set, so an exhaustive `when` over ButtonItem must
 * handle each; every kind carries its own click callback.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource

sealed interface ButtonItem {
    data class BigButton(
        val name: StringResource,
        val isPrimary: Boolean,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : ButtonItem

    /**
     * Shown by an icon instead of a text resource, and has no isPrimary flag.
     */
    data class SmallButton(
        val icon: ImageVector,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : ButtonItem

    /**
     * Has no isEnabled flag, unlike the other two kinds.
     */
    data class AdditionalMenuButton(
        val name: StringResource,
        val onClick: () -> Unit
    ) : ButtonItem
}
