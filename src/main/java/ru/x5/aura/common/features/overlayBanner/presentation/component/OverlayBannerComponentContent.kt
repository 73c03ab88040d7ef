/*
 * Renders the component's overlay banner as a full-width design-system status bar placed below the
 * system status bar. The public Content extension reads the component's current UI state and
 * builds a swipe callback that posts the OnSwipe intent back to the component. The private content
 * function turns the banner state into the status bar's own state and passes that callback
 * through. A preview drives the private function with mock connectivity states, so no component is
 * needed.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.aura.common.features.overlayBanner.presentation.model.UiOverlayBannerState
import ru.x5.aura.common.features.overlayBanner.presentation.resourceMapper.asHaloGlobalStatusBarState
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar.HaloGlobalStatusBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun OverlayBannerComponent.Content(
    modifier: Modifier = Modifier
) = MviComponentContent(this) {
    Box(modifier = modifier) {
        val state = uiState.value
        // Keyed on the component, so the same lambda survives recompositions and is rebuilt only
        // for a different component; a fresh lambda on every pass could make the status bar
        // recompose needlessly.
        val onSwipe = remember(this@Content) { { this@Content.postIntent(OverlayBannerComponent.Intent.OnSwipe) } }
        OverlayBannerComponentContent(
            state = state,
            onSwipe = onSwipe,
        )
    }
}

@Composable
private fun OverlayBannerComponentContent(
    state: OverlayBannerComponent.State,
    modifier: Modifier = Modifier,
    onSwipe: () -> Unit,
) {
    // Width is filled first, then the status bar inset is added as padding, so the banner spans
    // the screen while its content starts below the system status bar.
    val localModifier = modifier
        .fillMaxWidth()
        .statusBarsPadding()
    HaloGlobalStatusBar(
        state.bannerState.asHaloGlobalStatusBarState(),
        onSwipe,
        localModifier
    )
}

@Preview
@Composable
private fun OverlayBannerComponentContentPreview() {
    // Starts at 1, so the first frame shows NoInternet instead of a hidden banner.
    var currentState by remember { mutableIntStateOf(1) }

    // Cycles through the banner states every two seconds
    LaunchedEffect(Unit) {
        delay(2000)
        while (true) {
            // Modulo 4 walks 1 → 2 → 3 → 0 → 1; the value 0 falls to the else branch below and
            // shows Hidden.
            currentState = (currentState + 1) % 4
            delay(2000)
        }
    }

    HaloThemeFlowColumnPreview(0.dp) {
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                text = "Запустите Interactive Mode",
                modifier = Modifier.align(Alignment.Center)
            )

            val mockState = OverlayBannerComponent.State(
                bannerState = when (currentState) {
                    1 -> UiOverlayBannerState.Connectivity.NoInternet
                    2 -> UiOverlayBannerState.Connectivity.ConnectionRestored
                    3 -> UiOverlayBannerState.Connectivity.ServerUnreachable
                    else -> UiOverlayBannerState.Hidden
                }
            )

            OverlayBannerComponentContent(
                state = mockState,
                onSwipe = {}
            )
        }
    }
}
