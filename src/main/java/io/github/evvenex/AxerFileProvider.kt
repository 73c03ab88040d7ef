/*
 * A content provider that maps each URI to one file directly inside the cache folder axer/. It
 * opens that file read-only and answers queries with its name and size. uriFor builds the URIs it
 * accepts, and exportDir is where exports must be written.
 */
package io.github.evvenex

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * Shares the inspector's exports (HAR files, copied images) from the app's cache folder axer/,
 * read-only, to the apps the user hands them to.
 */
class AxerFileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    private fun fileOf(uri: Uri): File {
        val dir = exportDir(checkNotNull(context))
        val file = File(dir, uri.lastPathSegment.orEmpty())
        // Only the last path segment is used. A name that resolves to anything other than a
        // regular file directly in the export folder, such as a nested path or the folder itself,
        // throws FileNotFoundException.
        if (file.parentFile != dir || !file.isFile) throw FileNotFoundException(uri.toString())
        return file
    }

    /**
     * The requested mode is ignored; the file always opens read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Guessed from the file name, with application/octet-stream when the name gives no type.
     */
    override fun getType(uri: Uri): String =
        URLConnection.guessContentTypeFromName(uri.lastPathSegment) ?: "application/octet-stream"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        // Returns one row with the name and size, whatever projection is asked for.
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("read-only")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /**
         * Creates the folder on each call if it is missing.
         */
        fun exportDir(context: Context): File = File(context.cacheDir, "axer").apply { mkdirs() }

        /**
         * The authority is the package name plus .axer.fileprovider, so a URI resolves only if the
         * provider is registered under that authority.
         */
        fun uriFor(context: Context, file: File): Uri =
            Uri.Builder().scheme("content").authority(context.packageName + ".axer.fileprovider").appendPath(file.name).build()
    }
}
