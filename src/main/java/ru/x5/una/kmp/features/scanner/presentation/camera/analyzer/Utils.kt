package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size

import androidx.camera.core.ImageProxy

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.kmp.features.scanner.presentation.TransformUtils

val DEFAULT_TARGET_SIZE = Size(1920, 1080)

/** Calculates the transformation to be applied on coordinates output by ML Kit. */
fun generateCoordinatesTransformationMatrix(
    imageProxy: ImageProxy,
    matrixSensorToTarget: Matrix?,
): Matrix = Matrix().also { analysisToTarget ->
    // Take a copy to avoid mutation by post apply.
    val sensorToAnalysis = Matrix(imageProxy.imageInfo.sensorToBufferTransformMatrix)
    val analysisSize =
        RectF(0f, 0f, imageProxy.width.toFloat(), imageProxy.height.toFloat())
    val bufferSize = TransformUtils.rotateRect(analysisSize, imageProxy.imageInfo.rotationDegrees)
    val analysisToMlKitRotation = TransformUtils.getRectToRect(
        analysisSize, bufferSize, imageProxy.imageInfo.rotationDegrees,
    )
    // Sensor-to-buffer is applied first, then the rotation, so the product maps sensor points into
    // the rotated frame ML Kit reports in.
    sensorToAnalysis.postConcat(analysisToMlKitRotation)
    // The inverse maps ML Kit coordinates back to sensor space. If it cannot be inverted, Android
    // leaves analysisToTarget as identity.
    sensorToAnalysis.invert(analysisToTarget)
    analysisToTarget.postConcat(matrixSensorToTarget)
}

/** Saves a Bitmap as a JPEG file in the cache directory. */
@Throws(FileNotFoundException::class)
suspend fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String) {
    // Create a file in the cache directory
    val sourceFile = File(context.cacheDir.path, filename)
    if (!sourceFile.exists()) {
        withContext(Dispatchers.IO) {
            sourceFile.createNewFile()
        }
    }

    FileOutputStream(sourceFile).use { sourceFileOutputStream ->
        // Compression runs on the calling dispatcher; only file creation, flush and close move to IO.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sourceFileOutputStream)
        withContext(Dispatchers.IO) {
            // Flush the stream and close files
            sourceFileOutputStream.flush()
            sourceFileOutputStream.close()
        }
    }
}
