/*
 * Layout states of a product, each paired with the string the repository stores.
 */
package ru.x5.mrm.rollcages.layout.domain.product.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class ProductLayoutStatus(val value: String) {
    NOT_POSTED("not_posted"),
    PARTLY_POSTED("partly_posted"),
    TO_SCAN("to_scan"),
    SCANNED("scanned"),
    POSTED("posted"),
    DELETED("deleted");

    companion object {
        /**
         * Lowercases both sides with toDefaultLowerCase, so "POSTED" matches POSTED; a value that
         * matches no entry makes first throw NoSuchElementException.
         */
        fun of(value: String): ProductLayoutStatus =
            ProductLayoutStatus.entries
                .first { value.toDefaultLowerCase() == it.value.toDefaultLowerCase() }
    }
}
