/*
 * Renders one row that sums up an employee's shift for today: a status icon, a line of text and,
 * only when a click handler is given, a trailing chevron. Three private helpers each map the shift
 * type, one to a colour pair, one to an icon and one to a string, and ShiftView puts their results
 * together. Only the time-of-day part of the start and end values reaches the text.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import aura.features.settings.presentation.generated.resources.Res
import aura.features.settings.presentation.generated.resources.features_settings__day_off
import aura.features.settings.presentation.generated.resources.features_settings__today_shift
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.archive
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * Passing onClick makes the row tappable and also adds the chevron; null gives a plain row with no
 * fixed height and no padding.
 */
@Composable
internal fun ShiftView(
    shiftType: EmployeeShiftType,
    todayShiftStart: LocalDateTime?,
    todayShiftEnd: LocalDateTime?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The pair's first colour tints the text and its second tints the status icon.
    val colors = getShiftColor(shiftType)

    // clip comes before clickable so the press indication stays inside the small shape, and
    // padding comes after it so the padded area also reacts to touch.
    Row(
        modifier = modifier.then(when (onClick) {
            null -> Modifier

            else -> Modifier
                .height(TOUCH_SIZE)
                .clip(HaloTheme.shapes.small)
                .clickable { onClick() }
                .padding(horizontal = HaloTheme.spacings.m4)
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = getShiftIcon(shiftType),
            contentDescription = null,
            tint = colors.second
        )

        Text(
            modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            text = getShiftText(
                shiftType = shiftType,
                todayShiftStart = todayShiftStart?.time,
                todayShiftEnd = todayShiftEnd?.time
            ),
            color = colors.first,
            style = HaloTheme.typography.titleSmall
        )

        // The chevron appears on the same condition as the clickable modifier, so a visible
        // chevron always means the row responds to taps.
        if (onClick != null) {
            Icon(
                imageVector = HaloIcons.X16.chevron1Right,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Each branch returns the same colour twice, so the icon and text match. The when has no else
 * branch, so a new EmployeeShiftType value needs a branch here and in getShiftIcon.
 */
@Composable
private fun getShiftColor(shiftType: EmployeeShiftType): Pair<Color, Color> = when (shiftType) {
    EmployeeShiftType.ACTIVE -> Pair(
        HaloTheme.colors.ext.color2Highest,
        HaloTheme.colors.ext.color2Highest
    )

    EmployeeShiftType.EXPECTED, EmployeeShiftType.UNKNOWN -> Pair(
        HaloTheme.colors.onSurfaceVariant,
        HaloTheme.colors.onSurfaceVariant,
    )

    EmployeeShiftType.INACTIVE -> Pair(
        HaloTheme.colors.ext.color3Highest,
        HaloTheme.colors.ext.color3Highest
    )
}

@Composable
private fun getShiftIcon(shiftType: EmployeeShiftType): ImageVector = when (shiftType) {
    EmployeeShiftType.ACTIVE -> HaloIcons.X16.checkFilled
    EmployeeShiftType.EXPECTED, EmployeeShiftType.UNKNOWN -> HaloIcons.X16.clock
    EmployeeShiftType.INACTIVE -> HaloIcons.X16.archive
}

/**
 * UNKNOWN ignores both times and shows the day-off string. Other types fill the today-shift string
 * with both times: for a start of 11:22 and an end of 19:21, LocalTime.toString yields "11:22" and
 * "19:21". A null time reaches getOrDummy as a null String.
 */
@Composable
private fun getShiftText(
    shiftType: EmployeeShiftType,
    todayShiftStart: LocalTime?,
    todayShiftEnd: LocalTime?
): String = when (shiftType) {
    EmployeeShiftType.UNKNOWN -> stringResource(Res.string.features_settings__day_off)
    else -> stringResource(
        Res.string.features_settings__today_shift,
        todayShiftStart?.toString().getOrDummy(),
        todayShiftEnd?.toString().getOrDummy()
    )
}

/**
 * This fixed height applies only when the row is clickable.
 */
private val TOUCH_SIZE = 40.dp

/**
 * No onClick is passed, so none of these rows shows a chevron. The UNKNOWN entry passes times that
 * the day-off text does not show.
 */
@Composable
@PreviewHaloTheme
private fun ShiftViewsPreview(): Unit = HaloThemeFlowColumnPreview {
    ShiftView(
        shiftType = EmployeeShiftType.ACTIVE,
        todayShiftStart = LocalTime(hour = 11, minute = 22).inDateTime(),
        todayShiftEnd = LocalTime(hour = 19, minute = 21).inDateTime(),
    )
    ShiftView(
        shiftType = EmployeeShiftType.INACTIVE,
        todayShiftStart = LocalTime(hour = 11, minute = 22).inDateTime(),
        todayShiftEnd = LocalTime(hour = 19, minute = 21).inDateTime(),
    )
    ShiftView(
        shiftType = EmployeeShiftType.UNKNOWN,
        todayShiftStart = LocalTime(hour = 11, minute = 22).inDateTime(),
        todayShiftEnd = LocalTime(hour = 19, minute = 21).inDateTime(),
    )
}
