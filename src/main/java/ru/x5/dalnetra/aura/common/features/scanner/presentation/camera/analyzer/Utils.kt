/*
 * Holds helpers for camera frame analysis: a default target size of 1920 by 1080, a builder for a
 * coordinate matrix, and a suspend function that saves a bitmap as a JPEG in the app cache
 * directory. The matrix builder combines the frame's sensor-to-buffer transform with a rotation
 * from TransformUtils, inverts the result and appends a caller-given sensor-to-target matrix.
 * Points found in the rotated frame can then be mapped straight onto the target.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.ImageProxy
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.scanner.presentation.TransformUtils

val DEFAULT_TARGET_SIZE = Size(1920, 1080)

fun generateCoordinatesTransformationMatrix(
    imageProxy: ImageProxy,
    matrixSensorToTarget: Matrix
): Matrix {
    val matrixMlKitToSensor = Matrix()
    // The frame's matrix is wrapped in a new Matrix so that the in-place postConcat below works on
    // this local object.
    val matrixSensorToImage = Matrix(imageProxy.imageInfo.sensorToBufferTransformMatrix)
    val sensorRect = RectF(0f, 0f, imageProxy.width.toFloat(), imageProxy.height.toFloat())
    val rotatedVisibleRect = TransformUtils.rotateRect(sensorRect, imageProxy.imageInfo.rotationDegrees)
    val matrixVisibleToMLKit = TransformUtils.getRectToRect(
        sensorRect, rotatedVisibleRect, imageProxy.imageInfo.rotationDegrees
    )
    matrixSensorToImage.postConcat(matrixVisibleToMLKit)
    // Inverting turns the sensor-to-rotated-frame mapping into rotated-frame-to-sensor. The
    // boolean result is not checked, so a non-invertible matrix leaves the identity set by the
    // constructor.
    matrixSensorToImage.invert(matrixMlKitToSensor)
    //map the sensor coordinates on to the target
    matrixMlKitToSensor.postConcat(matrixSensorToTarget)

    return matrixMlKitToSensor
}


/**
 * Creates the cache file if it is missing, then writes at JPEG quality 100. FileOutputStream opens
 * without append, so any earlier content under the same name is replaced. Compression runs on the
 * caller's dispatcher; only file creation and flush/close are moved to IO.
 */
suspend fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String) {
    val sourceFile = File(context.cacheDir.path, filename)
    if (!sourceFile.exists()) {
        withContext(Dispatchers.IO) {
            sourceFile.createNewFile()
        }
    }
    FileOutputStream(sourceFile).use { sourceFileOutputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sourceFileOutputStream)
        withContext(Dispatchers.IO) {
            sourceFileOutputStream.flush()
            sourceFileOutputStream.close()
        }
    }
}
