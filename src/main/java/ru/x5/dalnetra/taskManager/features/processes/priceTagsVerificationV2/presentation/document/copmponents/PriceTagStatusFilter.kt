/*
 * Renders a horizontally scrollable row of single-select filter chips for price tag statuses, each
 * chip showing a label and a count badge. PriceTagStatusFilter turns a per-status count map into
 * four fixed filter items and hands them to FilterChipsRow, which draws one chip per item. The row
 * holds no selection state of its own: a click only reports the status through the callback, and
 * the highlight moves only when the caller passes a new selectedStatus back in.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagFilterItem
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagStatus
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__all
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__correct
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__incorrect
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__no_product
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__zero

/**
 * Chip order is fixed here as ALL, INCORRECT, CORRECT, NO_PRODUCT, whatever order the counts map
 * has; any other keys in the map are ignored.
 */
@Composable
fun PriceTagStatusFilter(
    selectedStatus: PriceTagStatus,
    counts: Map<PriceTagStatus, Int>,
    onStatusSelected: (PriceTagStatus) -> Unit,
    loading: Boolean = false,
) {
    // A status missing from counts shows as 0, so an empty map yields four chips that all show the
    // zero badge.
    val filters = listOf(
        PriceTagFilterItem(
            status = PriceTagStatus.ALL,
            label = stringResource(Res.string.features_price_tag_verification_v2__all),
            count = counts[PriceTagStatus.ALL] ?: 0
        ),
        PriceTagFilterItem(
            status = PriceTagStatus.INCORRECT,
            label = stringResource(Res.string.features_price_tag_verification_v2__incorrect),
            count = counts[PriceTagStatus.INCORRECT] ?: 0
        ),
        PriceTagFilterItem(
            status = PriceTagStatus.CORRECT,
            label = stringResource(Res.string.features_price_tag_verification_v2__correct),
            count = counts[PriceTagStatus.CORRECT] ?: 0
        ),
        PriceTagFilterItem(
            status = PriceTagStatus.NO_PRODUCT,
            label = stringResource(Res.string.features_price_tag_verification_v2__no_product),
            count = counts[PriceTagStatus.NO_PRODUCT] ?: 0
        )
    )

    FilterChipsRow(
        filters = filters,
        selectedFilter = selectedStatus,
        onFilterClick = onStatusSelected,
        loading = loading
    )
}

/**
 * The modifier parameter is applied before the row's own sizing, scrolling and padding, so
 * anything a caller adds wraps the whole scrollable row.
 */
@Composable
private fun FilterChipsRow(
    filters: List<PriceTagFilterItem>,
    selectedFilter: PriceTagStatus,
    onFilterClick: (PriceTagStatus) -> Unit,
    loading: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Padding comes after horizontalScroll, so it belongs to the scrolled content and moves with
    // the chips instead of staying fixed at the row edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(top = HaloTheme.spacings.m8)
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Selection is matched by status equality, so if two items shared a status both would
        // appear selected together.
        filters.forEach { filterState ->
            val isSelected = selectedFilter == filterState.status
            // The selected and unselected container colours are the same, so selection shows up in
            // this file only through the content colour chosen below.
            HaloFilterChipSingle(
                selected = isSelected,
                onClick = { onFilterClick(filterState.status) },
                modifier = Modifier.clip(RoundedCornerShape(HaloTheme.spacings.m4)),
                colors = HaloFilterChipSingleDefaults
                    .colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        selectedContainerColor = HaloTheme.colors.surfaceContainerLow
                    )
            ) {
                // The same colour feeds both the label and the badge content, so they always
                // change together when a chip becomes selected.
                val action = when (selectedFilter == filterState.status) {
                    true -> HaloTheme.colors.onPrimaryContainer
                    false -> HaloTheme.colors.onSurface
                }
                // While loading is true, only the label and badge get the placeholder modifier;
                // the chip itself keeps its onClick, so taps still reach onFilterClick.
                Text(
                    text = filterState.label,
                    modifier = Modifier.placeholder(loading),
                    color = action,
                    style = HaloTheme.typography.labelMedium
                )
                // A count of exactly 0 is shown as the zero string resource instead of the number;
                // every other value, negative ones included, is passed to the badge as a number.
                HaloBadge(
                    state = if (filterState.count == 0) HaloBadgeState.CustomString(stringResource(Res.string.features_price_tag_verification_v2__zero)) else HaloBadgeState.Number(
                        filterState.count
                    ),
                    modifier = Modifier.placeholder(loading),
                    colors = HaloBadgeDefaults
                        .whiteColor(
                            content = action,
                        )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PriceTagStatusFilterPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // The map leaves out ALL, so the ALL chip falls back to 0 and shows the zero string, as
        // CORRECT does; INCORRECT is selected and shows 5.
        PriceTagStatusFilter(
            selectedStatus = PriceTagStatus.INCORRECT,
            counts = hashMapOf(
                PriceTagStatus.CORRECT to 0,
                PriceTagStatus.INCORRECT to 5,
                PriceTagStatus.NO_PRODUCT to 1
            ),
            onStatusSelected = {},
        )
    }
}
