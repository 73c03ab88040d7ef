/*
 * Turns one scanned barcode into a ScannedProductOrPriceTag by querying Gk through
 * TopTaskRepository and mapping the verification status to a price-tag action.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.ScannedProductOrPriceTag
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class GetScannedProductOrPriceTagUseCase(
    private val repository: TopTaskRepository,
) {

    suspend operator fun invoke(scannedBarCode: String): ScannedProductOrPriceTag? {
        // Only the first result is used; an empty list gives null here, and the check below then
        // returns null.
        val res = repository.getProductsFromGk(listOf(scannedBarCode)).firstOrNull()

        //нет артикула или названия - считаем, что товар не найден
        if ((res?.article == null) || (res.fullName == null)) return null

        // After the null check, article and fullName are smart-cast to non-null. PRICE_TAG_CORRECT
        // maps to NOTHING and PRICE_TAG_INCORRECT to CHANGE; NOT_FOUND or a missing status gives a
        // null action, but the product is still returned.
        val priceTagStatus = when (res.verificationStatus) {
            VerificationStatus.PRICE_TAG_CORRECT -> PriceTagActionType.NOTHING
            VerificationStatus.PRICE_TAG_INCORRECT -> PriceTagActionType.CHANGE
            VerificationStatus.NOT_FOUND -> null
            null -> null
        }

        return ScannedProductOrPriceTag(
            plu = res.article,
            name = res.fullName,
            priceTagActionType = priceTagStatus,
        )
    }
}
