/*
 * Keeps a single composable icon lambda in an object, so every use shares one instance instead of
 * building a new lambda each time it is needed.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.component

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Persons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsHeaderBlockComponentContentKt {
    /**
     * Cached composable lambda drawing the Persons icon with the onSurface tint.
     */
    internal val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.Persons,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }
}
