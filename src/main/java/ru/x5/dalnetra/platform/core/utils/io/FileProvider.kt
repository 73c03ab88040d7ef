/*
 * Declares saving, reading, existence checks, deletion and directory creation for files, plus
 * resolving a file name to a Path.
 */
package ru.x5.dalnetra.platform.core.utils.io

import kotlinx.io.Source
import kotlinx.io.files.Path

interface FileProvider {
    fun getPath(fileName: String): Path

    suspend fun save(source: Source, path: Path)

    suspend fun getSource(path: Path): Source

    suspend fun isExist(fileName: String): Boolean

    suspend fun deleteFileOrDirectory(pathFileOrDirectory: Path)

    suspend fun createDirectories(path: Path)
}
