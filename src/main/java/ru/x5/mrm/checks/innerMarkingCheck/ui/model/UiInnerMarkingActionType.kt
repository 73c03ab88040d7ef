/*
 * Four action kinds a UI product can carry, each mapped from one domain value.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.model

enum class UiInnerMarkingActionType {
    DISCOUNT,
    FULL_PRICE,
    OVERDUE,
    NO_INFO
}
