/*
 * Holds composable lambdas as fixed values: an empty row-scoped slot, close and calendar icons,
 * cancel and choose labels from string resources, and a column of HaloDateTextField samples. The
 * last lambda runs HaloDateTextField through its Date, DateLessThanAllowed,
 * DateGreaterThanAllowed, InvalidDate and Empty states. Each out-of-range state is paired with the
 * minDate or maxDate bound that puts today's date outside the allowed range. The fields share no
 * state and need no call order.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlin.time.Clock

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.cancel
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.choose
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import androidx.compose.material3.Icon

/**
 * Each field is initialized once, when the object is first accessed, so every caller that passes
 * one of these lambdas reuses the same instance across recompositions.
 */
internal object ComposableSingletonsHaloDateTextFieldKt {
    /**
     * Empty RowScope content, for a slot that must receive a lambda but should render nothing.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {}

    /**
     * Passes only imageVector and leaves every other Icon parameter at its default, as the
     * calendar lambda below does.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.close,
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.calendar,
        )
    }

    /**
     * Labels are resolved with stringResource during composition, so they follow the current
     * resource locale.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val `lambda-5`: @Composable () -> Unit = {
        Text(stringResource(Res.string.choose))
    }

    /**
     * Today's date comes from Clock.System in UTC rather than the device zone, so near midnight it
     * can differ from the local date by a day, and it is read again on each recomposition. With
     * minDate 2055-01-01, a present-day date falls below the minimum, which suits
     * DateLessThanAllowed. With maxDate 2011-01-01, it falls above the maximum, which suits
     * DateGreaterThanAllowed. InvalidDate takes the raw text "12345" instead of a LocalDate. The
     * two Empty fields differ only in that the first passes enabled = true explicitly.
     */
    val `lambda-6`: @Composable FlowColumnScope.() -> Unit = {
        var state =
            HaloDateTextFieldState.Date(
                Clock.System.now().toLocalDateTime(TimeZone.UTC).date,
            )
        var onCalendarClick: (HaloDateTextFieldState) -> Unit = { }
        var modifier = Modifier.fillMaxWidth()
        HaloDateTextField(
            state = state,
            onCalendarClick = onCalendarClick,
            modifier = modifier,
        )
        var state2 =
            HaloDateTextFieldState.DateLessThanAllowed(
                Clock.System.now().toLocalDateTime(TimeZone.UTC).date,
            )
        var onCalendarClick2: (HaloDateTextFieldState) -> Unit = { }
        var modifier2 = Modifier.fillMaxWidth()
        var minDate = LocalDate(2055, 1, 1)
        HaloDateTextField(
            state = state2,
            onCalendarClick = onCalendarClick2,
            modifier = modifier2,
            minDate = minDate,
        )
        var state3 =
            HaloDateTextFieldState.DateGreaterThanAllowed(
                Clock.System.now().toLocalDateTime(TimeZone.UTC).date,
            )
        var onCalendarClick3: (HaloDateTextFieldState) -> Unit = { }
        var modifier3 = Modifier.fillMaxWidth()
        var maxDate = LocalDate(2011, 1, 1)
        HaloDateTextField(
            state = state3,
            onCalendarClick = onCalendarClick3,
            modifier = modifier3,
            maxDate = maxDate,
        )
        var state4 =
            HaloDateTextFieldState.InvalidDate(
                "12345",
            )
        var onCalendarClick4: (HaloDateTextFieldState) -> Unit = { }
        var modifier4 = Modifier.fillMaxWidth()
        HaloDateTextField(
            state = state4,
            onCalendarClick = onCalendarClick4,
            modifier = modifier4,
        )
        var state5 =
            HaloDateTextFieldState.Empty
        var onCalendarClick5: (HaloDateTextFieldState) -> Unit = { }
        var modifier5 = Modifier.fillMaxWidth()
        var enabled = true
        HaloDateTextField(
            state = state5,
            onCalendarClick = onCalendarClick5,
            modifier = modifier5,
            enabled = enabled,
        )
        var state6 =
            HaloDateTextFieldState.Empty
        var onCalendarClick6: (HaloDateTextFieldState) -> Unit = { }
        var modifier6 = Modifier.fillMaxWidth()
        HaloDateTextField(
            state = state6,
            onCalendarClick = onCalendarClick6,
            modifier = modifier6,
        )
    }
}
