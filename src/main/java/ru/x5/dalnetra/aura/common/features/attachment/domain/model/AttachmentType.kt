/*
 * Sorts attachments into fixed kinds, each with an integer id taken from the private constants
 * below. A kind is found by id, which can return null, or guessed from a MIME type or file
 * extension, which falls back to UNKNOWN.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.model

@Deprecated("")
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
         * Returns the entry with a matching id, or null for a null or unmatched id; 3 gives WORD,
         * 9 gives null.
         */
        fun of(id: Int?): AttachmentType? {
            return entries.firstOrNull { id == it.id }
        }

        fun defineByMimeType(mimeType: String?): AttachmentType {
            // Checks run in order and the first substring hit wins, so a type containing both
            // "image" and "pdf" is IMAGE; matching is case-sensitive, so "IMAGE/PNG" gives
            // UNKNOWN.
            return when {
                mimeType == null -> UNKNOWN
                mimeType.contains("image") -> IMAGE
                mimeType.contains("pdf") -> PDF
                mimeType.contains("msword") || mimeType.contains("wordprocessingml") -> WORD
                mimeType.contains("excel") || mimeType.contains("spreadsheetml") -> EXCEL
                mimeType.contains("powerpoint") || mimeType.contains("presentationml") -> POWERPOINT
                mimeType.contains("audio") -> AUDIO
                mimeType.contains("video") -> VIDEO
                // Substring matching also catches types such as "application/gzip", since they
                // contain "zip".
                listOf("zip", "vnd.rar").any { arch -> mimeType.contains(arch) } -> ARCHIVE
                else -> UNKNOWN
            }
        }

        fun defineByFileName(fileName: String?): AttachmentType {
            // Keeps the text after the last dot, lowercased: "archive.tar.gz" gives "gz" and
            // ARCHIVE, "Photo.JPG" gives IMAGE, and a name with no dot gives an empty string and
            // UNKNOWN.
            val ext = fileName
                ?.substringAfterLast(".", "")
                ?.lowercase()
            return when (ext) {
                "7z" -> ARCHIVE
                "bz" -> ARCHIVE
                "gz" -> ARCHIVE
                "ts" -> VIDEO
                "3g2" -> VIDEO
                "3gp" -> VIDEO
                "aac" -> AUDIO
                "avi" -> VIDEO
                "bmp" -> IMAGE
                "bz2" -> ARCHIVE
                "doc" -> WORD
                "gif" -> IMAGE
                "jpg" -> IMAGE
                "mid" -> AUDIO
                "mp3" -> AUDIO
                "mp4" -> VIDEO
                "oga" -> AUDIO
                "ogv" -> VIDEO
                "pdf" -> PDF
                "png" -> IMAGE
                "ppt" -> POWERPOINT
                "rar" -> ARCHIVE
                "svg" -> IMAGE
                "tif" -> IMAGE
                "wav" -> AUDIO
                "xls" -> EXCEL
                "zip" -> ARCHIVE
                "avif" -> IMAGE
                "docx" -> WORD
                "jpeg" -> IMAGE
                "midi" -> AUDIO
                "mpeg" -> VIDEO
                "opus" -> AUDIO
                "pptx" -> POWERPOINT
                "tiff" -> IMAGE
                "weba" -> AUDIO
                "webm" -> VIDEO
                "webp" -> IMAGE
                "xlsx" -> EXCEL
                else -> UNKNOWN
            }
        }
    }
}

/**
 * The of lookup matches these values, so changing one changes which entry a number resolves to.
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
