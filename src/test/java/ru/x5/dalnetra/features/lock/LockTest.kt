/*
 * Renders the lock screen under Robolectric for each reason, then checks its texts and its single
 * action. setUp starts Koin with the lock presentation module and the test bindings. Each test
 * calls show, which builds a DefaultLockComponent on its own resumed lifecycle and sets it as
 * Compose content inside HaloTheme. The routes the component emits and the full-display marks
 * passed to StartupMetrics are collected into two lists that the assertions read. tearDown stops
 * Koin so that the next test can start it again.
 */
package ru.x5.dalnetra.features.lock

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.features.lock.presentation.components.DefaultLockComponent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponentContent
import ru.x5.dalnetra.features.lock.presentation.components.lockPresentationModule
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/** The lock screen as the root shows it for a reason: its texts, and its one button handed back as a route. */
@RunWith(RobolectricTestRunner::class)
class LockTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Filled by the onRoute callback given to the component in show, with one entry per emitted
     * route, in order.
     */
    private val routes = mutableListOf<LockComponent.Route>()
    /**
     * Each flow passed to markFullDisplay of the StartupMetrics bound in setUp. The auth-error
     * test expects exactly one, ERROR.
     */
    private val fullDisplays = mutableListOf<StartupFlow>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        // Koin's global context is started once per test. Starting it while it is already running
        // throws, which is why tearDown stops it.
        startKoin {
            modules(
                lockPresentationModule,
                module {
                    single<Analytics> { NoAnalytics }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Records every full-display mark and ignores deep-link launches.
                    single<StartupMetrics> {
                        object : StartupMetrics {
                            override fun markFullDisplay(flow: StartupFlow) { fullDisplays += flow }
                            override fun markLaunchedByDeeplink(target: String) = Unit
                        }
                    }
                },
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun show(reason: LockReason) {
        val lifecycle = LifecycleRegistry()
        val component = DefaultLockComponent(DefaultComponentContext(lifecycle), reason) { routes += it }
        // Resumed after construction and before setContent, so the lifecycle is already RESUMED
        // when the screen first composes.
        lifecycle.resume()
        compose.setContent { HaloTheme { LockComponentContent(component) } }
    }

    @Test
    fun `a failed sign-in shows its message, and the button hands the route back`() {
        show(LockReason.AuthError("Token expired"))
        // substring = true matches any node whose text contains the phrase, while the message on
        // the next line must match a node's text exactly.
        compose.onNodeWithText("Auth error primary", substring = true).assertExists()
        compose.onNodeWithText("Token expired").assertExists()
        compose.onNodeWithText("Auth error action", substring = true).performClick()
        // Lets Compose finish handling the click before the two lists are read.
        compose.waitForIdle()
        // Exactly one route is expected, so a single click must not emit the route twice.
        assertEquals(listOf<LockComponent.Route>(LockComponent.Route.ActionButtonClicked), routes)
        assertEquals(listOf(StartupFlow.ERROR), fullDisplays)
    }

    @Test
    fun `an error without a message shows the unknown error`() {
        show(LockReason.SplashError(null))
        compose.onNodeWithText("Splash error primary", substring = true).assertExists()
        // With a null message, the screen is expected to show the unknown-error text in its place.
        compose.onNodeWithText("Unknown error", substring = true).assertExists()
    }

    @Test
    fun `a sign-out shows its own texts`() {
        show(LockReason.Deauth)
        compose.onNodeWithText("Deauth primary", substring = true).assertExists()
        compose.onNodeWithText("Deauth additional", substring = true).assertExists()
        compose.onNodeWithText("Deauth action", substring = true).assertExists()
    }
}
