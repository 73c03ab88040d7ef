/*
 * Renders the product scan screen: a centered prompt, a full-width scan button that sends a click
 * intent to the component, and a spinner shown over the content while the component's state
 * reports loading. The state is collected from the component, so each new state updates the
 * button's enabled flag and the spinner together.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
@Deprecated("")
fun ScanContent(
    component: ScanComponent,
    modifier: Modifier = Modifier,
) {
    // Each new value emitted by the component's state triggers recomposition; the delegate exposes
    // the latest value directly as state.
    val state by component.state.collectAsState()

    // The Box lets the spinner sit on top of the column, because it is declared after the column.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Scan product barcode, CIS, or alcohol stamp",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp),
                color = HaloTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.headlineMedium,
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The button is disabled while loading, so taps can't post another ScanButtonClick
            // until loading ends.
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(ScanComponent.Intent.ScanButtonClick)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
            ) {
                Text(text = "Scan")
            }
        }

        if (state.isLoading) {
            // The align modifier centers the spinner in the Box, overriding the Box's TopStart
            // content alignment for this child only.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = HaloTheme.colors.primary,
            )
        }
    }
}
