/*
 * Builds a fixed column of two marked-alcohol position headers from hard-coded sample positions,
 * split by a divider. The first sample is sparse, with a short description and most optional
 * quantities null. The second has a long description and every quantity except the ERP actual
 * quantity filled with distinct three- or four-digit values. Each header gets a surface background
 * with extra top and bottom padding.
 */
package ru.x5.mrm.acceptance.ui.components.markedAlcohol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

val markedAlcoholPositionHeaderLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The position is passed positionally as the first argument. The background is applied
        // before the padding, so the surface colour also fills the 16 top and 8 bottom padding
        // rather than leaving those gaps in background5.
        MarkedAlcoholPositionHeader(
            UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное 1,5 л",
                planned = 30f,
                unit = ProductUnit.ST,
                actualQuantity = 210f,
                crossDock = null,
                damage = null,
                remainsOrMoved = 9999f,
                erpSync = true,
                documentQuantity = null,
                acceptedBefore = null,
                ERPActualQuantity = null,
            ),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp8,
                ),
        )

        // Separates the sparse sample above from the fully populated one below.
        ContentDivider()

        // Every quantity field here holds a different number (1000, 999, 111, 888, 777, 222, 555),
        // so each value shown in the header can be traced to the field it came from.
        MarkedAlcoholPositionHeader(
            UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное пенное бархатистое живое 1,5 л",
                unit = ProductUnit.ST,
                planned = 1000f,
                actualQuantity = 999f,
                crossDock = 111f,
                damage = 888f,
                remainsOrMoved = 777f,
                erpSync = true,
                documentQuantity = 222f,
                acceptedBefore = 555f,
                ERPActualQuantity = null,
            ),
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp8,
                ),
        )
    }
}
