/*
 * Classifies markdown products into eight kinds and gives each a Russian display label. A kind can
 * be found three ways: from a raw string name, from affordance codes with a unit-of-measure code,
 * or from a MarkdownTypedProduct subtype. The two defineMarkdownType overloads assign the same
 * kinds, with the typed product's isCisRequired in the place of the missing datamatrix affordance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
enum class MarkdownProductType {
    PIECE_PRODUCT,
    WEIGHT_PRODUCT,
    PIECE_CIS_PRODUCT,
    PIECE_CIS_REQUIRED_PRODUCT,
    WEIGHT_CIS_PRODUCT,
    WEIGHT_CIS_REQUIRED_PRODUCT,
    ALCOHOL,
    ALCOHOL_SET;

    companion object {
        /**
         * Matches names ignoring case, so "weight_product" gives WEIGHT_PRODUCT. A null or
         * unmatched string gives null rather than throwing.
         */
        fun of(type: String?): MarkdownProductType? =
            entries.firstOrNull { type != null && it.name.uppercase() == type.uppercase() }

        //Утановим markdownType в зависимости от вхождения его в списки кодов
        fun defineMarkdownType(
            affordances: List<String>?,
            unitOfMeasureCode: String?
        ): MarkdownProductType {

            // A missing unit code returns PIECE_PRODUCT before any affordance is read, so even an
            // "alcohol-box" product with no unit is treated as a plain piece product.
            if(unitOfMeasureCode == null){
                return PIECE_PRODUCT
            }
            val listOfAffordances = affordances ?: emptyList()
            val unit = ProductUnit.of(unitOfMeasureCode)

            // The order of branches sets precedence: "alcohol-box" beats "alcohol-stamp", which
            // beats "markdown-cis". For example, ["alcohol-stamp", "markdown-cis"] with unit "KG"
            // gives ALCOHOL, while ["markdown-cis"] with "KG" and no datamatrix affordance gives
            // WEIGHT_CIS_REQUIRED_PRODUCT.
            val markdownType = when {
                listOfAffordances.contains("alcohol-box") -> ALCOHOL_SET
                listOfAffordances.contains("alcohol-stamp") -> ALCOHOL
                listOfAffordances.contains("markdown-cis") -> {
                    when (unit) {
                        // A unit that ProductUnit.of cannot resolve comes through as null and
                        // counts as a piece product here, as it does in the non-CIS branch below.
                        ProductUnit.ST, ProductUnit.UP, null -> if (
                            listOfAffordances.contains(
                                "markdown-without-datamatrix-enabled"
                            )
                        ) PIECE_CIS_PRODUCT else PIECE_CIS_REQUIRED_PRODUCT

                        ProductUnit.KG -> if (
                            listOfAffordances.contains(
                                "markdown-without-datamatrix-enabled"
                            )
                        ) WEIGHT_CIS_PRODUCT else WEIGHT_CIS_REQUIRED_PRODUCT
                    }
                }
                else -> when (unit) {
                    ProductUnit.KG -> WEIGHT_PRODUCT
                    else -> PIECE_PRODUCT
                }
            }
            return markdownType
        }

        fun defineMarkdownType(product: MarkdownTypedProduct): MarkdownProductType {
            // The when has no else branch, so each new MarkdownTypedProduct subtype must be mapped
            // here before the code compiles.
            return when (product) {
                is MarkdownTypedProduct.AlcoholProduct -> ALCOHOL
                is MarkdownTypedProduct.AlcoholSetProduct -> ALCOHOL_SET
                is MarkdownTypedProduct.PieceMarkedProduct -> if (product.isCisRequired) {
                    PIECE_CIS_REQUIRED_PRODUCT
                } else PIECE_CIS_PRODUCT
                is MarkdownTypedProduct.PieceProduct -> PIECE_PRODUCT
                is MarkdownTypedProduct.WeightMarkedProduct -> if (product.isCisRequired) {
                    WEIGHT_CIS_REQUIRED_PRODUCT
                } else WEIGHT_CIS_PRODUCT
                is MarkdownTypedProduct.WeightProduct -> WEIGHT_PRODUCT
            }
        }

        /**
         * This is a member extension of the companion, so callers need MarkdownProductType's
         * companion in scope as a receiver.
         */
        fun MarkdownProductType.getProductTypeName(): String {
            return when (this) {
                PIECE_PRODUCT -> "Штучный товар"
                WEIGHT_PRODUCT -> "Весовой товар"
                PIECE_CIS_PRODUCT -> "Штучный маркированный товар (необязательное сканирование марки)"
                PIECE_CIS_REQUIRED_PRODUCT -> "Штучный маркированный товар (обязательное сканирование марки)"
                WEIGHT_CIS_PRODUCT -> "Весовой маркированный товар (необязательное сканирование марки)"
                WEIGHT_CIS_REQUIRED_PRODUCT -> "Весовой маркированный товар (обязательное сканирование марки)"
                ALCOHOL -> "Штучный алкоголь"
                ALCOHOL_SET -> "Алкогольный набор"
            }
        }
    }

}

@Deprecated("")
private const val AFFORDANCE_ALCOHOL_BOX = "alcohol-box"

@Deprecated("")
private const val AFFORDANCE_ALCOHOL_STAMP = "alcohol-stamp"

@Deprecated("")
private const val AFFORDANCE_MARKDOWN_CIS = "markdown-cis"

@Deprecated("")
private const val AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED = "markdown-without-datamatrix-enabled"
