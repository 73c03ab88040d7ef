/*
 * Renders one card for a stack of product units that share an expiration date: a header row of
 * labels over a value row with the formatted date, a days-left or overdue phrase, and the quantity
 * with its unit. The card works out the whole-day difference between today and the expiration
 * date, remembers it per expiration date, and uses it to pick the phrase. The stack's state
 * selects one theme color, which both the status line modifier and the days phrase use. A preview
 * lays out cards for dates around today and for each of the three states.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__days_count
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__expiration_date
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__left
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__overdue_short
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__quantity

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.statusLine
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProductStack

import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads only the expiration date, state, quantity and unit of the stack; the id is not used here.
 */
@Composable
fun ExpirationDateProductStackCard(stack: UiExpirationDateProductStack, modifier: Modifier = Modifier) {
    // Days from today until the expiration date; zero or less is shown as overdue
    val diffDays by remember(stack.expirationDate) {
        // The value is keyed on the expiration date only, so a card that stays composed keeps its
        // count when the calendar day changes, until the date key changes or the card leaves
        // composition.
        val currentDate = LocalDateTime.now()
        val end = stack.expirationDate
        // until on the date parts counts whole calendar days and ignores the time of day: expiring
        // tomorrow gives 1, today gives 0, yesterday gives -1.
        mutableStateOf(currentDate.date.until(end.date, DateTimeUnit.DAY).toInt())
    }

    // when is used here as an expression over the enum, so it must cover every state; adding a
    // state value will not compile until it is given a color here.
    val color = when (stack.state) {
        TaskItemStackState.NORM -> HaloTheme.colors.ext.color2Highest
        TaskItemStackState.MARKDOWN -> HaloTheme.colors.ext.color4Highest
        TaskItemStackState.WRITE_OFF -> HaloTheme.colors.ext.color3Highest
    }

    // The overdue count includes the expiration day itself: diffDays 0 shows a count of 1, and -2
    // shows a count of 3.
    val text = if (diffDays <= 0) {
        stringResource(Res.string.features_task_expiration_dates__overdue_short).lowercase() + " " +
            pluralStringResource(
                Res.plurals.features_task_expiration_dates__days_count,
                abs(diffDays) + 1,
                abs(diffDays) + 1,
            )
    } else {
        // Both plurals take diffDays as the quantity that picks the plural form and as the format
        // argument, so 5 gives the left phrase for 5 followed by the count for 5 days.
        pluralStringResource(
            Res.plurals.features_task_expiration_dates__left,
            diffDays,
            diffDays,
        ) + " " +
            pluralStringResource(
                Res.plurals.features_task_expiration_dates__days_count,
                diffDays,
                diffDays,
            )
    }

    // background comes before padding, so the surface color also fills the padded area; statusLine
    // gets the same state color as the days phrase.
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .fillMaxWidth()
            .statusLine(color, 6.dp)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header labels use weights 2 and 1, the same as the value row below, so each label
        // sits above its value column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = AnnotatedString(stringResource(Res.string.features_task_expiration_dates__expiration_date)),
                modifier = Modifier.weight(2f),
                style = HaloTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = AnnotatedString(stringResource(Res.string.features_task_expiration_dates__quantity)),
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The date keeps the default text style, and only the days phrase gets the state color
            // and the bodySmall font settings through a span.
            Text(
                buildAnnotatedString {
                    append(LocalDateTimeFormat.dd_MM_yy.format(stack.expirationDate.date))
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = color,
                            fontSize = HaloTheme.typography.bodySmall.fontSize,
                            fontWeight = HaloTheme.typography.bodySmall.fontWeight,
                            fontStyle = HaloTheme.typography.bodySmall.fontStyle,
                            fontFamily = HaloTheme.typography.bodySmall.fontFamily,
                        ),
                    ) {
                        append(text)
                    }
                },
                modifier = Modifier.weight(2f),
            )

            Text(
                text = buildAnnotatedString {
                    // A null quantity shows an em dash; otherwise weightFormatter formats the
                    // number, such as the preview's 23f.
                    append(stack.quantity?.let(weightFormatter()::format) ?: "—")
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = HaloTheme.colors.onSurfaceVariant,
                            fontSize = HaloTheme.typography.titleSmall.fontSize,
                            fontWeight = HaloTheme.typography.titleSmall.fontWeight,
                            fontStyle = HaloTheme.typography.bodySmall.fontStyle,
                            fontFamily = HaloTheme.typography.titleSmall.fontFamily,
                        ),
                    ) {
                        // The unit follows the number after a space, in the muted onSurfaceVariant
                        // color.
                        append(stack.unit.string())
                    }
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun ExpirationDateProductStackCardsPreview() {
    HaloThemeFlowColumnPreview {
        // All preview cards share this quantity, unit and time zone, so only the date and the
        // state differ between them.
        val productCount = 23f
        val productMeasureUnit = ProductUnit.ST
        val timeZone = TimeZone.currentSystemDefault()

        // Today's date gives diffDays 0, so this card shows the overdue phrase with a count of 1.
        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "1", expirationDate = Clock.System.now().toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.NORM),
        )

        // Adding one day of duration normally lands on tomorrow's date, which gives diffDays 1 and
        // the left phrase for 1 day; the next card gives 2.
        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "2", expirationDate = Clock.System.now().plus(1.toDuration(DurationUnit.DAYS)).toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.NORM),
        )

        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "3", expirationDate = Clock.System.now().plus(2.toDuration(DurationUnit.DAYS)).toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.NORM),
        )

        // One day back gives diffDays -1 and an overdue count of 2; the card after it, two days
        // back, gives a count of 3.
        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "4", expirationDate = Clock.System.now().minus(1.toDuration(DurationUnit.DAYS)).toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.NORM),
        )

        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "5", expirationDate = Clock.System.now().minus(2.toDuration(DurationUnit.DAYS)).toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.NORM),
        )

        // This card and the next repeat today's date, so only the state color differs from the
        // first card.
        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "6", expirationDate = Clock.System.now().toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.MARKDOWN),
        )

        ExpirationDateProductStackCard(
            UiExpirationDateProductStack(id = "7", expirationDate = Clock.System.now().toLocalDateTime(timeZone), quantity = productCount, unit = productMeasureUnit, state = TaskItemStackState.WRITE_OFF),
        )
    }
}
