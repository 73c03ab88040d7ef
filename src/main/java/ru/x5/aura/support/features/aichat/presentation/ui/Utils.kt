/*
 * Adds bottom padding that follows the on-screen keyboard, so the content sits just above it.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

fun Modifier.windowsInsetsPaddingWithBottomKeyboard(
    imeInsets: WindowInsets,
    navigationBarsInsets: WindowInsets,
    localDensity: Density
) = then(Modifier.windowInsetsPadding(
    if (imeInsets.getBottom(localDensity) > 0) {
        imeInsets.only(WindowInsetsSides.Bottom).exclude(navigationBarsInsets.only(WindowInsetsSides.Bottom))
    } else {
        // With the keyboard hidden its bottom inset is 0, so no padding is added.
        imeInsets.only(WindowInsetsSides.Bottom)
    }
)
)
