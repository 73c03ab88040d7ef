/*
 * Maps each of the three date field formats to a DateTimePattern, an input mask, a theme icon and
 * a placeholder string. Icon and placeholder are composable getters, so they can only be read
 * inside composition.
 */
package ru.x5.mrm.composeUiComponents.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.resources.R

/**
 * Перечисление, поддерживаемых форматов полей ввода.
 */
enum class DateFieldTimeFormat {
    DATE_TIME,
    DATE,
    TIME,
}

/**
 * Each when covers all three entries as an expression, so a new entry will not compile until every
 * mapping handles it.
 */
internal val DateFieldTimeFormat.dateTimePattern
    get() = when (this) {
        DateFieldTimeFormat.DATE_TIME -> DateTimePattern.DD_MM_YY_HH_MM
        DateFieldTimeFormat.DATE -> DateTimePattern.DD_MM_YY
        DateFieldTimeFormat.TIME -> DateTimePattern.HH_MM
    }

internal val DateFieldTimeFormat.mask
    get() = when (this) {
        DateFieldTimeFormat.DATE_TIME -> DD_MM_YY_HH_MM_MASK
        DateFieldTimeFormat.DATE -> DD_MM_YY_MASK
        DateFieldTimeFormat.TIME -> HH_MM_MASK
    }

internal val DateFieldTimeFormat.icon: AppIcon
    /**
     * Composable because it reads AppTheme.icons from the current composition.
     */
    @Composable
    get() = when (this) {
        DateFieldTimeFormat.DATE_TIME -> AppTheme.icons.x24.calendarClock
        DateFieldTimeFormat.DATE -> AppTheme.icons.x24.calendar
        DateFieldTimeFormat.TIME -> AppTheme.icons.x24.clock
    }

internal val DateFieldTimeFormat.placeholderText: String
    @Composable
    get() = when (this) {
        DateFieldTimeFormat.DATE_TIME -> {
            // Joins the two placeholders with one space, matching the space between the date and
            // time parts of the combined mask.
            stringResource(R.string.date_placeholder) + " " + stringResource(R.string.time_placeholder)
        }
        DateFieldTimeFormat.DATE -> stringResource(R.string.date_placeholder)
        DateFieldTimeFormat.TIME -> stringResource(R.string.time_placeholder)
    }

/**
 * The combined mask is the date mask, a space and the time mask: 8 + 1 + 5 = 14 characters.
 */
private const val DD_MM_YY_HH_MM_MASK = "NN.NN.NN NN:NN"

private const val DD_MM_YY_MASK = "NN.NN.NN"

private const val HH_MM_MASK = "NN:NN"
