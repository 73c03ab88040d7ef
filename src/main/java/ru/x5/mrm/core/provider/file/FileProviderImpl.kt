/*
 * Keeps files in per-parent-id subfolders under the app's external files directory. The read-only
 * methods only build paths or check them, while getFile also creates the folder and the empty
 * file.
 */
package ru.x5.mrm.core.provider.file

import android.content.Context
import java.io.File

class FileProviderImpl(context: Context) : FileProvider {

    /**
     * The directory is looked up on first use and then reused by every method.
     */
    private val basePath by lazy {
        context.getExternalFilesDir(null)
    }

    /**
     * Calls mkdirs and then createNewFile, so the returned file exists on disk afterwards,
     * possibly empty.
     */
    override fun getFile(fileName: String, parentId: String): File {
        return File(
            "$basePath${File.separator}$parentId"
        ).let {
            it.mkdirs()
            File(it, fileName)
        }.also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }
    }

    override fun getFilesDir(): File? {
        return basePath
    }

    override fun isExist(fileName: String, parentId: String): Boolean {
        return File(
            "$basePath${File.separator}$parentId",
            fileName
        ).exists()
    }

    /**
     * Builds the same path as getFile, but touches nothing on disk.
     */
    override fun getPath(fileName: String, parentId: String): String {
        return "$basePath${File.separator}$parentId${File.separator}$fileName"
    }
}
