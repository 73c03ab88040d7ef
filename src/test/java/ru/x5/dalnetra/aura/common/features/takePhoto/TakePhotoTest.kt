/*
 * Tests the take-photo flow from its root component: setUp starts Koin with the take-photo module,
 * the application, NoTelemetry and a fixed store storage, and tearDown stops it. shot writes a
 * small JPEG into the cache directory, and tests pass its path in a PhotoTaken intent as the
 * camera would report it. camera builds the root with multi-photo params on a fresh resumed
 * lifecycle and returns its top child. Results leave through the route callback, and failures show
 * up as snackbar messages.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent.Intent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class TakePhotoTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        // The storage always answers with this one store, and clear and save do nothing, so it
        // never changes during a test.
        val store = StoreInfo(id = 1, sapCode = "E123", name = "Store", commercialNetwork = "TS5")
        startKoin {
            modules(
                takePhotoModule,
                module {
                    single<Application> { app }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> {
                        object : StoreInfoStorage {
                            override suspend fun get() = store
                            override val flow = flowOf(store)
                            override suspend fun clear() = Unit
                            override suspend fun save(storeInfo: StoreInfo?) = Unit
                        }
                    }
                },
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** The camera stand-in: a photo the camera would have written, as a JPEG file. */
    private fun shot(name: String): File = File(app.cacheDir, name).apply {
        // use closes the stream, so the JPEG is fully written before its path is handed to the
        // component.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * The cast assumes the root starts on its TakePhoto child; anything else fails the test.
     */
    private fun camera(onRoute: (TakePhotoRootComponent.Route) -> Unit): TakePhotoRootComponent.Child.TakePhoto {
        val lifecycle = LifecycleRegistry()
        // isMultiPhoto is set so one session can hold several photos before CompleteClick.
        val root = DefaultTakePhotoRootComponent(DefaultComponentContext(lifecycle), TakePhotoParams(isMultiPhoto = true), onRoute)
        lifecycle.resume()
        return root.stack.value.active.instance as TakePhotoRootComponent.Child.TakePhoto
    }

    /**
     * Each photo follows a TakePhotoClick, and the second is taken only after the first is listed,
     * so the result keeps their order.
     */
    @Test
    fun `taken photos are processed and handed to the screen that attaches them`() {
        val routes = mutableListOf<TakePhotoRootComponent.Route>()
        val camera = camera { routes += it }.component
        val first = shot("first.jpg")
        val second = shot("second.jpg")

        camera.postIntent(Intent.TakePhotoClick)
        camera.postIntent(Intent.PhotoTaken(first.path))
        idleUntil { camera.state.value.photos.size == 1 }
        camera.postIntent(Intent.TakePhotoClick)
        camera.postIntent(Intent.PhotoTaken(second.path))
        // Completes only after processing has ended; the result must list both paths in the order
        // taken.
        idleUntil { camera.state.value.photos.size == 2 && !camera.state.value.isPhotoProcessing }
        camera.postIntent(Intent.CompleteClick)
        idleUntil { routes.isNotEmpty() }

        val result = routes.single() as TakePhotoRootComponent.Route.BackWithResult
        assertEquals(listOf(first.path, second.path), result.photos)
        // The processed file is still at its original path and not empty.
        assertTrue("the processed photo stays at its path", first.length() > 0)
    }

    @Test
    fun `a deleted photo leaves the list and the disk, and a photo that cannot be processed is not added`() {
        val camera = camera {}.component
        val photo = shot("kept.jpg")
        camera.postIntent(Intent.PhotoTaken(photo.path))
        idleUntil { camera.state.value.photos.isNotEmpty() }

        // Deleting drops the photo from state and removes its file from disk.
        camera.postIntent(Intent.DeletePhoto(photo.path))
        idleUntil { camera.state.value.photos.isEmpty() }
        assertFalse(photo.exists())

        // No file exists at this path, so processing fails and an error snackbar is posted instead
        // of a photo.
        camera.postIntent(Intent.PhotoTaken(File(app.cacheDir, "missing.jpg").path))
        var message: SnackbarMessage? = null
        // the messages keep the last one posted
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { camera.messages.first() } } as SnackbarMessage?; message != null }
        assertEquals(AuraMessageType.Error, message!!.type)
        assertTrue(camera.state.value.photos.isEmpty())
    }
}
