/*
 * Flushes any buffered bytes to the file stream, then closes it.
 */
package ru.x5.una.features.scan.camera.analyzer

import java.io.FileOutputStream

internal fun closeSourceStream(sourceFileOutputStream: FileOutputStream) {
    sourceFileOutputStream.flush()
    sourceFileOutputStream.close()
}
