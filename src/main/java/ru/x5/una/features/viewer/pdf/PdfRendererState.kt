/*
 * Opens a PDF from a file path or content URI and renders its pages into bitmaps on demand for
 * Compose. Opening runs in a coroutine in the caller's scope. Each requested page is rendered in
 * its own job on Dispatchers.Default, under a mutex shared with opening and release. Each page is
 * published to an observable map, first as a blank placeholder with the bitmap's size, then as
 * ready. Bitmaps go through Coil's memory cache, keyed by path and page. When the caller's scope
 * is cancelled, the renderer is closed, cache entries are removed and ready bitmaps are recycled.
 */
package ru.x5.una.features.viewer.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.setValue
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.memory.MemoryCache
import coil3.toBitmap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.una.utils.string.isContentUri

class PdfRendererState(
    context: Context,
    private val filePath: String,
    coroutineScope: CoroutineScope,
) {
    internal var pdfRenderer by mutableStateOf<PdfRenderer?>(null)
        private set
    private val mutex = Mutex()
    private val imageLoader = SingletonImageLoader.get(context)
    private val pagesContent = mutableStateMapOf<Int, PageContent>()

    /**
     * The new SupervisorJob has no parent, so one failed page job doesn't cancel the others, and
     * only dispose() cancels this scope.
     */
    private val coroutineScope =
        CoroutineScope(coroutineScope.coroutineContext + SupervisorJob() + Dispatchers.Default)
    /**
     * Entries are removed only by disposePage, so a finished job still blocks another render of
     * that index.
     */
    private var renderingJobs = mutableMapOf<Int, Job>()

    init {
        // The constructor parameter shadows the property here, so this coroutine lives in the
        // caller's scope and not in the one dispose() cancels.
        coroutineScope.launch {
            mutex.withLock {
                pdfRenderer = if (filePath.isContentUri()) {
                    val fileDescriptor = context.contentResolver.openFileDescriptor(Uri.parse(filePath), "r")
                    // openFileDescriptor can return null, which leaves the renderer null.
                    fileDescriptor?.let { openRenderer(it) }
                } else {
                    openRenderer(
                        ParcelFileDescriptor.open(
                            File(filePath),
                            ParcelFileDescriptor.MODE_READ_ONLY
                        )
                    )
                }
            }
            // Keeps the renderer open until the scope is cancelled, then releases it and the cached pages
            try {
                awaitCancellation()
            } finally {
                // Released under the mutex, so a page that is still rendering finishes first.
                withContext(NonCancellable) {
                    mutex.withLock {
                        pdfRenderer?.close()
                        pdfRenderer = null
                        pagesContent.forEach { (index, pageContent) ->
                            imageLoader.memoryCache?.remove(getCachedKey(index))
                            if (pageContent is PageContent.Ready) {
                                pageContent.bitmap.recycle()
                            }
                        }
                        pagesContent.clear()
                    }
                }
            }
        }
    }

    /**
     * Reads a single map entry, so readers update only when that page changes; the value is null
     * until the page is requested.
     */
    fun collectPageContentAsState(index: Int): State<PageContent?> =
        derivedStateOf { pagesContent[index] }

    fun requestPage(index: Int, width: Int) {
        // Throws if opening hasn't finished, failed, or the renderer was already released.
        val pdfRenderer = checkNotNull(pdfRenderer) { "PdfRenderer is not initialized" }
        if (renderingJobs[index] != null) return
        renderingJobs[index] = coroutineScope.launch {
            mutex.withLock {
                // Skips the work if disposePage cancelled the job while it waited for the lock.
                if (!isActive) return@withLock
                val page = pdfRenderer.openPage(index)
                if (!isActive) {
                    page.close()
                    return@withLock
                }
                // Keeps the aspect ratio, truncating toward zero. For example, a 612×792 page at
                // width 1080 gives 792·1080/612 ≈ 1397.6, so 1397.
                val pageHeight = ((page.height * width).toFloat() / page.width).toInt()
                val bitmapCacheKey = getCachedKey(index)
                // A cached bitmap is reused whatever its size, which is why the placeholder
                // reports the bitmap's own dimensions.
                val bitmap = imageLoader.memoryCache?.get(bitmapCacheKey)?.image?.toBitmap()
                    ?: Bitmap.createBitmap(width, pageHeight, Bitmap.Config.ARGB_8888).also {
                        imageLoader.memoryCache?.set(bitmapCacheKey, MemoryCache.Value(it.asImage()))
                    }
                pagesContent[index] = PageContent.Blank(bitmap.width, bitmap.height)
                // use closes the page after drawing, and the mutex keeps page renders one at a
                // time.
                page.use { it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
                pagesContent[index] = PageContent.Ready(bitmap)
            }
        }
    }

    fun disposePage(index: Int) {
        renderingJobs.remove(index)?.cancel()
    }

    fun dispose() {
        coroutineScope.cancel()
    }

    /**
     * The same path in another instance shares these cache entries, and its release removes them
     * too.
     */
    private fun getCachedKey(index: Int) = MemoryCache.Key("$filePath-$index")

    /** A file that is not a valid PDF leaves pdfRenderer null, and its descriptor is closed. */
    private fun openRenderer(descriptor: ParcelFileDescriptor): PdfRenderer? =
        try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor.close()
            null
        }
}
