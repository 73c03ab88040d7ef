/*
 * Shows a modal bottom sheet for scanning excise stamps onto one alcohol position of an incoming,
 * with progress counters. The Content extension hosts the sheet inside the base screen, reads the
 * component's uiState as State, and turns sheet dismissal and the scan button into intents posted
 * back to the component. The sheet stacks a status banner, the position's name and PLU with
 * scanned-versus-target counters, and a fixed button bar. While State.isLoading is true,
 * placeholders replace the details and the scan button is disabled. Which counters are shown
 * depends on whether alcoholSetSize is above one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_range
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_scanned_stamp_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_set_count_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_start
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_plu_id_format

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRowPlaceholder
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_scan
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2

@Composable
fun AddExciseAlcoholIncomingsComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Skipping the partially expanded state makes the sheet open straight to full height, with
        // no half-open step between hidden and expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismissRequest = remember(this@Content) {
                { this@Content.postIntent(AddExciseAlcoholIncomingsComponent.Intent.BackClick) }
            },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // The current uiState value must be a State, because the cast here fails on any other
            // type. Each new value recomposes the sheet with fresh counters.
            AddExciseAlcoholIncomingsBottomSheet(
                state = uiState.value as State,
                onScan = remember(this@Content) {
                    { this@Content.postIntent(AddExciseAlcoholIncomingsComponent.Intent.StartScanClick) }
                },
            )
        }
    }
}

/**
 * Takes plain state and a callback rather than the component, so this layout can be composed
 * without a live component.
 */
@Composable
internal fun AddExciseAlcoholIncomingsBottomSheet(
    state: State,
    onScan: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content comes first and the button bar last, with an 8-step spacer between them, so
        // the scan button stays at the bottom of the sheet.
        AddExciseAlcoholIncomingsContent(state = state)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        BottomBar(state = state, onScan = onScan)
    }
}

@Composable
private fun AddExciseAlcoholIncomingsContent(
    state: State,
) {
    // A set size above one means stamps are counted per set. For example, a size of 6 gives the
    // set layout, while 1 or 0 gives the single-item layout. Every derived value is keyed on the
    // state instance, so it is recomputed whenever a new State arrives.
    val isAlcoholSet by remember(state) { derivedStateOf { state.alcoholSetSize > 1 } }
    val scannedStampQuantity by remember(state) { derivedStateOf { state.scannedStampQuantity } }
    val scannedExciseSetQuantity by remember(state) { derivedStateOf { state.scannedExciseSetQuantity } }
    val scannedStampQuantityInExciseSet by remember(state) {
        derivedStateOf {
            state.scannedStampQuantityInExciseSet
        }
    }
    Column(
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is drawn even while loading, so errors and status text stay visible above the
        // placeholders.
        Banner(state = state)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        if (state.isLoading) {
            Placeholder()
        } else {
            // Long names are cut to one line with an ellipsis so the header height stays fixed.
            Text(
                text = state.position.name,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            Text(
                text = stringResource(
                    Res.string.external_incomings_position_box_plu_id_format,
                    state.position.plu,
                ),
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
            // The set layout shows two rows: sets scanned against the target, and stamps scanned
            // in the current set against the set size. For example, 2 sets and 3 stamps with a
            // target of 10 and a set size of 6 give "2 … 10" and "3 … 6" through the shared range
            // resource.
            if (isAlcoholSet) {
                HeaderItemRow(
                    title = stringResource(Res.string.external_incomings_position_add_excise_set_count_title),
                    value = stringResource(
                        Res.string.external_incomings_position_add_excise_range,
                        state.position.uomCode.formatValue(
                            scannedExciseSetQuantity.toInt().toDouble(),
                        ),
                        state.position.uomCode.formatValue(
                            state.position.targetQuantity,
                        ),
                    ),
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                // Both numbers here go into the range resource as they are, without uomCode
                // formatting, because they count stamps rather than units of the position.
                HeaderItemRow(
                    title = stringResource(Res.string.external_incomings_position_add_excise_scanned_stamp_title),
                    value = stringResource(
                        Res.string.external_incomings_position_add_excise_range,
                        scannedStampQuantityInExciseSet,
                        state.alcoholSetSize,
                    ),
                )
            } else {
                // Without sets, each scanned stamp is compared directly with the position's target
                // quantity, and both sides are formatted by the position's unit code.
                HeaderItemRow(
                    title = stringResource(Res.string.external_incomings_position_add_excise_scanned_stamp_title),
                    value = stringResource(
                        Res.string.external_incomings_position_add_excise_range,
                        state.position.uomCode.formatValue(
                            scannedStampQuantity.toInt().toDouble(),
                        ),
                        state.position.uomCode.formatValue(
                            state.position.targetQuantity,
                        ),
                    ),
                )
            }
        }
    }
}

/**
 * Mirrors the loaded layout: a title line, a PLU line, the same 12-step gap, and a placeholder
 * header row. Empty texts with minLines set to 1 still take one line of height, which gives the
 * placeholder modifier a visible area to cover.
 */
@Composable
private fun Placeholder() {
    Text(
        text = "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = HaloTheme.spacings.m6)
            .placeholder(
                visible = true,
            ),
        minLines = 1,
    )
    Text(
        text = "",
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = true,
            ),
        minLines = 1,
        style = HaloTheme.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
    HeaderItemRowPlaceholder()
}

@Composable
private fun BottomBar(state: State, onScan: () -> Unit) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // An intrinsic minimum height lets the row size itself to its tallest child, and the
        // weight makes the single button fill the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m2,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button is disabled while loading, so StartScanClick cannot be posted before
            // the position data is shown.
            HaloPrimaryLargeButton(
                onClick = onScan,
                modifier = Modifier.weight(1f),
                enabled = !state.isLoading,
            ) {
                Text(
                    text = stringResource(resource = Res.string.incomings_home_btn_scan),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun Banner(state: State) {
    // An empty error string counts as no error. A non-empty error becomes the attention banner's
    // title, with the description shown beneath it.
    if (!state.error.isNullOrEmpty()) {
        HaloAttentionBanner(
            title = state.error,
            description = state.description,
            colors = HaloAttentionBannerDefaults.colors(
                containerColor = HaloTheme.colors.errorContainer,
                leadingIconColor = HaloTheme.colors.ext.color3Lowest,
            ),
            modifier = Modifier.fillMaxWidth(),
            icon = { Icon(imageVector = HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.error) },
        )
    } else {
        // Without an error, the description is shown if present. Otherwise the default
        // start-of-scanning text is used. The banner's own leading icon colour is transparent, and
        // the icon's tint is set on the Icon itself.
        HaloNegativeBanner(
            text = state.description
                ?: stringResource(Res.string.external_incomings_position_add_excise_status_start),
            colors = HaloNegativeBannerDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                leadingIconColor = Color.Transparent,
            ),
            modifier = Modifier.fillMaxWidth(),
            icon = { Icon(imageVector = HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.ext.color1High) },
        )
    }
}

@Composable
@Preview
private fun AddExciseAlcoholIncomingsBottomSheetPreview_Loading() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun AddExciseAlcoholIncomingsBottomSheetPreview_Success() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun AddExciseAlcoholIncomingsBottomSheetPreview_Error() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun AddExciseAlcoholIncomingsBottomSheetPreview_Box() {
    HaloTheme {
    }
}
