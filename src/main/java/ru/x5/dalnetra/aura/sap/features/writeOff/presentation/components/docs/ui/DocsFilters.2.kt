/*
 * Draws a horizontally scrolling row of two chips, one for the status filter and one for sorting,
 * from state passed in by the caller. The composable keeps no state of its own: it shows the given
 * values and forwards each chip's click to its callback, so the caller must change its state for
 * the chips to change.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.R
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ext.getChipIcon
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ext.getText

@Composable
fun DocsFilters(
    statusFilterActive: Boolean,
    selectedSortType: DocSortType,
    selectedSortDirection: SortDirection,
    onStatusFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
) {
    // The contentPadding is applied inside the scrolling area, so the chips start inset but can
    // still scroll to the row's edges.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        contentPadding = contentPadding
    ) {
        // The status chip's selected look mirrors statusFilterActive directly, and its test tag
        // lets UI tests find it.
        item {
            HaloChip(
                selected = statusFilterActive,
                onClick = onStatusFilterClick,
                modifier = Modifier.testTag("WriteOff_DocsStatusFilterChip"),
                trailingIcon = { HaloIcons.ChevronDown.Icon() },
                label = { Text(text = stringResource(R.string.write_off_status)) }
            )
        }

        // For example, the default sort type with ASC is highlighted, because only DESC together
        // with the default type counts as unchanged.
        item {
            // The sort chip is highlighted whenever sorting differs from the default
            HaloChip(
                selected = selectedSortDirection != SortDirection.DESC || !selectedSortType.isDefault(),
                onClick = onSortClick,
                modifier = Modifier.testTag("WriteOff_DocsSortChip"),
                label = { Text(selectedSortType.getText()) },
                leadingIcon = { selectedSortDirection.getChipIcon().Icon() }
            )
        }
    }
}
