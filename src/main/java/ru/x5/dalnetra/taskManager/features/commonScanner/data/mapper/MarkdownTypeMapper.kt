/*
 * Picks a MarkdownProductType from a product's affordance strings and unit of measure. Alcohol
 * affordances are checked first, then the CIS affordance, and only after that is the unit alone
 * used. Within the CIS branch, a second affordance decides whether a DataMatrix code is required.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AffordancesToUnitOfMeasureCodeModel
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.ALCOHOL
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.ALCOHOL_SET
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.PIECE_CIS_PRODUCT
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.PIECE_PRODUCT
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.WEIGHT_CIS_PRODUCT
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType.WEIGHT_PRODUCT

internal object MarkdownTypeMapper {
    private const val AFFORDANCE_MARKDOWN_CIS = "markdown-cis"
    private const val AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED = "markdown-without-datamatrix-enabled"
    private const val AFFORDANCE_ALCOHOL_BOX = "alcohol-box"
    private const val AFFORDANCE_ALCOHOL_STAMP = "alcohol-stamp"

    /**
     * A null model gives PIECE_PRODUCT, and null affordances are treated as an empty list, so such
     * a product is decided by unit alone.
     */
    operator fun invoke(affordancesToUnitOfMeasureCodeModel: AffordancesToUnitOfMeasureCodeModel?): MarkdownProductType {
        if (affordancesToUnitOfMeasureCodeModel == null) return PIECE_PRODUCT
        val affordances = affordancesToUnitOfMeasureCodeModel.affordances ?: emptyList()
        val unitOfMeasureCode = ProductUnit.of(affordancesToUnitOfMeasureCodeModel.unitOfMeasureCode)
        // The order matters: a product with both alcohol-box and alcohol-stamp becomes
        // ALCOHOL_SET, and either alcohol affordance wins over markdown-cis.
        return when {
            affordances.contains(AFFORDANCE_ALCOHOL_BOX) -> ALCOHOL_SET
            affordances.contains(AFFORDANCE_ALCOHOL_STAMP) -> ALCOHOL
            // For example, ["markdown-cis"] with unit KG gives WEIGHT_CIS_REQUIRED_PRODUCT, and
            // adding "markdown-without-datamatrix-enabled" changes it to WEIGHT_CIS_PRODUCT.
            affordances.contains(AFFORDANCE_MARKDOWN_CIS) ->
                when (unitOfMeasureCode) {
                    ProductUnit.KG -> {
                        if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) WEIGHT_CIS_PRODUCT
                        else WEIGHT_CIS_REQUIRED_PRODUCT
                    }

                    // An unrecognised unit code (null from ProductUnit.of) is treated like ST and
                    // UP as a piece product. Because this when has no else branch, its branches
                    // must cover null and every ProductUnit value.
                    null, ProductUnit.ST, ProductUnit.UP -> {
                        if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) PIECE_CIS_PRODUCT
                        else PIECE_CIS_REQUIRED_PRODUCT
                    }
                }

            else -> when (unitOfMeasureCode) {
                // Without CIS or alcohol affordances, only KG counts as weighed, and every other
                // unit, including an unknown one, gives PIECE_PRODUCT.
                ProductUnit.KG -> WEIGHT_PRODUCT
                else -> PIECE_PRODUCT
            }
        }
    }
}
