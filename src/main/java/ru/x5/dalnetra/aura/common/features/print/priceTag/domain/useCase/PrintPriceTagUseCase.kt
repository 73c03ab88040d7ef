/*
 * Prints price tags, choosing the path by the commercial network read from StoreInfoStorage: TS5
 * stores go through getPrintSettings, all others through printPriceTags. printPrice skips that
 * check, and the single-tag overload wraps its tag in a list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPrice
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

@Deprecated("")
class PrintPriceTagUseCase(
    private val repository: PrintPriceTagRepository,
    private val storeInfoStorage: StoreInfoStorage
) {

    suspend operator fun invoke(tags: List<PriceTagForPrint>): PriceTagsPrintResult {
        val ts5 = "TS5"
        val brand =
            storeInfoStorage.get()?.commercialNetwork?.uppercase()
        // Missing store info or a null network gives null, which never equals TS5, so such stores
        // use printPriceTags; "ts5" uppercases to TS5 and uses getPrintSettings.
        val isTs5 = brand == ts5
        return if (!isTs5) {
            repository.printPriceTags(tags)
        } else {
            repository.getPrintSettings(tags)
        }
    }

    suspend fun printPrice(printPriceRequests: List<PrintPrice>): PriceTagsPrintResult {
        return repository.printPrice(printPriceRequests)
    }

    suspend operator fun invoke(tag: PriceTagForPrint): PriceTagsPrintResult {
        return invoke(listOf(tag))
    }
}
