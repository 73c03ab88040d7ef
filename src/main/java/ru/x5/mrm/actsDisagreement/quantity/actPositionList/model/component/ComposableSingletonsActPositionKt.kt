/*
 * Holds a composable lambda that shows two ActPosition rows with fixed sample data, stacked in a
 * top-aligned column on the theme surface colour. The rows differ in isEntrusted, unit and
 * quantities, so one shows a negative discrepancy and the other a positive one. Nothing here loads
 * data, and the click callbacks do nothing.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

object `ComposableSingletons$ActPositionKt` {

    /**
     * Kept as a property, so every caller reuses the same lambda instance.
     */
    internal val `lambda$384448604`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Counted exceeds incoming here: 25 in and 35 counted give discrepancyQuantity -10,
            // the incoming-minus-counted difference. LocalDateTime.now() makes the shown date the
            // moment of composition. remember keeps the no-op click handler the same across
            // recompositions.
            ActPosition(
                uiPosition = UiPosition(
                    id = "",
                    name = "Газированный напиток Coca-Cola  0,33 л Аллюм",
                    plu = "12003",
                    expirationDateTimePolicy = UiPosition.ExpirationDateTimePolicy.DateTimeAvailable(LocalDateTime.now()),
                    isEntrusted = true,
                    incomingQuantity = 25f,
                    countedQuantity = 35f,
                    discrepancyQuantity = -10f,
                    unit = ProductUnit.KG,
                    photo = null,
                    fullSizePhotoUrl = null
                ),
                onItemClick = remember { {} },
            )
            // The opposite case: 45 in and 35 counted give +10, with isEntrusted false and
            // ProductUnit.ST, so the positive discrepancy display is shown.
            ActPosition(
                uiPosition = UiPosition(
                    id = "",
                    name = "Газированный напиток Coca-Cola  0,33 л Аллюм",
                    plu = "12003",
                    expirationDateTimePolicy = UiPosition.ExpirationDateTimePolicy.DateTimeAvailable(LocalDateTime.now()),
                    isEntrusted = false,
                    incomingQuantity = 45f,
                    countedQuantity = 35f,
                    discrepancyQuantity = 10f,
                    unit = ProductUnit.ST,
                    photo = null,
                    fullSizePhotoUrl = null
                ),
                onItemClick = remember { {} },
            )
        }
    }
}
