/*
 * Builds the display model for a markdown product in the detail screen. The shared product fields
 * are first flattened into one UiMarkdownDetailProduct, which is then wrapped in a type for each
 * kind. Scanned collections are reduced to counts or a state here, so the display model never
 * holds the scanned codes themselves. For alcohol sets, the scanned sets are split into a count of
 * full sets and the stamps in an unfinished last set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownDetailProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct

object UiTypedProductMapper {
    operator fun invoke(typedProduct: MarkdownTypedProduct): UiMarkdownTypedProduct {
        // Built once before the branch because every kind shares it. Only the thumbnail photo is
        // kept, and quantityForMarkdown is renamed to stocksForMarkdown.
        val uiProduct = UiMarkdownDetailProduct(
            id = typedProduct.product.id,
            name = typedProduct.product.name,
            plu = typedProduct.product.plu,
            photoUrl = typedProduct.product.photos.photoThumbnail,
            categoryName = typedProduct.product.categoryName,
            stocksForMarkdown = typedProduct.product.quantityForMarkdown,
            unit = typedProduct.product.unit,
            stock = typedProduct.product.stock,
            regularPrice = typedProduct.product.regularPrice,
            sellingPrice = typedProduct.product.sellingPrice,
            markdownPrice = typedProduct.product.markdownPrice,
            minMarkdownPrice = typedProduct.product.minMarkdownPrice,
            minRetailPrice = typedProduct.product.minRetailPrice,
        )

        // Piece marked products keep only the number of scanned cises. For weight marked products,
        // cisState is null when nothing was scanned, true for a scanned cis that is not fake, and
        // false for a fake one. Alcohol products keep only the number of stamps.
        return when (typedProduct) {
            is MarkdownTypedProduct.PieceProduct -> UiMarkdownTypedProduct.UiPieceProduct(
                uiProduct = uiProduct,
                quantity = typedProduct.quantity,
            )

            is MarkdownTypedProduct.WeightProduct -> UiMarkdownTypedProduct.UiWeightProduct(
                uiProduct = uiProduct,
                quantity = typedProduct.quantity
            )

            is MarkdownTypedProduct.PieceMarkedProduct -> UiMarkdownTypedProduct.UiPieceWithCisProduct(
                uiProduct = uiProduct,
                scannedCis = typedProduct.scannedCises.size,
                isCisRequired = typedProduct.isCisRequired
            )

            is MarkdownTypedProduct.WeightMarkedProduct -> UiMarkdownTypedProduct.UiWeightWithCisProduct(
                uiProduct = uiProduct,
                quantity = typedProduct.quantity,
                isCisRequired = typedProduct.isCisRequired,
                cisState = typedProduct.scannedCis?.let { it.isFake.not() }
            )

            is MarkdownTypedProduct.AlcoholProduct -> UiMarkdownTypedProduct.UiAlcoholProduct(
                uiProduct = uiProduct,
                scannedAlcoholStamps = typedProduct.scannedStamps.size
            )

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Gives the stamps in the unfinished last set. For example, with stampsInSetSize 6
                // and set sizes [6, 6, 2], it returns 2. With [6, 6], an empty last set, or no
                // sets at all, it returns 0.
                fun getCurrentAlcoholStampsInLastSet(): Int {
                    val lastSet = typedProduct.scannedStampsInSets.lastOrNull()
                    // Counts the last set only when it is non-empty and its size differs from
                    // stampsInSetSize, that is, when it is not exactly full.
                    return if (lastSet != null
                        && lastSet.alcoholStamps.isNotEmpty()
                        && lastSet.alcoholStamps.size != typedProduct.stampsInSetSize
                    ) {
                        lastSet.alcoholStamps.size
                    } else {
                        0
                    }
                }

                // Counts every set in the list whose size equals stampsInSetSize exactly. With
                // size 6 and sets [6, 3, 6, 2] it returns 2. The partial set of 3 appears in
                // neither number.
                fun getCompletedAlcoholSets(): Int {
                    return typedProduct.scannedStampsInSets.count { alcoholSet ->
                        alcoholSet.alcoholStamps.size == typedProduct.stampsInSetSize
                    }
                }

                // alcoholSetSize is stampsInSetSize passed through, so the screen can show
                // progress such as 2 of 6 in the current set.
                UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    uiProduct = uiProduct,
                    alcoholSetSize = typedProduct.stampsInSetSize,
                    currentAlcoholStampsInSet = getCurrentAlcoholStampsInLastSet(),
                    completedAlcoholSets = getCompletedAlcoholSets()
                )
            }
        }
    }

}
