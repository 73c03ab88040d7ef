/*
 * Maps a domain inventory task product to a UI model by copying its fields and adding three
 * display strings: the unit's name, a package-size hint and a default count text. The mapper is
 * suspend because the hint comes from Compose string resources through the suspend getString. The
 * hint and default text are computed first and then passed into the constructor.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__quanta_size
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedString

/**
 * UI state for one product row: the domain values as they are, plus text prepared ahead for
 * display, so rendering code does not need to read string resources.
 */
data class UiLocalInventoryTaskProduct(
    val id: String,
    val plu: String,
    val title: String,
    val productUnit: ProductUnit,
    val photoUrl: String?,
    val thumbnailUrl: String?,
    val countedQuantityUnits: Double?,
    val countedQuantityPacks: Int?,
    val stockAmount: Double?,
    val quantityPerPackage: Double?,
    val pricePerUnit: Double?,
    val updatedInClientAt: LocalDateTime?,
    val localInventoryTaskProductSyncStatus: LocalInventoryTaskProductSyncStatus,
    val productUnitName: String,
    val packageSizeTextHint: String?,
    val accountedQuantity: Double?,
    val accountedPrice: Double?,
    val accountedDelta: Double?,
    val accountedDeltaPrice: Double?,
    val defaultCountText: String,
)

/**
 * Default count texts: an integer form for ProductUnit.ST and a decimal form for every other unit.
 */
private const val ZERO_DOUBLE_TEXT = "0.0"
private const val ZERO_INT_TEXT = "0"

/**
 * The domain object is the receiver, so the unqualified names in the constructor call are read
 * from it; only the three text fields are derived.
 */
suspend fun LocalInventoryTaskProduct.toUiLocalInventoryTaskProduct(): UiLocalInventoryTaskProduct {
    val packageSizeTextHint = determinePackageSizeTextHint(quantityPerPackage, productUnit)
    val defaultCountText = determineDefaultCountText(productUnit)
    return UiLocalInventoryTaskProduct(
        id = id,
        plu = plu,
        title = title,
        productUnit = productUnit,
        photoUrl = photoUrl,
        thumbnailUrl = thumbnailUrl,
        countedQuantityUnits = countedQuantityUnits,
        countedQuantityPacks = countedQuantityPacks,
        stockAmount = stockAmount,
        quantityPerPackage = quantityPerPackage,
        pricePerUnit = pricePerUnit,
        updatedInClientAt = updatedInClientAt,
        localInventoryTaskProductSyncStatus = localInventoryTaskProductSyncStatus,
        productUnitName = productUnit.getString(),
        packageSizeTextHint = packageSizeTextHint,
        accountedQuantity = accountedQuantity,
        accountedPrice = accountedPrice,
        accountedDelta = accountedDelta,
        accountedDeltaPrice = accountedDeltaPrice,
        defaultCountText = defaultCountText,
    )
}

/**
 * Gives null when the product has no per-package quantity, so no hint is shown; otherwise the
 * quantity is formatted for the product's unit and inserted into the quanta-size string template.
 */
private suspend fun determinePackageSizeTextHint(
    quantityPerPackage: Double?,
    productUnit: ProductUnit,
) = if ( quantityPerPackage == null ) null
        else getString(
            Res.string.local_inventory__quanta_size,
            productUnit.countFormattedString(quantityPerPackage)
        )

/**
 * Only ProductUnit.ST gives "0"; any other unit, including one added later, falls through to
 * "0.0".
 */
private suspend fun determineDefaultCountText(productUnit: ProductUnit) = if ( productUnit == ProductUnit.ST )
        ZERO_INT_TEXT
        else ZERO_DOUBLE_TEXT
