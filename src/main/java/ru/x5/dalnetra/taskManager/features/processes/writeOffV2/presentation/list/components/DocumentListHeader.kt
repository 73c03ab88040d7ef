/*
 * Draws the header above the write-off document list: a title with the document count, an optional
 * sort chip, and a line with the formatted total sum. Everything comes from the parameters, and
 * the only way out is the onSortClick callback, so the caller owns the sorting state and the
 * loading flag. The sort chip, with its label and icon angle, is derived from the nullable sorting
 * value: null hides the chip entirely. When loading is true, the count and the sum pass through
 * the placeholder modifier, while the labels stay as they are.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components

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
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__documents
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_amount_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_name_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_newest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_oldest_first
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_reason_asc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__sort_reason_desc
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__total_sum
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__total_sum_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.CREATION_DATE_ASC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.CREATION_DATE_DESC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.NAME_ASC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.NAME_DESC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.REASON_ASC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.REASON_DESC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.SUM_ASC
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting.SUM_DESC

/**
 * The rotation in degrees applied to the sorting icon for every ascending variant, so it is drawn
 * turned upside down compared with descending.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f

/**
 * With no rotation, the icon keeps its drawn orientation, and this stands for every descending
 * variant.
 */
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f

/**
 * The loading flag defaults to false, so a caller that omits it always shows the real count and
 * sum.
 */
@Composable
fun DocumentListHeader(
    documentsCount: Int,
    totalSum: Double,
    sorting: UiDocumentListSorting?,
    onSortClick: () -> Unit,
    loading: Boolean = false,
) {
    // The test tags here and below give UI tests fixed handles for each part of the header.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("DocumentListHeader_Container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row holds the title, the count, and, only when sorting is set, a spacer and
        // the sort chip.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.testTag("DocumentListHeader_Title"),
                text = stringResource(resource = Res.string.features_write_off_v2__documents),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )

            // The count is rendered with plain string interpolation and no formatting, so 500
            // appears as "500".
            Text(
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m4)
                    .placeholder(loading)
                    .testTag("DocumentListHeader_DocumentsCount"),
                text = "$documentsCount",
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // A null sorting leaves out both the spacer and the chip, so the title and count stay
            // alone at the start of the row.
            if (sorting != null) {
                // This is an exhaustive when over the eight sorting values with no else branch, so
                // any new sorting value must get a label here before this compiles. The text is
                // resolved here because stringResource must be called in composable scope, and the
                // chip's content lambda then reads it.
                val sortText = stringResource(resource = when (sorting) {
                    CREATION_DATE_ASC -> Res.string.features_write_off_v2__sort_oldest_first
                    CREATION_DATE_DESC -> Res.string.features_write_off_v2__sort_newest_first
                    REASON_ASC -> Res.string.features_write_off_v2__sort_reason_asc
                    REASON_DESC -> Res.string.features_write_off_v2__sort_reason_desc
                    NAME_ASC -> Res.string.features_write_off_v2__sort_name_asc
                    NAME_DESC -> Res.string.features_write_off_v2__sort_name_desc
                    SUM_ASC -> Res.string.features_write_off_v2__sort_amount_asc
                    SUM_DESC -> Res.string.features_write_off_v2__sort_amount_desc
                })

                // The weight 1f makes the spacer take all leftover row width, which pushes the
                // chip to the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // The chip's first, third and fourth arguments are passed positionally. A tap goes
                // straight to onSortClick, and no state changes here.
                HaloChip(
                    false,
                    onSortClick,
                    Modifier.testTag("DocumentListHeader_SortButton"),
                    true,
                    leadingIcon = {
                        Icon(
                            modifier = Modifier.rotate(
                                when (sorting) {
                                    // For example, NAME_ASC lands here and rotates the icon by 180
                                    // degrees.
                                    CREATION_DATE_ASC,
                                    REASON_ASC,
                                    NAME_ASC,
                                    SUM_ASC,
                                    -> SORT_BUTTON_ICON_ASCENDING_ANGLE
                                    // NAME_DESC, as used in the second preview, lands here and
                                    // leaves the icon unrotated.
                                    CREATION_DATE_DESC,
                                    REASON_DESC,
                                    NAME_DESC,
                                    SUM_DESC,
                                    -> SORT_BUTTON_ICON_DESCENDING_ANGLE
                                }
                            ),
                            imageVector = HaloIcons.X16.sorting,
                        )
                    }
                ) {
                    // The chip label is the sortText resolved above. For example, SUM_DESC shows
                    // the features_write_off_v2__sort_amount_desc string.
                    Text(
                        text = sortText,
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                }
            }
        }

        // The second row pairs the total-sum label with its value, and both are offset from the
        // first row by the m1 top padding.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This label has no placeholder, so it stays as it is while loading.
            Text(
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m1)
                    .testTag("DocumentListHeader_TotalSumLabel"),
                text = stringResource(resource = Res.string.features_write_off_v2__total_sum),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
            )

            // totalSum is first formatted with priceFormatter, and that text is then inserted as
            // the argument of the total_sum_value template. For 848_330.39, the formatted number
            // fills the template's slot.
            Text(
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m3, top = HaloTheme.spacings.m1)
                    .placeholder(loading)
                    .testTag("DocumentListHeader_TotalSum"),
                text = stringResource(
                    resource = Res.string.features_write_off_v2__total_sum_value,
                    totalSum.format(priceFormatter()),
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }
}

/**
 * This preview is private, and it is used only for design-time rendering of the header.
 */
@Composable
private fun DocumentListHeaderPreview() {
    // The two headers are stacked in the light-theme preview container so both chip states can be
    // compared.
    HaloThemeLightBackgroundFlowColumnPreview {
        // With sorting null, this one shows no chip, and with the default loading of false it
        // shows the real count and sum.
        DocumentListHeader(
            documentsCount = 23,
            totalSum = 23_296.00,
            sorting = null,
            onSortClick = {},
        )

        // With NAME_DESC, this one shows the chip with the name-descending label and an unrotated
        // icon.
        DocumentListHeader(
            documentsCount = 500,
            totalSum = 848_330.39,
            sorting = NAME_DESC,
            onSortClick = {},
        )
    }
}
