/*
 * Renders the marked-product scan-and-add screen in Compose from a component's state, and sends
 * user actions back to that component as intents. The Content extension runs inside
 * ScreenMviComponentContent and shows a production-date child whenever its slot holds one. It then
 * passes the current state, the message host and postIntent to the stateless
 * MarkedProductScanAddContent. That function wraps a Scaffold in a full-screen loader. The top bar
 * sends BackClick and the footer sends CompleteClick. The body shows the scan prompt with the
 * product name and PLU at the top, and the added quantity in the bottom-right corner.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_product_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__write_off_product_added

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.Content

/**
 * Entry point that binds the component to the stateless screen; the modifier reaches only the scan
 * screen, never the production-date child.
 */
@Composable
fun MarkedProductScanAddComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        // If the slot is null or holds no child, the safe-call chain yields null, and only the
        // scan screen below is composed.
        enterProductionDateSlot?.subscribeAsState()?.value?.child?.instance?.let { component ->
            component.Content()
        }
        // remember keyed on the component keeps one postIntent reference across recompositions, so
        // the click lambdas remembered on onIntent further down are rebuilt only when the
        // component itself changes.
        MarkedProductScanAddContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = remember(this@Content) { this@Content::postIntent },
            modifier = modifier
        )
    }
}

/**
 * Stateless: everything shown comes from state and every click leaves through onIntent, so the
 * screen can be driven by any fixed State value.
 */
@Composable
fun MarkedProductScanAddContent(
    state: MarkedProductScanAddComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (MarkedProductScanAddComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole Scaffold is handed to the loader as its content, and state.isLoading is the only
    // input that toggles the loader's visible flag.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier
    ) {
        // The title is an empty string, so the top bar shows only the back arrow, and that icon
        // has no content description.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = "",
                    navigationIcon = {
                        IconButton(
                            onClick = remember(onIntent) {
                                { onIntent(MarkedProductScanAddComponent.Intent.BackClick) }
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        )
                    },
                )
            },
            bottomBar = {
                FooterBar(
                    onCompleteClick = remember(onIntent) {
                        { onIntent(MarkedProductScanAddComponent.Intent.CompleteClick) }
                    },
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Both areas are placed in the same Box with TopStart alignment; the bottom area
                // aligns itself to the bottom edge.
                TopAreaContent(
                    productName = state.productName,
                    plu = state.plu,
                )
                // Only quantity is read here; productName and plu have already gone to the top
                // area.
                BottomAreaContent(
                    quantity = state.quantity,
                )
            }
        }
    }
}

/**
 * The BoxScope receiver ties this area to the Box above; it sets no alignment of its own, so it
 * stays at the Box's TopStart position.
 */
@Composable
private fun BoxScope.TopAreaContent(
    productName: String,
    plu: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.features_acceptance__scan_product_datamatrix),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // Worked example: productName "Milk" and plu "123" show as two centered lines, "Milk" and
        // then "PLU 123"; an empty plu still shows the "PLU " prefix.
        Text(
            text = "$productName\nPLU $plu",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleMedium
        )
    }
}

@Composable
private fun BoxScope.BottomAreaContent(
    quantity: Float
) {
    // align(BottomEnd) is available only through the BoxScope receiver; because the Scaffold
    // padding is applied to the Box, this column sits above the footer bar instead of under it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .fillMaxWidth()
            .padding(
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        horizontalAlignment = Alignment.End,
    ) {
        // Float.toString always includes a fractional part, so a quantity of 3 shows as "3.0", and
        // values of ten million or more switch to exponent form such as "1.0E7".
        Text(
            text = quantity.toString(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(Res.string.features_acceptance__write_off_product_added),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

/**
 * The footer holds a single right-aligned action; tapping it calls onCompleteClick, which the
 * caller maps to CompleteClick.
 */
@Composable
private fun FooterBar(
    onCompleteClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the other texts, the button label is a fixed literal and is not loaded
            // through stringResource.
            HaloPrimarySmallButton(
                onClick = onCompleteClick,
                content = {
                    Text(text = "Завершить")
                },
            )
        }
    }
}
