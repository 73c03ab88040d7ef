/*
 * Maps an item's signed day count before expiry, measured against its markdown threshold, to a
 * theme color and a localized label. Both functions take the same pair of inputs, so one value can
 * drive both the color and the text.
 */
package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R
import kotlin.math.abs

@Composable
fun getExpirationColor(daysBeforeExpire: Int, markdownDays: Int) = when {
    daysBeforeExpire > markdownDays -> AppTheme.colors.positive
    daysBeforeExpire in 1..markdownDays -> AppTheme.colors.attention
    else -> AppTheme.colors.negative
}
@Composable
fun getExpirationDateDescription(
    daysNumberBeforeExpire: Int,
    markdownDays: Int,
): String {
    // abs lets an overdue count such as -2 pick the plural form for 2 and print 2.
    val daysString = pluralStringResource(
        id = R.plurals.days_count,
        count = abs(daysNumberBeforeExpire),
        abs(daysNumberBeforeExpire),
    )
    // With markdownDays of at least 0, this equals daysNumberBeforeExpire >= 1. Zero therefore
    // takes the overdue branch, as it does for the color.
    return if (daysNumberBeforeExpire in 1..markdownDays || daysNumberBeforeExpire > markdownDays) "${stringResource(
        id = R.string.left
    )} $daysString"
    else "${stringResource(id = R.string.overdue_short)} $daysString"
}
