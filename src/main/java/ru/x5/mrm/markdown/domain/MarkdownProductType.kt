/*
 * Sorts markdown products into eight kinds and gives each kind a display label. One
 * defineMarkdownType works out the kind from affordance strings and a unit code. The other reads
 * the kind back from a built MarkdownTypedProduct subtype, and the isCisRequired flag keeps the
 * two in step. of parses a stored kind name.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.AlcoholProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.AlcoholSetProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightProduct

/**
 * Affordance tokens are matched with an exact, case-sensitive list contains, so a token in another
 * letter case is not recognised.
 */
private const val AFFORDANCE_MARKDOWN_CIS = "markdown-cis"

/**
 * This token is only checked once markdown-cis is present, and it makes the CIS scan optional
 * instead of required.
 */
private const val AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED = "markdown-without-datamatrix-enabled"

private const val AFFORDANCE_ALCOHOL_STAMP = "alcohol-stamp"

private const val AFFORDANCE_ALCOHOL_BOX = "alcohol-box"

enum class MarkdownProductType {
    PIECE_PRODUCT, WEIGHT_PRODUCT, PIECE_CIS_PRODUCT, PIECE_CIS_REQUIRED_PRODUCT,
    WEIGHT_CIS_PRODUCT, WEIGHT_CIS_REQUIRED_PRODUCT, ALCOHOL, ALCOHOL_SET;

    companion object {
        // Case-insensitive lookup by entry name; null when nothing matches
        fun of(type: String?): MarkdownProductType? {
            // A null argument gives null on the left side, which never equals an entry name, so
            // of(null) returns null.
            return entries.find { type?.toDefaultUpperCase() == it.name.toDefaultUpperCase() }
        }

        /**
         * Checks run in priority order: alcohol box, then alcohol stamp, then markdown-cis, then
         * the plain unit. For example, affordances [alcohol-stamp, alcohol-box] give ALCOHOL_SET,
         * and [markdown-cis] with unit KG gives WEIGHT_CIS_REQUIRED_PRODUCT.
         */
        fun defineMarkdownType(affordancesToUnitOfMeasureCodeModel: AffordancesToUnitOfMeasureCodeModel?): MarkdownProductType {
            // A missing model defaults to a plain piece product, and missing affordances are
            // treated as an empty list.
            if (affordancesToUnitOfMeasureCodeModel == null) return PIECE_PRODUCT
            val affordances = affordancesToUnitOfMeasureCodeModel.affordances ?: emptyList()
            val unit = ProductUnit.of(affordancesToUnitOfMeasureCodeModel.unitOfMeasureCode)
            return when {
                affordances.contains(AFFORDANCE_ALCOHOL_BOX) -> {
                    ALCOHOL_SET
                }
                affordances.contains(AFFORDANCE_ALCOHOL_STAMP) -> {
                    ALCOHOL
                }
                affordances.contains(AFFORDANCE_MARKDOWN_CIS) -> {
                    // A null unit counts as piece. This when is the returned value, so it must
                    // cover every ProductUnit value, and a new unit will not compile until it is
                    // handled here.
                    when (unit) {
                        null, ProductUnit.ST, ProductUnit.UP -> {
                            if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) {
                                PIECE_CIS_PRODUCT
                            } else PIECE_CIS_REQUIRED_PRODUCT
                        }
                        ProductUnit.KG -> {
                            if (affordances.contains(AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED)) {
                                WEIGHT_CIS_PRODUCT
                            } else WEIGHT_CIS_REQUIRED_PRODUCT
                        }
                    }
                }
                else -> {
                    // Without CIS or alcohol affordances only KG gives a weight product, and ST,
                    // UP and null all give PIECE_PRODUCT.
                    if (unit == ProductUnit.KG) WEIGHT_PRODUCT else PIECE_PRODUCT
                }
            }
        }

        /**
         * Reverses the mapping for built products: the subtype picks piece, weight or alcohol, and
         * isCisRequired picks the required or optional CIS variant, matching how the wrapper
         * mapper sets that flag.
         */
        fun defineMarkdownType(product: MarkdownTypedProduct): MarkdownProductType {
            return when (product) {
                is PieceProduct -> PIECE_PRODUCT
                is WeightProduct -> WEIGHT_PRODUCT
                is PieceMarkedProduct -> {
                    if (product.isCisRequired) {
                        PIECE_CIS_REQUIRED_PRODUCT
                    } else {
                        PIECE_CIS_PRODUCT
                    }
                }
                is WeightMarkedProduct -> {
                    if (product.isCisRequired) {
                        WEIGHT_CIS_REQUIRED_PRODUCT
                    } else {
                        WEIGHT_CIS_PRODUCT
                    }
                }
                is AlcoholProduct -> ALCOHOL
                is AlcoholSetProduct -> ALCOHOL_SET
            }
        }

        /**
         * The extension is declared inside the companion, so a caller needs the companion in
         * scope, or an import of this member, to call it.
         */
        fun MarkdownProductType.getProductTypeName(): String {
            return when (this) {
                PIECE_PRODUCT -> "Штучный товар"
                WEIGHT_PRODUCT -> "Весовой товар"
                PIECE_CIS_PRODUCT -> ("Штучный маркированный товар (необязательное сканирование марки)")
                PIECE_CIS_REQUIRED_PRODUCT -> ("Штучный маркированный товар (обязательное сканирование марки)")
                WEIGHT_CIS_PRODUCT -> ("Весовой маркированный товар (необязательное сканирование марки)")
                WEIGHT_CIS_REQUIRED_PRODUCT -> ("Весовой маркированный товар (обязательное сканирование марки)")
                ALCOHOL -> "Штучный алкоголь"
                ALCOHOL_SET -> "Алкогольный набор"
            }
        }
    }
}
