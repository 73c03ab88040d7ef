/*
 * Draws the filter block for the positions list of a bakery task, as a header row and a wrapping
 * row of status chips. The block holds no state of its own: the selected status, the per-status
 * counts, the promo flag and the number of applied filters all come from the caller. Each tap is
 * reported back through a callback, so the highlighting changes only after the caller passes new
 * values. The private helpers map each filter enum entry to its count and its label, and give
 * every chip a test tag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.common_ui_ic_16_settings_mono
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_position_status_all
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_position_status_partially_produced
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_position_status_produced
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_position_status_to_produce
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_promo_chip
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__positions

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusCounts
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusFilter

/**
 * Блок фильтров бокса «Позиции» экрана деталей bakery-задачи.
 *
 * Состоит из двух строк:
 * - заголовок бокса, чип промо-фильтра и кнопка открытия панели фильтров (badge при ненулевом appliedPositionsCount);
 * - чипы быстрых фильтров по статусу изготовления с количеством позиций в каждом статусе.
 */
@Composable
fun BakeryTaskFiltersSection(
    selectedStatus: BakeryPositionStatusFilter,
    statusCounts: BakeryPositionStatusCounts,
    promoOnly: Boolean,
    appliedPositionsCount: Int,
    onPromoClick: () -> Unit,
    onStatusClick: (BakeryPositionStatusFilter) -> Unit,
    onFiltersClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The m4 spacing applies only between the header row and the status chip row, so the two rows
    // read as separate groups.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is given the full width so that the weighted title in FiltersHeader can take
        // the leftover space and push both chips to the trailing edge.
        FiltersHeader(
            promoOnly = promoOnly,
            appliedPositionsCount = appliedPositionsCount,
            onPromoClick = onPromoClick,
            onFiltersClick = onFiltersClick,
            modifier = Modifier.fillMaxWidth()
        )
        // FlowRow moves chips that do not fit onto a new line instead of clipping them, and m2
        // spaces them both across and between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            // Chips appear in the enum's declaration order, so reordering the enum entries
            // reorders the chips. Each onClick lambda captures its own status, so a tap reports
            // that chip's entry. Exactly one chip is selected when selectedStatus is one of the
            // entries.
            BakeryPositionStatusFilter.entries.forEach { status ->
                BakeryStatusFilterChip(
                    status = status,
                    count = statusCounts.countFor(status),
                    selected = status == selectedStatus,
                    onClick = { onStatusClick(status) }
                )
            }
        }
    }
}

@Composable
private fun FiltersHeader(
    promoOnly: Boolean,
    appliedPositionsCount: Int,
    onPromoClick: () -> Unit,
    onFiltersClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width the two chips leave, so a long title shrinks
        // or wraps rather than pushing the chips out of the row.
        Text(
            text = stringResource(Res.string.features_tasks_details_bakery__positions),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        //Чип для "Только промо"
        HaloChip(
            selected = promoOnly,
            onClick = onPromoClick,
            modifier = Modifier.testTag(BAKERY_PROMO_FILTER_TAG),
            content = {
                Text(text = stringResource(Res.string.features_tasks_details_bakery__filters_promo_chip))
            }
        )
        // A zero or negative count leaves the filters chip unselected. For example, 0 gives an
        // unselected chip with no badge, while 2 gives a selected chip with a badge.
        val hasApplied = appliedPositionsCount > 0
        HaloChip(
            selected = hasApplied,
            onClick = onFiltersClick,
            modifier = Modifier.testTag(BAKERY_POSITION_FILTERS_TAG),
            leadingIcon = {
                Icon(
                    painter = painterResource(Res.drawable.common_ui_ic_16_settings_mono),
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (appliedPositionsCount > 0) {
                    // The badge shows the raw number as text, so 2 becomes "2" with no upper limit
                    // or abbreviation. The badge appears only under the same positive-count
                    // condition that selects the chip.
                    HaloBadge(
                        state = HaloBadgeState.CustomString(string = appliedPositionsCount.toString()),
                        colors = HaloBadgeDefaults.whiteColor()
                    )
                }
            },
            content = {
                Text(text = stringResource(Res.string.features_tasks_details_bakery__filters_title))
            }
        )
    }
}

/**
 * Renders one status chip: the label comes from titleResource and the count badge is always shown,
 * so a status with no positions shows "0".
 */
@Composable
private fun BakeryStatusFilterChip(
    status: BakeryPositionStatusFilter,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label and the badge content use the same colour, so both switch together between the
    // selected and unselected looks.
    val contentColor = if (selected) {
        HaloTheme.colors.onPrimaryContainer
    } else {
        HaloTheme.colors.onSurface
    }
    // The test tag joins the prefix with the enum entry's name, so TO_PRODUCE gets
    // "BakeryTaskFilters_Status_TO_PRODUCE". Renaming an entry therefore changes the tag that UI
    // tests look up.
    HaloChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier.testTag(BAKERY_STATUS_FILTER_TAG_PREFIX + status.name),
        trailingIcon = {
            HaloBadge(
                state = HaloBadgeState.CustomString(string = count.toString()),
                colors = HaloBadgeDefaults.whiteColor(content = contentColor)
            )
        },
        content = {
            Text(
                text = stringResource(status.titleResource()),
                color = contentColor
            )
        }
    )
}

