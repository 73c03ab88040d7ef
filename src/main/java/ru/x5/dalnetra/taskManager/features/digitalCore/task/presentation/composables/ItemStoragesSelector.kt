/*
 * Builds the Compose pieces of an item-storages positions list: a header row with a title, a
 * position count and a selector chip, the chip's label, a bottom sheet with three ordering
 * options, and a header for each place section. The header chip only reports taps through
 * onSelectorClick, so showing ItemStoragesSelectorBottomSheet and handling its three callbacks are
 * left to the caller. selectorText maps ItemStorages state to the same three strings the sheet
 * uses as option labels, so the chip names the option that the state matches. All styling comes
 * from HaloTheme colors, typography and spacings.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_default_sort
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_filter
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_grouping
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_missing_place
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_place_header
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_positions_title
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_selector_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode

@Composable
internal fun ItemStoragesPositionsHeader(
    count: Int,
    selectorText: String,
    enabled: Boolean,
    onSelectorClick: () -> Unit,
) {
    // Shows the title and count on the left and the selector chip on the right, all centred
    // vertically on one line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.item_storages_positions_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        // The count is converted to text without formatting, so 0 shows as "0". It uses the
        // variant color so it reads as secondary to the title.
        Text(
            text = count.toString(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleMedium,
        )
        // The weighted spacer takes all the width left over in the row. This pushes the chip to
        // the trailing edge even though the arrangement is Start.
        Spacer(modifier = Modifier.weight(1f))
        // selected is fixed to false, so the chip never shows a selected state. enabled only
        // controls whether taps reach onSelectorClick.
        HaloChip(
            selected = false,
            onClick = onSelectorClick,
            enabled = enabled,
            colors = HaloChipDefaults.colors(HaloTheme.colors.surface),
            content = {
                Text(
                    text = selectorText,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

// Label for the selector chip: grouping mode wins over an active place filter.
@Composable
internal fun DigitalCoreTaskCardState.ItemStorages.selectorText(): String {
    // The when branches are checked in order. With positionMode BY_PLACE and a non-null
    // targetItemStoragePlace, the first branch returns the grouping label. The filter label
    // appears only when the mode is not BY_PLACE and a place is set.
    return when {
        positionMode == ItemStoragesPositionMode.BY_PLACE -> stringResource(Res.string.item_storages_grouping)
        data.targetItemStoragePlace != null -> stringResource(Res.string.item_storages_filter)
        else -> stringResource(Res.string.item_storages_default_sort)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ItemStoragesSelectorBottomSheet(
    onDismiss: () -> Unit,
    onDefaultClick: () -> Unit,
    onGroupingClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismiss is wired only to the sheet's own dismissal. The option buttons below do not call
    // it, so closing the sheet after a choice is up to the caller.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The extra bottom padding on the title adds to the m2 column spacing, which separates
            // the heading from the options.
            Text(
                modifier = Modifier
                    .padding(
                        bottom = HaloTheme.spacings.m8,
                    ),
                text = stringResource(Res.string.item_storages_selector_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            // Each option forwards its tap unchanged to its callback. The label strings match the
            // ones selectorText returns, so the chip text echoes the chosen option.
            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDefaultClick,
                content = {
                    Text(stringResource(Res.string.item_storages_default_sort))
                },
            )
            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onGroupingClick,
                content = {
                    Text(stringResource(Res.string.item_storages_grouping))
                },
            )
            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onFilterClick,
                content = {
                    Text(stringResource(Res.string.item_storages_filter))
                },
            )
        }
    }
}

@Composable
internal fun ItemStoragesPlaceHeader(placeName: String?) {
    // A null placeName selects the missing-place string. Any other value, including an empty
    // string, is passed as the format argument to the place header string.
    val text = if (placeName == null) {
        stringResource(Res.string.item_storages_missing_place)
    } else {
        stringResource(Res.string.item_storages_place_header, placeName)
    }
    // The top padding is larger than the bottom padding, so the header sits closer to the
    // positions that follow it than to the section above.
    Text(
        text = text,
        modifier = Modifier.padding(
            top = HaloTheme.spacings.m4,
            bottom = HaloTheme.spacings.m2,
        ),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall,
    )
}
