/*
 * Matches a scanned barcode to a position in a receipt's external pallet position list. Goods are
 * looked up by barcode and matched to a position whose plu equals their article. When that fails,
 * the single-unit PLU from the goods' multipack info is tried instead. A blank barcode throws
 * GoodsNotFound, and a missing or failed goods lookup returns null, so callers must handle both an
 * exception and a null result.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.goods.domain.model.exception.NoGoodsInDocumentException
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionResult
import ru.x5.aura.mgk.features.incomings.domain.model.exception.UnsupportedEanScannedException
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class FindPositionByBarcodeUseCase(
    val goodsRepository: GoodsRepository,
    val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(
        receiptId: Long,
        barcode: String
    ): IncomingsPalletPositionResult? {
        // Whitespace-only input counts as blank, so it fails here before any repository is
        // queried.
        if (barcode.isBlank()) {
            throw GoodsNotFound()
        }
        // A null from getGoods and a failed result both end in null rather than an exception.
        val goods = goodsRepository.getGoods(barcode)?.getOrNull() ?: return null

        val infoFromBarcode = goods.infoFromBarcode
        val sizeOfAlcoholSet = goods.sizeOfAlcoholSet

        val multiPackInfo = goods.multipackInfo
        val positions = incomingsRepository.getExternalPalletPositionList(receiptId)
        // If several positions share the article, only the first in list order is used.
        val foundPosition = positions.find { it.plu == goods.article }
        if (foundPosition != null) {
            // Only KG and ST goods take a quantity from the barcode's normalized net weight. It
            // can still be null when the barcode carried no info, and every other unit leaves it
            // null.
            val scannedQuantity = if (goods.uomCode == UomCode.KG || goods.uomCode == UomCode.ST) {
                goods.infoFromBarcode?.normalizedNetWeight
            } else {
                null
            }

            return IncomingsPalletPositionResult(
                receiptPosition = foundPosition,
                scannedQuantity = scannedQuantity,
                infoFromBarcode = infoFromBarcode,
                multipackInfo = multiPackInfo,
                sizeOfAlcoholSet = sizeOfAlcoholSet
            )
        }

        // Not found directly: try the single-unit position of a multipack
        if (multiPackInfo == null) {
            // With no multipack info there is no fallback, so the scanned article is reported as
            // absent from the document.
            throw NoGoodsInDocumentException(goods.article)
        }
        // The error names the scanned article, not the single-unit PLU that was searched.
        val position = positions.find { it.plu == multiPackInfo.pluOfSingle } ?: throw NoGoodsInDocumentException(goods.article)
        // A multipack scan cannot target a single-unit position counted by weight.
        if (position.uomCode == UomCode.KG) {
            throw UnsupportedEanScannedException()
        }

        // The quantity is the whole multipack size: a 6-unit multipack gives 6.0.
        return IncomingsPalletPositionResult(
            receiptPosition = position,
            scannedQuantity = multiPackInfo.sizeOfMultipack.toDouble(),
            infoFromBarcode = infoFromBarcode,
            multipackInfo = multiPackInfo,
            sizeOfAlcoholSet = sizeOfAlcoholSet
        )
    }

}
