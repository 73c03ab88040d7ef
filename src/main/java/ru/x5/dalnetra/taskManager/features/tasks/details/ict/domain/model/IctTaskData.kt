/*
 * Holds an ICT task and its subtasks, photos, attachments, hints, comment and assignee as
 * immutable data classes. Only Attachment has logic: it decides from its format or file name
 * whether the file is Excel, and derives a normalized file type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Внутренние доменные модели ICT-задачи.
 * Не содержат зависимостей от сетевого слоя или UI-фреймворков.
 */

data class IctTaskData(
    val id: String,
    val taskNumber: String,
    val title: String,
    val description: String,
    val priority: String,
    val deadline: LocalDateTime,
    val executionTimeMinutes: Int,
    val state: IctTaskState,
    val attachments: List<Attachment>,
    val taskHints: List<Hint>,
    val descriptionAttachments: List<Hint>,
    val subtasks: List<SubtaskData>,
    val subtasksAmountCount: Int,
    val subtasksCompletedCount: Int,
    val photos: List<Photo>,
    val requiredPhotosCount: Int,
    val currentPhotosCount: Int,
    val comment: CommentData?,
    val instruction: String?,
    val assignee: Assignee?
) {

    /** Ответственный за задачу / подзадачу */
    data class Assignee(
        val idInNativeSystem: String,
        val label: String,
        val position: String,
        val photo: String?
    )

    /** Вложение к задаче (Excel или другой документ, может быть превью/печать) */
    data class Attachment(
        val url: String,
        val name: String,
        val format: String,
        val mimeType: String,
        val sortOrder: Int
    ) {
        /** Excel-файл, если таким является формат или расширение имени */
        val isXls: Boolean
            get() = normalizedExtension(format) in XLS_FORMATS ||
                normalizedExtension(name.substringAfterLast('.', "")) in XLS_FORMATS
        /**
         * Any attachment that is not Excel counts as previewable, including one with an empty
         * format and a name without an extension.
         */
        val isPreviewable: Boolean get() = !isXls
        /**
         * Printing follows the same rule as preview, so changing the Excel check changes both
         * flags.
         */
        val isPrintable: Boolean get() = !isXls

        /** Нормализованное расширение файла для UI/preview/print логики */
        val fileType: String
            get() {
                // The format takes precedence over the name. For example, format "pdf" with name
                // "a.xlsx" yields "pdf", even though isXls is true for that attachment.
                val fromFormat = normalizedExtension(format)
                // The name's extension is used only when the normalized format is empty, for
                // example format "" with name "report.XLSX" gives "xlsx".
                if (fromFormat.isNotEmpty()) return fromFormat
                // A name without a dot gives an empty string, because that is the default passed
                // to substringAfterLast.
                return normalizedExtension(name.substringAfterLast('.', ""))
            }

        companion object {
            /**
             * The entries are lowercase and have no dot, matching the output of
             * normalizedExtension.
             */
            private val XLS_FORMATS = setOf("xlsx", "xlsm", "xls", "xlsb")

            /**
             * Trims whitespace, removes at most one leading dot and lowercases, so " .XLSM"
             * becomes "xlsm".
             */
            private fun normalizedExtension(raw: String): String =
                raw.trim().removePrefix(".").lowercase()
        }
    }

    /** Подсказка или вложение к описанию */
    data class Hint(
        val url: String,
        val name: String
    )

    /** Комментарий */
    data class CommentData(
        val text: String,
        val createdAt: LocalDateTime
    )

    /** Подзадача */
    data class SubtaskData(
        val id: String,
        val title: String,
        val description: String,
        val hints: List<Hint>,
        val descriptionAttachments: List<Hint>,
        val photos: List<Photo>,
        val requiredPhotosCount: Int,
        val currentPhotosCount: Int,
        val comment: CommentData?,
        val state: IctTaskState?
    )

    /** Фотография */
    data class Photo(
        val id: String,
        val url: String,
        val name: String,
        val format: String,
        val mimeType: String,
        val sortOrder: Int
    )
}
