/*
 * Draws the header above a document's list of positions: a localized title, the number of
 * positions and, when a sorting is supplied, a chip at the far end of the row showing the current
 * sort order. The caller owns all the state. This composable only reads positionsCount, sorting
 * and loading, and passes chip taps to onSortClick, so picking a new sort and passing it back is
 * up to the caller. A private preview renders it with sample values.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_positions
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_newest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_oldest_first
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

/*
 * Заголовок списка позиций документа: количество позиций и кнопка сортировки.
 */
@Composable
fun DocumentDetailListHeader(
    positionsCount: Int,
    sorting: UiPositionsListSorting?,
    onSortClick: () -> Unit,
    loading: Boolean = false,
) { 
    // The outer Column fills the width and adds the theme's m8 horizontal and m4 vertical spacing.
    // The test tags on it and its children let UI tests find each element.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("DocumentDetailListHeader_Container")
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title, the count and the optional chip share one row, centered vertically so that
        // texts of different heights line up with the chip.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is shown even while loading; only the count beside it gets the
            // placeholder.
            Text(
                text = stringResource(Res.string.features_write_off_v2__product_positions),
                modifier = Modifier.testTag("DocumentDetailListHeader_Title"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )

            // While loading is true, the placeholder modifier covers the count, so a stale or zero
            // number is not what the user reads. The start padding separates the count from the
            // title.
            Text(
                text = positionsCount.toString(),
                modifier = Modifier.padding(start = HaloTheme.spacings.m4)
                    .placeholder(loading)
                    .testTag("DocumentDetailListHeader_PositionsCount"),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.titleMedium,
            )

            // With a null sorting, neither the spacer nor the chip is composed, and the title and
            // count sit alone at the start of the row.
            sorting?.let {
                // The when has no else branch, so it must name every UiPositionsListSorting value,
                // and adding a new value needs a matching label here. Each order maps to its own
                // string; for example, CREATION_DATE_DESC gives the newest-first label.
                val sortText = stringResource(
                    when (sorting) {
                        UiPositionsListSorting.CREATION_DATE_ASC -> Res.string.features_write_off_v2__sort_oldest_first
                        UiPositionsListSorting.CREATION_DATE_DESC -> Res.string.features_write_off_v2__sort_newest_first
                        UiPositionsListSorting.SUM_ASC -> Res.string.features_write_off_v2__sort_amount_asc
                        UiPositionsListSorting.SUM_DESC -> Res.string.features_write_off_v2__sort_amount_desc
                        UiPositionsListSorting.COUNT_ASC -> Res.string.features_write_off_v2__count_amount_asc
                        UiPositionsListSorting.COUNT_DESC -> Res.string.features_write_off_v2__count_amount_desc
                        UiPositionsListSorting.NAME_ASC -> Res.string.features_write_off_v2__sort_name_asc
                        UiPositionsListSorting.NAME_DESC -> Res.string.features_write_off_v2__sort_name_desc
                    },
                )

                // Weight 1f gives this spacer all the leftover width in the row, which pushes the
                // chip to the end edge however wide the title and count are.
                Spacer(modifier = Modifier.weight(1f))
                // The chip is passed selected = false and enabled = true. A tap only calls
                // onSortClick, and the label changes only when the caller passes a different
                // sorting.
                HaloChip(
                    selected = false,
                    onClick = onSortClick,
                    modifier = Modifier.testTag("DocumentDetailListHeader_SortButton"),
                    enabled = true,
                    leadingIcon = {
                        Icon(
                            imageVector = HaloIcons.X16.sorting,
                            modifier = Modifier.rotate(
                                degrees = if (sorting.isDescending()) SORT_BUTTON_ICON_DESCENDING_ANGLE else SORT_BUTTON_ICON_ASCENDING_ANGLE,
                            ),
                        )
                    },
                    content = {
                        Text(
                            text = sortText,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelMedium,
                        )
                    },
                )
            }
        }
    }
}

/**
 * The icon is drawn unrotated for descending orders and turned 180 degrees for ascending ones, so
 * one sorting glyph shows both directions. For example, if sorting.isDescending() is false, the
 * icon is rotated by 180f.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f

/**
 * Renders the header with 12 positions and CREATION_DATE_ASC, leaving loading at its default of
 * false, so the count is visible and the chip shows the oldest-first label.
 */
@Composable
private fun DocumentListHeaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        DocumentDetailListHeader(
            positionsCount = 12,
            sorting = UiPositionsListSorting.CREATION_DATE_ASC,
            onSortClick = {},
        )
    }
}
