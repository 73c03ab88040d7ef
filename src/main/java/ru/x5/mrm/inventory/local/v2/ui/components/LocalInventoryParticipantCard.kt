/*
 * Renders a local inventory participant as a base employee card whose bottom row holds a coloured
 * status label for the participant's state and, only when a completion callback is supplied, a
 * compact complete button. The displayed name is assembled from the first, last and middle names,
 * while the raw first and last names are also passed on separately. A preview draws each test
 * participant with a no-op callback so the button is visible.
 */
package ru.x5.mrm.inventory.local.v2.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppOutlinedButton
import ru.x5.mrm.composeUiComponents.employee.BaseEmployeeCard
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState.FINISHED
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState.STARTED
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState.UNKNOWN
import ru.x5.mrm.resources.R

/**
 * Карточка участника локальной инвентаризации, расширяющая [ru.x5.mrm.composeUiComponents.employee.BaseEmployeeCard]
 * полем, демонстрирующим состояния участника. Состояния отображены текстом.
 */
@Composable
fun LocalInventoryParticipantCard(
    data: UiLocalInventoryParticipantCardData,
    modifier: Modifier = Modifier,
    onCompleteClick: (() -> Unit)? = null,
) {
    // Scoping to data lets photo, username, names and position be read unqualified; the state
    // inside the row is still read as data.state.
    with(data) {
        BaseEmployeeCard(
            employeePhoto = photo,
            employeeName = makeFullName(firstName, lastName, middleName),
            employeeUsername = username,
            employeeFirstName = firstName,
            employeeLastName = lastName,
            employeePosition = position,
            modifier = modifier,
            bottomContent = {
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // As an expression, this when must cover every state, so a new state cannot be
                    // added without choosing its text and colour here; for example FINISHED yields
                    // the completed text with the positive colour.
                    val (label, color) = when (data.state) {
                        STARTED -> stringResource(R.string.progress_state) to AppTheme.colors.info
                        FINISHED -> stringResource(R.string.counting_completed) to AppTheme.colors.positive
                        UNKNOWN -> stringResource(R.string.unknown) to AppTheme.colors.attention
                    }

                    // The row aligns children to the bottom, so the top padding keeps the label
                    // clear of the content above without lifting it off the button's baseline.
                    AppLabel(label, Modifier.padding(top = AppTheme.dimens.offset.dp12), color = color)

                    // A null callback, the default, hides the button entirely; the let block only
                    // gates rendering, and onCompleteClick itself is handed to the button.
                    onCompleteClick?.let {
                        AppOutlinedButton(
                            onClick = onCompleteClick,
                            text = stringResource(R.string.complete),
                            icon = {
                                Icon(imageVector = Icons.Default.Check, contentDescription = null)
                            },
                            isCompact = true,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Passing an empty lambda rather than null makes the preview show the complete button on every
 * card.
 */
@Preview
@Composable
private fun LocalInventoryParticipantCardPreview() = AppTheme {
    Column {
        testParticipants.forEach { participant ->
            LocalInventoryParticipantCard(
                data = participant,
                onCompleteClick = {},
            )
        }
    }
}
