package ru.x5.mrm.core.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

/**
 * These ids are what `of` matches against, so each must stay unique; the first enum entry with a
 * matching id is returned.
 */
private const val UNKNOWN_ID = 0
private const val IMAGE_ID = 1
private const val PDF_ID = 2
private const val WORD_ID = 3
private const val EXCEL_ID = 4
private const val POWERPOINT_ID = 5
private const val AUDIO_ID = 6
private const val VIDEO_ID = 7
private const val ARCHIVE_ID = 8

/**
 * Перечисление [AttachmentType] определяет варианты вложений
 *
 * @property id идентификаторы типов вложений
 *
 * @see UNKNOWN неизвестный тип вложения
 * @see IMAGE изображение
 * @see PDF PDF-файл
 * @see WORD Word-файл
 * @see EXCEL Excel-файл
 * @see POWERPOINT PowerPoint-файл
 * @see AUDIO аудиофайл
 * @see VIDEO видео
 * @see ARCHIVE архив
 */
enum class AttachmentType(val id: Int) {

    UNKNOWN(UNKNOWN_ID),
    IMAGE(IMAGE_ID),
    PDF(PDF_ID),
    WORD(WORD_ID),
    EXCEL(EXCEL_ID),
    POWERPOINT(POWERPOINT_ID),
    AUDIO(AUDIO_ID),
    VIDEO(VIDEO_ID),
    ARCHIVE(ARCHIVE_ID);

    companion object {

        /**
         * [of] позволяет получить тип вложения по идентификатору [id].
         */
        fun of(id: Int?): AttachmentType? {
            // A null or unmatched id gives null, not UNKNOWN; only id 0 maps to UNKNOWN.
            for (value in values()) if (id == value.id) return value
            return null
        }

        /**
         * [defineByMimeType] позволяет получить тип вложения по [mimeType].
         *
         * [mimeType] - тип содержимого вложения
         *
         * @return [AttachmentType] - тип вложения
         */
        fun defineByMimeType(mimeType: String?): AttachmentType = when {
            // Checks are case-sensitive substring tests and the first match wins, so earlier
            // branches take precedence over later ones.
            mimeType == null -> UNKNOWN
            mimeType.contains("image") -> IMAGE
            mimeType.contains("pdf") -> PDF
            mimeType.contains("msword") || mimeType.contains("wordprocessingml") -> WORD
            mimeType.contains("excel") || mimeType.contains("spreadsheetml") -> EXCEL
            mimeType.contains("powerpoint") || mimeType.contains("presentationml") -> POWERPOINT
            mimeType.contains("audio") -> AUDIO
            mimeType.contains("video") -> VIDEO
            // Matches "zip" anywhere, e.g. "application/zip" or "application/x-zip-compressed";
            // "vnd.rar" covers "application/vnd.rar".
            listOf("zip", "vnd.rar").any { mimeType.contains(it) } -> ARCHIVE
            else -> UNKNOWN
        }

        /**
         * [defineByFileName] позволяет получить тип вложения по расширению файла вложения
         *
         * [fileName] - имя файла
         *
         * @return [AttachmentType] - тип вложения
         */
        fun defineByFileName(fileName: String?): AttachmentType {
            fileName ?: return UNKNOWN
            // Only the text after the last dot counts, lowercased: "a.tar.gz" gives "gz"
            // (ARCHIVE), "Scan.PDF" gives PDF, and a name without a dot gives "" (UNKNOWN).
            return when (fileName
                .substringAfterLast(".", "")
                .toDefaultLowerCase()) {
                "jpg", "png", "jpeg", "tiff", "tif", "gif", "bmp", "webp", "avif", "svg" -> IMAGE
                "pdf" -> PDF
                "doc", "docx" -> WORD
                "xls", "xlsx" -> EXCEL
                "ppt", "pptx" -> POWERPOINT
                "mp3", "wav", "oga", "opus", "mid", "midi", "aac", "weba" -> AUDIO
                "mp4", "avi", "mpeg", "ogv", "webm", "ts", "3gp", "3g2" -> VIDEO
                "zip", "rar", "7z", "bz", "bz2", "gz" -> ARCHIVE
                else -> UNKNOWN
            }
        }

    }

}
