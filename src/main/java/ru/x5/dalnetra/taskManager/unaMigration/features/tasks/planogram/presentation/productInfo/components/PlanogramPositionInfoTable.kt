/*
 * Draws a three-column table that compares two PlanogramPositionInfoData records field by field.
 * PlanogramPositionInfoTable builds one header row and then eight data rows. Each data row puts a
 * localized label on the left, the value from oldPlanogramPositionInfo in the middle and the value
 * from newPlanogramPositionInfo on the right. Every row goes through the private
 * PlanogramPositionInfoTableRow, which fixes the column widths so the cells line up vertically
 * across rows. The preview renders the table inside HaloTheme with sample data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__became
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__face_height
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__face_number
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__face_width
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__layout_style
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__merch_group
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__planogram
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__segment_number
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__shelf_number_full
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__shelf_position
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__was

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components.toStringOrDummy

/**
 * Takes the two records as separate parameters, and the argument order matters: old values always
 * go to the middle cell and new values to the right cell of every data row. String fields are
 * formatted with getOrDummy and numeric fields with toStringOrDummy, so each cell receives a
 * String whatever the field type.
 */
@Composable
fun PlanogramPositionInfoTable(
    newPlanogramPositionInfo: PlanogramPositionInfoData,
    oldPlanogramPositionInfo: PlanogramPositionInfoData,
    modifier: Modifier = Modifier
) {
    // Rows stack top to bottom in a fixed order: header, then merch group, segment, shelf,
    // position, face width, face height, faces and display style. The caller's modifier applies to
    // the whole table, not to individual rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding of m8 matches the data rows, so header cells start at the same x
        // offsets as the cells beneath them. The larger top inset (m12) and the smaller bottom
        // inset (m4) separate the header from whatever sits above it. There is no background here,
        // so the header shows the surface behind the Column.
        val topTableBorderModifier = Modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m4
            )

        // The three header captions are upper-cased after resource lookup. This one heads the
        // label column.
        val topTableNewPositionHeaderCell = stringResource(Res.string.features_task_planogram__planogram)
            .uppercase()
        val topTableNewPositionHeaderTextStyle = HaloTheme.typography.labelMedium
        val topTableNewPositionHeaderTextColor = HaloTheme.colors.onSurfaceVariant

        // This caption heads the middle column, which holds the old record's values.
        val topTableOldPositionHeaderCell = stringResource(Res.string.features_task_planogram__was)
            .uppercase()
        val topTableOldPositionHeaderTextStyle = HaloTheme.typography.labelMedium
        val topTableOldPositionHeaderTextColor = HaloTheme.colors.onSurfaceVariant

        // This caption heads the right column, which holds the new record's values, despite the
        // "Old" in the variable name.
        val topTableOldPositionHeaderRow = stringResource(Res.string.features_task_planogram__became)
            .uppercase()
        val topTableOldPositionHeaderValueTextStyle = HaloTheme.typography.labelMedium
        val topTableOldPositionHeaderValueTextColor = HaloTheme.colors.onSurfaceVariant
        // All ten arguments are passed positionally, so their order must follow the row function's
        // parameter list exactly. Every header cell uses labelMedium and onSurfaceVariant, which
        // overrides the data-row default that gives the right column onSurface.
        PlanogramPositionInfoTableRow(
            topTableNewPositionHeaderCell,
            topTableOldPositionHeaderCell,
            topTableOldPositionHeaderRow,
            topTableBorderModifier,
            topTableNewPositionHeaderTextStyle,
            topTableNewPositionHeaderTextColor,
            topTableOldPositionHeaderTextStyle,
            topTableOldPositionHeaderTextColor,
            topTableOldPositionHeaderValueTextStyle,
            topTableOldPositionHeaderValueTextColor
        )

        // The background is applied before the padding, so the surface colour fills the full row
        // including its m8/m4 inset. All eight data-row modifiers are built identically.
        val merchGroupRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val merchGroup = stringResource(Res.string.features_task_planogram__merch_group)
        // Only the first four arguments are named here, so style and colour fall back to the row
        // defaults. The first two cells use bodyMedium with onSurfaceVariant, and the new value
        // uses onSurface, which sets it apart from the old one.
        PlanogramPositionInfoTableRow(
            firstCellText = merchGroup,
            secondCellText = oldPlanogramPositionInfo.merchGroupCode.getOrDummy(),
            thirdCellText = newPlanogramPositionInfo.merchGroupCode.getOrDummy(),
            modifier = merchGroupRowModifier
        )
        // Each data row is followed by a divider, including the last one. No divider is placed
        // between the header and the first data row.
        LegacyContentDivider()

        val segmentNumberRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val segmentNumber = stringResource(Res.string.features_task_planogram__segment_number)
        PlanogramPositionInfoTableRow(
            firstCellText = segmentNumber,
            secondCellText = oldPlanogramPositionInfo.segmentNumber.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.segmentNumber.toStringOrDummy(),
            modifier = segmentNumberRowModifier
        )
        LegacyContentDivider()

        val shelfNumberRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val shelfNumber = stringResource(Res.string.features_task_planogram__shelf_number_full)
        PlanogramPositionInfoTableRow(
            firstCellText = shelfNumber,
            secondCellText = oldPlanogramPositionInfo.shelfNumber.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.shelfNumber.toStringOrDummy(),
            modifier = shelfNumberRowModifier
        )
        LegacyContentDivider()

        val shelfPositionRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val shelfPosition = stringResource(Res.string.features_task_planogram__shelf_position)
        PlanogramPositionInfoTableRow(
            firstCellText = shelfPosition,
            secondCellText = oldPlanogramPositionInfo.positionNumber.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.positionNumber.toStringOrDummy(),
            modifier = shelfPositionRowModifier
        )
        LegacyContentDivider()

        val faceWidthRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val faceWidth = stringResource(Res.string.features_task_planogram__face_width)
        PlanogramPositionInfoTableRow(
            firstCellText = faceWidth,
            secondCellText = oldPlanogramPositionInfo.faceWidth.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.faceWidth.toStringOrDummy(),
            modifier = faceWidthRowModifier
        )
        LegacyContentDivider()

        val faceHeightRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val faceHeight = stringResource(Res.string.features_task_planogram__face_height)
        PlanogramPositionInfoTableRow(
            firstCellText = faceHeight,
            secondCellText = oldPlanogramPositionInfo.faceHeight.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.faceHeight.toStringOrDummy(),
            modifier = faceHeightRowModifier
        )
        LegacyContentDivider()

        val facesNumberRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val facesNumber = stringResource(Res.string.features_task_planogram__face_number)
        // The row labelled with the face_number resource takes its values from the itemsNumber
        // field of each record.
        PlanogramPositionInfoTableRow(
            firstCellText = facesNumber,
            secondCellText = oldPlanogramPositionInfo.itemsNumber.toStringOrDummy(),
            thirdCellText = newPlanogramPositionInfo.itemsNumber.toStringOrDummy(),
            modifier = facesNumberRowModifier
        )
        LegacyContentDivider()

        val displayStyleRowModifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)

        val displayStyle = stringResource(Res.string.features_task_planogram__layout_style)
        // displayStyle is a String in the preview data, so it goes through getOrDummy rather than
        // toStringOrDummy, just like merchGroupCode.
        PlanogramPositionInfoTableRow(
            firstCellText = displayStyle,
            secondCellText = oldPlanogramPositionInfo.displayStyle.getOrDummy(),
            thirdCellText = newPlanogramPositionInfo.displayStyle.getOrDummy(),
            modifier = displayStyleRowModifier
        )
        // This trailing divider closes the table under the display style row.
        LegacyContentDivider()
    }
}

