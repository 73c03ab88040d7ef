/*
 * Holds fixed composable lambdas that nest as card, then action button, then label: the card
 * lambda hands the button lambda to CapexProductCard, and the button lambda wraps the row-scoped
 * label.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionButton

object `ComposableSingletons$CapexProductCardKt` {
    /**
     * Fills CapexProductCard with an empty list, fixed sample strings, 1.01, empty callbacks and a
     * 160 dp width; the button lambda is read only when this runs, so its later declaration is
     * harmless.
     */
    internal val `lambda$-1731778591`: @Composable () -> Unit =
        {
            CapexProductCard(
                emptyList(),
                "Промобонета панорамная СТ Н880/1250",
                "80095235",
                "140 889 ₽",
                "140 889 ₽",
                1.01,
                "шт",
                {},
                {},
                `ComposableSingletons$CapexProductCardKt`.`lambda$1938680337`,
                Modifier.width(160.dp),
            )
        }

    internal val `lambda$-1587614496`: @Composable RowScope.() -> Unit =
        {
            Text(text = "Добавить")
        }

    /**
     * The click does nothing, so pressing the button has no effect.
     */
    internal val `lambda$1938680337`: @Composable () -> Unit =
        {
            ProductCardActionButton(onClick = {}, content = `ComposableSingletons$CapexProductCardKt`.`lambda$-1587614496`)
        }
}
