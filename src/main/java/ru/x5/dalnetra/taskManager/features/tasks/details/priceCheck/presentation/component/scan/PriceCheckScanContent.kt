/*
 * Renders the price-check scan screen as layers: a full-screen camera scanner, a bottom column
 * with a manual-entry button and a mobile printer indicator sheet, and a centred loader while a
 * submission runs. Screen state is read from uiState inside BaseScreenComponentContent. Manual
 * entry is sent to the nested scanner component, while printer settings clicks go to the screen
 * component itself.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.MobilePrinterIndicatorSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables.PriceCheckManualEnterButton
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.toUi

@Composable
fun PriceCheckScanContent(
    component: PriceCheckScanComponent,
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = component) {
        // Reading through the delegate subscribes this block, so any change to the screen state
        // recomposes the layout below.
        val state by uiState
        // Children of this Box are drawn in declaration order, so the scanner sits underneath and
        // the controls and loader are layered over it.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            ScannerContent(
                component = component.scanner,
                modifier = Modifier.fillMaxSize(),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button is pinned to the end edge, with spacing padding keeping it off the
                // screen edge and above the printer sheet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            end = HaloTheme.spacings.m12,
                            bottom = HaloTheme.spacings.m12,
                        ),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // Keying remember on component keeps the same click lambda across
                    // recompositions until the component instance changes.
                    PriceCheckManualEnterButton(
                        onClick = remember(component) {
                            { component.scanner.postIntent(ScannerComponent.Intent.ManualEnterClick) }
                        },
                    )
                }
                // The printer state is mapped to its display model again on every recomposition of
                // this block.
                val displayModel = state.printerState.toUi()
                MobilePrinterIndicatorSheet(
                    state = displayModel,
                    onPrinterSettingsClick = remember(component) {
                        { component.postIntent(PriceCheckScanComponent.Intent.PrinterSettingsClicked) }
                    },
                )
            }
            // The loader is declared last, so while isSubmitting is true it is drawn above both
            // the scanner and the bottom controls.
            if (state.isSubmitting) {
                HaloLoader(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .testTag("PriceCheckScanContent_MutatingLoader"),
                )
            }
        }
    }
}
