/*
 * Runs TakePhotoRepository on real JPEG files in the app's cache directory with native graphics,
 * so bitmaps are actually drawn and decoded. A fixed store provider supplies constant id, SAP code
 * and name values. One test writes a plain gray picture, processes it and compares pixels before
 * and after. The other processes a path that does not exist and deletes a photo that was written.
 */
package ru.x5.mrm.takePhoto.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.x5.mrm.core.provider.store.StoreProvider

/** The photo taken by the camera, handed in as a file: stamped, compressed in place, or deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every setter and clear() does nothing, so the repository always sees the same store values.
     */
    private class Store : StoreProvider {
        override fun setId(id: Long?) = Unit
        override fun getId(): Long? = 1
        override fun setSapCode(sapId: String?) = Unit
        override fun getSapCode(): String? = "S123"
        override fun setStoreName(name: String?) = Unit
        override fun getStoreName(): String? = "Магазин"
        override fun clear() = Unit
    }

    private val repository = TakePhotoRepository(context, Store())

    /**
     * The 200 by 150 bitmap is filled with one gray value and saved as JPEG at quality 100. Any
     * clearly darker pixel after processing must therefore come from what processing draws.
     */
    private fun grayPhoto(name: String): File {
        val bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        return File(context.cacheDir, name).apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
    }

    @Test
    fun `a processed photo stays at its path as a picture of the same size with the stamp drawn in`() = runBlocking {
        val photo = grayPhoto("photo.jpg")
        val before = BitmapFactory.decodeFile(photo.path)

        repository.processPhoto(photo.path)

        val after = BitmapFactory.decodeFile(photo.path)
        assertEquals(200, after.width)
        assertEquals(150, after.height)
        // The stamp's darker backing sits in the bottom-right corner; the top-left stays plain gray.
        val gray = Color.red(before.getPixel(10, 10))
        fun darkened(xs: IntRange, ys: IntRange) =
            xs.flatMap { x -> ys.map { y -> Color.red(after.getPixel(x, y)) } }.count { it < gray - 10 }
        // x 100 to 199 and y 100 to 149 is the right half of the bottom third, where at least one
        // darkened pixel is required.
        assertTrue(darkened(100 until 200, 100 until 150) > 0)
        assertEquals(0, darkened(0 until 50, 0 until 50))
        // The file name the repository compresses into must not remain in the cache directory
        // after processing.
        assertFalse(File(context.cacheDir, "compressed_photo.jpg").exists())
    }

    @Test
    fun `processing a missing file and deleting a photo leave no file behind`() = runBlocking {
        val missing = File(context.cacheDir, "missing.jpg")
        // A path with no file behind it is processed without creating one.
        repository.processPhoto(missing.path)
        assertFalse(missing.exists())

        val photo = grayPhoto("taken.jpg")
        repository.deletePhoto(photo.path)
        assertFalse(photo.exists())
    }
}
