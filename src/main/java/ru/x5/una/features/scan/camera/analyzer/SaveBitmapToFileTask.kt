/*
 * Creates sourceFile empty if absent; returns true only when newly created.
 */
package ru.x5.una.features.scan.camera.analyzer

import java.io.File

internal class SaveBitmapToFileTask(
    private val sourceFile: File,
) {

    suspend fun run(): Boolean {
        return sourceFile.createNewFile()
    }
}
