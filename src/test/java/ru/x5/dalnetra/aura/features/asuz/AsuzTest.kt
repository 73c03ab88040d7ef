/*
 * Starts Koin with the ASUZ module plus test bindings, builds the ASUZ screen component on a
 * resumed lifecycle, and collects its effects into a list. The Una client is the fake Backend, so
 * each test decides what the token-exchange POST returns before the screen is built. One test
 * follows a good exchange to a LoadUrlWithCookies effect carrying the tokens and the configured
 * URL's host and path. The other follows a 500 to the Error state and then a retry to Success.
 * tearDown cancels the collector and stops Koin, so the next test can start Koin again.
 */
package ru.x5.dalnetra.aura.features.asuz

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.DefaultAsuzScreenComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.testing.ManifestProviders

/** The ASUZ screen as the root opens it: tokens exchanged with the Una back end, then the ASUZ page loaded with them. */
@RunWith(RobolectricTestRunner::class)
class AsuzTest {

    private val backend = Backend()
    /**
     * The collector coroutine appends effects while the test reads them, so the list is a
     * copy-on-write one.
     */
    private val effects: MutableList<AsuzScreenComponent.Effect> = CopyOnWriteArrayList()
    private val collector = CoroutineScope(Dispatchers.Main)
    /**
     * The Backend keys answers by method and this exact path.
     */
    private val tokens = "/token-exchange/api/external-systems/asuz/tokens"

    private fun asuz(): DefaultAsuzScreenComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                asuzModule,
                module {
                    // Requests the module sends through the client named UnaHttpPrivateApiClient
                    // reach the fake Backend, which answers 404 for any path it was given no
                    // answer for.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<FileProvider> { FileProviderPlatform() }
                    single<Analytics> { NoAnalytics }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single {
                        val test = EnvironmentType.TEST
                        // The test environment's defaults are copied with asuzUrl replaced, so the
                        // tests can compare the loaded URL and its host and path with known
                        // values.
                        AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL,
                            test.defaultValues.copy(asuzUrl = "https://asuz.example/portal/start"))), false, false, false, false)
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val screen = DefaultAsuzScreenComponent(DefaultComponentContext(lifecycle)) {}
        // The collector is launched before resume, so no effect the component emits on start is
        // left unread; receive takes each effect from the channel once.
        collector.launch { while (true) effects += screen.effect.receive() }
        lifecycle.resume()
        return screen
    }

    @After
    fun tearDown() {
        collector.cancel()
        stopKoin()
    }

    @Test
    fun `the ASUZ page opens with the exchanged tokens once the blank page has loaded`() {
        backend.answer(HttpMethod.Post, tokens, """{"access_token":"a-1","refresh_token":"r-1","expires_in":300}""")
        val screen = asuz()
        idleUntil { screen.state.value == AsuzScreenComponent.State.Success }
        screen.postIntent(AsuzScreenComponent.Intent.WebViewPageFinished)
        idleUntil { effects.isNotEmpty() }

        // single fails if more than one effect has arrived, and the cast fails if the one effect
        // is of another kind.
        val load = effects.single() as AsuzScreenComponent.Effect.LoadUrlWithCookies
        assertEquals("https://asuz.example/portal/start", load.url)
        assertEquals("a-1", load.asuzAuthorization.accessToken)
        assertEquals("r-1", load.asuzAuthorization.refreshToken)
        // Domain and path are the host and the path of the configured asuzUrl.
        assertEquals("asuz.example", load.asuzAuthorization.domain)
        assertEquals("/portal/start", load.asuzAuthorization.path)
    }

    @Test
    fun `a failed token exchange shows the error until a retry succeeds`() {
        // The Backend client treats non-2xx answers as failures, so a 500 from the exchange must
        // leave the screen in Error.
        backend.answer(HttpMethod.Post, tokens, "", HttpStatusCode.InternalServerError)
        val screen = asuz()
        idleUntil { screen.state.value == AsuzScreenComponent.State.Error }
        assertEquals(AsuzScreenComponent.State.Error, screen.state.value)

        // Answering the same method and path again replaces the earlier answer, so the retry gets
        // tokens.
        backend.answer(HttpMethod.Post, tokens, """{"access_token":"a-2","refresh_token":"r-2","expires_in":300}""")
        screen.postIntent(AsuzScreenComponent.Intent.RetryButtonClicked)
        idleUntil { screen.state.value == AsuzScreenComponent.State.Success }
        assertEquals(AsuzScreenComponent.State.Success, screen.state.value)
    }
}
