/*
 * Models the task card as a sealed state: a default with no task, or the item-storages card with
 * its load status, data and position mode.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

sealed interface DigitalCoreTaskCardState {
    val taskId: String?

    data object Default : DigitalCoreTaskCardState {
        // The default state has no task, so its id is always null.
        override val taskId: String? = null
    }

    data class ItemStorages(
        override val taskId: String,
        val loadState: LoadState = LoadState.LOADING,
        val data: ItemStoragesTaskCardData = ItemStoragesTaskCardData(),
        val positionMode: ItemStoragesPositionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE
    ) : DigitalCoreTaskCardState {

        enum class LoadState {
            LOADING,
            CONTENT,
            ERROR
        }
    }
}
