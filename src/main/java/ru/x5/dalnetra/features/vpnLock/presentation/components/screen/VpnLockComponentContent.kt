/*
 * Renders the VPN lock screen. An extension on VpnLockComponent collects the component's state
 * inside MviComponentContent and passes it to a stateless composable. That composable draws a
 * centered, tilted lock image followed by a title and a description, all taken from generated
 * resources and styled with HaloTheme tokens.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import aura.features.vpnlock.presentation.generated.resources.Res
import aura.features.vpnlock.presentation.generated.resources.description
import aura.features.vpnlock.presentation.generated.resources.lock
import aura.features.vpnlock.presentation.generated.resources.title

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun VpnLockComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(this) {
        // The qualified this@Content targets the component rather than any receiver the
        // MviComponentContent lambda may supply, and collectAsState recomposes on each new state
        // emission.
        val uiState by this@Content.state.collectAsState()

        VpnLockComponentContent(
            state = uiState,
            modifier = modifier,
        )
    }
}

/**
 * Takes State as a plain parameter, so previews or tests can call it without a live component.
 */
@Composable
fun VpnLockComponentContent(
    state: VpnLockComponent.State,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then fillMaxSize, so the column is centered on both axes
    // within the whole available area.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Fixed 328dp width bounds both texts, which wrap and center inside it.
        Column(
            modifier = Modifier.width(328.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                painter = painterResource(resource = Res.drawable.lock),
                contentDescription = null,
                modifier = Modifier.rotate(15F).size(240.dp)
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
            Text(
                text = stringResource(resource = Res.string.title),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            Text(
                text = stringResource(resource = Res.string.description),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
@Preview
private fun VpnLockComponentContentPreview() {
    HaloTheme {
    }
}
