/*
 * Chooses how a batch of price tags is sent based on the current store's commercial network,
 * picking between the repository's printPriceTags and getPrintSettings. The single-tag overload
 * wraps its tag in a list and takes the same path. printPrice skips the store check entirely.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class PrintPriceTagUseCase(
    private val repository: PrintPriceTagRepository,
    private val storeInfoStorage: StoreInfoStorage,
) {
    suspend operator fun invoke(tags: List<PriceTagForPrint>): PriceTagsPrintResult {
        // Upper-casing makes the comparison case-insensitive, so a stored "ts5" also matches.
        // Missing store info or a null network gives null, which takes the printPriceTags branch.
        val currentStoreNetwork = storeInfoStorage.get()?.commercialNetwork?.uppercase()
        if (currentStoreNetwork != "TS5") {
            return repository.printPriceTags(tags)
        }

        // TS5 stores go through the print settings request instead
        return repository.getPrintSettings(tags)
    }
    suspend fun printPrice(printPriceRequests: List<PrintPrice>): PriceTagsPrintResult = repository.printPrice(printPriceRequests)

    suspend operator fun invoke(tag: PriceTagForPrint): PriceTagsPrintResult =
        invoke(listOf(tag))

}
