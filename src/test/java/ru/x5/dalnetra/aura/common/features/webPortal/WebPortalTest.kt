/*
 * Tests the web portal screen under Robolectric with a TestBackend, an in-memory database and a
 * scripted sign-in session. portal builds the backend from the portal, employees, database and
 * error handler modules plus bindings for the test database, an error tracker that records
 * throwables, NoTelemetry, a registry holding one champion config at portalUrl, the optional
 * Session and no-op Analytics, stores the attachment files, then creates the component and moves
 * the lifecycle to created. jwt builds unsigned tokens with a chosen lifetime, and fromPage runs
 * bridge calls the way the page does. tearDown fails any test in which the screen reported an
 * error.
 */
package ru.x5.dalnetra.aura.common.features.webPortal

import android.content.Context
import android.webkit.CookieManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.multiplatform.webview.web.FileDownloadRequest
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import java.io.File
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.WebPortalConfigRegistryImpl
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.championConfig
import ru.x5.dalnetra.aura.common.features.webPortal.data.webPortalDataModule
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.domain.registry.WebPortalConfigRegistry
import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.DefaultWebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.accessTokenTtlSeconds
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.handle401
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.webPortalPresentationModule
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class WebPortalTest {

    /**
     * The only portal address in the registry; the Ready config and the LoadUrl effect both must
     * carry it.
     */
    private val portalUrl = "https://ideas.example.test/"
    /**
     * Shared by the component of each test; portal moves it only to created, and tearDown destroys
     * it.
     */
    private val lifecycle = LifecycleRegistry()
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /** A JWT whose payload says it lives for [ttl] seconds. */
    private fun jwt(ttl: Long, id: String) = listOf(
        """{"alg":"none"}""",
        """{"iat":1000,"exp":${1000 + ttl},"jti":"$id"}""",
    ).joinToString(".", postfix = ".sig") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /** The sign-in session: hands out the current token and [refreshed] on a forced refresh. */
    private class Session(var current: String?, var refreshed: String?) : WebPortalSessionProvider {
        /**
         * Records every token passed to forceRefresh, so a test can count refreshes and see which
         * token failed.
         */
        val refreshedFrom = mutableListOf<String>()
        override suspend fun currentAccessToken() = current
        /**
         * Returns the current refreshed value, where null means the refresh failed, and records
         * the failed token either way.
         */
        override suspend fun forceRefresh(failedToken: String) = refreshed.also { refreshedFrom += failedToken }
    }

    /** Runs [call] as the page's JS bridge does, off the main thread, while the main looper runs. */
    private fun fromPage(call: suspend () -> String): String {
        // Written by the worker thread and polled here; the !! below is reached only after it is
        // set.
        var answer: String? = null
        // The suspend call blocks only this new thread, leaving the main thread free to run
        // idleUntil.
        thread { answer = runBlocking { call() } }
        idleUntil { answer != null }
        return answer!!
    }

    /**
     * Served as downloadable files: the PDF is compared back as text, the image entry byte for
     * byte.
     */
    private val attachments = mapOf(
        "plan.pdf" to "%PDF-1.4 store plan".toByteArray(),
        "shelf.png" to byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3),
    )

    /**
     * Set by portal, which every test calls before tearDown closes it.
     */
    private lateinit var backend: TestBackend

    /** Errors the screen reports, as the error tracker receives them. */
    private val reported = mutableListOf<Throwable>()

    /** The portal screen; [session] stands in for the sign-in session, else the app's own (signed in at Keycloak) is used. */
    private fun portal(session: Session?): DefaultWebPortalComponent {
        backend = TestBackend(
            webPortalDataModule,
            webPortalPresentationModule,
            employeesCommonDataModule,
            databaseModule,
            errorHandlerModule,
            module {
                single<Database> { database }
                // Only the throwable overload records into reported; the message overload just
                // returns an empty string.
                single<ErrorTracker> {
                    object : ErrorTracker {
                        override suspend fun sendError(message: String) = ""
                        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) =
                            "".also { reported += throwable }
                    }
                }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<WebPortalConfigRegistry> { WebPortalConfigRegistryImpl(listOf(championConfig(portalUrl))) }
                // The binding is added only for a non-null session.
                if (session != null) single<WebPortalSessionProvider> { session }
                single<Analytics> {
                    object : Analytics {
                        @Deprecated("") override fun sendMessage(message: String) = Unit
                        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                        override fun sendEvent(event: AnalyticsEvent) = Unit
                        override fun setUserId(id: String) = Unit
                    }
                }
            },
        )
        // the files the portal's pages link to
        attachments.forEach { (name, bytes) -> backend.standIn.data.keepFile("files", name, bytes, "application/octet-stream") }
        // The trailing lambda is empty, so whatever the component passes there is ignored.
        val component = DefaultWebPortalComponent(DefaultComponentContext(lifecycle), WebPortalId.IdeasChampionship) {}
        // Only created, not resumed, for every test.
        lifecycle.create()
        return component
    }

    @After
    fun tearDown() {
        // The assertion runs last, after cleanup, so a screen error fails the test even when its
        // own asserts passed.
        lifecycle.destroy()
        backend.close()
        database.close()
        assertEquals("errors reported by the screen", emptyList<Throwable>(), reported)
    }

    /**
     * A profile with username "ivanov" is stored so the bridge's user JSON can be checked, and the
     * session returns the same 300-second token on a refresh.
     */
    @Test
    fun `the portal opens at its address with the session token set as its cookie`() {
        runBlocking {
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "Petrovich", "ivanov", "200", null, emptyList(), "Cashier", true, null, null, true),
            )
        }
        val token = jwt(ttl = 300, id = "first")
        val portal = portal(Session(current = token, refreshed = token))
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }
        assertEquals(portalUrl, (portal.state.value as WebPortalComponent.State.Ready).config.url)

        // After the page finishes loading the component posts a LoadUrl effect for the portal
        // address.
        portal.postIntent(WebPortalComponent.Intent.WebViewPageFinished)
        var effect: WebPortalComponent.Effect? = null
        // tryReceive does not wait; getOrNull turns an empty channel into null, so idleUntil keeps
        // polling until an effect arrives.
        idleUntil { effect = portal.effect.tryReceive().getOrNull(); effect != null }

        assertEquals(WebPortalComponent.Effect.LoadUrl(portalUrl), effect)
        assertEquals(token, portal.bridgeController.token)
        // The token is also set as the access_token cookie for the portal address in the WebView's
        // CookieManager.
        assertTrue(CookieManager.getInstance().getCookie(portalUrl).orEmpty().contains("access_token=$token"))
        assertTrue("the page gets the signed-in user", portal.bridgeController.userJson.contains("\"username\":\"ivanov\""))
    }

    /**
     * The bridge is reset to the old token and earlier refresh records are cleared, so only the
     * 401 handled here is counted.
     */
    @Test
    fun `a 401 from the page refreshes the token once, and a failed refresh is reported as an error`() {
        val old = jwt(ttl = 300, id = "old")
        val fresh = jwt(ttl = 45, id = "fresh")
        val session = Session(current = old, refreshed = fresh)
        val portal = portal(session)
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }
        portal.bridgeController.token = old
        session.refreshedFrom.clear()

        assertEquals("success", fromPage { portal.handle401() })
        assertEquals(listOf(old), session.refreshedFrom)
        assertEquals(fresh, portal.bridgeController.token)
        // fresh carries iat 1000 and exp 1000 + 45 = 1045, and 45 is their difference.
        assertEquals(45L, accessTokenTtlSeconds(fresh))
        assertNull("a token that is not a JWT has no known lifetime", accessTokenTtlSeconds("opaque"))
        // Built like jwt but with only an exp claim in its payload.
        val expOnly = listOf("""{"alg":"none"}""", """{"exp":1900000000}""")
            .joinToString(".", postfix = ".sig") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        assertNull("a token with an expiry but no issue time has no known lifetime", accessTokenTtlSeconds(expOnly))

        // forceRefresh now returns null, so handle401 answers "error" and leaves the bridge token
        // unchanged.
        session.refreshed = null
        assertEquals("error", fromPage { portal.handle401() })
        assertEquals("the page keeps the last good token", fresh, portal.bridgeController.token)
    }

    /**
     * Back from the camera with nothing open must leave the foreground slot empty and throw
     * nothing.
     */
    @Test
    fun `a camera closed with no upload pending closes without a crash`() {
        val token = jwt(ttl = 300, id = "first")
        val portal = portal(Session(current = token, refreshed = token))
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }

        portal.handleCameraRouteEvent(TakePhotoRootComponent.Route.Back)
        assertNull(portal.foregroundChildSlot.value.child)
    }

    /** The page asks for [file] to be downloaded; returns what the portal then shows over the page. */
    private fun download(portal: DefaultWebPortalComponent, file: String, mimetype: String): WebPortalComponent.Child {
        // as on a device, the page is up with the live token (the portal's first refresh has ended the sign-in's pair)
        idleUntil { portal.bridgeController.token.isNotEmpty() }
        // The file name is put in the download URL; it matches a name stored under "files" in
        // portal.
        portal.postIntent(WebPortalComponent.Intent.DownloadFileRequested(FileDownloadRequest("https://aura.example/media/files/$file", mimetype, 0)))
        // The portal opens a viewer over the page in its foreground slot; the caller casts it to
        // the viewer it expects.
        idleUntil { portal.foregroundChildSlot.value.child != null }
        return portal.foregroundChildSlot.value.child!!.instance
    }

    /**
     * With session null the modules' own session provider is used; the viewer gets a local .pdf
     * path holding the stored bytes, and BackClick empties the slot.
     */
    @Test
    fun `a PDF the page downloads opens in the PDF viewer, and Back closes the viewer`() {
        ManifestProviders.install()
        val portal = portal(session = null)
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }

        val viewer = (download(portal, "plan.pdf", "application/pdf") as WebPortalComponent.Child.PdfViewer).component
        // The uri is a local file path here, so File reads the downloaded copy.
        assertTrue(viewer.state.value.uri.endsWith(".pdf"))
        assertEquals("%PDF-1.4 store plan", File(viewer.state.value.uri).readText())

        viewer.postIntent(PdfViewerComponent.Intent.BackClick)
        idleUntil { portal.foregroundChildSlot.value.child == null }
        assertNull(portal.foregroundChildSlot.value.child)
    }

    /**
     * An image/png download opens the photo viewer at index 0 with one photo whose bytes equal the
     * stored ones; BackClick empties the slot.
     */
    @Test
    fun `an image the page downloads opens in the photo viewer, and Back closes the viewer`() {
        ManifestProviders.install()
        val portal = portal(session = null)
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }

        val viewer = (download(portal, "shelf.png", "image/png") as WebPortalComponent.Child.PhotoViewer).component
        val shown = viewer.state.value
        assertEquals(0, shown.index)
        assertTrue(attachments.getValue("shelf.png").contentEquals(File(shown.photos.single()).readBytes()))

        viewer.postIntent(PhotoViewerComponent.Intent.BackClick)
        idleUntil { portal.foregroundChildSlot.value.child == null }
        assertNull(portal.foregroundChildSlot.value.child)
    }
}
