/*
 * Turns a banner state into the status bar state drawn on screen, resolving the localized text
 * during composition. The when is exhaustive over the sealed hierarchy, so adding a new state
 * forces a new branch here. Each connectivity case pairs one string resource with either negative
 * or positive colors.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.resourceMapper

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.common.features.overlayBanner.presentation.model.UiOverlayBannerState
import ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources.features_overlay_banner__internet_connection_restored
import ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources.features_overlay_banner__no_internet_connection
import ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources.features_overlay_banner__server_unreachable
import ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar.HaloGlobalStatusBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar.HaloGlobalStatusBarState

/**
 * Convert [UiOverlayBannerState] into [HaloGlobalStatusBarState] and map any localized string ids to data.
 */
@Composable
fun UiOverlayBannerState.asHaloGlobalStatusBarState(): HaloGlobalStatusBarState =
    when (this) {
        // Hidden carries no text, so no string resource is resolved for it.
        UiOverlayBannerState.Hidden ->
            HaloGlobalStatusBarState.Hidden

        // The no-internet and unreachable-server cases both use negative colors; only the message
        // differs.
        UiOverlayBannerState.Connectivity.NoInternet ->
            HaloGlobalStatusBarState.text(
                text = stringResource(Res.string.features_overlay_banner__no_internet_connection),
                colors = HaloGlobalStatusBarDefaults.negativeColors()
            )

        UiOverlayBannerState.Connectivity.ServerUnreachable ->
            HaloGlobalStatusBarState.text(
                text = stringResource(Res.string.features_overlay_banner__server_unreachable),
                colors = HaloGlobalStatusBarDefaults.negativeColors()
            )

        // A restored connection is the only case shown with positive colors.
        UiOverlayBannerState.Connectivity.ConnectionRestored ->
            HaloGlobalStatusBarState.text(
                text = stringResource(Res.string.features_overlay_banner__internet_connection_restored),
                colors = HaloGlobalStatusBarDefaults.positiveColors()
            )
    }
