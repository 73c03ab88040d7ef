/*
 * Writes PNG bytes to image.png in the export directory, which replaces the previous copy. It then
 * places a content URI for that file on the clipboard. The Context comes from the isolated Koin
 * root scope, so it must be registered there before this is called.
 */
package io.github.evvenex.internal.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.github.evvenex.AxerFileProvider
import io.github.evvenex.internal.koin.IsolatedContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.KoinInternalApi

/**
 * Writes the image to the app's cache and puts it on the clipboard by content URI.
 */
@OptIn(KoinInternalApi::class)
internal suspend fun copyImageToClipboard(bytes: ByteArray) {
    val context = IsolatedContext.koin.scopeRegistry.rootScope.get<Context>()
    // The file is written on the IO dispatcher, and the clipboard is set on the caller's
    // dispatcher.
    val uri = withContext(Dispatchers.IO) {
        val file = File(AxerFileProvider.exportDir(context), "image.png").apply { writeBytes(bytes) }
        AxerFileProvider.uriFor(context, file)
    }
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clipboard keeps only the URI, so pasting reads whatever image.png holds at that moment.
    clipboard.setPrimaryClip(ClipData.newUri(context.contentResolver, "Image", uri))
}
