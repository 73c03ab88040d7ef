/*
 * Builds a fixed column of seven marked-alcohol position footers from hard-coded sample positions,
 * with a divider between each pair. The samples differ in acceptance mode, in which optional
 * quantity fields are null or filled, in the erpSync flag and in the ERP actual quantity. That way
 * each footer variant can be seen side by side. Every callback is an empty lambda, so taps and
 * scans in these footers do nothing. Nothing is shared between the samples: each call builds its
 * own UiMarkedAlcoholPosition, so one case can be edited without touching the others.
 */
package ru.x5.mrm.acceptance.ui.components.markedAlcohol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

val markedAlcoholPositionFooterLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // WITHOUT_CIS base case: planned equals actual (210), every optional quantity is null and
        // erpSync is false, so this shows the footer with the least data.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное 1,5 л",
                unit = ProductUnit.ST,
                planned = 210f,
                actualQuantity = 210f,
                crossDock = null,
                damage = null,
                remainsOrMoved = null,
                documentQuantity = null,
                acceptedBefore = null,
                erpSync = false,
                ERPActualQuantity = null,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        // Each divider sits between two footers only, so adding or removing a sample means adding
        // or removing its divider too.
        ContentDivider()

        // Still WITHOUT_CIS, but every optional field is filled and erpSync is true. Planned (30)
        // and actual (210) now differ, and the ERP actual quantity stays null.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = 90f,
                damage = 120f,
                remainsOrMoved = 210f,
                documentQuantity = 30f,
                acceptedBefore = 60f,
                erpSync = true,
                ERPActualQuantity = null,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        ContentDivider()

        // Same as the previous sample except for four-digit remainsOrMoved and acceptedBefore
        // values and a non-null ERP actual quantity of 10. These show how wide numbers and the ERP
        // value fit in the WITHOUT_CIS layout.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = 90f,
                damage = 120f,
                remainsOrMoved = 9999f,
                documentQuantity = 30f,
                acceptedBefore = 9969f,
                erpSync = true,
                ERPActualQuantity = 10f,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        ContentDivider()

        // First CIS sample, with a longer description that shows how wrapping or truncating text
        // looks. All optional quantities are null and erpSync is false.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное пенное бархатистое живое 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = null,
                damage = null,
                remainsOrMoved = null,
                documentQuantity = null,
                acceptedBefore = null,
                erpSync = false,
                ERPActualQuantity = null,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.CIS,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        ContentDivider()

        // CIS with every optional field filled, including four-digit remainsOrMoved and
        // documentQuantity, while erpSync is false and the ERP actual quantity is null.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное пенное бархатистое живое 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = 90f,
                damage = 120f,
                remainsOrMoved = 9999f,
                documentQuantity = 9939f,
                acceptedBefore = 60f,
                erpSync = false,
                ERPActualQuantity = null,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.CIS,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        ContentDivider()

        // Position data is identical to the previous CIS sample and only the mode changes to
        // ENTER_ACTUAL_QUANTITY. Any visual difference between the two therefore comes from the
        // mode alone.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное пенное бархатистое живое 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = 90f,
                damage = 120f,
                remainsOrMoved = 9999f,
                documentQuantity = 9939f,
                acceptedBefore = 60f,
                erpSync = false,
                ERPActualQuantity = null,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )

        ContentDivider()

        // Same as the previous ENTER_ACTUAL_QUANTITY sample except that the ERP actual quantity is
        // 999 instead of null. This isolates how a present ERP value changes that mode.
        MarkedAlcoholPositionFooter(
            position = UiMarkedAlcoholPosition(
                materialNumber = "0",
                productCode = "66601",
                materialDesc = "Пиво РАЗЛИВНОЕ Вкусное пенное бархатистое живое 1,5 л",
                unit = ProductUnit.ST,
                planned = 30f,
                actualQuantity = 210f,
                crossDock = 90f,
                damage = 120f,
                remainsOrMoved = 9999f,
                documentQuantity = 9939f,
                acceptedBefore = 60f,
                erpSync = false,
                ERPActualQuantity = 999f,
            ),
            mode = UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY,
            onQuantityChange = {},
            onClearPosition = {},
            onScan = {},
            onOpenInvRef = {},
            onHightlightAsAccepted = {},
            onVetDocumentScan = {},
            modifier = Modifier
                .background(AppTheme.colors.surface),
        )
    }
}
