package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

/**
 * Вложенный файл.
 *
 * @property fileName Отображаемое имя файла.
 * @property sizeLabel Текст с размером файла.
 * @property isPreviewable Разрешить preview.
 * @property isPrintable Разрешить печать.
 * @property isXls Файл в формате XLS.
 */
data class AttachmentFile(
    val fileName: String,
    val sizeLabel: String? = null,
    val isPreviewable: Boolean = true,
    val isPrintable: Boolean = true,
    val isXls: Boolean = false,
)
