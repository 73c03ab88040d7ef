package ru.x5.mrm.markdown.domain

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightMarkedProduct

/**
 * Only marked weight and piece products need the expiration date taken from the marking.
 */
val MarkdownTypedProduct.expirationDateFromMarkingCheckRequired: Boolean
    get() = when (this) {
        is WeightMarkedProduct, is PieceMarkedProduct -> true
        else -> false
    }