/**
 * The when has no else branch, so a new BakeryPositionStatusFilter entry stops compilation until
 * its count property is mapped here. Otherwise the loop above could not give that entry a number.
 */
private fun BakeryPositionStatusCounts.countFor(status: BakeryPositionStatusFilter): Int = when (status) {
    BakeryPositionStatusFilter.ALL -> all
    BakeryPositionStatusFilter.TO_PRODUCE -> toProduce
    BakeryPositionStatusFilter.PARTIALLY_PRODUCED -> partiallyProduced
    BakeryPositionStatusFilter.PRODUCED -> produced
}

/**
 * This mapping is exhaustive in the same way, so every entry must be given a label string before
 * the chips can compile.
 */
private fun BakeryPositionStatusFilter.titleResource(): StringResource = when (this) {
    BakeryPositionStatusFilter.ALL -> Res.string.features_tasks_details_bakery__filters_position_status_all
    BakeryPositionStatusFilter.TO_PRODUCE -> Res.string.features_tasks_details_bakery__filters_position_status_to_produce
    BakeryPositionStatusFilter.PARTIALLY_PRODUCED -> Res.string.features_tasks_details_bakery__filters_position_status_partially_produced
    BakeryPositionStatusFilter.PRODUCED -> Res.string.features_tasks_details_bakery__filters_position_status_produced
}

/**
 * UI tests use these tags to find the filters chip, the promo chip and each status chip without
 * depending on the visible text.
 */
private const val BAKERY_POSITION_FILTERS_TAG = "BakeryTaskFilters_PositionFilters"
private const val BAKERY_PROMO_FILTER_TAG = "BakeryTaskFilters_Promo"
private const val BAKERY_STATUS_FILTER_TAG_PREFIX = "BakeryTaskFilters_Status_"

@Preview
@Composable
private fun BakeryTaskFiltersSectionPreview() {
    // The preview puts two sections on one screen so the filters chip can be compared without and
    // with applied filters.
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)
        ) {
            // This sample passes appliedPositionsCount 0, so the filters chip shows no badge and
            // stays unselected. Its counts are set so that all is 42, the sum of 3, 15 and 24.
            BakeryTaskFiltersSection(
                selectedStatus = BakeryPositionStatusFilter.ALL,
                statusCounts = BakeryPositionStatusCounts(
                    all = 42,
                    toProduce = 3,
                    partiallyProduced = 15,
                    produced = 24
                ),
                promoOnly = false,
                appliedPositionsCount = 0,
                onPromoClick = {},
                onStatusClick = {},
                onFiltersClick = {}
            )

            // This sample differs only in appliedPositionsCount 2, which selects the filters chip
            // and shows a "2" badge beside its label.
            BakeryTaskFiltersSection(
                selectedStatus = BakeryPositionStatusFilter.ALL,
                statusCounts = BakeryPositionStatusCounts(
                    all = 42,
                    toProduce = 3,
                    partiallyProduced = 15,
                    produced = 24
                ),
                promoOnly = false,
                appliedPositionsCount = 2,
                onPromoClick = {},
                onStatusClick = {},
                onFiltersClick = {}
            )
        }
    }
}
