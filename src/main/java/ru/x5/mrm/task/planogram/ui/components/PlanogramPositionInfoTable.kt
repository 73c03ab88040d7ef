/*
 * Shows one planogram shelf position as a three-column table that compares an old value with a new
 * value for each attribute. PlanogramPositionInfoTable stacks a header row and eight data rows in
 * a Column. Each row comes from the private PlanogramPositionInfoTableRow, which lays out three
 * single-line, weighted Text cells. The public function takes the new record before the old one,
 * but every data row puts the old value in the second cell and the new value in the third, which
 * matches the "was" then "became" header. A preview at the end pairs a fully filled new record
 * with a mostly null old one.
 */
package ru.x5.mrm.task.planogram.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.resources.R

/**
 * Both records are only read. Nothing is remembered or changed, so the table recomposes purely
 * from its two arguments and the theme. Row order is fixed in code, so adding an attribute means
 * adding a row and its divider in the same pattern as the rows below.
 */
@Composable
fun PlanogramPositionInfoTable(
    newPlanogramPositionInfo: PlanogramPositionInfoData,
    oldPlanogramPositionInfo: PlanogramPositionInfoData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row upper-cases its three captions at runtime. It draws all three cells in
        // the overline style with the secondary color, overriding the row defaults. It has no
        // surface background and no divider, and its padding is asymmetric (24 above, 8 below),
        // which sets it apart from the data block.
        PlanogramPositionInfoTableRow(
            stringResource(R.string.planogram).uppercase(),
            stringResource(R.string.was).uppercase(),
            stringResource(R.string.became).uppercase(),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp24,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp8
                ),
            firstCellTextStyle = AppTheme.typography.overline,
            firstCellTextColor = AppTheme.colors.textSecondary,
            secondCellTextStyle = AppTheme.typography.overline,
            secondCellTextColor = AppTheme.colors.textSecondary,
            thirdCellTextStyle = AppTheme.typography.overline,
            thirdCellTextColor = AppTheme.colors.textSecondary,
        )

        // Text attributes such as the merch group go through getOrDummy, while numeric ones go
        // through toStringOrDummy. These fields accept null, since the preview passes null for
        // several old values. Mind the argument order: the old value is the second cell and the
        // new value the third.
        PlanogramPositionInfoTableRow(
            stringResource(R.string.merch_group),
            oldPlanogramPositionInfo.merchGroupCode.getOrDummy(),
            newPlanogramPositionInfo.merchGroupCode.getOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        // A divider follows every data row, including the last, so the block ends with a line
        // under the layout style row.
        ContentDivider()

        // Each remaining data row repeats the merch group pattern: surface background, side
        // padding, 8 vertical padding and the default cell styles.
        PlanogramPositionInfoTableRow(
            stringResource(R.string.segment_number),
            oldPlanogramPositionInfo.segmentNumber.toStringOrDummy(),
            newPlanogramPositionInfo.segmentNumber.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        PlanogramPositionInfoTableRow(
            stringResource(R.string.shelf_number_full),
            oldPlanogramPositionInfo.shelfNumber.toStringOrDummy(),
            newPlanogramPositionInfo.shelfNumber.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        PlanogramPositionInfoTableRow(
            stringResource(R.string.shelf_position),
            oldPlanogramPositionInfo.positionNumber.toStringOrDummy(),
            newPlanogramPositionInfo.positionNumber.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        PlanogramPositionInfoTableRow(
            stringResource(R.string.face_width),
            oldPlanogramPositionInfo.faceWidth.toStringOrDummy(),
            newPlanogramPositionInfo.faceWidth.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        PlanogramPositionInfoTableRow(
            stringResource(R.string.face_height),
            oldPlanogramPositionInfo.faceHeight.toStringOrDummy(),
            newPlanogramPositionInfo.faceHeight.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        // The "face number" label is filled from itemsNumber, not from a field with a matching
        // name.
        PlanogramPositionInfoTableRow(
            stringResource(R.string.face_number),
            oldPlanogramPositionInfo.itemsNumber.toStringOrDummy(),
            newPlanogramPositionInfo.itemsNumber.toStringOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()

        PlanogramPositionInfoTableRow(
            stringResource(R.string.layout_style),
            oldPlanogramPositionInfo.displayStyle.getOrDummy(),
            newPlanogramPositionInfo.displayStyle.getOrDummy(),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp8
                )
        )
        ContentDivider()
    }
}

/**
 * This three-cell row serves both the header and the data rows. By default every cell uses body2,
 * with the secondary color for the label, textAdditional for the old value and textPrimary for the
 * new one. Callers therefore override styles only for the header.
 */
@Composable
private fun PlanogramPositionInfoTableRow(
    firstCellText: String,
    secondCellText: String,
    thirdCellText: String,
    modifier: Modifier = Modifier,
    firstCellTextStyle: TextStyle = AppTheme.typography.body2,
    firstCellTextColor: Color = AppTheme.colors.textSecondary,
    secondCellTextStyle: TextStyle = AppTheme.typography.body2,
    secondCellTextColor: Color = AppTheme.colors.textAdditional,
    thirdCellTextStyle: TextStyle = AppTheme.typography.body2,
    thirdCellTextColor: Color = AppTheme.colors.textPrimary,
) {
    // CenterVertically is the row's vertical alignment, but each cell asks for alignByBaseline. As
    // a result, cells with different text styles line up on their first baseline instead of being
    // centered.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because every cell is weighted, the weights 1.8:1:1 split the whole row width. For a
        // 380dp content width the cells get 180, 100 and 100dp. Each cell is cut to one line with
        // an ellipsis, so a long label or value never makes the row taller.
        Text(
            text = firstCellText,
            modifier = Modifier
                .weight(1.8f)
                .alignByBaseline(),
            color = firstCellTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = firstCellTextStyle,
        )
        // Padding comes before weight in the chain, so the 16dp gap is taken out of this cell's
        // 100dp share rather than added to it. In the example above that leaves 84dp for the text.
        Text(
            text = secondCellText,
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp16)
                .weight(1f)
                .alignByBaseline(),
            color = secondCellTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = secondCellTextStyle,
        )
        Text(
            text = thirdCellText,
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp16)
                .weight(1f)
                .alignByBaseline(),
            color = thirdCellTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = thirdCellTextStyle,
        )
    }
}


/**
 * The preview wraps the table in AppTheme, which provides the dimensions, colors and typography
 * that the table and row defaults read. The old record mixes nulls with filled strings and a
 * different segment number (3 against 4), so one preview shows both filled and missing cells.
 */
@Preview(showSystemUi = true)
@Composable
private fun PlanogramPositionCardPreview() {
    AppTheme {
        PlanogramPositionInfoTable(
            newPlanogramPositionInfo = PlanogramPositionInfoData(
                faceHeight = 231,
                faceWidth = 444,
                shelfNumber = 233,
                itemsNumber = 555,
                merchGroupCode = "Напитки",
                displayStyle = "На поддоне",
                positionNumber = 33,
                segmentNumber = 4
            ),
            oldPlanogramPositionInfo = PlanogramPositionInfoData(
                faceHeight = null,
                faceWidth = null,
                shelfNumber = null,
                itemsNumber = null,
                merchGroupCode = "",
                displayStyle = " - ",
                positionNumber = null,
                segmentNumber = 3
            ),
            modifier = Modifier.fillMaxSize()
        )
    }
}
