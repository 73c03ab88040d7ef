/*
 * Shows a production date field and an expiration date field side by side in one Compose row, with
 * a fixed 56dp slot between them holding a link indicator. Each field passes a new date up to the
 * caller only when it differs from the date it currently shows, and pressing Done on the keyboard
 * clears focus. The isEnableRecalculation flag only switches the indicator between a linked and an
 * unlinked look. The row computes no dates itself; any dependency between the two dates lives in
 * the caller's callbacks.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

/**
 * Stateless: both dates and error texts come from the caller, so a field shows a new value only
 * after its callback leads to recomposition with the updated date.
 */
@Composable
fun InnerMarkingDatesRow(
    productionDate: LocalDate?,
    onProductionDateChanged: (LocalDate?) -> Unit,
    productionDateFieldError: String?,
    expirationDate: LocalDate?,
    onExpirationDateChanged: (LocalDate?) -> Unit,
    expirationDateFieldError: String?,
    modifier: Modifier = Modifier,
    isEnableRecalculation: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    Row(modifier, Arrangement.Start, Alignment.Top) {
        // The change lambda is remembered with the current date as a key, so it is rebuilt
        // whenever that date changes; without the key the inequality check would compare against a
        // stale date and could drop or repeat notifications.
        DateTextField(
            labelText = stringResource(R.string.produced),
            date = productionDate,
            onDateChange = remember(
                productionDate,
                onProductionDateChanged,
            ) {
                {
                    // Notify only when the entered date differs from the current one
                    if (it != productionDate) { onProductionDateChanged(it) }
                }
            },
            errorText = productionDateFieldError,
            keyboardActions = remember(focusManager) {
                // Keyed on focusManager so the same KeyboardActions instance is reused across
                // recompositions instead of being reallocated each time.
                KeyboardActions(onDone = { focusManager.clearFocus() })
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            modifier = Modifier.weight(1f),
        )

        // The slot height matches the text field height, so with the row aligned to Top the
        // indicator stays centred on the input box even when an error text makes a field taller.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(AppTheme.dimens.size.textFieldHeight),
            contentAlignment = Alignment.Center,
        ) {
            if (isEnableRecalculation) {
                // Box draws later children over earlier ones, so the 40dp rounded square covers
                // the middle of this divider and the link icon sits on top of the square.
                ContentDivider(
                    color = AppTheme.colors.background10,
                    thickness = 2.dp,
                )
                Box(
                    Modifier
                        .size(40.dp)
                        .clip(AppTheme.shapes.small)
                        .background(AppTheme.colors.background10),
                )
                Icon(
                    icon = AppTheme.icons.x24.link,
                    tint = AppTheme.colors.iconPrimary,
                )
            } else {
                // Unlinked state draws only the icon, with no divider or background square, in the
                // additional tint.
                Icon(
                    icon = AppTheme.icons.x24.linkOff,
                    tint = AppTheme.colors.iconAdditional,
                )
            }
        }
        DateTextField(
            labelText = stringResource(R.string.valid_until),
            date = expirationDate,
            onDateChange = remember(
                expirationDate,
                onExpirationDateChanged,
            ) {
                {
                    // Notify only when the entered date differs from the current one
                    if (it != expirationDate) { onExpirationDateChanged(it) }
                }
            },
            errorText = expirationDateFieldError,
            keyboardActions = remember(focusManager) {
                KeyboardActions(onDone = { focusManager.clearFocus() })
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Preview with today's production date, no expiration date and no errors; the callbacks do
 * nothing, so edits in the preview never change the shown dates.
 */
@Preview(showBackground = true)
@Composable
private fun InnerMarkingDatesRowPreview() {
    AppTheme {
        InnerMarkingDatesRow(
            productionDate = LocalDate.now(),
            onProductionDateChanged = {},
            productionDateFieldError = null,
            expirationDate = null,
            onExpirationDateChanged = {},
            expirationDateFieldError = null,
        )
    }
}
