/*
 * Draws one square calendar cell for a schedule day, taking the wrapped ScheduleDay out of a
 * UiScheduleDay. A cell that is flagged empty, or that has no day, keeps only its sized
 * background. Any other cell shows the day of month, styled by the day's Type through two small
 * mapping helpers. Below that, it shows content chosen by the day's subtype: shift times, a
 * vacation icon or a blank spacer. Previews at the end render each subtype and each styling Type
 * except WEEKEND.
 */
package ru.x5.dalnetra.features.schedule.presentation.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.vacation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay.Type
import ru.x5.dalnetra.features.schedule.presentation.model.UiScheduleDay
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
fun DayContainer(data: UiScheduleDay, modifier: Modifier = Modifier) {

    val day = data.scheduleDay

    // aspectRatio(1f) after fillMaxWidth makes the height equal to the given width. Padding comes
    // before background, so the colour is drawn only inside the inset, which leaves a gap around
    // each cell.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(HaloTheme.spacings.m1)
            .background(HaloTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Both checks are needed: the flag alone does not guarantee a day, and the null check lets
        // the smart cast give day a non-null type inside the block.
        if (!data.isEmptyCell && day != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = day.dayOfMonth,
                    modifier = Modifier.padding(bottom = HaloTheme.spacings.m1),
                    style = getDayTextStyle(day.type),
                    color = getDayTextColor(day.type)
                )

                // The subtype picks what appears under the number; the EmptyDay spacer gives
                // height without drawing anything.
                when (day) {
                    is ScheduleDay.WorkingDay -> Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Start and end times are stacked, each formatted with the same hh_mm
                        // formatter. The m0 vertical padding on the first line sets the spacing
                        // between them.
                        Text(
                            text = LocalDateTimeFormat.hh_mm.format(day.from),
                            style = HaloTheme.typography.labelTiny,
                            color = HaloTheme.colors.outline,
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m0)
                        )
                        Text(
                            text = LocalDateTimeFormat.hh_mm.format(day.to),
                            style = HaloTheme.typography.labelTiny,
                            color = HaloTheme.colors.outline
                        )
                    }

                    is ScheduleDay.VacationDay -> Box(
                        Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null content description means accessibility services skip the icon.
                        Icon(
                            HaloIcons.X24.vacation,
                            contentDescription = null,
                            tint = HaloTheme.colors.outline
                        )
                    }

                    is ScheduleDay.EmptyDay ->
                        Box(Modifier.padding(vertical = HaloTheme.spacings.m4))

                }
            }
        }
    }
}

/**
 * Only CURRENT gets the heavier titleSmall style; every other Type uses bodyMedium. As a when
 * expression over the enum, it stops compiling if a new Type is added without a branch.
 */
@Composable
private fun getDayTextStyle(type: Type): TextStyle = when (type) {
    Type.PAST -> HaloTheme.typography.bodyMedium
    Type.CURRENT -> HaloTheme.typography.titleSmall
    Type.FUTURE -> HaloTheme.typography.bodyMedium
    Type.WEEKEND -> HaloTheme.typography.bodyMedium
}

/**
 * PAST and WEEKEND share the outline colour, which is also used for the times and the icon.
 * CURRENT uses onSurface and FUTURE uses onSecondaryContainer.
 */
@Composable
private fun getDayTextColor(type: Type): Color = when (type) {
    Type.PAST -> HaloTheme.colors.outline
    Type.CURRENT -> HaloTheme.colors.onSurface
    Type.FUTURE -> HaloTheme.colors.onSecondaryContainer
    Type.WEEKEND -> HaloTheme.colors.outline
}

/**
 * The three WorkingDay previews share a 9:00 to 21:00 shift and differ only in Type, for example
 * PAST, which draws bodyMedium text in outline colour.
 */
@Preview
@Composable
private fun DayContainerPreview() = DayContainer(
    UiScheduleDay(ScheduleDay.WorkingDay("1", Type.PAST, 3, from = LocalTime(9, 0), to = LocalTime(21, 0)), false)
)

@Preview
@Composable
private fun DayContainerPreview2() = DayContainer(
    UiScheduleDay(ScheduleDay.WorkingDay("1", Type.CURRENT, 4, from = LocalTime(9, 0), to = LocalTime(21, 0)), false)
)

@Preview
@Composable
private fun DayContainerPreview3() = DayContainer(
    UiScheduleDay(ScheduleDay.WorkingDay("1", Type.FUTURE, 5, from = LocalTime(9, 0), to = LocalTime(21, 0)), false)
)

@Preview
@Composable
private fun DayContainerPreview4() = DayContainer(
    UiScheduleDay(ScheduleDay.EmptyDay("3", 6, Type.PAST), false)
)

@Preview
@Composable
private fun DayContainerPreview5() = DayContainer(
    UiScheduleDay(ScheduleDay.VacationDay("7", 7, Type.CURRENT), false)
)
