/*
 * Robolectric tests that drive the photo loader screen through its Decompose root component and
 * check what reaches the photo loader service. Every test must call openLoader first. It builds
 * the TestBackend from the photo loader Koin module plus fixed store, user, telemetry and
 * analytics bindings, resumes a fresh lifecycle and returns the active PhotoLoader child; tearDown
 * closes that backend. A test then posts intents, waits with idleUntil on a state flag, and reads
 * the recorded requests through `sent`, the backend's kept objects and the cache files.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.Intent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.DefaultPhotoLoaderRootComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.PhotoLoaderRootComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PhotoLoaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Only the root's onBack callback sets this, so it tells whether the loader left its screen.
     */
    private var closed = false

    /**
     * A fixed store whose get() and flow give the same StoreInfo. Save and clear do nothing, so
     * its sapCode E123 is what every upload body is expected to carry.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Drops every analytics call.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * Assigned in openLoader and closed in tearDown, so a test that never opens the loader fails
     * at teardown.
     */
    private lateinit var backend: TestBackend

    /** The photo stacks that reached the photo loader service: path and body. */
    private val sent
        get() = backend.standIn.requests.filter { it.path.startsWith("/aura-photoloader/") }
            .map { it.path to Json.parseToJsonElement(it.body).jsonObject }

    /**
     * Writes count files, shelf_1.jpg to shelf_N.jpg, into the cache dir. Each holds an 8×6 bitmap
     * compressed as JPEG at quality 80, so the uploaded data is real JPEG bytes that the base64
     * prefix check can match.
     */
    private fun photos(count: Int) = (1..count).map { index ->
        File(context.cacheDir, "shelf_$index.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
    }

    /**
     * The permissions go into the stored user. The default empty list keeps the first upload path
     * (/aura-photoloader/photostacks/), and passing AURA_MAIN_PHOTOLOADER_V2 switches to the v2
     * path.
     */
    private fun openLoader(files: List<File>, permissions: List<String> = emptyList()): PhotoLoaderComponent {
        ManifestProviders.install()
        backend = TestBackend(
            photoLoaderModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<StoreInfoStorage> { Store }
                single<UserInfoStorage> { StoredUser(user(permissions = permissions)) }
                single<Analytics> { NoAnalytics }
            },
        )
        val lifecycle = LifecycleRegistry()
        // The route carries the file paths the screen lists. Opening the camera does nothing, and
        // back only records that the loader closed.
        val root = DefaultPhotoLoaderRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            route = TaskManagerRoute.PhotoLoader(files.map { it.path }),
            openCamera = {},
            onBack = { closed = true },
        )
        lifecycle.resume()
        // The cast fails if the root's active child is anything but the PhotoLoader screen.
        return (root.stack.active.instance as PhotoLoaderRootComponent.Child.PhotoLoader).component
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun `checked photos are sent to the store's photo stack and the loader closes after the success dialog`() {
        val files = photos(3)
        val loader = openLoader(files)
        // Files 0 and 2 are checked and file 1 is not, so two photos go out. They are numbered 1
        // and 2 by their order in the upload, not by file index, so the third file gets sequence
        // 2.
        loader.postIntent(Intent.OnCheckClickPhoto(files[0].path))
        loader.postIntent(Intent.OnCheckClickPhoto(files[2].path))
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showSuccessUploadDialog }

        // single() also fails if the upload was posted more than once.
        val (path, body) = sent.single()
        assertEquals("/aura-photoloader/photostacks/", path)
        assertEquals("E123", body.getValue("store_sap_id").jsonPrimitive.content)
        // The store's SAP code is sent twice: as store_sap_id and as the distribution_center
        // inside extra_data.
        assertEquals("E123", body.getValue("extra_data").jsonObject.getValue("distribution_center").jsonPrimitive.content)
        val photo = body.getValue("photo").jsonArray.map { it.jsonObject }
        assertEquals(listOf("1", "2"), photo.map { it.getValue("sequence").jsonPrimitive.content })
        assertTrue(photo.all { it.getValue("mime_type").jsonPrimitive.content == "image/jpeg" })
        assertTrue(photo.all { it.getValue("data").jsonPrimitive.content.startsWith("data:image/jpeg;base64,/9j/") })
        assertFalse(loader.state.value.isLoading)
        val kept = backend.standIn.data.objects("photostacks").single()
        assertEquals("the stack keeps both photos", 2, kept.getValue("photos").jsonArray.size)

        loader.postIntent(Intent.OnSuccessAlertDialogButtonClick)
        idleUntil { closed }
        // This checks all three files, including the unchecked one: closing after success removes
        // every listed photo.
        assertTrue(files.none { it.exists() })
    }

    @Test
    fun `the v2 permission sends to the v2 stack and more than twenty photos are refused before sending`() {
        val files = photos(21)
        val loader = openLoader(files, permissions = listOf("AURA_MAIN_PHOTOLOADER_V2"))
        // The v2 flag follows from the stored user's permissions, so the test waits for it before
        // uploading.
        idleUntil { loader.state.value.isV2Version }
        // Checking all 21 photos goes over the limit of 20, so the upload stops at the dialog and
        // nothing is sent.
        loader.postIntent(Intent.CheckAllPhotos)
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showManyPhotosDialog }
        assertTrue(sent.isEmpty())

        loader.postIntent(Intent.OnCloseAlertDialog)
        // Unchecking one photo leaves 20, which is accepted, so the v2 stack carries exactly 20
        // photos.
        loader.postIntent(Intent.OnCheckClickPhoto(files[0].path))
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showSuccessUploadDialog }
        assertEquals("/aura-photoloader/v2/photostacks/", sent.single().first)
        assertEquals(20, sent.single().second.getValue("photo").jsonArray.size)
    }

    @Test
    fun `an upload refused for an ended session shows the error dialog and keeps the photos`() {
        val files = photos(2)
        val loader = openLoader(files)
        // Saves tokens named ended before uploading; per the test name, the backend refuses the
        // upload as coming from an ended session.
        runBlocking { backend.koin.get<TokensStorage>().saveKeycloakTokens("ended", "ended") }
        loader.postIntent(Intent.CheckAllPhotos)
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.isError }

        assertFalse(loader.state.value.isLoading)
        assertFalse(loader.state.value.showSuccessUploadDialog)
        // A refused upload leaves every file on disk and the screen open.
        assertTrue(files.all { it.exists() })
        assertFalse(closed)
    }
}
