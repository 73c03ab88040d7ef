/*
 * Scan state of a product, each entry paired with its string form.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class ProductStatus(val value: String) {
    TO_SCAN("to_scan"), SCANNED("scanned");

    companion object {
        /**
         * Both sides pass through toDefaultLowerCase before comparing; first throws
         * NoSuchElementException when nothing matches.
         */
        fun of(value: String) = ProductStatus.entries.first {
            it.value.toDefaultLowerCase() == value.toDefaultLowerCase()
        }
    }
}
