package ru.x5.una.provides.file

import android.net.Uri
import java.io.File
import java.nio.file.Path

interface FileProvider {
    /**
     * Получить файл.
     * Если файла нет, то он будет создан.
     * Если на пути нет директорий, то они будут созданы.
     *
     * @param path путь к файлу
     * @return файл
     */
    fun getFile(path: Path): File

    /**
     * Получить Uri для файла
     */
    fun getUriForFile(file: File): Uri

    /**
     * Получить объект директории Files
     */
    fun getFilesDir(): File

    /**
     * Only checks presence, without the creating side effect of getFile.
     */
    fun exists(path: Path): Boolean

    /**
     * Reads the whole content behind the uri and returns it Base64-encoded.
     */
    fun getContentInBase64FromUri(uri: Uri): String
}
