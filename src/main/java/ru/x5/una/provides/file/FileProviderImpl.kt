/*
 * Resolves relative paths against the app's external files directory, which is looked up once and
 * lazily. It creates missing directories and an empty file on request, builds content Uris through
 * androidx FileProvider, and reads a Uri's bytes as Base64 text.
 */
package ru.x5.una.provides.file

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.io.File
import java.nio.file.Path

class FileProviderImpl(private val context: Context) : FileProvider {

    override fun getFile(path: Path): File {
        val file = File(externalFilesDir, path.toString())
        // An existing directory keeps its name and skips creation. For any other path only the
        // parents are made, so the last segment becomes a new empty file.
        if (file.isDirectory) {
            file.mkdirs()
        } else {
            file.parentFile?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    override fun getUriForFile(file: File): Uri {
        // The package name is used as the authority, so androidx FileProvider must be configured
        // under that authority.
        return androidx.core.content.FileProvider.getUriForFile(context, context.packageName, file)
    }

    override fun getFilesDir(): File {
        return externalFilesDir
    }

    override fun exists(path: Path): Boolean {
        val file = File(externalFilesDir, path.toString())
        return file.exists()
    }

    override fun getContentInBase64FromUri(uri: Uri): String {
        return context.contentResolver.openInputStream(uri).use {
            val encodedQualityImage: String = Base64.encodeToString(it?.readBytes(), Base64.DEFAULT)

            encodedQualityImage
        }

    }

    private val externalFilesDir by lazy {
        context.getExternalFilesDir(null)
    }
}
