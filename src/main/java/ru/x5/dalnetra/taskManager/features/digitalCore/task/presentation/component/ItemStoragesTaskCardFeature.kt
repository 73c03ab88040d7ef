package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper.ItemStoragesDetailsToUiMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesTaskCardData
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.stableKeyOf

/**
 * The versioned prefix is part of every scanner card key. Changing it means results keyed with the
 * old prefix no longer match any card.
 */
private const val ITEM_STORAGES_SCANNER_REQUEST_PREFIX = "item-storages-scanner:v1"

private const val DEFAULT_MARKDOWN_DAYS: Int = 5

internal fun DigitalCoreTaskCardState.ItemStorages.scannerCardKey(
    purpose: ItemStoragesScannerPurpose,
): String {
    // A blank pallet number is mapped to null, the same as having no pallet.
    return stableKeyOf(
        ITEM_STORAGES_SCANNER_REQUEST_PREFIX,
        purpose.key,
        taskId,
        data.receiptDocumentNumber,
        data.palletNumber?.takeIf(String::isNotBlank),
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.withDetails(
    details: ItemStoragesDetails,
    thumbnailCache: Map<String, String>,
    receiptDocumentNumber: String?,
    palletNumber: String?,
    targetItemStoragePlace: String?,
): DigitalCoreTaskCardState.ItemStorages {
    // Receipt, pallet and filter come from the arguments and override whatever the mapper set. The
    // load state always becomes CONTENT.
    return copy(
        loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT,
        data = ItemStoragesDetailsToUiMapper(details, thumbnailCache).copy(
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
            targetItemStoragePlace = targetItemStoragePlace,
        ),
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.selectMode(
    mode: ItemStoragesPositionMode,
): DigitalCoreTaskCardResult.Transition {
    val hadFilter = data.targetItemStoragePlace != null
    // This is a no-op only when the mode is unchanged and no filter is set. Otherwise the filter
    // is always cleared.
    val noOp = positionMode == mode && !hadFilter
    return DigitalCoreTaskCardResult.Transition(
        state = if (noOp) {
            this
        } else {
            copy(
                positionMode = mode,
                data = data.copy(targetItemStoragePlace = null),
            )
        },
        // Only clearing an applied filter requires a refresh
        shouldReload = hadFilter,
    )
}

/**
 * Applying a filter forces BY_LOCATION_TYPE mode and always requests a refresh, even if the same
 * place was already set.
 */
internal fun DigitalCoreTaskCardState.ItemStorages.applyFilter(
    targetItemStoragePlace: String,
): DigitalCoreTaskCardResult.Transition {
    return DigitalCoreTaskCardResult.Transition(
        state = copy(
            positionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE,
            data = data.copy(targetItemStoragePlace = targetItemStoragePlace),
        ),
        shouldReload = true,
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.hasBindingContext(): Boolean {
    return !data.receiptDocumentNumber.isNullOrBlank()
}

/**
 * Returns null when the receipt number is missing or blank, or the barcode is blank. The pallet is
 * optional, and a blank pallet is sent as null.
 */
internal fun DigitalCoreTaskCardState.ItemStorages.bindingResult(
    initialBarcode: String,
    cardKey: DigitalCoreTaskCardKey,
): DigitalCoreTaskCardResult.OpenShelfStocking? {
    val receiptDocumentNumber = data.receiptDocumentNumber?.takeIf { it.isNotBlank() } ?: return null
    val palletNumber = data.palletNumber?.takeIf { it.isNotBlank() }
    return if (initialBarcode.isBlank()) {
        null
    } else {
        DigitalCoreTaskCardResult.OpenShelfStocking(
            cardKey = cardKey,
            initialBarcode = initialBarcode,
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
        )
    }
}

/**
 * The id is the empty string. A missing unit falls back to ST, and markdown days are fixed at 5.
 */
internal fun UiItemStoragesItem.toPrintProduct(): Product {
    return Product(
        id = "",
        article = article,
        photos = thumbnailUrl?.let { ProductPhoto(article, null, null, it) },
        name = name,
        unit = productUnit ?: ProductUnit.ST,
        markdownDays = DEFAULT_MARKDOWN_DAYS,
    )
}
