/*
 * Enumerates the four values that the type of a ChecksBottomSheetResult can hold.
 */
package ru.x5.una.features.home.presentation.checks

enum class ChecksBottomSheetResultType {

    PRODUCT_CHECK,

    EXPIRATION_DATES_CHECK_FOR_MARKING,

    MARKS_STATUSES_CHECK,

    DISMISSED
}
