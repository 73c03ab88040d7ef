/*
 * Defines two position modes for item storages, one by location type and one by place.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

enum class ItemStoragesPositionMode {
    BY_LOCATION_TYPE,
    BY_PLACE,
}
