/*
 * Extracts a paging cursor from a key: URLs give their cursor query parameter, and other strings
 * pass through unchanged.
 */
package ru.x5.una.kmp.pagination.cursor

import android.net.Uri

fun String?.getCursorFromKey() =
    when {
        this == null -> null
        this.startsWith("http", true) -> {
            try {
                Uri.parse(this).getQueryParameter("cursor")
            } catch (e: Exception) {
                null
            }
        }

        else -> this
    }
