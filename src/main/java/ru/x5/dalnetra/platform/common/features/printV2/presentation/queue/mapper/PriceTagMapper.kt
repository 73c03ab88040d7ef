/*
 * Converts a route's PriceTagV2 payload into two forms: a print queue row for the UI and a domain
 * PriceTag. toUi copies the shared fields, maps the verification status one-to-one and parses the
 * unit string. toPriceTag keeps only identity, photo and promo data and fills the printer and
 * layout fields with empty defaults.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootVerificationStatus
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag

/**
 * Конвертер PriceTagV2 в UiPrintQueuePosition
 */
fun PlatformRoute.PriceTagV2.toUi(): UiPrintQueuePosition {
    // layoutCode, layoutName and checked are not passed, so every new row starts unchecked with no
    // layout; countCopy becomes copyCount.
    return UiPrintQueuePosition(
        id = this.id,
        name = this.name,
        plu = this.plu,
        price = this.price,
        stock = this.stock,
        productUnit = this.productUnit?.toProductUnit(),
        status = this.status.toUi(),
        scanTime = this.scanTime,
        copyCount = this.countCopy,
        photoUrl = this.photoUrl,
    )
}

fun PlatformRoute.PriceTagV2.toPriceTag(): PriceTag {
    // Only id, plu, name, photoUrl and isPromo come from the route.
    return PriceTag(
        id = this.id,
        plu = this.plu,
        name = this.name,
        photoUrl = this.photoUrl,
        currentPrinter = null,
        currentLayout = null,
        layouts = emptyList(),
        isItemWithScaleButton = false,
        isPromo = this.isPromo,
    )
}

private fun RootVerificationStatus.toUi() =
    when (this) {
        RootVerificationStatus.CORRECT ->
            UiPrintQueuePosition.VerificationStatus.CORRECT

        RootVerificationStatus.PRINT ->
            UiPrintQueuePosition.VerificationStatus.PRINT

        RootVerificationStatus.PRINT_AND_REPLACE ->
            UiPrintQueuePosition.VerificationStatus.PRINT_AND_REPLACE

        RootVerificationStatus.PRINTED ->
            UiPrintQueuePosition.VerificationStatus.PRINTED

        RootVerificationStatus.NO_PRODUCT ->
            UiPrintQueuePosition.VerificationStatus.NO_PRODUCT

        RootVerificationStatus.UNKNOWN ->
            UiPrintQueuePosition.VerificationStatus.UNKNOWN
    }

private fun String.toProductUnit(): ProductUnit? = ProductUnit.of(this)
