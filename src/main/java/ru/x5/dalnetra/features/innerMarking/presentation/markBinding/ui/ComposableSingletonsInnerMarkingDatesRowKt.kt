/*
 * Holds five composable lambdas: four each call InnerMarkingDatesRow with one fixed set of
 * arguments, and the fifth stacks those four inside surfaces on a tinted column. The dates come
 * from LocalDate.now() and shift by whole days, so the shown values move with the current day. The
 * fifth lambda refers to the other four by name.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

// Preview states of InnerMarkingDatesRow, stacked in a single column.
internal object ComposableSingletonsInnerMarkingDatesRowKt {

    /**
     * Case with both dates and both message slots null, and no eighth argument, so the row's
     * default for that parameter applies.
     */
    internal val `lambda$338206516`: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            null,
            {},
            null,
            null,
            {},
            null,
            Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8),
        )
    }

    /**
     * Two days before and after today fill the two date slots, with no messages; for example, on
     * the 10th these give the 8th and the 12th.
     */
    internal val `lambda$1970580139`: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            LocalDate.now().minus(DatePeriod(days = 2)),
            {},
            null,
            LocalDate.now().plus(DatePeriod(days = 2)),
            {},
            null,
            Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8),
        )
    }

    /**
     * Same dates as the previous case, but passes false as the eighth argument, so the two differ
     * only in that flag.
     */
    internal val `lambda$-161084948`: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            LocalDate.now().minus(DatePeriod(days = 2)),
            {},
            null,
            LocalDate.now().plus(DatePeriod(days = 2)),
            {},
            null,
            Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8),
            false,
        )
    }

    /**
     * First date is three days ahead with a text in the third slot, while the second date is null
     * with its own text in the sixth slot, and the flag is false.
     */
    internal val `lambda$2002217261`: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            LocalDate.now().plus(DatePeriod(days = 3)),
            {},
            "Не может быть в будущем",
            null,
            {},
            "Укажите",
            Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8),
            false,
        )
    }

    /**
     * The onSurfaceVariant background shows through the m4 gaps between the surfaces, which keeps
     * each case visually apart.
     */
    internal val `lambda$1419378467`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(HaloTheme.colors.onSurfaceVariant),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each surface gets the same surface colour and m1 shadow elevation, so only the
            // wrapped lambda changes from one card to the next.
            Surface(
                color = HaloTheme.colors.surface,
                shadowElevation = HaloTheme.spacings.m1,
                content = `lambda$338206516`,
            )
            Surface(
                color = HaloTheme.colors.surface,
                shadowElevation = HaloTheme.spacings.m1,
                content = `lambda$1970580139`,
            )
            Surface(
                color = HaloTheme.colors.surface,
                shadowElevation = HaloTheme.spacings.m1,
                content = `lambda$-161084948`,
            )
            Surface(
                color = HaloTheme.colors.surface,
                shadowElevation = HaloTheme.spacings.m1,
                content = `lambda$2002217261`,
            )
        }
    }

}
