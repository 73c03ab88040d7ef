/*
 * Extracts the cursor query parameter from an http-prefixed key; any other key, null included,
 * passes through unchanged.
 */
package ru.x5.dalnetra.aura.common.pagination.base.cursor

import android.net.Uri

fun String?.getCursorFromKey(): String? {
    return if (this?.startsWith("http", true) == true) {
        try {
            Uri.parse(this)?.getQueryParameter("cursor")
        } catch (e: Exception){
            null
        }
    } else this
}
