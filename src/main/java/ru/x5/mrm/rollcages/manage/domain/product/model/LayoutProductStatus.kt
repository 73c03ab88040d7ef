/*
 * Lists the layout states a roll-cage product can be in, each tied to the string kept in the data
 * layer.
 */
package ru.x5.mrm.rollcages.manage.domain.product.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class LayoutProductStatus(val value: String) {
    TO_SCAN(value = "to_scan"),
    SCANNED(value = "scanned"),
    POSTED(value = "posted"),
    NOT_POSTED(value = "not_posted"),
    PARTLY_POSTED(value = "partly_posted"),
    DELETED(value = "deleted");

    companion object {
        /**
         * Both sides pass through toDefaultLowerCase before comparing. first throws
         * NoSuchElementException when no entry matches.
         */
        fun of(value: String): LayoutProductStatus =
            entries.first { it.value.toDefaultLowerCase() == value.toDefaultLowerCase() }
    }
}
