/*
 * Maps each kotlinx.datetime DayOfWeek to its short localized name by choosing a generated string
 * resource and resolving it during composition.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import androidx.compose.runtime.Composable
import brilerel.common.presentation.generated.resources.Res
import brilerel.common.presentation.generated.resources.day_friday_short
import brilerel.common.presentation.generated.resources.day_monday_short
import brilerel.common.presentation.generated.resources.day_saturday_short
import brilerel.common.presentation.generated.resources.day_sunday_short
import brilerel.common.presentation.generated.resources.day_thursday_short
import brilerel.common.presentation.generated.resources.day_tuesday_short
import brilerel.common.presentation.generated.resources.day_wednesday_short
import kotlinx.datetime.DayOfWeek
import org.jetbrains.compose.resources.stringResource

/**
 * It can only be called from a composable, because stringResource resolves the text there. The
 * when covers all seven days with no else branch, so any added enum entry stops this from
 * compiling.
 */
@Composable
fun DayOfWeek.getShortName(): String =
    stringResource(
        when (this) {
            DayOfWeek.MONDAY -> Res.string.day_monday_short
            DayOfWeek.TUESDAY -> Res.string.day_tuesday_short
            DayOfWeek.WEDNESDAY -> Res.string.day_wednesday_short
            DayOfWeek.THURSDAY -> Res.string.day_thursday_short
            DayOfWeek.FRIDAY -> Res.string.day_friday_short
            DayOfWeek.SATURDAY -> Res.string.day_saturday_short
            DayOfWeek.SUNDAY -> Res.string.day_sunday_short
        },
    )
