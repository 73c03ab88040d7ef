/*
 * Product actions, picked from shelf status and unit by productActionType.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product

enum class UiTopTaskProductActionType {
    SCAN, MARK_AVAILABILITY, PUT_ON_SHELF, OTHER
}
