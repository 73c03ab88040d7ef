package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_today
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_tomorrow
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.plus
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.getShortName
import ru.x5.aura.mgk.common.utils.MgkLocalDateTimeFormat
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

// Date header for a group of receipts: today and tomorrow are shown by name,
// any other date is formatted and preceded by its short weekday name.
@Composable
private fun DividerItem(dividerItem: DividerItem) {
    var isVisibleWeekDay = false

    // This is read on every recomposition and not remembered, so the today and tomorrow labels
    // follow the date of the last composition.
    val now = LocalDate.now()

    val formatedDate =
        when (dividerItem.date) {
            now -> stringResource(Res.string.incomings_list_item_receipt_today)

            // Adding a calendar day rolls over month and year ends, for example 31 December plus
            // one day gives 1 January.
            now.plus(DatePeriod(days = 1)) ->
                stringResource(Res.string.incomings_list_item_receipt_tomorrow)

            else -> {
                // The weekday flag is set here as a side effect of the formatting branch, so it
                // must stay above the Row that reads it.
                isVisibleWeekDay = true
                dividerItem.date.format(MgkLocalDateTimeFormat.dd_MMM_yyyy)
            }
        }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        if (isVisibleWeekDay) {
            Text(
                text = dividerItem.date.dayOfWeek.getShortName(),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The gap is only added when the weekday text is shown.
            Spacer(Modifier.width(HaloTheme.spacings.m2))
        }
        Text(
            text = formatedDate,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
