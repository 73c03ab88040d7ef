/*
 * Drives the demo home component with a Koin graph that holds only the sign-out use case and a
 * telemetry recorder that records nothing. The use case runs over an AuthSource whose only working
 * member is signOut. That call writes a marker into the same list that collects the component's
 * routes, so the list's order shows whether sign-out comes before the Logout route.
 */
package ru.x5.dalnetra.aura.features.demo

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.demo.data.repository.DemoRepositoryImpl
import ru.x5.dalnetra.aura.features.demo.data.source.AuthSource
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.useCase.SignOutDemoProfileUseCase
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DefaultDemoHomeScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DemoHomeScreenComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The demo's home screen: it opens the company's pages and vacancies, and exit signs the demo profile out first. */
@RunWith(RobolectricTestRunner::class)
class DemoHomeTest {

    /**
     * Written by both the auth source and the route callback, possibly from different threads
     * while idleUntil reads it, so the list is thread-safe.
     */
    private val events: MutableList<String> = CopyOnWriteArrayList()

    /** The demo's sign-in service as the app's auth source reaches it; only signing out is used here. */
    private inner class SignedInDemo : AuthSource {
        // Every other member throws IllegalStateException through error(), so any call outside
        // sign-out fails the test.
        override suspend fun register(email: String, password: String) = error("not here")
        override suspend fun login(email: String, password: String) = error("not here")
        override suspend fun sendEmailVerification() = error("not here")
        override suspend fun getProfileInfo(): DemoProfileInfo = error("not here")
        override suspend fun updateProfileInfo(profileInfo: DemoProfileInfo) = error("not here")
        override suspend fun deleteProfile(password: String) = error("not here")
        // Records sign-out in the shared list, between the routes, in the order the calls happen.
        override suspend fun signOut() { events += "signed out" }
    }

    /**
     * Starts Koin, so it must be called once per test; tearDown stops Koin again.
     */
    private fun home(): DefaultDemoHomeScreenComponent {
        ManifestProviders.install()
        startKoin {
            modules(module {
                // The use case runs over the real repository implementation, which calls into
                // SignedInDemo.
                single { SignOutDemoProfileUseCase(DemoRepositoryImpl(SignedInDemo())) }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            })
        }
        val lifecycle = LifecycleRegistry()
        // Routes are stored as strings so they compare with the sign-out marker in one list; the
        // lifecycle is resumed only after the component exists.
        return DefaultDemoHomeScreenComponent(DefaultComponentContext(lifecycle)) { events += it.toString() }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the home screen opens the company's pages and vacancies, and exit signs out before leaving`() {
        val home = home()
        // Three intents yield four events: two routes, the sign-out marker and the Logout route.
        home.postIntent(DemoHomeScreenComponent.Intent.AboutCompanyClicked)
        home.postIntent(DemoHomeScreenComponent.Intent.VacancyCardChizhikClicked)
        home.postIntent(DemoHomeScreenComponent.Intent.ExitButtonClicked)
        // Waits until all four events have arrived before comparing their order.
        idleUntil { events.size == 4 }
        assertEquals(
            listOf(
                DemoHomeScreenComponent.Route.AboutCompany.toString(),
                DemoHomeScreenComponent.Route.VacanciesChizhik.toString(),
                "signed out",
                DemoHomeScreenComponent.Route.Logout.toString(),
            ),
            events,
        )
    }
}
