package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

/** Имя файла, разбитое на основу и расширение с точкой (расширение показывается целиком при обрезке основы). */
internal data class IcqFileNameParts(
    val base: String,
    val extension: String,
)
