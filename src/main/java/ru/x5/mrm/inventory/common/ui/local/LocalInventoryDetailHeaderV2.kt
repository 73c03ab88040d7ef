/*
 * Renders the header block of a local inventory from a UiLocalInventoryHeaderV2Data value: a name
 * row with an optional edit button, the document number, a type caption, and a bottom row that
 * pairs a coloured state label with the creation time. The composable keeps no state of its own.
 * Every text and colour is derived from the data on each recomposition, and a tap on the edit
 * button is passed out through onEditClick. A preview function renders it inside AppTheme with
 * sample data.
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
import ru.x5.mrm.composeUiComponents.text.WrapTextContent
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type
import ru.x5.mrm.resources.R

/**
 * Callers own the data and the edit handling; the modifier parameter is applied only to the outer
 * Column, while the inner rows set their own modifiers.
 */
@Composable
fun LocalInventoryDetailV2Header(
    data: UiLocalInventoryHeaderV2Data,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1F, false) lets a long name shrink and wrap to leave room for the edit
            // button, while a short name keeps its natural width instead of stretching across the
            // row; alignByBaseline keeps it level with the button text.
            WrapTextContent(
                text = data.name,
                modifier = Modifier
                    .weight(1F, false)
                    .alignByBaseline()
                    .padding(end = AppTheme.dimens.offset.side),
                fontColor = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2,
            )
            // The edit button is emitted only when canBeNameEdited is true; otherwise the name has
            // the row to itself.
            if (data.canBeNameEdited) {
                AppTextButton(
                    onClick = onEditClick,
                    text = stringResource(R.string.edit_short),
                    modifier = Modifier.alignByBaseline(),
                )
            }
        }
        Text(
            text = data.docNumber,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )
        Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.dp4))
        // The when has no else branch, so it must cover every UiLocalInventoryV2Type value. Adding
        // a type fails compilation until a string is chosen for it here.
        Text(
            text = when (data.type) {
                UiLocalInventoryV2Type.MANUAL -> stringResource(R.string.inventory_type_manual)
                UiLocalInventoryV2Type.SCHEDULE -> stringResource(R.string.from_schedule)
                UiLocalInventoryV2Type.SAP -> stringResource(R.string.inventory_type_sap)
                UiLocalInventoryV2Type.UNKNOWN -> stringResource(R.string.unknown)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label text and the label colour come from two separate whens on the same state.
            // Keep them in step when adding a state; for example, IN_PROGRESS gives progress_state
            // in the info colour.
            AppLabel(
                text = when (data.state) {
                    UiLocalInventoryState.NEW -> stringResource(R.string.new_state)
                    UiLocalInventoryState.IN_PROGRESS -> stringResource(R.string.progress_state)
                    UiLocalInventoryState.COUNTED -> stringResource(R.string.counting_completed)
                    UiLocalInventoryState.UNKNOWN -> stringResource(R.string.unknown_male)
                },
                modifier = Modifier.alignByBaseline(),
                color = when (data.state) {
                    UiLocalInventoryState.NEW -> AppTheme.colors.textSecondary
                    UiLocalInventoryState.IN_PROGRESS -> AppTheme.colors.info
                    UiLocalInventoryState.COUNTED -> AppTheme.colors.positive
                    UiLocalInventoryState.UNKNOWN -> AppTheme.colors.attention
                },
            )
            // The text is the task_created string, one space, then creationDateTime formatted with
            // DD_MM_YY__HH_MM. With SpaceBetween it sits at the right end of the row,
            // baseline-aligned with the state label.
            Text(
                text = stringResource(R.string.task_created) + " " +
                        data.creationDateTime.format(DateTimePattern.DD_MM_YY__HH_MM),
                modifier = Modifier
                    .padding(top = AppTheme.dimens.offset.dp4)
                    .alignByBaseline(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
        }
    }
}

/**
 * Sample data uses IN_PROGRESS and canBeNameEdited = true, so the preview shows the edit button
 * and the info-coloured label.
 */
@Preview
@Composable
private fun LocalInventoryHeaderV2Preview() {
    AppTheme {
        LocalInventoryDetailV2Header(
            data = UiLocalInventoryHeaderV2Data(
                id = 1,
                docNumber = "123",
                name = "Test",
                creationDateTime = java.time.LocalDateTime.of(2024, 1, 1, 10, 0),
                positionsCounted = 1,
                type = UiLocalInventoryV2Type.MANUAL,
                state = UiLocalInventoryState.IN_PROGRESS,
                canBeNameEdited = true,
            ),
            onEditClick = {},
            modifier = Modifier.padding(all = AppTheme.dimens.offset.side),
        )
    }
}
