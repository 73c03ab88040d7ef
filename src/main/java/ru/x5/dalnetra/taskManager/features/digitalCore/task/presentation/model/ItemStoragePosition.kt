package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

/**
 * target and selectedPlaceName are both nullable; nothing here ties one to the other.
 */
data class ItemStoragePosition(
    val id: String,
    val item: UiItemStoragesItem,
    val target: UiItemStoragesTargetLocation?,
    val selectedPlaceName: String?
)
