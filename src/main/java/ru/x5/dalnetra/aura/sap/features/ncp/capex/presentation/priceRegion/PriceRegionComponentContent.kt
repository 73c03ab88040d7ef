/*
 * Shows a price-by-region table inside a modal bottom sheet, driven by a PriceRegionComponent's
 * MVI state. PriceRegionComponentContent owns the sheet state, expands the sheet when it first
 * enters composition and wires back handling and dismissal to the component. PriceRegionContent
 * crossfades between states and draws only the Content state. Content shows a title, a
 * description, a table with a header row and one row per price, and a close button. Both
 * dismissing the sheet and pressing close post Intent.Dismissed.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__close
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__for_one_address
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price_description
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__region

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table.LabelValueTableRow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table.Table
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.PriceRegionComponent.State
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.getTitleText
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PriceRegionComponentContent(
    component: PriceRegionComponent,
    modifier: Modifier = Modifier
) {
    // The body runs in MviComponentContent's receiver scope, which is where the uiState read below
    // comes from.
    MviComponentContent(component) {
        val coroutineScope = rememberCoroutineScope()
        // With skipPartiallyExpanded set, the sheet has no half-height stop, so expand() and
        // hide() only move it between fully open and hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The flag is read from sheetState on each recomposition, so the callback's enabled state
        // follows whether the sheet is currently visible.
        val shouldDismissOnBack = sheetState.isVisible

        BackCallback(isEnabled = shouldDismissOnBack) {
            // hide() is a suspending animation, so it is launched in the composition-bound scope,
            // which is cancelled when this content leaves composition.
            coroutineScope.launch {
                sheetState.hide()
            }
        }

        // Keyed on the remembered sheetState, this runs once per sheet instance and animates it
        // open instead of leaving it hidden.
        LaunchedEffect(sheetState) {
            sheetState.expand()
        }

        // The sheet's own dismissal and the close button send the same intent, so the component
        // handles closing in one place.
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = { component.postIntent(PriceRegionComponent.Intent.Dismissed) },
            modifier = modifier
        ) {
            PriceRegionContent(
                uiState = uiState.value,
                onIntent = component::postIntent
            )
        }
    }
}

@Composable
internal fun PriceRegionContent(
    uiState: State,
    modifier: Modifier = Modifier,
    onIntent: (PriceRegionComponent.Intent) -> Unit
) {
    // StateCrossfade animates between successive uiState values; only Content has visible UI.
    StateCrossfade(
        modifier = modifier.background(color = HaloTheme.colors.onPrimary),
        targetState = uiState
    ) { state ->
        when (state) {
            is State.Content -> Content(
                uiState = state,
                onIntent = onIntent
            )
            // Empty, Error and Loading draw nothing, so the sheet shows only its background in
            // those states.
            State.Empty -> Unit
            State.Error -> Unit
            State.Loading -> Unit
        }
    }
}

@Composable
private fun Content(
    uiState: State.Content,
    modifier: Modifier = Modifier,
    onIntent: (PriceRegionComponent.Intent) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8),
            text = uiState.priceType.getTitleText(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Text(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4),
            text = stringResource(Res.string.features_sap_ncp_capex__price_description),
        )

        // The header row comes first, then one row per price in list order; an empty prices list
        // leaves only the header.
        Table(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m16)
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // These values are computed once per table and shared by every row, so all rows get
            // the same width and colour. Header rows use labelLarge and data rows use bodySmall.
            val tableRowModifier = Modifier.fillMaxWidth()
            val tableContentColor = HaloTheme.colors.onSurface
            val headTableTextStyle = HaloTheme.typography.labelLarge
            val contentTableTextStyle = HaloTheme.typography.bodySmall
            LabelValueTableRow(
                modifier = tableRowModifier,
                label = {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__region),
                        color = tableContentColor,
                        style = headTableTextStyle
                    )
                },
                value = {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__for_one_address),
                        color = tableContentColor,
                        style = headTableTextStyle
                    )
                }
            )

            // region and price are shown as given, with no formatting applied here.
            uiState.prices.forEach { price ->
                LabelValueTableRow(
                    modifier = tableRowModifier,
                    label = {
                        Text(
                            text = price.region,
                            color = tableContentColor,
                            style = contentTableTextStyle
                        )
                    },
                    value = {
                        Text(
                            text = price.price,
                            color = tableContentColor,
                            style = contentTableTextStyle
                        )
                    }
                )
            }
        }

        // The close button uses the same Dismissed intent as the sheet's onDismiss.
        HaloFixedButtonBar(
            modifier = Modifier.padding(top = HaloTheme.spacings.m8),
        ) {
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onIntent(PriceRegionComponent.Intent.Dismissed) }
            ) {
                Text(text = stringResource(Res.string.features_sap_ncp_capex__close))
            }
        }
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // The preview wraps an empty body in the theme, so it renders no screen content.
    HaloTheme {
    }
}
