/*
 * Converts a scanner Product into the markdown process's GKProduct, mostly field by field in
 * positional order.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct

internal object GkProductMapper {

    /**
     * categoryCode fills two positional parameters, a null isCreateMarkdownAllowed becomes false,
     * and the thirteenth positional argument is null; the last three arguments are named because
     * they come after that null.
     */
    operator fun invoke(product: Product) = GKProduct(
        product.plu,
        product.name,
        product.categoryCode,
        product.categoryName,
        product.categoryCode,
        product.stock,
        product.unit,
        ProductTypeMapper.invoke(product.markdownProductType),
        product.isCreateMarkdownAllowed ?: false,
        product.regularPrice,
        product.sellingPrice,
        product.minMarkdownPrice,
        null,
        weightInBarcode = product.weightInBarcode,
        minRetailPrice = product.minRetailPrice,
        alcoholSetSize = product.alcoholSetSize
    )
}
