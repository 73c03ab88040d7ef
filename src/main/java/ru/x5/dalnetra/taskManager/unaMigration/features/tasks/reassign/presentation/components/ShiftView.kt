/*
 * Draws one row with an employee's shift state: an icon and a label, colored by shift type, plus a
 * trailing chevron when the row is clickable. ShiftView gets its colors from getShiftColor, its
 * icon from getShiftIcon and its label from getShiftText, which formats only the time-of-day of
 * the given start and end. Passing onClick turns the row into a fixed-height, clipped, padded
 * touch target. Without onClick the row keeps only the caller's modifier. The preview draws every
 * shift type in both forms.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__day_off
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__today_shift

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.archive
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

@Composable
internal fun ShiftView(
    shiftType: UiEmployeeShiftType,
    todayShiftStart: LocalDateTime?,
    todayShiftEnd: LocalDateTime?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The first value colors the label and the second tints the icon; every branch of
    // getShiftColor currently returns the same color for both.
    val (textColor, iconColor) = getShiftColor(shiftType = shiftType)

    Row(
        modifier = modifier
            .then(
                if (onClick != null) {
                    // Order matters here: clip comes before clickable so the ripple stays inside
                    // the rounded shape, and padding comes after clickable so the padded area also
                    // responds to taps.
                    Modifier
                        .height(TOUCH_SIZE)
                        .clip(HaloTheme.shapes.small)
                        .clickable { onClick() }
                        .padding(
                            horizontal = HaloTheme.spacings.m4,
                        )
                } else {
                    // An empty Modifier makes then() add nothing, so a non-clickable row keeps its
                    // natural height and has no extra padding.
                    Modifier
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and label always come first; only the chevron depends on onClick.
        getShiftIcon(shiftType = shiftType).Icon(
            tint = iconColor,
        )
        Text(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m4,
            ),
            text = getShiftText(
                shiftType = shiftType,
                todayShiftStart = todayShiftStart?.time,
                todayShiftEnd = todayShiftEnd?.time,
            ),
            style = HaloTheme.typography.titleSmall,
            color = textColor,
        )
        // The chevron appears only on clickable rows, so it marks which rows can be tapped.
        if (onClick != null) {
            HaloIcons.X16.chevron1Right.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Marked ReadOnlyComposable because it only reads theme values and emits no UI.
 */
@ReadOnlyComposable
@Composable
private fun getShiftColor(shiftType: UiEmployeeShiftType): Pair<Color, Color> {
    // The when has no else branch, so adding a new shift type fails to compile until it gets a
    // color here; EXPECTED and UNKNOWN share the neutral onSurfaceVariant color.
    return when (shiftType) {
        UiEmployeeShiftType.INACTIVE ->
            HaloTheme.colors.ext.color3Highest to HaloTheme.colors.ext.color3Highest

        UiEmployeeShiftType.ACTIVE ->
            HaloTheme.colors.ext.color2Highest to HaloTheme.colors.ext.color2Highest

        UiEmployeeShiftType.EXPECTED,
        UiEmployeeShiftType.UNKNOWN,
        ->
            HaloTheme.colors.onSurfaceVariant to HaloTheme.colors.onSurfaceVariant
    }
}

@ReadOnlyComposable
@Composable
private fun getShiftIcon(shiftType: UiEmployeeShiftType): ImageVector {
    // Follows the same grouping as getShiftColor, so each state keeps a matching icon and color.
    return when (shiftType) {
        UiEmployeeShiftType.INACTIVE -> HaloIcons.X16.archive
        UiEmployeeShiftType.ACTIVE -> HaloIcons.X16.checkFilled

        UiEmployeeShiftType.EXPECTED,
        UiEmployeeShiftType.UNKNOWN,
        ->
            HaloIcons.X16.clock
    }
}

@Composable
private fun getShiftText(
    shiftType: UiEmployeeShiftType,
    todayShiftStart: LocalTime?,
    todayShiftEnd: LocalTime?,
): String {
    // Every type except UNKNOWN, including INACTIVE, shows today's start and end times. A missing
    // time is passed through getOrDummy instead of being shown as null. UNKNOWN shows the day-off
    // text and ignores both times.
    return if (shiftType != UiEmployeeShiftType.UNKNOWN) {
        stringResource(
            Res.string.features_reassign__today_shift,
            todayShiftStart?.toString().getOrDummy(),
            todayShiftEnd?.toString().getOrDummy(),
        )
    } else {
        stringResource(Res.string.features_reassign__day_off)
    }
}

/**
 * Fixed height given to the row only when it is clickable.
 */
private val TOUCH_SIZE = 40.dp
private const val CLICKABLE_SHIFT_VERTICAL_OFFSET = 10

@Preview
@Composable
private fun ShiftViewsPreview() {
    HaloThemeFlowColumnPreview {
        // Each shift type is drawn twice, once plain and once with an onClick, so both layouts can
        // be compared for all types.
        UiEmployeeShiftType.entries.forEach { type ->
            ShiftView(
                shiftType = type,
                todayShiftStart = LocalDateTime(
                    year = 2020, monthNumber = 1, dayOfMonth = 1,
                    hour = 13, minute = 20, second = 0,
                ),
                todayShiftEnd = LocalDateTime(
                    year = 2020, monthNumber = 1, dayOfMonth = 1,
                    hour = 20, minute = 0, second = 0,
                ),
            )

            ShiftView(
                shiftType = type,
                todayShiftStart = LocalDateTime(
                    year = 2020, monthNumber = 1, dayOfMonth = 1,
                    hour = 13, minute = 20, second = 0,
                ),
                todayShiftEnd = LocalDateTime(
                    year = 2020, monthNumber = 1, dayOfMonth = 1,
                    hour = 20, minute = 0, second = 0,
                ),
                onClick = {},
            )
        }
    }
}
