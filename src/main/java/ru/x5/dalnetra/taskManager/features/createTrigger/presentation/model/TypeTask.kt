/*
 * Lists the task kinds. Only OTHER sets comment; every other entry leaves it null.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

enum class TypeTask(val comment: String? = null) {
    PUT_OUT_GOODS,
    CHECKING_PRICE_TAGS,
    SHELF_FACING,
    OTHER("")
}
