/*
 * Holds composable lambdas that render the order card's header, body and full card with fixed
 * sample data. lambdaCard puts the header and body lambdas into OrderCardContainer, so changing
 * either one also changes the full-card sample.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Sample content for previews of the order card header in its checked and unchecked states.
object ComposableSingletonsOrderCardHeaderItemCheckedKt {

    /**
     * Stacks one checked and one unchecked header on the same background so the two states can be
     * compared; checked is a constant and onCheckedChange ignores its input, so tapping never
     * changes the rendered state.
     */
    internal val lambdaCheckedStates: @Composable () -> Unit = {
        Column {
            OrderCardHeaderItemChecked(
                modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow),
                title = "Заявка 8200001031",
                checked = true,
                onCheckedChange = {},
            )
            OrderCardHeaderItemChecked(
                modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow),
                title = "Заявка 8200001031",
                checked = false,
                onCheckedChange = {},
            )
        }
    }

    /**
     * The RowScope receiver matches the slot type lambdaCard passes this into as headerContent.
     */
    internal val lambdaCardHeader: @Composable RowScope.() -> Unit = {
        OrderCardHeaderItemChecked(
            title = "Заявка 8200001031",
            checked = true,
            onCheckedChange = {},
        )
    }

    /**
     * Each call renders one label and value pair; values are preformatted strings, such as the
     * price with its currency sign.
     */
    internal val lambdaCardBody: @Composable ColumnScope.() -> Unit = {
        OrderDetailsCardBodyItem(leadingText = "Магазин", trailingText = "Долгопрудный HN1231")
        OrderDetailsCardBodyItem(leadingText = "PLU", trailingText = "80099363")
        OrderDetailsCardBodyItem(leadingText = "Количество", trailingText = "80")
        OrderDetailsCardBodyItem(leadingText = "Стоимость", trailingText = "3 570 ₽")
    }

    /**
     * Reads the header and body lambdas only when invoked, after the object has finished
     * initializing.
     */
    internal val lambdaCard: @Composable () -> Unit = {
        OrderCardContainer(
            headerContent = lambdaCardHeader,
            bodyContent = lambdaCardBody,
        )
    }
}
