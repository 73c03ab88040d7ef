/*
 * Manages photo files on disk for the take-photo feature: deleting them, stamping a watermark, and
 * compressing them, each in place at the given path. The watermark path decodes the file, bakes
 * its EXIF orientation into the pixels, and draws a translucent rounded box in the bottom-right
 * corner. The box holds the current date-time and, when store info is available, a second line
 * with the store code and name. The result is then written back over the same file as JPEG.
 * Compression writes a copy into the cache directory and then moves it over the original, so
 * callers keep the same path.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

import androidx.exifinterface.media.ExifInterface

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination

import java.io.File
import java.io.FileOutputStream

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.takePhoto.domain.repository.PhotoRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

class PhotoRepositoryImpl(
    private val context: Context,
    private val storeInfoStorage: StoreInfoStorage,
) : PhotoRepository {
    /**
     * Runs on the IO dispatcher; a missing file is a no-op, and the result of delete is ignored.
     */
    override suspend fun deletePhoto(path: String) {
        withContext(Dispatchers.IO) {
            val file = File(path)

            if (file.exists()) {
                file.delete()
            }
        }
    }

    override suspend fun addWatermark(path: String) {
        val originalBitmap: Bitmap = BitmapFactory.decodeFile(path)

        val originalExif = ExifInterface(path)
        val orientation = originalExif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Rotation and mirroring that bring the image to its EXIF orientation
        var matRotationDegrees = 0
        var matScaleX = 1.0f
        var matScaleY = 1.0f
        // Maps each EXIF orientation to a rotation plus an optional mirror, e.g. TRANSPOSE becomes
        // -270 degrees with a horizontal flip; NORMAL and any unlisted value leave the identity
        // matrix.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matScaleX = -1.0f
            ExifInterface.ORIENTATION_ROTATE_180 -> matRotationDegrees = 180
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matScaleY = -1.0f
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matRotationDegrees = -270
                matScaleX = -1.0f
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matRotationDegrees = 90
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matRotationDegrees = -90
                matScaleX = -1.0f
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matRotationDegrees = 270
        }
        val mat: Matrix = Matrix().apply {
            if (matRotationDegrees != 0) {
                this.preRotate(matRotationDegrees.toFloat())
            }
            if (matScaleX != 1.0f || matScaleY != 1.0f) {
                // The scale is post-concatenated, so mirroring applies after the rotation.
                this.postScale(matScaleX, matScaleY)
            }
        }

        // Applies the matrix to all pixels, so a 4000x3000 photo tagged ROTATE_90 comes out
        // 3000x4000; filtering smooths the resampling.
        val bitmap: Bitmap = Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            mat,
            true
        )

        // Copies the pixels into a blank bitmap with the same size and config so the Canvas below
        // draws on a mutable bitmap.
        val mutableBitmap: Bitmap = bitmap.config?.let {
            Bitmap.createBitmap(bitmap.width, bitmap.height, it)
        } ?: bitmap

        val canvas = Canvas(mutableBitmap)

        canvas.drawBitmap(bitmap, 0.toFloat(), 0.toFloat(), null)

        originalBitmap.recycle()
        bitmap.recycle()

        val text = LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(LocalDateTime.now())
        val text2 = storeInfoStorage.get()?.let{"${it.sapCode} ${it.name}"}

        // Text height is 2% of the longer side; for 4000x3000 that is 80px, the ratio is 0.75,
        // xPos starts at 3904 and yPos at 2928.
        val textSize = maxOf(mutableBitmap.width, mutableBitmap.height) * 0.02f
        val mTextWidthRatio =
            if (mutableBitmap.width < mutableBitmap.height) mutableBitmap.width / mutableBitmap.height.toFloat() else mutableBitmap.height / mutableBitmap.width.toFloat()
        var xPos =
            mutableBitmap.width.toFloat() - 1.2f * textSize
        var yPos =
            mutableBitmap.height.toFloat() - 1.2f * textSize * mTextWidthRatio

        // The gap between the two lines is 0.5% of the longer side (20px for 4000), or zero when
        // there is only one line.
        val dist =
            if (text2 != null) maxOf(mutableBitmap.width, mutableBitmap.height) * 0.005f else 0f

        val mTextPaint = Paint().apply {
            color = Color.WHITE
            setTextSize(textSize)
            textAlign = Paint.Align.LEFT;
            flags = Paint.ANTI_ALIAS_FLAG
        }

        val canvasBg = Paint().apply {
            color = Color.BLACK
            alpha = (0.25f * 255).toInt()
            style = Paint.Style.FILL
        }

        val momPaintBound = Rect()

        mTextPaint.getTextBounds(text, 0, text.length, momPaintBound)
        val twidth = momPaintBound.width().toFloat()
        val theight = momPaintBound.height().toFloat()
        // Stays an empty rect when there is no store line, so its width and height of 0 collapse
        // the layout to the date only.
        val momBounds2 = Rect(0, 0, 0, 0)
        if (text2 != null) mTextPaint.getTextBounds(text2, 0, text2.length, momBounds2)
        val textWidth = momBounds2.width().toFloat()
        val textHeight = momBounds2.height().toFloat()
        val maxWidth = maxOf(twidth, textWidth)
        // Shifts left by the wider line and up by both heights so the block ends at the right
        // margin.
        xPos = xPos - maxWidth
        yPos = yPos - theight - textHeight

        // Pads the block by half the text size, rounded (40px for 80px text), which also serves as
        // the corner radius.
        canvas.drawRoundRect(
            xPos - (textSize / 2).roundToInt().toFloat(),
            yPos - theight - (textSize / 2).roundToInt().toFloat(),
            xPos + maxWidth + (textSize / 2).roundToInt().toFloat(),
            yPos + dist + textHeight + (textSize / 2).roundToInt().toFloat(),
            textSize / 2,
            textSize / 2,
            canvasBg
        )

        // Both lines are right-aligned by offsetting x by the difference between the widest line
        // and their own width; y is the text baseline.
        canvas.drawText(text, xPos + maxWidth - twidth, yPos, mTextPaint)
        if (text2 != null) canvas.drawText(text2, xPos + maxWidth - textWidth, yPos + theight + dist, mTextPaint)

        val outputStream = FileOutputStream(path)

        // Bitmap.compress writes no EXIF, so the already-rotated pixels are not rotated again by
        // viewers.
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        mutableBitmap.recycle()

        outputStream.flush()
        outputStream.close()
    }


    /**
     * Quality arrives as a fraction and is scaled to percent, e.g. 0.8 becomes 80.
     */
    override suspend fun compressPhoto(path: String, quality: Double, width: Int, height: Int) {
        val file = File(path)

        val destPath = File(context.cacheDir, "compressed_${file.name}")

        Compressor.compress(context, file) {
            default(
                width = width,
                height = height,
                quality = (quality * 100).roundToInt(),
            )

            destination(destPath)
        }

        // Replaces the original with the compressed copy so the same path now holds the smaller
        // file.
        file.delete()
        destPath.renameTo(file)
    }
}