/**
 * Renders the table in HaloTheme with two records that differ in every field. Every row therefore
 * shows distinct old and new values, which makes column mix-ups visible.
 */
@Composable
private fun PlanogramPositionCardPreview() {
    HaloTheme {
        PlanogramPositionInfoTable(
            newPlanogramPositionInfo = PlanogramPositionInfoData(
                itemsNumber = 5, displayStyle = "Sample style A",
                merchGroupCode = "Sample group A", segmentNumber = 1,
                shelfNumber = 1, positionNumber = 2,
                faceWidth = 3, faceHeight = 8
            ),
            oldPlanogramPositionInfo = PlanogramPositionInfoData(
                itemsNumber = 6, displayStyle = "Sample style B",
                merchGroupCode = "Sample group B", segmentNumber = 2,
                shelfNumber = 2, positionNumber = 4,
                faceWidth = 2, faceHeight = 3
            )
        )
    }
}

/**
 * Lays out one table row from three ready-made strings. The per-cell style and colour parameters
 * exist so the header can restyle the cells while data rows use the defaults.
 */
@Composable
private fun PlanogramPositionInfoTableRow(
    firstCellText: String,
    secondCellText: String,
    thirdCellText: String,
    modifier: Modifier = Modifier,
    firstCellTextStyle: TextStyle = HaloTheme.typography.bodyMedium,
    firstCellTextColor: Color = HaloTheme.colors.onSurfaceVariant,
    secondCellTextStyle: TextStyle = HaloTheme.typography.bodyMedium,
    secondCellTextColor: Color = HaloTheme.colors.onSurfaceVariant,
    thirdCellTextStyle: TextStyle = HaloTheme.typography.bodyMedium,
    thirdCellTextColor: Color = HaloTheme.colors.onSurface
) {
    // Every child uses alignByBaseline, so text baselines line up across the three cells. This
    // takes precedence over the CenterVertically row alignment when the cell styles differ in
    // size.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights are 1.8 : 1 : 1, so the label gets about 47% of the row width. For example,
        // with 380dp inside the row padding the label gets 180dp and each value cell gets 100dp.
        // Long text is cut to one line with an ellipsis instead of wrapping, which keeps every row
        // the same height.
        Text(
            text = firstCellText,
            modifier = Modifier.weight(1.8f)
                .alignByBaseline(),
            color = firstCellTextColor,
            style = firstCellTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The padding comes before weight, so the m8 start gap is taken out of this cell's
        // weighted share. In the 380dp example the text itself gets 92dp of the cell's 100dp.
        Text(
            text = secondCellText,
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8
            ).weight(1f)
                .alignByBaseline(),
            color = secondCellTextColor,
            style = secondCellTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // This cell mirrors the middle one in width and gap so both value columns stay equal. Its
        // default colour is onSurface rather than onSurfaceVariant.
        Text(
            text = thirdCellText,
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8
            ).weight(1f)
                .alignByBaseline(),
            color = thirdCellTextColor,
            style = thirdCellTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
