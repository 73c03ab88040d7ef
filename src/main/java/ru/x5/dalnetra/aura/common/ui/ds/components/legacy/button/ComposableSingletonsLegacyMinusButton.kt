/*
 * Holds a composable lambda that places four LegacyMinusButton instances side by side in a Row.
 * The Row is padded by the theme's m8 spacing and spaces the buttons by m4. Each button gets its
 * own theme colour and an empty click handler.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

val minusButtonLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .background (color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        LegacyMinusButton(onClick = { }, color = HaloTheme.colors.primary)
        LegacyMinusButton(onClick = { }, color = HaloTheme.colors.error)
        // Only this button is built with enabled = false; the other three omit enabled and take
        // its default.
        LegacyMinusButton(onClick = { }, color = HaloTheme.colors.ext.color2, enabled = false)
        LegacyMinusButton(onClick = { }, color = HaloTheme.colors.ext.color3)

    }
}
