/*
 * Pairs a product with its own mutable error holder; being a body property, errors is left out of
 * equals, hashCode and copy.
 */
package ru.x5.mrm.markdownIndigo.ui.model

import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationProduct

data class ApplicationProduct(
    val product: MarkdownApplicationProduct
) {
    val errors = ApplicationProductErrors()
}
