/*
 * Contract for saving an attachment stream under a parent id, and for checking and resolving a
 * file's path by file name and parent id.
 */
package ru.x5.dalnetra.platform.core.utils.io

import kotlinx.io.Source
import kotlinx.io.files.Path

@Deprecated("UnaMigration: Должен быть в platform/common/attachments (https://scm.example/mobile/platform/-/issues/11)")
interface AttachmentFileProvider {
    suspend fun saveAndGetFile(source: Source, url: String, parentId: String, fileName: String, contentType: String): FileInfo
    suspend fun isExist(fileName: String, parentId: String): Boolean

    fun getPath(fileName: String, parentId: String): Path
}
