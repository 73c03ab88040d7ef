/*
 * Stores attachments as parentId, separator, file name through the injected FileProvider, on the
 * IO dispatcher. saveAndGetFile derives the stored name from the url, resolves its path and writes
 * the source only when no such file exists. It returns a FileInfo with that path and the caller's
 * file name and content type.
 */
package ru.x5.dalnetra.platform.core.utils.io

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.io.Source
import kotlinx.io.files.Path
import kotlinx.io.files.SystemPathSeparator

@Deprecated(message = "UnaMigration: Должен быть в platform/common/attachments (https://scm.example/mobile/platform/-/issues/11)")
class AttachmentFileProviderImpl(
    private val fileProvider: FileProvider,
) : AttachmentFileProvider {
    override suspend fun saveAndGetFile(
        source: Source,
        url: String,
        parentId: String,
        fileName: String,
        contentType: String
    ): FileInfo = withContext(Dispatchers.IO) {
        // The name on disk comes from the url; fileName appears only in the returned FileInfo.
        val fileNameForPath = FileUtils.getFileName(url)
        val realFilePath = getPath(fileNameForPath, parentId)
        val exist = isExist(fileNameForPath, parentId)
        // An existing file is reused without reading the source.
        if (!exist) {
            try {
                fileProvider.save(source, realFilePath)
            } catch (e: Throwable) {
                // The partial file is deleted through the provider's own file system, even when cancelled.
                withContext(NonCancellable) { runCatching { fileProvider.deleteFileOrDirectory(realFilePath) } }
                throw e
            }
        }
        return@withContext FileInfo(fileName, realFilePath.toString(), contentType)
    }

    override suspend fun isExist(fileName: String, parentId: String) = fileProvider.isExist(
        getCombinedFileName(fileName, parentId)
    )

    override fun getPath(
        fileName: String,
        parentId: String
    ): Path = fileProvider.getPath(getCombinedFileName(fileName, parentId))

    /**
     * Uses the platform separator: parent "42" and "a.pdf" give "42/a.pdf" where the separator is
     * "/".
     */
    private fun getCombinedFileName(
        fileName: String,
        parentId: String
    ) = "$parentId$SystemPathSeparator$fileName"
}
