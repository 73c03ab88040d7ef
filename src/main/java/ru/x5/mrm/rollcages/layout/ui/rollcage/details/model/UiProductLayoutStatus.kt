/*
 * UI mirror of ProductLayoutStatus, with each entry keeping its domain counterpart in value.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.model

import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus

enum class UiProductLayoutStatus(val value: ProductLayoutStatus) {

    NOT_POSTED(ProductLayoutStatus.NOT_POSTED),
    PARTLY_POSTED(ProductLayoutStatus.PARTLY_POSTED),
    POSTED(ProductLayoutStatus.POSTED);

    companion object {
        /**
         * Linear search over entries; first throws NoSuchElementException if no entry wraps the
         * given value.
         */
        fun of(value: ProductLayoutStatus) = entries.first { it.value == value }
    }
}
