/*
 * Renders the shipment cancel-reason picker as a modal bottom sheet driven by
 * ShipmentCancelReasonComponent. The public Content extension reads the component's uiState and
 * turns each user action into an intent: Back on dismiss, SelectReason on a row tap and Apply on
 * the button. CancelReasonContent lays out whatever State it is given: optional error and note
 * banners, a title, one radio row per reason and a fixed apply button, with a loading overlay
 * stacked on top. It keeps no selection of its own, so a tap shows as selected only once the
 * component publishes a new State.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.jetbrains.compose.resources.stringResource

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_cancel_reason_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_cancel_reason_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_cancel_reason_note
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_cancel_reason_title

import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentCancelReasonComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true makes the sheet open straight to full height with no
        // half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the component receiver, so the same dismiss lambda is reused across
        // recompositions and rebuilt only if the component instance changes.
        val dismiss = remember(this@Content) {
            { postIntent(ShipmentCancelReasonComponent.Intent.Back) }
        }

        // A dismiss request from the sheet, such as a swipe down or a tap outside, posts Back to
        // the component.
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = dismiss,
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // uiState.value is read inside the sheet content, so each new State recomposes this
            // content.
            CancelReasonContent(
                state = uiState.value,
                onSelectReason = { postIntent(ShipmentCancelReasonComponent.Intent.SelectReason(it)) },
                onApply = { postIntent(ShipmentCancelReasonComponent.Intent.Apply) },
            )
        }
    }
}

@Composable
private fun CancelReasonContent(
    state: ShipmentCancelReasonComponent.State,
    onSelectReason: (Shipment.ShipmentCancelReason) -> Unit,
    onApply: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // weight(1f, fill = false) lets this scrolling column shrink to fit short content but
            // caps it at the space left over, so a long reason list scrolls instead of pushing the
            // button bar out of view.
            Column(
                modifier =
                    Modifier.fillMaxWidth()
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            ) {
                // Shown only when errorMessage is non-null; the message text is displayed as
                // given, under a localized title.
                state.errorMessage?.let { message ->
                    HaloAttentionBanner(
                        title = stringResource(Res.string.shipment_cancel_reason_error_title),
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        colors =
                            HaloAttentionBannerDefaults.colors(
                                HaloTheme.colors.errorContainer,
                                HaloTheme.colors.ext.color3Lowest,
                            ),
                        icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
                    )
                }
                Text(
                    text = stringResource(Res.string.shipment_cancel_reason_title),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )
                // When the flag is set, the note banner sits between the title and the reason
                // list.
                if (state.isTransportOrderNoteVisible) {
                    HaloAttentionBanner(
                        title = null,
                        text = stringResource(Res.string.shipment_cancel_reason_note),
                        modifier = Modifier.fillMaxWidth(),
                        icon = { Icon(Icons.Filled.Info, contentDescription = null) },
                    )
                }

                // This spacer adds an extra m2 gap on top of the m3 spacing that spacedBy already
                // puts between children.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                // A row is checked when its reason == selectedReason, so a null selection leaves
                // every row unchecked. All rows are disabled while isLoading is true, so the
                // selection can't change during a request.
                state.reasons.forEach { reason ->
                    HaloRadioButtonListSelect(
                        selected = reason == state.selectedReason,
                        onClick = { onSelectReason(reason) },
                        enabled = !state.isLoading,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = reason.description)
                    }
                }
            }

            // The bar sits outside the scrolling column, so the apply button stays visible however
            // long the list is.
            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                HaloPrimaryLargeButton(
                    onClick = onApply,
                    modifier = Modifier.weight(1f),
                    enabled = state.isApplyEnabled,
                ) {
                    Text(text = stringResource(Res.string.shipment_cancel_reason_apply))
                }
            }
        }

        // Drawn after the Column inside the Box, so the overlay stacks above the whole sheet
        // content while loading.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Three sample reasons for previews. Each call builds a new list, and each preview calls it once
 * for reasons and again for selectedReason.
 */
private fun previewReasons(): List<Shipment.ShipmentCancelReason> =
    listOf(
        Shipment.ShipmentCancelReason("01", "Ошибка при создании документа"),
        Shipment.ShipmentCancelReason("02", "Товар не забрали"),
        Shipment.ShipmentCancelReason("03", "Изменились условия возврата"),
    )

/**
 * Default state without the error or note banner.
 */
@PreviewLightDark
@Composable
private fun ShipmentCancelReasonDefaultPreview() {
    HaloTheme {
        // Only reasons and selectedReason are set, so every other State field keeps its default
        // value.
        CancelReasonContent(
            state =
                ShipmentCancelReasonComponent.State(
                    reasons = previewReasons(),
                    selectedReason = previewReasons().first(),
                ),
            onSelectReason = {},
            onApply = {},
        )
    }
}

/**
 * Transport-order note visible: the note banner sits between the title
 * and the reason list.
 */
@Preview
@Composable
private fun ShipmentCancelReasonWithNotePreview() {
    HaloTheme {
        // Same as the default preview but with the second reason selected and
        // isTransportOrderNoteVisible set.
        CancelReasonContent(
            state =
                ShipmentCancelReasonComponent.State(
                    reasons = previewReasons(),
                    selectedReason = previewReasons()[1],
                    isTransportOrderNoteVisible = true,
                ),
            onSelectReason = {},
            onApply = {},
        )
    }
}
