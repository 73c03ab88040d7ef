/*
 * Holds ready-made composable lambdas for the service screen. One draws a back-arrow icon in the
 * theme's onSurface colour. The other renders the screen at full width with a default State, ten
 * empty callbacks passed in order, and the modifier last.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Because this is an object, each lambda is built once on first access and every caller then
 * shares the same instance.
 */
internal object ComposableSingletonsDemoServiceScreenComponentContent {
    // Back arrow used as the navigation icon of the service screen
    internal val navigationIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft, null, HaloTheme.colors.onSurface)
    }

    // Service screen content with the default state and no-op callbacks
    val previewContent: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val previewState = DemoServiceScreenComponent.State()
        DemoServiceScreenComponentContent(
            previewState,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            modifier,
        )
    }
}
