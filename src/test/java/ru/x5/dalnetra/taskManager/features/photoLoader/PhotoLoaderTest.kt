package ru.x5.dalnetra.taskManager.features.photoLoader

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.Intent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.DefaultPhotoLoaderRootComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.PhotoLoaderRootComponent
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class PhotoLoaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sent = mutableListOf<Pair<String, JsonObject>>()
    private var closed = false

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /** The photo loader service: keeps each posted photo stack and answers with its files. */
    private fun photoService(failWith: HttpStatusCode? = null) = HttpClient(MockEngine { request ->
        sent += request.url.encodedPath to Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
        if (failWith != null) return@MockEngine respond("", failWith)
        respond(
            """{"state":"created","photos":[{"filename":"1.jpg","link":"https://photos/1.jpg","path":"/s/1.jpg"}],"count":1,"message":"Фото загружены"}""",
            HttpStatusCode.Created, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()),
        )
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private fun photos(count: Int) = (1..count).map { index ->
        File(context.cacheDir, "shelf_$index.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
    }

    private fun openLoader(files: List<File>, client: HttpClient, permissions: List<String> = emptyList()): PhotoLoaderComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                photoLoaderModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { client }
                    single<StoreInfoStorage> { Store }
                    single<UserInfoStorage> { StoredUser(user(permissions = permissions)) }
                    single<Analytics> { NoAnalytics }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val root = DefaultPhotoLoaderRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            route = TaskManagerRoute.PhotoLoader(files.map { it.path }),
            openCamera = {},
            onBack = { closed = true },
        )
        lifecycle.resume()
        return (root.stack.active.instance as PhotoLoaderRootComponent.Child.PhotoLoader).component
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `checked photos are sent to the store's photo stack and the loader closes after the success dialog`() {
        val files = photos(3)
        val loader = openLoader(files, photoService())
        loader.postIntent(Intent.OnCheckClickPhoto(files[0].path))
        loader.postIntent(Intent.OnCheckClickPhoto(files[2].path))
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showSuccessUploadDialog }

        val (path, body) = sent.single()
        assertEquals("/aura-photoloader/photostacks/", path)
        assertEquals("E123", body.getValue("store_sap_id").jsonPrimitive.content)
        assertEquals("E123", body.getValue("extra_data").jsonObject.getValue("distribution_center").jsonPrimitive.content)
        val photo = body.getValue("photo").jsonArray.map { it.jsonObject }
        assertEquals(listOf("1", "2"), photo.map { it.getValue("sequence").jsonPrimitive.content })
        assertTrue(photo.all { it.getValue("mime_type").jsonPrimitive.content == "image/jpeg" })
        assertTrue(photo.all { it.getValue("data").jsonPrimitive.content.startsWith("data:image/jpeg;base64,/9j/") })
        assertFalse(loader.state.value.isLoading)

        loader.postIntent(Intent.OnSuccessAlertDialogButtonClick)
        idleUntil { closed }
        assertTrue(files.none { it.exists() })
    }

    @Test
    fun `the v2 permission sends to the v2 stack and more than twenty photos are refused before sending`() {
        val files = photos(21)
        val loader = openLoader(files, photoService(), permissions = listOf("AURA_MAIN_PHOTOLOADER_V2"))
        idleUntil { loader.state.value.isV2Version }
        loader.postIntent(Intent.CheckAllPhotos)
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showManyPhotosDialog }
        assertTrue(sent.isEmpty())

        loader.postIntent(Intent.OnCloseAlertDialog)
        loader.postIntent(Intent.OnCheckClickPhoto(files[0].path))
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.showSuccessUploadDialog }
        assertEquals("/aura-photoloader/v2/photostacks/", sent.single().first)
        assertEquals(20, sent.single().second.getValue("photo").jsonArray.size)
    }

    @Test
    fun `a failed upload shows the error dialog and keeps the photos`() {
        val files = photos(2)
        val loader = openLoader(files, photoService(failWith = HttpStatusCode.BadGateway))
        loader.postIntent(Intent.CheckAllPhotos)
        loader.postIntent(Intent.UploadPhotoClick)
        idleUntil { loader.state.value.isError }

        assertFalse(loader.state.value.isLoading)
        assertFalse(loader.state.value.showSuccessUploadDialog)
        assertTrue(files.all { it.exists() })
        assertFalse(closed)
    }
}
