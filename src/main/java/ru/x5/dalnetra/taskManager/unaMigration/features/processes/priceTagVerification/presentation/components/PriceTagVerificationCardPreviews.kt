/*
 * Defines sample composable content for the price tag verification screen: a ready-state label
 * read from generated string resources and a column of PriceTagVerificationCard instances. The
 * five cards get the same item data and differ only in tagType, one for each UiPriceTagType value
 * used here, so they can be compared side by side. Both values are lambdas, so nothing is composed
 * until a caller invokes one inside a composition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__ready_state

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem

private object PriceTagVerificationCardPreviews {
    /**
     * stringResource is itself composable, so the lookup in the generated Res class happens each
     * time this lambda is composed, not when the object is initialised.
     */
    val readyStateText = @Composable {
        Text(text = stringResource(Res.string.features_processes_price_tag_verification__ready_state))
    }
    /**
     * The cards are spaced by the theme's m2 value. Each card fills the full width, so
     * Alignment.Start has no visible effect unless a card's modifier is narrowed.
     */
    val cardsPreview = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The bare null is a positional argument placed among named ones, which Kotlin accepts
            // only when it sits at its own parameter position (the fifth). Reordering the
            // constructor's parameters would move that null to another field or stop this from
            // compiling. The prices give prevPrice and currentPrice equal at 170 and actualPrice
            // higher by 30.
            PriceTagVerificationCard(
                modifier = Modifier.fillMaxWidth(),
                uiItem = UiPriceTagVerificationItem(
                    id = "0",
                    barcode = "1860",
                    name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    characteristics = "Соки, воды, пиво",
                    null,
                    prevPrice = 170f,
                    actualPrice = 200f,
                    currentPrice = 170f,
                    scannedBarcode = null,
                    productUnit = ProductUnit.ST,
                    barcodeAlternatives = null,
                    tagType = UiPriceTagType.CHANGE_TAG
                ),
                onDetailsClick = {},
                onPlacePriceTagClick = {}
            )
            // This card repeats the first one's data and changes only tagType to REMOVE_TAG. Every
            // card uses id "0", which works as plain calls in a Column but would clash if the
            // items were moved into a lazy list keyed by id.
            PriceTagVerificationCard(
                modifier = Modifier.fillMaxWidth(),
                uiItem = UiPriceTagVerificationItem(
                    id = "0",
                    barcode = "1860",
                    name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    characteristics = "Соки, воды, пиво",
                    null,
                    prevPrice = 170f,
                    actualPrice = 200f,
                    currentPrice = 170f,
                    scannedBarcode = null,
                    productUnit = ProductUnit.ST,
                    barcodeAlternatives = null,
                    tagType = UiPriceTagType.REMOVE_TAG
                ),
                onDetailsClick = {},
                onPlacePriceTagClick = {}
            )
            // The CORRECT_TAG variant, still with the same 170/200/170 prices, so only the tag
            // type changes what is drawn.
            PriceTagVerificationCard(
                modifier = Modifier.fillMaxWidth(),
                uiItem = UiPriceTagVerificationItem(
                    id = "0",
                    barcode = "1860",
                    name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    characteristics = "Соки, воды, пиво",
                    null,
                    prevPrice = 170f,
                    actualPrice = 200f,
                    currentPrice = 170f,
                    scannedBarcode = null,
                    productUnit = ProductUnit.ST,
                    barcodeAlternatives = null,
                    tagType = UiPriceTagType.CORRECT_TAG
                ),
                onDetailsClick = {},
                onPlacePriceTagClick = {}
            )
            // The SCANNED_ITEM variant keeps scannedBarcode null, so this card shows that tag type
            // without a scanned code.
            PriceTagVerificationCard(
                modifier = Modifier.fillMaxWidth(),
                uiItem = UiPriceTagVerificationItem(
                    id = "0",
                    barcode = "1860",
                    name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    characteristics = "Соки, воды, пиво",
                    null,
                    prevPrice = 170f,
                    actualPrice = 200f,
                    currentPrice = 170f,
                    scannedBarcode = null,
                    productUnit = ProductUnit.ST,
                    barcodeAlternatives = null,
                    tagType = UiPriceTagType.SCANNED_ITEM
                ),
                onDetailsClick = {},
                onPlacePriceTagClick = {}
            )
            // The PRINTED_TAG variant. As in every card, both click callbacks are empty lambdas,
            // so tapping does nothing.
            PriceTagVerificationCard(
                modifier = Modifier.fillMaxWidth(),
                uiItem = UiPriceTagVerificationItem(
                    id = "0",
                    barcode = "1860",
                    name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    characteristics = "Соки, воды, пиво",
                    null,
                    prevPrice = 170f,
                    actualPrice = 200f,
                    currentPrice = 170f,
                    scannedBarcode = null,
                    productUnit = ProductUnit.ST,
                    barcodeAlternatives = null,
                    tagType = UiPriceTagType.PRINTED_TAG
                ),
                onDetailsClick = {},
                onPlacePriceTagClick = {}
            )
        }
    }
}
