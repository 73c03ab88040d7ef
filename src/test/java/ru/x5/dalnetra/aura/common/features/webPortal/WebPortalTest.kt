package ru.x5.dalnetra.aura.common.features.webPortal

import android.webkit.CookieManager
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.WebPortalConfigRegistryImpl
import ru.x5.dalnetra.aura.common.features.webPortal.data.registry.championConfig
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.domain.registry.WebPortalConfigRegistry
import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.DefaultWebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.accessTokenTtlSeconds
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.handle401
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.webPortalPresentationModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

@RunWith(RobolectricTestRunner::class)
class WebPortalTest {

    private val portalUrl = "https://ideas.example.test/"
    private val lifecycle = LifecycleRegistry()

    /** A JWT whose payload says it lives for [ttl] seconds. */
    private fun jwt(ttl: Long, id: String) = listOf(
        """{"alg":"none"}""",
        """{"iat":1000,"exp":${1000 + ttl},"jti":"$id"}""",
    ).joinToString(".", postfix = ".sig") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /** The sign-in session: hands out the current token and [refreshed] on a forced refresh. */
    private class Session(var current: String?, var refreshed: String?) : WebPortalSessionProvider {
        val refreshedFrom = mutableListOf<String>()
        override suspend fun currentAccessToken() = current
        override suspend fun forceRefresh(failedToken: String) = refreshed.also { refreshedFrom += failedToken }
    }

    /** Runs [call] as the page's JS bridge does, off the main thread, while the main looper runs. */
    private fun fromPage(call: suspend () -> String): String {
        var answer: String? = null
        thread { answer = runBlocking { call() } }
        idleUntil { answer != null }
        return answer!!
    }

    private fun portal(session: Session): DefaultWebPortalComponent {
        startKoin {
            modules(
                webPortalPresentationModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<WebPortalConfigRegistry> { WebPortalConfigRegistryImpl(listOf(championConfig(portalUrl))) }
                    single<WebPortalSessionProvider> { session }
                    single<Analytics> {
                        object : Analytics {
                            @Deprecated("") override fun sendMessage(message: String) = Unit
                            override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                            override fun sendEvent(event: AnalyticsEvent) = Unit
                            override fun setUserId(id: String) = Unit
                        }
                    }
                    // The user's profile cannot be read here; the page then gets no user data.
                    single<EmployeesRepository> { error("no employee data in this test") }
                },
            )
        }
        val component = DefaultWebPortalComponent(DefaultComponentContext(lifecycle), WebPortalId.IdeasChampionship) {}
        lifecycle.create()
        return component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
    }

    @Test
    fun `the portal opens at its address with the session token set as its cookie`() {
        val token = jwt(ttl = 300, id = "first")
        val portal = portal(Session(current = token, refreshed = token))
        idleUntil { portal.state.value is WebPortalComponent.State.Ready }
        assertEquals(portalUrl, (portal.state.value as WebPortalComponent.State.Ready).config.url)

        portal.postIntent(WebPortalComponent.Intent.WebViewPageFinished)
        var effect: WebPortalComponent.Effect? = null
        idleUntil { effect = portal.effect.tryReceive().getOrNull(); effect != null }

        assertEquals(WebPortalComponent.Effect.LoadUrl(portalUrl), effect)
        assertEquals(token, portal.bridgeController.token)
        assertTrue(CookieManager.getInstance().getCookie(portalUrl).orEmpty().contains("access_token=$token"))
    }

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
        assertEquals(45L, accessTokenTtlSeconds(fresh))
        assertNull("a token that is not a JWT has no known lifetime", accessTokenTtlSeconds("opaque"))

        session.refreshed = null
        assertEquals("error", fromPage { portal.handle401() })
        assertEquals("the page keeps the last good token", fresh, portal.bridgeController.token)
    }
}
