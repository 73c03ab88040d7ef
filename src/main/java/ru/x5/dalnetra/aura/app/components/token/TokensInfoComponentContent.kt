/*
 * Shows a scrollable full-screen view of a TokensInfoComponent: a back button above its current
 * state string. The component owns the state and the back action; this composable only reads the
 * one and forwards the other.
 */
package ru.x5.dalnetra.aura.app.components.token

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import aura.app.generated.resources.Res
import aura.app.generated.resources.back_str
import com.arkivanov.decompose.extensions.compose.subscribeAsState

@Composable
fun TokensInfoComponentContent(
    component: TokensInfoComponent,
    modifier: Modifier = Modifier
) {
    // Subscribing turns the component's observable state into Compose state, so each new value
    // recomposes the text below.
    val state by component.state.subscribeAsState()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Safe-drawing padding keeps content off system bars and cutouts; vertical scrolling lets
        // text taller than the screen be reached.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The minimum width keeps the button at least 200 dp wide even with a short label.
            ElevatedButton(
                onClick = { component.backButtonClicked() },
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .widthIn(min = 200.dp),
                content = { Text(Res.string.back_str.tr) }
            )
            // Visible overflow lets the whole string draw, relying on the column's scrolling for
            // its length.
            Text(
                state,
                modifier = Modifier,
                overflow = TextOverflow.Visible
            )
        }
    }
}
