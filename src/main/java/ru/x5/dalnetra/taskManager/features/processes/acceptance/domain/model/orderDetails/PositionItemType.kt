/*
 * Sorts a position's goods into three alcohol kinds or DEFAULT.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails

enum class  PositionItemType {
    ALCOHOL,
    MARKABLE_ALCOHOL,
    NON_MARKABLE_ALCOHOL,
    DEFAULT
}
