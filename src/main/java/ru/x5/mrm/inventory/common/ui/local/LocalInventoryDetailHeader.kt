/*
 * Draws the header of a local inventory's detail screen from one UiLocalInventoryHeaderData: the
 * name with an optional edit action, the document number, the localized inventory type and a
 * footer line. The isVisibleTotalSum flag picks one of two footers: the creation time with the
 * signed total sum, or a colored state label with the creation time. The composable keeps no state
 * of its own and reports taps only through onEditClick.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.composeUiComponents.label.AppLabelStyle
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.text.WrapTextContent
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.resources.R

/**
 * Renders from its arguments alone, so the caller must pass new data to change what is shown. The
 * modifier applies only to the outer column, and onEditClick is wired only when the name can be
 * edited.
 */
@Composable
fun LocalInventoryDetailHeader(
    modifier: Modifier = Modifier,
    data: UiLocalInventoryHeaderData,
    isVisibleTotalSum: Boolean = false,
    onEditClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        //Head
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight with fill = false lets the name shrink and wrap when it is long, but it
            // does not stretch when it is short. This keeps the edit button right after the name
            // instead of at the far edge. Both children align by baseline, so the button text
            // lines up with the first line of the name.
            WrapTextContent(
                text = data.name,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .alignByBaseline()
                    .padding(end = AppTheme.dimens.offset.side),
                fontColor = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2
            )
            // When the name cannot be edited, no button is composed at all, and onEditClick is
            // never called.
            if (data.canBeNameEdited) {
                AppTextButton(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(R.string.edit_short),
                    isCompact = true,
                    onClick = onEditClick
                )
            }
        }

        //Number
        Text(
            text = data.docNumber,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))

        //Type
        val type = when (data.type) {
            // The when is used as a value and has no else branch, so each new type constant needs
            // its own string here before this compiles. UNKNOWN shows the generic unknown string.
            UiLocalInventoryType.MANUAL -> stringResource(id = R.string.inventory_type_manual)
            UiLocalInventoryType.SCHEDULE -> stringResource(id = R.string.inventory_type_schedule)
            UiLocalInventoryType.AUTO -> stringResource(id = R.string.inventory_type_auto)
            UiLocalInventoryType.UNKNOWN -> stringResource(id = R.string.unknown)
            UiLocalInventoryType.SAP -> stringResource(id = R.string.inventory_type_sap)
        }
        Text(
            text = type,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )

        //Footer
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each state gets both a label text and a color. For example, IN_PROGRESS shows the
            // progress text in the info color, and COUNTED shows the completed text in the
            // positive color.
            val (state, color) = when (data.state) {
                UiLocalInventoryState.NEW -> stringResource(R.string.new_state) to AppTheme.colors.textSecondary
                UiLocalInventoryState.IN_PROGRESS -> stringResource(R.string.progress_state) to AppTheme.colors.info
                UiLocalInventoryState.COUNTED -> stringResource(R.string.counting_completed) to AppTheme.colors.positive
                UiLocalInventoryState.UNKNOWN -> stringResource(R.string.unknown_male) to AppTheme.colors.attention
            }

            // SpaceBetween pushes the two footer children to opposite ends of the row. In this
            // branch the creation time sits on the left and the sum on the right.
            if (isVisibleTotalSum) {
                Text(
                    text = stringResource(R.string.task_created) + " " + data.creationDateTime.format(
                        DateTimePattern.DD_MM_YY__HH_MM
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp4)
                        .alignByBaseline()
                )
                // A plus sign is added only when the sum is strictly positive. For example, 150.0
                // becomes "+" followed by PriceString(150.0), while 0.0 gets no prefix. Any sign
                // for negative values comes from PriceString alone.
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp4)
                        .alignByBaseline(),
                    text = "${if (data.totalSum > 0.0) "+" else ""}${PriceString(data.totalSum)}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2Medium
                )
            } else {

                //State
                AppLabel(
                    modifier = Modifier.alignByBaseline(),
                    text = state,
                    color = color,
                    style = AppLabelStyle.HEAVY
                )

                //Create date/time
                Text(
                    text = stringResource(R.string.task_created) + " " + data.creationDateTime.format(
                        DateTimePattern.DD_MM_YY__HH_MM
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp4)
                        .alignByBaseline()
                )
            }
        }
    }
}

@Preview(
    name = "InventoryHeader",
    showBackground = true
)
@Composable
private fun LocalInventoryHeaderPreview() {

    AppTheme {

    }
}
