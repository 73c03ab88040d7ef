package ru.x5.mrm.writeOffGk.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppContentButton
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

/**
 * The sorting icon is drawn flipped for ascending order and unrotated for descending.
 */
private const val SORT_BUTTON_ICON_ASCENDING_ANGLE: Float = 180f
private const val SORT_BUTTON_ICON_DESCENDING_ANGLE: Float = 0f

private const val DOCUMENT_PREFIX: String = "DOCUMENT_"

@Composable
internal fun DocumentListHeader(
    documents: List<UiWriteOffDocument>,
    sorting: UiDocumentListSorting?,
    isVisibleTotalSum: Boolean = false,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val totalSum = when (isVisibleTotalSum) {
        // A null sum counts as zero and the total is accumulated in Double, then narrowed to Float
        // for PriceString; an empty list shows 0. Example: 10.5 and null give 10.5. The flag picks
        // the plain sums when true and the at-cost sums otherwise.
        true -> documents.sumOf { (it.sumOfAllPositions ?: 0f).toDouble() }
        else -> documents.sumOf { (it.sumOfAllPositionsAtCost ?: 0f).toDouble() }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5),
    ) {
        val (totalDocText, totalSumText, sortButton) = createRefs()
        val offsetSide = AppTheme.dimens.offset.side
        val buttonSmallPadding = AppTheme.dimens.offset.buttonHorizontalSmallest

        Text(
            text = "${stringResource(R.string.for_sum)}  ${PriceString(totalSum.toFloat())}".uppercase(),
            modifier = Modifier.constrainAs(totalSumText) {
                bottom.linkTo(parent.bottom, margin = offsetSide)
                start.linkTo(parent.start, margin = offsetSide)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
        val textMargin = AppTheme.dimens.offset.dp2
        // The count is passed twice: once to pick the plural form, once as the format argument.
        Text(
            text = pluralStringResource(
                id = R.plurals.active_documents_count,
                count = documents.size,
                documents.size,
            ).uppercase(),
            modifier = Modifier.constrainAs(totalDocText) {
                top.linkTo(parent.top, margin = offsetSide * 2)
                // The count text is placed above the sum text, which is anchored to the bottom.
                bottom.linkTo(totalSumText.top, margin = textMargin)
                start.linkTo(totalSumText.start)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
        // The sort button is only shown when a sorting is set.
        sorting?.let {
            val sortText = stringResource(id = when (sorting.type) {
                UiDocumentListSorting.Type.CREATION_DATE -> R.string.creation_date_sort_type
                UiDocumentListSorting.Type.REASON -> R.string.reason_sort_type
            })
            AppContentButton(
                modifier = Modifier.constrainAs(sortButton) {
                    baseline.linkTo(totalSumText.baseline)
                    // The end margin is reduced by the button's own horizontal padding so its
                    // visible content lines up with the side offset.
                    end.linkTo(parent.end, margin = offsetSide - buttonSmallPadding)
                },
                onClick = onSortClick,
                text = sortText,
                buttonContent = {
                    Icon(
                        icon = AppTheme.icons.x16.sorting,
                        modifier = Modifier.rotate(if (sorting.isDescending) SORT_BUTTON_ICON_DESCENDING_ANGLE else SORT_BUTTON_ICON_ASCENDING_ANGLE),
                        tint = AppTheme.colors.iconSecondary,
                    )
                },
                textColor = AppTheme.colors.textSecondary,
                textStyle = AppTheme.typography.captionMedium,
            )
        }
    }
}
