/*
 * Keeps two composable lambdas as vals of a single object, so each is created once and then handed
 * out by its getter. The first emits a Text with the localized goals-done string in a RowScope.
 * The second, in a FlowColumnScope, renders CashierSpeedWidgetComponentContent four times. The
 * first three use Content states that differ only in the boolean argument and the status color
 * (GREEN, then RED, then GREY). The fourth uses Loading. Every call passes two empty callbacks and
 * the bare Modifier. The object holds no mutable state, and its getters can be called in any
 * order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.content

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_goals_done
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component.CashierSpeedWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * The opt-in covers the use of FlowColumnScope as the receiver of the second lambda, because the
 * Compose layout library marks that API as experimental; without it the compiler flags that use.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object `ComposableSingletons$CashierSpeedWidgetContentKt` {
    // Label text shown for the "goals done" badge.
    private val `lambda$968141330`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.cashier_speed_widget_goals_done)
        )
    }

    // Preview of the widget in its different states.
    private val `lambda$514425882`: @Composable FlowColumnScope.() -> Unit = {
        CashierSpeedWidgetComponentContent(
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    "41",
                    false,
                    "\u0422\u0430\u0431\u0430\u043a",
                    "11.80",
                    "-7.00%",
                    "\u043a \u043f\u0440\u0435\u0434.\u043d\u0435\u0434\u0435\u043b\u0435",
                    CashierSpeedStatusColor.GREEN,
                    "2026-02-01T08:30:00Z",
                    "40"
                )
            ),
            {},
            {},
            Modifier
        )
        CashierSpeedWidgetComponentContent(
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    "41",
                    true,
                    "\u0422\u0430\u0431\u0430\u043a",
                    "11.80",
                    "-7.00%",
                    "\u043a \u043f\u0440\u0435\u0434.\u043d\u0435\u0434\u0435\u043b\u0435",
                    CashierSpeedStatusColor.RED,
                    "2026-02-01T08:30:00Z",
                    "40"
                )
            ),
            {},
            {},
            Modifier
        )
        CashierSpeedWidgetComponentContent(
            CashierSpeedWidgetComponent.State.Content(
                CashierSpeedWidgetUI(
                    "41",
                    true,
                    "\u0422\u0430\u0431\u0430\u043a",
                    "11.80",
                    "-7.00%",
                    "\u043a \u043f\u0440\u0435\u0434.\u043d\u0435\u0434\u0435\u043b\u0435",
                    CashierSpeedStatusColor.GREY,
                    "2026-02-01T08:30:00Z",
                    "40"
                )
            ),
            {},
            {},
            Modifier
        )
        CashierSpeedWidgetComponentContent(
            CashierSpeedWidgetComponent.State.Loading,
            {},
            {},
            Modifier
        )
    }

    /**
     * Returns the stored instance rather than building a new lambda, so every caller, including
     * each recomposition, gets the same reference.
     */
    fun `getLambda$968141330$ru_x5_dalnetra_dorvelio_reporting_presentation`(): @Composable RowScope.() -> Unit {
        return `lambda$968141330`
    }

    /**
     * Getting the lambda renders nothing by itself. The caller has to invoke it inside a
     * FlowColumn, because its receiver is FlowColumnScope and each of the four widget calls is
     * emitted into that column.
     */
    fun `getLambda$514425882$ru_x5_dalnetra_dorvelio_reporting_presentation`(): @Composable FlowColumnScope.() -> Unit {
        return `lambda$514425882`
    }
}
