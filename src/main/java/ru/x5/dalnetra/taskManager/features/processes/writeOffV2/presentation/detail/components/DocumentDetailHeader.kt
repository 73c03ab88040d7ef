/*
 * Renders the header card of a write-off document's detail screen from a single
 * UiWriteOffDocument. The top row holds the document number and creation time, followed by a
 * reason line, the document name, and a row with the position count and a monetary total. Every
 * text gets the same placeholder modifier driven by the loading flag, so the whole header switches
 * between skeleton and content at once. The text is still computed from the document while
 * loading, so callers pass a document even when its fields are not filled yet.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_plu
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__total_sum_value

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

import org.jetbrains.compose.resources.stringResource

/**
 * The isVisibleTotalSum flag picks which of the document's two sums is shown, and it defaults to
 * false. With false, sumOfAllPositionsAtCost is displayed. The large theme shape is copied with
 * both top corners set to zero, so only the bottom corners are rounded.
 */
@Composable
fun DocumentDetailHeader(
    document: UiWriteOffDocument,
    isVisibleTotalSum: Boolean = false,
    loading: Boolean = false,
) = Surface(
    modifier = Modifier
        .fillMaxWidth()
        .testTag("DocumentDetailHeader_Container"),
    shape = HaloTheme.shapes.large.copy(
        topStart = CornerSize(0.dp),
        topEnd = CornerSize(0.dp)
    ),
    color = HaloTheme.colors.surfaceContainerLow
) {
    // The bottom padding applies only to the column's inner content, keeping the last row off the
    // card's rounded bottom edge. The column has no top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = document.number.getOrDummy(),
                modifier = Modifier
                    .placeholder(
                        visible = loading
                    )
                    .testTag("DocumentDetailHeader_DocumentNumber"),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )
            // The weighted spacer takes up all the free width in the row, pushing the creation
            // date to the right edge whatever the length of the number.
            Spacer(Modifier.weight(1f))
            Text(
                text = document.creationDateTime?.let {
                    // The date is formatted only when creationDateTime is present. When it is
                    // null, the let is skipped and null goes straight to getOrDummy.
                    LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
                }.getOrDummy(),
                modifier = Modifier
                    .placeholder(
                        visible = loading
                    )
                    .testTag("DocumentDetailHeader_CreationDate"),
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.End,
                style = HaloTheme.typography.bodyMedium
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m6))
        // Code and name are joined with one space. With code "9" and a name N, this gives "9 N".
        // If reason is null, orEmpty turns the code into an empty string, so the text starts with
        // a space before whatever getOrDummy returns for the null name.
        Text(
            text = "${document.reason?.code.orEmpty()} ${document.reason?.name.getOrDummy()}",
            modifier = Modifier
                .placeholder(
                    visible = loading
                )
                .testTag("DocumentDetailHeader_Reason"),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        Text(
            text = document.name.getOrDummy(),
            modifier = Modifier
                .placeholder(
                    visible = loading
                )
                .testTag("DocumentDetailHeader_DocumentName"),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m6))
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // A null positionsCount is passed to the string resource as 0, so the count never
            // shows as missing.
            Text(
                text = stringResource(
                    Res.string.features_write_off_v2__count_plu,
                    document.positionsCount ?: 0
                ),
                modifier = Modifier.placeholder(
                    visible = loading
                ).testTag("DocumentDetailHeader_PositionsCount"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )
            // The conditional chooses the sum before formatting. true gives sumOfAllPositions and
            // false gives sumOfAllPositionsAtCost. A null choice skips priceFormatter and reaches
            // getOrDummy directly. The start padding separates this total from the count text in
            // the same row.
            Text(
                text = stringResource(
                    Res.string.features_write_off_v2__total_sum_value,
                    (if (isVisibleTotalSum) document.sumOfAllPositions else document.sumOfAllPositionsAtCost)
                        ?.let { it.format(priceFormatter()) }
                        .getOrDummy()
                ),
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m3)
                    .placeholder(
                        visible = loading
                    )
                    .testTag("DocumentDetailHeader_TotalSum"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )
        }
    }
}

@Composable
@Preview
private fun DocumentListHeaderPreview() {
    // The preview leaves isVisibleTotalSum at its default, so the at-cost sum is the one rendered.
    // Both sums are set to the same value, so either branch would show the same number.
    HaloThemeLightBackgroundFlowColumnPreview {
        DocumentDetailHeader(
            document = UiWriteOffDocument(
                id = 1L,
                number = "#3528754352",
                creationDateTime = LocalDateTime(2025, 4, 2, 10, 30),
                reason = UiWriteOffReason(
                    code = "9",
                    name = "Просроченный товар"
                ),
                name = "Акт списания №3528754352",
                positionsCount = 2,
                sumOfAllPositions = 316.83f,
                sumOfAllPositionsAtCost = 316.83f,
            ),
            loading = false,
        )
    }
}
