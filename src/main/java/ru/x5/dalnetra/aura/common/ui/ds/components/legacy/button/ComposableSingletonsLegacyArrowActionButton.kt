/*
 * Holds top-level composable lambdas for the arrow action button. One draws the chevron-right icon
 * tinted with the theme's onSurfaceVariant colour. Two others each render LegacyArrowActionButton
 * with a fixed label and a click handler that does nothing.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

val chevronIconLambda: @Composable () -> Unit = {
    Icon(HaloIcons.X24.chevron1Right, null, tint = HaloTheme.colors.onSurfaceVariant)
}

val arrowActionButtonLambda: @Composable () -> Unit = {
    LegacyArrowActionButton(text = "Категории товаров", onClick = { })
}

/**
 * Takes the same arguments as arrowActionButtonLambda, so both lambdas render the same button.
 */
val arrowActionButtonLambdaAlt: @Composable () -> Unit = {
    LegacyArrowActionButton(text = "Категории товаров", onClick = { })
}
