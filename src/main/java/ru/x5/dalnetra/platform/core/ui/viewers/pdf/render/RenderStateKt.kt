/*
 * Decides whether a path is a content URI by a case-insensitive prefix, and throws IOException for
 * files that are missing or empty.
 */
@file:JvmName("RenderStateKt")

package ru.x5.dalnetra.platform.core.ui.viewers.pdf.render

import java.io.File
import java.io.IOException

internal fun String.isContentUri() = startsWith("content:", ignoreCase = true)

internal fun requireReadablePdfFile(file: File) {
    if (!file.exists()) {
        throw IOException("File does not exist: ${file.path}")
    }
    if (file.length() == 0L) {
        throw IOException("File is empty: ${file.path}")
    }
}
