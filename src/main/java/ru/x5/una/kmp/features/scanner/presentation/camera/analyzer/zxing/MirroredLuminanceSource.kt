/*
 * Presents a ZXing luminance source whose pixels are remapped by a fixed affine matrix, so the
 * decoder reads a flipped image while the delegate stays unchanged. The mapping is worked out once
 * per pixel into a coordinate table; getMatrix then builds and caches the remapped bytes, which
 * getRow slices. Invert, rotate and crop run on the delegate first and wrap its result again with
 * the same flags.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.zxing

import android.graphics.Matrix
import com.google.zxing.LuminanceSource

class MirroredLuminanceSource(
    private val delegate: LuminanceSource,
    private val xFlip: Boolean,
    private val yFlip: Boolean,
) : LuminanceSource(delegate.width, delegate.height) {

    /**
     * Each axis is scaled by -1 or 1 and then turned 180 degrees, both about the pixel centre
     * ((width-1)/2, (height-1)/2), so every mapped integer coordinate stays within the image.
     */
    private val matrix = Matrix().apply {
        val sx = if (xFlip) -1f else 1f
        val sy = if (yFlip) -1f else 1f
        postScale(sx, sy, (width - 1) / 2f, (height - 1) / 2f)
        postRotate(180f, (width - 1) / 2f, (height - 1) / 2f)
    }

    // Source coordinates for every pixel, stored as interleaved x, y pairs
    private val transformedCoords: FloatArray by lazy {
        // Slot 2i holds x = i % width and slot 2i+1 holds y = i / width for pixel i; with width 4,
        // pixel 5 gives (1, 1). mapPoints then transforms the pairs in place.
        val floats = FloatArray(width * height * 2)
        for (i in floats.indices) {
            val pixelIndex = i / 2
            val value = if (i % 2 == 0) {
                (pixelIndex % width).toFloat()
            } else {
                (pixelIndex / width).toFloat()
            }
            floats[i] = value
        }
        matrix.mapPoints(floats)
        floats
    }

    private var luminanceMatrix: ByteArray? = null

    override fun getRow(y: Int, row: ByteArray): ByteArray {
        // Row y covers indices width*y until width*(y+1), and row must hold at least width bytes.
        val matrix = luminanceMatrix ?: getMatrix()
        for (i in 0 until width) {
            row[i] = matrix[width * y + i]
        }
        return row
    }

    override fun getMatrix(): ByteArray {
        val existing = luminanceMatrix
        if (existing != null) return existing

        val source = delegate.matrix
        val result = ByteArray(width * height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                val index = (x + y * width) * 2
                val ox = transformedCoords[index + 0].toInt()
                val oy = transformedCoords[index + 1].toInt()
                // A destination whose mapped source falls outside the image keeps the default
                // zero.
                if (ox in 0 until width && oy in 0 until height) {
                    result[x + y * width] = source[ox + oy * width]
                }
            }
        }
        // Cached, so later getRow and getMatrix calls reuse one remap.
        luminanceMatrix = result
        return result
    }

    override fun invert(): LuminanceSource {
        return MirroredLuminanceSource(delegate.invert(), xFlip, yFlip)
    }

    override fun isCropSupported(): Boolean {
        return delegate.isCropSupported
    }

    override fun isRotateSupported(): Boolean {
        return delegate.isRotateSupported
    }

    override fun rotateCounterClockwise(): LuminanceSource {
        return MirroredLuminanceSource(delegate.rotateCounterClockwise(), xFlip, yFlip)
    }

    override fun rotateCounterClockwise45(): LuminanceSource {
        return MirroredLuminanceSource(delegate.rotateCounterClockwise45(), xFlip, yFlip)
    }

    override fun crop(left: Int, top: Int, width: Int, height: Int): LuminanceSource {
        return MirroredLuminanceSource(delegate.crop(left, top, width, height), xFlip, yFlip)
    }
}
