/*
 * Locates, checks and builds paths for files stored under a parent id folder.
 */
package ru.x5.mrm.core.provider.file

import java.io.File

interface FileProvider {

    fun getFile(fileName: String, parentId: String): File

    fun getFilesDir(): File?

    fun isExist(fileName: String, parentId: String): Boolean

    fun getPath(fileName: String, parentId: String): String
}
