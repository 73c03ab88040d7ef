/*
 * Renders one row summarising an employee's shift for today: an icon and a text, both colored by
 * shift type, plus a trailing chevron when a click handler is given. ShiftView gets its colors,
 * icon and text from three private @ReadOnlyComposable helpers that each switch on
 * EmployeeShiftType and read AppTheme, so they can only be called during composition. Passing
 * onClick turns the row into a tappable area with a fixed height, a clipped shape and horizontal
 * padding. Without onClick, the row uses only the caller's modifier.
 */
package ru.x5.mrm.composeUiComponents.employee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.resources.R

/**
 * Vertical padding, in dp, that the preview puts around the clickable shift rows.
 */
const val CLICKABLE_SHIFT_VERTICAL_OFFSET = 10

@Composable
fun ShiftView(
    shiftType: EmployeeShiftType,
    todayShiftStart: String?,
    todayShiftEnd: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The helper returns a Pair, unpacked here as text color first and icon color second. Only
    // EXPECTED and UNKNOWN give two different colors.
    val (
        shiftViewTextColor, iconColor
    ) = getShiftColor(shiftType)
    // The order matters here. clip comes before clickable so the ripple stays inside the small
    // shape, and padding comes after clickable so the padded area is also part of the touch
    // target.
    val clickableModifier: Modifier = if (onClick != null) {
        Modifier
            .height(AppTheme.dimens.size.touchTargetDefault)
            .clip(AppTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall)
    } else {
        Modifier
    }

    Row(
        modifier = modifier.then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            icon = getShiftIcon(shiftType),
            tint = iconColor
        )
        Text(
            text = getShiftText(
                shiftType = shiftType,
                todayShiftStart = todayShiftStart,
                todayShiftEnd = todayShiftEnd
            ),
            modifier = Modifier.padding(start = AppTheme.dimens.offset.iconText),
            color = shiftViewTextColor,
            style = AppTheme.typography.body2Medium,
        )

        // The chevron is drawn only for clickable rows, after the text.
        if (onClick != null) {
            Icon(icon = AppTheme.icons.x16.chevronDown, tint = AppTheme.colors.iconSecondary)
        }
    }
}

@Composable
@ReadOnlyComposable
private fun getShiftColor(shiftType: EmployeeShiftType) = when (shiftType) {
    EmployeeShiftType.INACTIVE -> {
        AppTheme.colors.negative to AppTheme.colors.negative
    }

    EmployeeShiftType.ACTIVE -> {
        AppTheme.colors.positive to AppTheme.colors.positive
    }

    // This when has no else branch, so adding a value to EmployeeShiftType will not compile until
    // each of the three helpers handles it.
    EmployeeShiftType.EXPECTED, EmployeeShiftType.UNKNOWN -> {
        AppTheme.colors.textSecondary to AppTheme.colors.iconAdditional
    }
}

@Composable
@ReadOnlyComposable
private fun getShiftIcon(shiftType: EmployeeShiftType) = when (shiftType) {
    EmployeeShiftType.INACTIVE -> {
        AppTheme.icons.x16.warningFilled
    }

    EmployeeShiftType.ACTIVE -> {
        AppTheme.icons.x16.checkFilled
    }

    EmployeeShiftType.EXPECTED, EmployeeShiftType.UNKNOWN -> {
        AppTheme.icons.x16.clock
    }
}

@Composable
@ReadOnlyComposable
private fun getShiftText(
    shiftType: EmployeeShiftType,
    todayShiftStart: String?,
    todayShiftEnd: String?,
) = when (shiftType) {
    // UNKNOWN shows the day-off label and ignores both times. Every other type fills today_shift
    // with start and end, each passed through getOrDummy because either may be null.
    EmployeeShiftType.UNKNOWN -> {
        stringResource(R.string.day_off)
    }

    else -> {
        stringResource(
            R.string.today_shift, todayShiftStart.getOrDummy(), todayShiftEnd.getOrDummy()
        )
    }
}

@Preview
@Composable
private fun ShiftViewsPreview() = AppTheme {
    Column {
        ShiftView(
            shiftType = EmployeeShiftType.ACTIVE,
            todayShiftStart = "16:00",
            todayShiftEnd = "18:00"
        )
        ShiftView(
            shiftType = EmployeeShiftType.EXPECTED,
            todayShiftStart = "16:00",
            todayShiftEnd = "18:00",
            modifier = Modifier.padding(vertical = CLICKABLE_SHIFT_VERTICAL_OFFSET.dp)
        ) { }
        ShiftView(
            shiftType = EmployeeShiftType.INACTIVE,
            todayShiftStart = "16:00",
            todayShiftEnd = "18:00",
        )
        // Even though times are given, this row shows the day-off label, with a chevron because it
        // has a click handler.
        ShiftView(
            shiftType = EmployeeShiftType.UNKNOWN,
            todayShiftStart = "16:00",
            todayShiftEnd = "18:00",
            modifier = Modifier.padding(vertical = CLICKABLE_SHIFT_VERTICAL_OFFSET.dp)
        ) { }
    }
}
