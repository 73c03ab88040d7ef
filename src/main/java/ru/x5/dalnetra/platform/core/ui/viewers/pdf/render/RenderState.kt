/*
 * Opens a PDF from a content URI or a file path in a coroutine on the parent scope, publishes the
 * renderer and load state as Compose state, and keeps the document open until that scope is
 * cancelled, then closes it and drops every page bitmap. Each requested page gets its own
 * background job, and every job takes the shared mutex, so page rendering never overlaps with
 * opening or releasing the single renderer. A page moves from Blank, once its size is known, to
 * Ready, once its bitmap is drawn; the bitmap is reused from Coil's memory cache when one is
 * stored for that page.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.render

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import co.touchlab.kermit.Logger
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.toBitmap
import coil3.memory.MemoryCache
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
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

internal class RenderState(
    context: Context,
    private val filePath: String,
    parentScope: CoroutineScope
) : PdfRenderer {

    /**
     * Held as Compose state so readers see when the document opens and when it is cleared; it is
     * null before opening and after release.
     */
    internal var pdfRenderer by mutableStateOf<android.graphics.pdf.PdfRenderer?>(null)
        private set
    private val mutex = Mutex()
    private val imageLoader = SingletonImageLoader.get(context)
    private val pagesContent = mutableStateMapOf<Int, PageContent>()
    /**
     * The SupervisorJob keeps one failing page job from cancelling the others, and the handler
     * only logs what a job throws.
     */
    private val renderScope = CoroutineScope(
        parentScope.coroutineContext +
            SupervisorJob() +
            Dispatchers.Default +
            CoroutineExceptionHandler { _, exception ->
                Logger.e("PDF rendering failed for $filePath", exception)
            }
    )
    /**
     * An entry stays after its job finishes, so a page index is rendered once until disposePage
     * removes it.
     */
    private var renderingJobs = mutableMapOf<Int, Job>()
    private val loadStateHolder = mutableStateOf<PdfLoadState>(PdfLoadState.Loading)

    internal var loadState: PdfLoadState
        get() = loadStateHolder.value
        private set(value) {
            loadStateHolder.value = value
        }

    init {
        // Launched on the parent scope so the document's lifetime follows that scope rather than
        // renderScope.
        parentScope.launch {
            try {
                mutex.withLock {
                    pdfRenderer = openRenderer(context)
                }
                loadState = PdfLoadState.Ready
                // Keep the document open until the parent scope is cancelled
                awaitCancellation()
            } catch (exception: CancellationException) {
                // Cancellation releases the document and is rethrown so the coroutine still ends
                // as cancelled.
                releaseResourcesLocked()
                throw exception
            } catch (exception: Exception) {
                Logger.e("Failed to open PDF document $filePath", exception)
                // Any other opening failure is reported through loadState and not rethrown.
                loadState = PdfLoadState.Failed
                releaseResourcesLocked()
            } catch (throwable: Throwable) {
                releaseResourcesLocked()
                throw throwable
            }
        }
    }

    private fun openRenderer(context: Context): android.graphics.pdf.PdfRenderer {
        return if (filePath.isContentUri()) {
            val parcelFileDescriptor = context.contentResolver
                .openFileDescriptor(Uri.parse(filePath), "r")
                ?: throw IOException("Unable to open file descriptor for $filePath")
            createRenderer(parcelFileDescriptor)
        } else {
            val pdfFile = File(filePath)
            requireReadablePdfFile(pdfFile)

            val parcelFileDescriptor = ParcelFileDescriptor
                .open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            createRenderer(parcelFileDescriptor)
        }
    }

    private fun createRenderer(parcelFileDescriptor: ParcelFileDescriptor): android.graphics.pdf.PdfRenderer =
        try {
            android.graphics.pdf.PdfRenderer(parcelFileDescriptor)
        } catch (exception: Exception) {
            parcelFileDescriptor.close()
            throw exception
        }

    /**
     * NonCancellable lets the release finish inside an already cancelled coroutine, and the lock
     * makes it wait for a page that is still rendering.
     */
    private suspend fun releaseResourcesLocked() {
        withContext(NonCancellable) {
            mutex.withLock { releaseResources() }
        }
    }

    private fun releaseResources() {
        pdfRenderer?.close()
        pdfRenderer = null
        // Each page's cache entry is removed and its drawn bitmap recycled before the map is
        // emptied.
        pagesContent.forEach { (pageIndex, content) ->
            imageLoader.memoryCache?.remove(getCachedKey(pageIndex))
            if (content is PageContent.Ready) {
                content.bitmap.recycle()
            }
        }
        pagesContent.clear()
    }

    fun collectPageContentAsState(index: Int): State<PageContent?> =
        derivedStateOf { pagesContent[index] }

    override fun requestPage(index: Int, width: Int) {
        val renderer = pdfRenderer
        if (renderer == null) {
            Logger.w("requestPage($index) skipped: PDF document is not initialized")
            return
        }
        // A second request for a page that already has a job returns without rendering again.
        renderingJobs[index]?.let { return }

        renderingJobs[index] = renderScope.launch {
            mutex.withLock {
                // Stops if the job was cancelled or the document was released or replaced after
                // the request.
                if (!coroutineContext.isActive || pdfRenderer !== renderer) return@launch

                val currentPage = renderer.openPage(index)
                if (!coroutineContext.isActive) {
                    currentPage.close()
                    return@launch
                }

                // Height keeps the page's aspect ratio; a 612x792 page at width 1080 gives
                // 792*1080/612 = 1397.6, truncated to 1397.
                val targetHeight = ((currentPage.height * width).toFloat() / currentPage.width).toInt()
                val bitmapCacheKey = getCachedKey(index)
                // A cached bitmap keeps the size it was first made with, so later sizes come from
                // destBitmap, not from width.
                val destBitmap = imageLoader.memoryCache?.get(bitmapCacheKey)?.image?.toBitmap()
                    ?: Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                        imageLoader.memoryCache?.set(
                            key = bitmapCacheKey,
                            value = MemoryCache.Value(bitmap.asImage())
                        )
                    }

                // Publishing Blank first lets the page take its final size before drawing
                // finishes.
                pagesContent[index] = PageContent.Blank(destBitmap.width, destBitmap.height)
                currentPage.use { page ->
                    page.render(
                        destBitmap,
                        null,
                        null,
                        android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                }
                pagesContent[index] = PageContent.Ready(destBitmap)
            }
        }
    }

    override fun disposePage(index: Int) {
        // Removing the entry lets a later requestPage for this index render it again.
        renderingJobs.remove(index)?.cancel()
    }

    override fun dispose() {
        // Only page jobs stop here; the document stays open until the parent scope is cancelled.
        renderScope.cancel()
    }

    /**
     * The key is built from the path and page index, so states for the same file share cache
     * entries.
     */
    private fun getCachedKey(index: Int) =
        MemoryCache.Key("$filePath-$index")
}
