package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

/**
 * Возможность в задании.
 *
 * @param isEnabled Признак доступности.
 * @param description Описание.
 * @param name Название возможности.
 */
data class ItemStoragesAffordance(
    val isEnabled: Boolean,
    val description: String?,
    val name: String?,
)
