/*
 * UI mark statuses; UNKNOWN takes every domain status the mapper does not match.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.model

enum class UiMarkStatus {
    NOT_MARKED,
    SALE_ALLOWED,
    SALE_FORBIDDEN,
    UNKNOWN,
}
