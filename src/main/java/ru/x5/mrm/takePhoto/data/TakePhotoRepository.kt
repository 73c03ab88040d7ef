/*
 * Stamps a captured photo file in place and then shrinks it. processPhoto first calls watermark
 * and then compress, and the order matters because compress replaces the file that watermark has
 * just rewritten. watermark decodes the image and undoes its EXIF orientation so the text lands
 * upright. It then draws a translucent rounded box in the bottom-right corner holding the date and
 * an optional store line, and saves the result as JPEG over the same path. All file work runs on
 * Dispatchers.IO.
 */
package ru.x5.mrm.takePhoto.data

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
import java.time.LocalDateTime

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.provider.store.StoreProvider

class TakePhotoRepository(
    private val context: Context,
    private val storeProvider: StoreProvider
) {

    suspend fun deletePhoto(photoPath: String) = withContext(Dispatchers.IO) {
        val photoFile = File(photoPath)
        if (photoFile.exists()) {
            photoFile.delete()
        }
    }

    /**
     * A path with no file is skipped, so neither step runs.
     */
    suspend fun processPhoto(photoPath: String) = withContext(Dispatchers.IO) {
        val photoFile = File(photoPath)
        if (photoFile.exists()) {
            watermark(photoFile)
            compress(context, photoFile)
        }
    }

    /**
     * Writes the compressed output to the cache directory as "compressed_" plus the source name.
     * It then deletes the original and renames the output onto the original path.
     */
    private suspend fun compress(context: Context, source: File): File {
        val target = File(
            context.cacheDir,
            "compressed_${source.name}"
        )

        Compressor.compress(context, source) {
            default()
            destination(target)
        }

        // Replace the original photo with its compressed copy
        source.delete()
        // From here on the original path holds the compressed bytes.
        target.renameTo(source)

        return target
    }

    private suspend fun watermark(file: File) = withContext(Dispatchers.IO) {
        val exif = ExifInterface(file)

        val actualBitmap = BitmapFactory.decodeFile(file.path)

        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        var angle = 0
        var scaleX = 1f
        var scaleY = 1f

        // Undo the EXIF orientation so the watermark is drawn on the upright image
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> {}
            ExifInterface.ORIENTATION_ROTATE_90 -> angle = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> angle = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> angle = 270
            // Transposed images are rotated by -270 degrees and then mirrored on X. Transverse
            // images are rotated by -90 degrees and mirrored on X.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                angle = -270
                scaleX = -1f
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                angle = -90
                scaleX = -1f
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> scaleX = -1f
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> scaleY = -1f
        }

        // The matrix starts empty, so the rotation applies first and postScale mirrors the already
        // rotated image.
        val matrix = Matrix().apply {
            if (angle != 0) {
                preRotate(angle.toFloat())
            }
            if (scaleX != 1f || scaleY != 1f) {
                postScale(scaleX, scaleY)
            }
        }

        // The last argument turns on filtering, which smooths the pixels when the image is
        // rotated.
        val rotatedBitmap = Bitmap.createBitmap(
            actualBitmap,
            0,
            0,
            actualBitmap.width,
            actualBitmap.height,
            matrix,
            true
        )
        // Canvas needs a mutable bitmap, so the rotated pixels are copied into a new bitmap of the
        // same config.
        val bitmap = rotatedBitmap.config?.let { bitmapConfig ->
            Bitmap.createBitmap(rotatedBitmap.width, rotatedBitmap.height, bitmapConfig)
        } ?: rotatedBitmap
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(rotatedBitmap, 0f, 0f, null)
        actualBitmap.recycle()
        rotatedBitmap.recycle()

        val date = LocalDateTime.now().format(DateTimePattern.DD_MM_YYYY__HH_MM)
        // With no SAP code, storeInfo is null and only the date line is drawn.
        val storeInfo = storeProvider.getSapCode()?.let { "$it ${storeProvider.getStoreName()}" }

        // The text height is 2% of the longer side, so a 4000x3000 image gets 80 px text.
        val textSize = bitmap.width.coerceAtLeast(bitmap.height) * 0.02f
        // This ratio is always the shorter side over the longer side, for example 3000/4000 =
        // 0.75.
        val aspectRatio = if (bitmap.width < bitmap.height) {
            bitmap.width.toFloat() / bitmap.height
        } else {
            bitmap.height.toFloat() / bitmap.width
        }

        // With 80 px text the insets are 96 px from the right edge and 96 * 0.75 = 72 px from the
        // bottom.
        val watermarkX = textSize * 1.2f
        val watermarkY = textSize * 1.2f * aspectRatio

        // The line gap is 0.5% of the longer side, which is 20 px for a 4000 px image. It is 0
        // when there is no store line.
        val textSpacing = storeInfo?.let { bitmap.width.coerceAtLeast(bitmap.height) * 0.005f } ?: 0f

        val paint = Paint().apply {
            color = Color.WHITE
            setTextSize(textSize)
            setTextAlign(Paint.Align.LEFT)
            flags = Paint.ANTI_ALIAS_FLAG
        }
        val watermarkPaint = Paint().apply {
            color = Color.BLACK
            alpha = 63
            style = Paint.Style.FILL
        }

        val dateBounds = Rect().apply {
            paint.getTextBounds(date, 0, date.length, this)
        }
        val dateWidth = dateBounds.width()
        val dateHeight = dateBounds.height()

        // The rect starts empty so that the store line's width and height are 0 when storeInfo is
        // null.
        val bounds = Rect(0, 0, 0, 0).apply {
            storeInfo?.let {
                paint.getTextBounds(storeInfo, 0, it.length, this)
            }
        }
        val descriptionWidth = bounds.width()
        val descriptionHeight = bounds.height()

        val textWidth = maxOf(dateWidth, descriptionWidth)
        // The block is right-aligned, so textX is the left edge of the wider line.
        val textX = bitmap.width - watermarkX - textWidth
        // textY is the date's baseline, and the date's glyphs sit above it, which is why the box
        // top subtracts dateHeight.
        val textY = bitmap.height - watermarkY - dateHeight - descriptionHeight

        val margin = (textSize / 2f).roundToInt()

        // The box is padded on every side by margin, which is half the text size (40 px for 80 px
        // text), and its corner radius is the same.
        canvas.drawRoundRect(
            (textX - margin),
            (textY - dateHeight - margin),
            (textX + textWidth + margin),
            (textY + textSpacing + descriptionHeight + margin),
            textSize / 2f,
            textSize / 2f,
            watermarkPaint
        )

        // Each line is drawn so its right end meets textX + textWidth.
        canvas.drawText(date, textX + textWidth - dateWidth, textY, paint)
        storeInfo?.let {
            canvas.drawText(it, textX + textWidth - descriptionWidth, textY + dateHeight + textSpacing, paint)
        }

        // The watermarked image overwrites the original at quality 100, leaving the size reduction
        // to compress.
        val actualStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, actualStream)
        bitmap.recycle()
        actualStream.flush()
        actualStream.close()
    }
}
