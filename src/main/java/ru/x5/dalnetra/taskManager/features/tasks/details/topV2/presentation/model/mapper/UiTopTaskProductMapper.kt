/*
 * Maps a domain task product, with its optional photo, into the UI product model.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

/**
 * Passes thumbnail and fullSize positionally, so their order must match UiPhoto's constructor.
 */
private fun TopTask.Product.Photo.toUiPhoto() = UiTopTaskProduct.UiPhoto(thumbnail, fullSize)

// Products whose shelf status has no UI counterpart are skipped (null).
internal fun TopTask.Product.toUiProduct(): UiTopTaskProduct? {
    // This local shadows the domain statusShelf, so the constructor below gets the mapped UI
    // value; for example, CHECK_THE_SHELF arrives as NOT_PROCESSED.
    val statusShelf = statusShelf.toUiTopTaskProductStatusShelf() ?: return null
    // The remaining fields pass through unchanged, and a missing photo stays null.
    return UiTopTaskProduct(
        id = id,
        plu = plu,
        name = name,
        photo = photo?.toUiPhoto(),
        unit = unit,
        statusShelf = statusShelf,
        absentInGk = absentInGk,
        onDto = onDto,
        isLocalInventoryAllowed = isLocalInventoryAllowed,
        stock = stock,
        sellingPrice = sellingPrice,
        regularPrice = regularPrice
    )
}
