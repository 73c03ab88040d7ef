package ru.x5.aura.support.features.aichat.presentation.utils.pdf

import kotlin.collections.getOrNull
import kotlin.text.Regex

internal fun String.isPdf(): Boolean {
    return this.endsWith(".pdf", ignoreCase = true) ||
            this.contains(".pdf?", ignoreCase = true) ||
            this.contains(".pdf#", ignoreCase = true) ||
            this.startsWith("data:application/pdf", ignoreCase = true)
}

/**
 * Data URIs take the filename parameter, read up to a quote, semicolon or comma. Other URLs use the last
 * path segment with the query and fragment removed, and its extension is forced to pdf:
 * "a/report.docx?x=1" gives "report.pdf".
 */
internal fun getPdfFileName(url: String): String {
    return when {
        url.isBlank() -> "document.pdf"
        url.startsWith("data:") -> {
            Regex("""filename[\s]*=[\s]*"?([^";,]+)""").find(url)?.groupValues?.getOrNull(1) 
                ?: "document.pdf"
        }
        else -> {
            url.split('?', '#').first()
                .substringAfterLast('/')
                .takeIf { it.isNotBlank() && it.contains(".") }
                ?.let { if (it.endsWith(".pdf", true)) it else "${it.substringBeforeLast('.')}.pdf" }
                ?: "document.pdf"
        }
    }
}
