/*
 * Four kinds of action on a price tag, with NOTHING meaning no action.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

enum class PriceTagActionType {
    CHANGE, ADD, REMOVE, NOTHING
}
