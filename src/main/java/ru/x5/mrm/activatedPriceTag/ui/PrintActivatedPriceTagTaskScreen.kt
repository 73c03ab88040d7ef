package ru.x5.mrm.activatedPriceTag.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
* Принт ценников для задачи
* [id] - id задачи
* [taskName] - название/номер задачи
*/
fun printActivatedPriceTagScreen(
    id: Long,
    taskName: String
): NavigationNode = PrintActivatedPriceTagTaskScreen(id, taskName)

/**
 * Item keys carry a different prefix, so no item key can equal the header key.
 */
private const val PRODUCT_LIST_HEADER_KEY = "PRODUCT_LIST_HEADER"
private const val PRODUCT_LIST_ITEM_KEY_PREFIX = "PRODUCT_LIST_ITEM_"
