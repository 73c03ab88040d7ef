/*
 * Chooses a markdown product type from a price check response, using its affordance strings in a
 * fixed priority and then its unit of measure. Alcohol box wins over alcohol stamp, which wins
 * over markdown-cis. Without any of these, the unit alone decides between weight and piece.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.KG
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.ST
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.UP
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.ALCOHOL
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.ALCOHOL_SET
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.PIECE_CIS_PRODUCT
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.PIECE_PRODUCT
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.WEIGHT_CIS_PRODUCT
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType.WEIGHT_PRODUCT

object MarkdownProductTypeMapper {
    private const val AFFORDANCE_MARKDOWN_CIS = "markdown-cis"
    private const val AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED =
        "markdown-without-datamatrix-enabled"
    private const val AFFORDANCE_ALCOHOL_BOX = "alcohol-box"
    private const val AFFORDANCE_ALCOHOL_STAMP = "alcohol-stamp"

    operator fun invoke(priceCheckResponse: PriceCheckResponse?): MarkdownProductType {
        // Without a price check, the product is a plain piece product.
        if (priceCheckResponse == null) return PIECE_PRODUCT
        // A null affordance list acts like an empty one and leads to the unit-only branch.
        val affordances = priceCheckResponse.affordances ?: emptyList()
        val unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode)

        // Branch order sets priority: a response with both alcohol-box and markdown-cis becomes
        // ALCOHOL_SET.
        return when {
            affordances.contains(AFFORDANCE_ALCOHOL_BOX) -> ALCOHOL_SET
            affordances.contains(AFFORDANCE_ALCOHOL_STAMP) -> ALCOHOL

            affordances.contains(AFFORDANCE_MARKDOWN_CIS) -> {
                when (unit) {
                    // Null, ST and UP units give piece types and KG gives weight types. With no
                    // else, this when must cover every unit. The datamatrix affordance picks the
                    // plain CIS type, otherwise the REQUIRED variant. For example, markdown-cis
                    // with KG and no datamatrix affordance gives WEIGHT_CIS_REQUIRED_PRODUCT.
                    null, ST, UP -> {
                        if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) {
                            PIECE_CIS_PRODUCT
                        } else PIECE_CIS_REQUIRED_PRODUCT
                    }

                    KG -> {
                        if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) {
                            WEIGHT_CIS_PRODUCT
                        } else WEIGHT_CIS_REQUIRED_PRODUCT
                    }
                }
            }

            else -> {
                // Only KG counts as weight here; any other or null unit gives PIECE_PRODUCT.
                if (unit == KG) WEIGHT_PRODUCT else PIECE_PRODUCT
            }
        }
    }
}
