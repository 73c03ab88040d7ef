/*
 * Renders one product stack as a card row that shows its expiration date with a colored status
 * caption, and its quantity with its unit. The caption and status line share a color that comes
 * only from the stack's state. The caption text comes from the number of days between today and
 * the expiration date. A preview shows one card per state, with dates around today.
 */
package ru.x5.mrm.expirationDate.ui.stack

import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.statusLine
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.resources.R

@Composable
fun ExpirationDateProductStackCard(
    stack: UiExpirationDateProductStack,
    modifier: Modifier = Modifier
) {

    // Counts whole days from today's local date to the date part of the expiration date, so the
    // value turns negative once that date has passed. It is remembered with the expiration date as
    // key, so it is recomputed only when that value changes, not on every recomposition.
    val diffDays = remember(stack.expirationDate) {
        mutableStateOf(
            LocalDate.now().until(stack.expirationDate.toLocalDate(), ChronoUnit.DAYS)
        )
    }

    // This when has no else branch, so a new state must be given a color here. The color follows
    // the state and not diffDays, so a card whose date has passed can still show the positive
    // color.
    val stateColor = when (stack.state) {
        TaskItemStackState.NORM -> AppTheme.colors.positive
        TaskItemStackState.MARKDOWN -> AppTheme.colors.attention
        TaskItemStackState.WRITE_OFF -> AppTheme.colors.negative
    }

    // For example, a date two days ago gives diffDays -2 and an overdue count of 3, and a date of
    // today gives 0 and an overdue count of 1.
    val stateText = when {
        // The expiration day itself already counts as one overdue day
        diffDays.value <= 0 -> {
            // The short overdue label is lowercased so it reads as one phrase with the day count
            // after it.
            stringResource(R.string.overdue_short).lowercase() + " " +
                    pluralStringResource(
                        R.plurals.days_count,
                        abs(diffDays.value.toInt()) + 1,
                        abs(diffDays.value.toInt()) + 1,
                    )
        }

        else -> {
            // Both the left word and the day count take their plural form from the same count, so
            // 5 days selects the form for 5 in each.
            pluralStringResource(R.plurals.left, diffDays.value.toInt()) + " " +
                    pluralStringResource(
                        R.plurals.days_count,
                        diffDays.value.toInt(),
                        diffDays.value
                    )
        }
    }

    // The 6 dp status line in the state color marks the card edge. The side offset padding comes
    // after it in the modifier chain.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .statusLine(
                color = stateColor,
                thickness = 6.dp,
            )
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 2 against the quantity field's weight 1 gives the date field two thirds of the
        // row width.
        AppTextFieldNonEditable(
            modifier = Modifier.weight(2f),
            text = stack.expirationDate.format(DateTimePattern.DD_MM_YY),
            labelText = stringResource(R.string.expiration_date),
            trailingBox = {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stateText,
                    color = stateColor,
                    style = AppTheme.typography.caption,
                )
            },
            dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.NONE.dimensions() }
        )
        // The quantity is formatted by weightFormatter, and the unit's string trails it in the
        // secondary text color.
        AppTextFieldNonEditable(
            modifier = Modifier.weight(1f),
            text = weightFormatter().format(stack.quantity),
            labelText = stringResource(R.string.quantity),
            trailingBox = {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stack.unit.string(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            },
            dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.NONE.dimensions() }
        )
    }
}

@Preview
@Composable
private fun ExpirationDateProductStackCardsPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each state's card gets a date of its index minus one day. Index 0 expires yesterday
            // (overdue 2 days), index 1 today (overdue 1 day) and index 2 tomorrow (1 day left).
            TaskItemStackState.entries.forEachIndexed { index, state ->
                ExpirationDateProductStackCard(
                    stack = UiExpirationDateProductStack(
                        id = index.toString(),
                        expirationDate = LocalDateTime.now().plusDays(index.toLong() - 1),
                        quantity = 1f,
                        unit = ProductUnit.ST,
                        state = state,
                    )
                )
            }
        }
    }
}
