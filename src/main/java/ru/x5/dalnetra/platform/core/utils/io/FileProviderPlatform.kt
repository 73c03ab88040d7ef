/*
 * Stores and reads files through a kotlinx-io FileSystem, resolving bare file names against a base
 * directory that defaults to the system temporary directory.
 */
package ru.x5.dalnetra.platform.core.utils.io

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Source
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemTemporaryDirectory

class FileProviderPlatform(
    val fileSystem: FileSystem = SystemFileSystem,
    private val basePath: Path = SystemTemporaryDirectory,
) : FileProvider {

    override suspend fun save(source: Source, path: Path) {
        // Parent directories are created first so the sink can open on a new path.
        path.parent?.let { createDirectories(it) }
        fileSystem.sink(path = path).buffered().use { fileSink ->
            source.use {
                source.transferTo(fileSink)
            }
        }
    }

    override suspend fun isExist(fileName: String) = withContext(Dispatchers.IO) {
        // With base "/tmp", "a/b.txt" becomes "/tmp/a/b.txt", the same path getPath returns.
        val file = Path(basePath, fileName)
        fileSystem.exists(file)
    }

    override fun getPath(fileName: String) = Path(basePath, fileName)

    override suspend fun deleteFileOrDirectory(pathFileOrDirectory: Path) {
        withContext(Dispatchers.IO) {
            val metadata = fileSystem.metadataOrNull(pathFileOrDirectory)
            // Children are deleted depth-first so each directory is empty before its own delete.
            if (metadata?.isDirectory == true) {
                fileSystem.list(pathFileOrDirectory).forEach { file ->
                    deleteFileOrDirectory(file)
                }
            }
            fileSystem.delete(pathFileOrDirectory)
        }
    }

    override suspend fun createDirectories(path: Path) = fileSystem.createDirectories(path)

    override suspend fun getSource(path: Path): Source = fileSystem
        .source(path)
        .buffered()
}
