/*
 * Provides preview content for ShipmentChoiceCard as one reusable lambda: a surface-coloured box
 * aligned top-start wraps a column of two cards. The first card gets -1L against invoice id 5 and
 * the second gets 7L against invoice id 7, matching the unselected and selected cases. Both
 * invoices use ActPositionType.FROV, and the selection callbacks are empty lambdas.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiInvoice
import ru.x5.mrm.composeResources.AppTheme

/**
 * Stores the lambda as a single object-level value, so each read returns the same instance.
 */
object `ComposableSingletons$ShipmentChoiceCardKt` {
    // Preview content: an unselected and a selected shipment card
    internal val `lambda$141310852`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(AppTheme.colors.surface), contentAlignment = Alignment.TopStart, content = {
            Column(modifier = Modifier.wrapContentHeight(), verticalArrangement = Arrangement.Top, content = {
                ShipmentChoiceCard(UiInvoice(5L, "TTN10062503", "10.06.2025", 1564L, "РЦ БК СОФЬИНО", ActPositionType.FROV), -1L, {})
                ShipmentChoiceCard(UiInvoice(7L, "TTN100625456", "11.12.2025", 5564L, "РЦ БК СОФЬИНО", ActPositionType.FROV), 7L, {})
            })
        })
    }
}
