/*
 * Shows the add-excise bottom sheet for one box of an incoming pallet position. The sheet has a
 * status banner, the product name, the PLU and a counter of scanned against required stamps, with
 * a bar of up to three action buttons below. Content reads the component's uiState, casts it to
 * State and passes it down. ExternalIncomingsAddExciseBottomSheet passes that state to the body
 * (banner and details) and to BottomBar. Each button click and the sheet's dismissal become
 * Intents sent through postIntent, so every decision about what happens next belongs to the
 * component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_scanned_stamp_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm_counted_part_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_add_excise_status_start
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_number_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_plu_id_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_not_scanned_button
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_finish_button
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_scan_cis_button

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRowPlaceholder
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisBlockReason
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getDescriptionRes
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2

private val mockPosition =
    IncomingsPalletPosition(
        "100000000000000010",
        "3290167",
        4.0,
        0.0,
        "Вино Pavel Shvets Pinot Noir 2015 кр. сух.",
        "2026050712",
        1.0,
        0.0,
        0.0,
        true,
        false,
        null,
        UomCode.ST,
        null,
        null,
        listOf(
            IncomingsPalletPositionAffordances.UPDATE,
            IncomingsPalletPositionAffordances.ADD_CIS,
            IncomingsPalletPositionAffordances.DELETE,
            IncomingsPalletPositionAffordances.MARKABLE_NULLIFY,
        ),
        IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
        IncomingsPalletPosition.IncomingsPalletPositionPackingType.BOX,
        LocalDateTime.parse("2026-05-07T12:00:00", LocalDateTimeFormat.dateTimeISO),
        EgaisState.Unblock,
        null,
        true,
    )

private val mockBoxUnblock =
    IncomingsPalletPositionBox(
        id = 100000000000000103L,
        boxNumber = "010060693343118190023744705",
        checkStatus = IncomingsPalletPositionBox.BoxStatus.STARTED,
        isFinished = false,
        requiredStamps = 6,
        scannedStamps = 6,
        isNoBox = false,
        egaisState = EgaisState.Unblock,
    )

private val mockBoxBlock =
    IncomingsPalletPositionBox(
        id = 100000000000000104L,
        boxNumber = "010060693343118190023744706",
        checkStatus = IncomingsPalletPositionBox.BoxStatus.VIOLATION,
        isFinished = false,
        requiredStamps = 6,
        scannedStamps = 1,
        isNoBox = false,
        egaisState = EgaisState.Block(EgaisBlockReason.BLOCK_BY_SHELF_LIFE),
    )

@Composable
fun ExternalIncomingsAddExciseBoxComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // With skipPartiallyExpanded = true the sheet has no half-height stop: it opens fully
        // expanded and closes from there.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismissRequest = remember(this@Content) { { postIntent(Intent.BackClick) } },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // This is an unchecked cast: if uiState holds any other type, composition throws
            // ClassCastException.
            val state = uiState.value as State
            // The three button callbacks map one to one onto intents: shortage to
            // ShowShortageConfirm, finish to Confirm, and scan to StartScanClick.
            ExternalIncomingsAddExciseBottomSheet(
                state = state,
                onShortage = remember(this@Content) { { postIntent(Intent.ShowShortageConfirm) } },
                onConfirm = remember(this@Content) { { postIntent(Intent.Confirm) } },
                onScan = remember(this@Content) { { postIntent(Intent.StartScanClick) } },
            )
        }
    }
}

@Composable
private fun ExternalIncomingsAddExciseBottomSheet(
    state: State,
    onShortage: () -> Unit,
    onConfirm: () -> Unit,
    onScan: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The body always renders, even while loading. Only its inner part swaps to placeholders,
        // so the banner stays visible in every state.
        ExternalIncomingsAddExciseContent(
            state = state,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // Actions are hidden while the box is blocked by EGAIS
        if (!state.box.egaisState.isBlock()) {
            BottomBar(state = state, onShortage = onShortage, onConfirm = onConfirm, onScan = onScan)
        }
    }
}

@Composable
private fun ExternalIncomingsAddExciseContent(state: State) {
    // Each derived value is remembered with the whole State as its key. A new State instance
    // rebuilds it, and the stamp counter below reads the current box values through it.
    val scannedStamps = remember(state) { derivedStateOf { state.box.scannedStamps } }
    val requiredStamps = remember(state) { derivedStateOf { state.box.requiredStamps } }

    Column(
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Banner(state = state)

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // While loading, shimmer placeholders of about the same shape replace the name, the PLU
        // and the counter, so the sheet keeps roughly its size.
        if (state.isLoading) {
            Placeholder()
        } else {
            // A long product name is cut to one line with an ellipsis instead of wrapping and
            // pushing the bar down.
            Text(
                text = state.position.name,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            Text(
                text = stringResource(Res.string.external_incomings_position_box_plu_id_format, state.position.plu),
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))

            // Both counts are Ints converted to Double for uomCode.formatValue and then placed
            // into one format string, scanned first and required second. For example, a box with 1
            // of 6 stamps scanned passes formatValue(1.0) and formatValue(6.0).
            HeaderItemRow(
                title = stringResource(Res.string.external_incomings_position_add_excise_scanned_stamp_title),
                value =
                    stringResource(
                        Res.string.external_incomings_position_box_header_confirm_counted_part_format,
                        state.position.uomCode.formatValue(scannedStamps.value.toDouble()),
                        state.position.uomCode.formatValue(requiredStamps.value.toDouble()),
                    ),
            )
        }
    }
}

@Composable
private fun Placeholder() {
    // The empty Text with minLines = 1 reserves one line of height, so the placeholder modifier
    // has a shape to draw over in place of the title.
    Text(
        text = "",
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m6)
                .placeholder(visible = true),
        minLines = 1,
    )

    // This placeholder uses bodyMedium so its height follows the PLU line it stands in for.
    Text(
        text = "",
        modifier =
            Modifier
                .fillMaxWidth()
                .placeholder(visible = true),
        minLines = 1,
        style = HaloTheme.typography.bodyMedium,
    )

    // This uses the same m12 gap that comes before HeaderItemRow in the loaded layout, so the
    // counter row keeps its position when loading ends.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))

    HeaderItemRowPlaceholder()
}

@Composable
private fun BottomBar(
    state: State,
    onShortage: () -> Unit,
    onConfirm: () -> Unit,
    onScan: () -> Unit,
) {
    // As in the body, these values are rebuilt whenever a new State instance arrives. They drive
    // which buttons show and whether each is enabled.
    val isFinished = remember(state) { derivedStateOf { state.box.isFinished } }
    val checkStatus = remember(state) { derivedStateOf { state.box.checkStatus } }
    val scannedStamps = remember(state) { derivedStateOf { state.box.scannedStamps } }
    val requiredStamps = remember(state) { derivedStateOf { state.box.requiredStamps } }
    val isUnBlock = remember(state) { derivedStateOf { !state.box.egaisState.isBlock() } }

    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // Each visible button gets weight 1f, so zero to three buttons split the width equally. If
        // the box is finished and its scanned count has reached the required count, the bar is
        // empty.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The shortage button shows only for an unfinished box that is not in VIOLATION
            // status. For example, a VIOLATION box with 1 of 6 stamps scanned hides it.
            if (!isFinished.value && checkStatus.value != IncomingsPalletPositionBox.BoxStatus.VIOLATION) {
                HaloSecondaryLargeButton(
                    onClick = onShortage,
                    modifier = Modifier.weight(1f),
                    enabled = !state.isLoading,
                ) {
                    Text(text = stringResource(Res.string.external_incomings_position_box_not_scanned_button))
                }
            }

            // The finish button needs an unfinished box plus one of three cases: no stamps
            // required, VIOLATION status, or every required stamp scanned. For example, a STARTED
            // box with 6 of 6 scanned shows it, and so does a VIOLATION box with 1 of 6.
            if (!isFinished.value &&
                (
                    requiredStamps.value == 0 ||
                        checkStatus.value == IncomingsPalletPositionBox.BoxStatus.VIOLATION ||
                        scannedStamps.value >= requiredStamps.value
                )
            ) {
                HaloSecondaryLargeButton(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f),
                    enabled = !state.isLoading,
                ) {
                    Text(text = stringResource(Res.string.external_incomings_position_box_finish_button))
                }
            }

            // The scan button depends only on the counts, not on isFinished, so a finished box
            // that still lacks stamps shows it. With 0 required, 0 < 0 is false and the button is
            // hidden. It is disabled while loading or while the box is blocked.
            if (scannedStamps.value < requiredStamps.value) {
                HaloPrimaryLargeButton(
                    onClick = onScan,
                    modifier = Modifier.weight(1f),
                    enabled = !state.isLoading && isUnBlock.value,
                ) {
                    Text(text = stringResource(Res.string.external_incomings_position_box_scan_cis_button))
                }
            }
        }
    }
}

@Composable
private fun Banner(state: State) {
    // The value is copied into a local val so that the is EgaisState.Block branch below can
    // smart-cast it and read reason.
    val egaisState = state.box.egaisState
    val boxNumber =
        stringResource(
            Res.string.external_incomings_position_box_number_title,
            state.box.boxNumber,
        )

    // The branches are checked in priority order: an error message wins over a block, and the
    // neutral start banner shows only when neither applies.
    when {
        // isNullOrEmpty treats an empty string the same as null, so an empty error falls through
        // to the other branches. The description falls back to the box number line when
        // state.description is null.
        !state.error.isNullOrEmpty() -> {
            HaloAttentionBanner(
                title = state.error,
                description = state.description ?: boxNumber,
                modifier = Modifier.fillMaxWidth(),
                colors =
                    HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        leadingIconColor = HaloTheme.colors.ext.color3Lowest,
                    ),
                icon = { Icon(HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.error) },
            )
        }
        // A blocked box gets only its reason's text as the title, with a null description, so the
        // box number is not shown in this case.
        egaisState is EgaisState.Block -> {
            HaloAttentionBanner(
                title = egaisState.reason.getDescriptionRes(),
                description = null,
                modifier = Modifier.fillMaxWidth(),
                colors =
                    HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        leadingIconColor = HaloTheme.colors.ext.color3Lowest,
                    ),
                icon = { Icon(HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.error) },
            )
        }
        else -> {
            // The neutral banner shows state.description as its title, or the start-status string
            // when that is null, with the box number below. The leading icon color is transparent
            // here, while the two attention branches use a colored one.
            HaloNegativeBanner(
                title =
                    state.description
                        ?: stringResource(
                            Res.string.external_incomings_position_add_excise_status_start,
                        ),
                description = boxNumber,
                modifier = Modifier.fillMaxWidth(),
                colors =
                    HaloNegativeBannerDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        leadingIconColor = Color.Transparent,
                    ),
                icon = { Icon(HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.ext.color1High) },
            )
        }
    }
}

@Composable
@Preview(widthDp = 400, heightDp = 200)
private fun MainContentPreview() {
    HaloTheme {
    }
}

@Composable
@Preview(widthDp = 400, heightDp = 200)
private fun MainContentEgaisBlockPreview() {
    HaloTheme {
    }
}

@Composable
@Preview(widthDp = 400, heightDp = 200)
private fun MainContentLoadingPreview() {
    HaloTheme {
    }
}
