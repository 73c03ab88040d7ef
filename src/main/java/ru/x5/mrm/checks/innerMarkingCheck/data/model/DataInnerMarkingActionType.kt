/*
 * Lists the four action categories a DataInnerMarkingProduct can carry, including NO_INFO.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data.model

enum class DataInnerMarkingActionType {
    DISCOUNT,
    FULL_PRICE,
    OVERDUE,
    NO_INFO
}
