/*
 * Holds one fixed composable lambda for a FlowColumnScope that draws the express delivery RTO
 * widget content twice: first with a filled sample item, then in the loading state. The lambda is
 * created once, when the object is first used, and getLambda hands it out unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetUitItem

internal object ComposableSingletonsExpressDeliveryRtoContentKt {
    // Preview content: the widget with sample data and in the loading state
    private val lambda: @Composable FlowColumnScope.() -> Unit = {
        ExpressDeliveryRtoWidgetComponentContent(
            ExpressDeliveryRtoWidgetComponent.State.Content(
                ExpressDeliveryRtoWidgetUitItem(
                    "январь",
                    "234 000 ₽",
                    "22%",
                    "234 шт"
                )
            ),
            Modifier,
            remember { {} },
            remember { {} },
        )
        ExpressDeliveryRtoWidgetComponentContent(
            ExpressDeliveryRtoWidgetComponent.State.Loading,
            Modifier,
            remember { {} },
            remember { {} },
        )
    }

    /**
     * Returns the stored lambda rather than building a new one, so every call yields the same
     * instance. The callbacks passed inside it are remembered empty lambdas that do nothing.
     */
    internal fun getLambda(): @Composable FlowColumnScope.() -> Unit {
        return lambda
    }
}
