/*
 * Builds timestamped photo file names from the system clock in the local time zone, and maps file
 * extensions to MIME types.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun generateAttachmentFileName(): String {
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val year = now.year
    val month = now.monthNumber.toString().padStart(2, '0')
    val day = now.dayOfMonth.toString().padStart(2, '0')
    val hour = now.hour.toString().padStart(2, '0')
    val minute = now.minute.toString().padStart(2, '0')
    val second = now.second.toString().padStart(2, '0')
    // Padding keeps every field but the year two digits wide, so month 3 and hour 9 become 03 and
    // 09.
    return "Photo_${year}$month${day}_$hour$minute$second.jpeg"
}

fun getMimeType(path: String): String {
    // Takes the text after the last dot, lowercased; a path with no dot yields the whole path,
    // which falls through to JPEG.
    val extension = path.substringAfterLast('.').lowercase()
    return when (extension) {
        "pdf" -> PDF_MIME
        "png" -> PNG_MIME
        "jpg", "jpeg" -> JPEG_MIME
        else -> JPEG_MIME
    }
}

private const val PDF_MIME = "application/pdf"
private const val PNG_MIME = "image/png"
private const val JPEG_MIME = "image/jpeg"
