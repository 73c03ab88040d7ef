package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.markdown.presentation.components.pricedialog.MarkdownPriceBottomSheet
import ru.x5.aura.mgk.features.markdown.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

private const val WEIGHT_MAX_FALLBACK = 9_999_999.999

@Composable
fun MarkdownCreationComponent.Content(
    modifier: Modifier = Modifier,
) {

    BaseScreenComponentContent(this) {

        // The cast throws if uiState holds anything other than MarkdownCreationComponent.State, so
        // this component must only ever publish that type.
        val state = (uiState.value as MarkdownCreationComponent.State)

        val focusManager = LocalFocusManager.current
        val scrollState = rememberScrollState()
        // Reading the flag here makes the composition observe it, so the effect below restarts
        // each time scrolling starts or stops.
        val isScrolling = scrollState.isScrollInProgress
        // Drop the keyboard focus once the user starts scrolling
        LaunchedEffect(isScrolling) {
            // The effect also runs when scrolling ends, and this check keeps focus from being
            // cleared at that moment.
            if (scrollState.isScrollInProgress) {
                focusManager.clearFocus()
            }
        }

        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            topBar = {
                TopBar(onBackClick = { this@Content.postIntent(MarkdownCreationComponent.Intent.BackClick) })
            },
            bottomBar = {
                CreateBar(
                    enabled = state.createEnabled,
                    isMarkable = state.creator.isMarkable,
                    showCantScan = state.creator.canCreateWithoutDatamatrix,
                    onCreate = { this@Content.postIntent(MarkdownCreationComponent.Intent.Create) },
                    onScan = { this@Content.postIntent(MarkdownCreationComponent.Intent.ScanClick) },
                    onCantScan = { this@Content.postIntent(MarkdownCreationComponent.Intent.CantScanClick) }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow
        ) { paddings ->

            val auraDevice = koinInject<AuraDevice>()
            // Scan hints appear only for markable products on terminal devices.
            val showHint = state.creator.isMarkable && auraDevice.isTerminalDevice

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {

                    InfoCard(creator = state.creator)

                    QuantityCard(
                        creator = state.creator,
                        isCisScanInProgress = state.isCisScanInProgress,
                        onQuantityDecrement = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityDecrement) },
                        onQuantityIncrement = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityIncrement) },
                        onQuantityChanged = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityChanged(it)) },
                        onPriceClick = { this@Content.postIntent(MarkdownCreationComponent.Intent.PriceClick) }
                    )
                }

                // Drawn after the Column in the same Box, so the hints sit over the scrolling
                // content rather than taking space in it.
                Row {

                    AnimatedVisibility(
                        visible = showHint,
                        enter = expandHorizontally(expandFrom = Alignment.End),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                    ) { ScanHint() }

                    // Takes all remaining width, pushing the two hints to opposite edges.
                    Spacer(modifier = Modifier.weight(1f))

                    // Mirrors the first hint, so each one expands and shrinks on the side facing
                    // the centre.
                    AnimatedVisibility(
                        visible = showHint,
                        enter = expandHorizontally(expandFrom = Alignment.Start),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                    ) { ScanHint() }
                }

                // Drawn last in the Box, so the loader sits above both the content and the hints.
                if (state.isLoading) {

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        HaloLoader()
                    }
                }
            }
        }

        // Shown only while the state flag is set; closing it relies on DismissPrinterSheet
        // clearing that flag.
        if (state.isPrinterSheetVisible) {
            SelectPrinterBottomSheet(
                printers = state.printers,
                onPrinterSelected = { this@Content.postIntent(MarkdownCreationComponent.Intent.PrinterSelected(it)) },
                onPrintSettingsClick = { this@Content.postIntent(MarkdownCreationComponent.Intent.OpenPrintSettings) },
                onDismiss = { this@Content.postIntent(MarkdownCreationComponent.Intent.DismissPrinterSheet) }
            )
        }

        if (state.isPriceSheetVisible) {
            // The current price and its min and max bounds come from the creator, and every change
            // is sent back as MarkdownPriceChanged.
            MarkdownPriceBottomSheet(
                markdownPrice = state.creator.markdownPrice,
                minPrice = state.creator.minMarkdownPrice,
                maxPrice = state.creator.maxMarkdownPrice,
                onPriceChange = { price -> this@Content.postIntent(MarkdownCreationComponent.Intent.MarkdownPriceChanged(price)) },
                onDismiss = { this@Content.postIntent(MarkdownCreationComponent.Intent.DismissPriceSheet) }
            )
        }
    }
}
