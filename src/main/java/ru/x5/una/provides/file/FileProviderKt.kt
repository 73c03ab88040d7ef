@file:JvmName("FileProviderKt")

package ru.x5.una.provides.file

import java.io.File
import java.nio.file.Paths

/**
 * Получить файл.
 * Если файла нет, то он будет создан.
 * Если на пути нет директорий, то они будут созданы.
 *
 * @param dir директория
 * @param fileName имя файла
 * @return файл
 */
fun FileProvider.getFile(dir: String, fileName: String): File {
    // Joins both parts with the platform separator, e.g. ("logs", "a.txt") gives logs/a.txt.
    val path = Paths.get(dir, fileName)
    return getFile(path)
}

/**
 * The whole string is one path, so separators inside it give nested directories.
 */
fun FileProvider.getFile(path: String): File {
    val path = Paths.get(path)
    return getFile(path)
}

fun FileProvider.exists(dir: String, fileName: String): Boolean {
    val path = Paths.get(dir, fileName)
    return exists(path)
}

fun FileProvider.exists(path: String): Boolean {
    val path = Paths.get(path)
    return exists(path)
}
