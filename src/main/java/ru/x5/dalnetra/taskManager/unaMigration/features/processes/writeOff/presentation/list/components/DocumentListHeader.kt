/*
 * Draws the header above a write-off document list: an uppercased plural count of documents, a
 * total sum, and an optional sort button. The total is recomputed from the passed list on every
 * recomposition, and which sum field it adds up depends on isVisibleTotalSum. When sorting is null
 * the button is left out. A click only calls onSortClick, so the caller owns the sorting state and
 * passes the new value back in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__active_documents_count
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__creation_date_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_sum
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__reason_sort_type
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

/**
 * Rotation for the sort icon: ascending flips it by 180 degrees, while descending shows it as
 * drawn.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE = 0f

@Composable
fun DocumentListHeader(
    documents: List<UiWriteOffDocument>,
    sorting: UiDocumentListSorting?,
    isVisibleTotalSum: Boolean = false,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When isVisibleTotalSum is true this adds sumOfAllPositions, otherwise
    // sumOfAllPositionsAtCost. Null values count as 0 and an empty list gives 0.0. For example,
    // 10.5 and null give 10.5. The Float values are added into a Double accumulator.
    val totalSum = if (isVisibleTotalSum) {
        documents.fold(0.0) { acc, doc -> acc + (doc.sumOfAllPositions ?: 0F) }
    } else {
        documents.fold(0.0) { acc, doc -> acc + (doc.sumOfAllPositionsAtCost ?: 0F) }
    }
    // The sort button's start padding is offsetSide minus buttonSmallPadding, rather than the full
    // side offset.
    val offsetSide = HaloTheme.spacings.m8
    val buttonSmallPadding =  HaloTheme.spacings.m2
    val textMargin =  HaloTheme.spacings.m1

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.background)
            .padding(offsetSide)
    ) {
        // documents.size both picks the plural form and fills the format argument. An empty list
        // uses quantity 0.
        Text(
            text = pluralStringResource(
                resource = Res.plurals.features_write_off__active_documents_count,
                quantity = documents.size,
                documents.size
            ).uppercase(),
            modifier = Modifier.padding(bottom = textMargin),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the sum label take the remaining width, which pushes the sort button
            // to the row's end. The label and the price are joined with two spaces, and the whole
            // string is then uppercased. The Double total is narrowed back to Float for
            // priceString.
            Text(
                modifier = Modifier.weight(1f),
                text = (stringResource(Res.string.features_write_off__for_sum) +
                    "  " + priceString(totalSum.toFloat())).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelMedium
            )

            // A null sorting hides the button completely instead of showing a default sort.
            if (sorting != null) {
                val sortText = stringResource(
                    when (sorting.type) {
                        UiDocumentListSorting.Type.CREATION_DATE -> Res.string.features_write_off__creation_date_sort_type
                        UiDocumentListSorting.Type.REASON -> Res.string.features_write_off__reason_sort_type
                    }
                )

                // The click is passed through unchanged. The button itself never toggles the
                // direction or the type.
                HaloTertiarySmallButton(
                    onClick = onSortClick,
                    modifier = Modifier.padding(
                        start = offsetSide - buttonSmallPadding
                    ),
                    leadingContent = {
                        Icon(
                            imageVector = HaloIcons.X16.sorting,
                            contentDescription = null,
                            modifier = Modifier.rotate(
                                if (sorting.isDescending) {
                                    // isDescending only chooses the icon's rotation. The text
                                    // label stays the same for both directions.
                                    SORT_BUTTON_ICON_DESCENDING_ANGLE
                                } else {
                                    SORT_BUTTON_ICON_ASCENDING_ANGLE
                                }
                            )
                        )
                    }
                ) {
                    Text(text = sortText)
                }
            }
        }
    }
}
