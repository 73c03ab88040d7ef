/*
 * Previews InnerMarkingDatesRow in four states, stacked in a column on the background5 color.
 * lambda1434462482 is the entry point. It lays out a Column with 8dp spacing and wraps each state
 * in a Surface with the surface color and a tiny shadow. Each Surface takes one of the other
 * lambdas as its content. Every state pads the row by the side and 12dp offsets and gets no-op
 * click handlers wrapped in remember, so the same handler instances are kept across
 * recompositions. Dates come from LocalDate.now(), so the dates shown shift with the day the
 * preview runs.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme

internal object ComposableSingletonsInnerMarkingDatesRow {

    val lambda1434462482: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // The content lambdas declared below are read only when this Column lambda runs, after
            // the object is fully initialized, so their later declaration order does not leave
            // them null here.
            Surface(
                color = AppTheme.colors.surface,
                shadowElevation = AppTheme.elevations.tiny,
                content = lambda1559390851,
            )
            Surface(
                color = AppTheme.colors.surface,
                shadowElevation = AppTheme.elevations.tiny,
                content = lambda1469120410,
            )
            Surface(
                color = AppTheme.colors.surface,
                shadowElevation = AppTheme.elevations.tiny,
                content = lambda1903084091,
            )
            Surface(
                color = AppTheme.colors.surface,
                shadowElevation = AppTheme.elevations.tiny,
                content = lambda1957919524,
            )
        }
    }
    /**
     * Empty state: both dates and both error texts are null.
     */
    val lambda1559390851: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp12,
                ),
            dateProduction = null,
            onDateProductionClicked = remember { {} },
            dateProductionError = null,
            dateExpiration = null,
            onDateExpirationClicked = remember { {} },
            dateExpirationError = null,
        )
    }
    /**
     * Valid-range state: production is two days before today and expiration two days after, with
     * no errors; for example, run on the 10th it shows the 8th and the 12th.
     */
    val lambda1469120410: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp12,
                ),
            dateProduction = LocalDate.now().minusDays(2),
            onDateProductionClicked = remember { {} },
            dateProductionError = null,
            dateExpiration = LocalDate.now().plusDays(2),
            onDateExpirationClicked = remember { {} },
            dateExpirationError = null,
        )
    }

    /**
     * Same dates as the previous state, but the arguments are named in a different order and a
     * trailing positional false is added.
     */
    val lambda1903084091: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            dateProduction = LocalDate.now().minusDays(2),
            onDateProductionClicked = remember { {} },
            dateProductionError = null,
            dateExpiration = LocalDate.now().plusDays(2),
            onDateExpirationClicked = remember { {} },
            dateExpirationError = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp12,
                ),
            false,
        )
    }

    /**
     * Error state: production is three days ahead, paired with a message that it cannot be in the
     * future, and expiration is null, paired with a message asking to specify it.
     */
    val lambda1957919524: @Composable () -> Unit = {
        InnerMarkingDatesRow(
            dateProduction = LocalDate.now().plusDays(3),
            onDateProductionClicked = remember { {} },
            dateProductionError = "Не может быть в будущем",
            dateExpiration = null,
            onDateExpirationClicked = remember { {} },
            dateExpirationError = "Укажите",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp12,
                ),
            false,
        )
    }
}
