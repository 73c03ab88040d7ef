/*
 * Classifies a position's goods; type strings that are not recognised become DEFAULT.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

enum class PositionItemType {
    ALCOHOL,
    MARKABLE_ALCOHOL,
    NON_MARKABLE_ALCOHOL,
    DEFAULT
}
