/*
 * Checks onboarding against a back end that serves the slide list and accepts the viewed-slides
 * reports. onboarding registers both answers, starts Koin with the onboarding module and test
 * bindings, then builds a DefaultOnboardingComponent on a resumed lifecycle whose routes land in
 * routes. Each test waits with idleUntil for the state, report or route it expects. It then reads
 * the posted report bodies back through askedFor.
 */
package ru.x5.dalnetra.features.onboarding

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.KeptErrors
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.features.onboarding.onboardingModule
import ru.x5.dalnetra.features.onboarding.presentation.components.DefaultOnboardingComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** Onboarding as the root opens it: the slides from the back end, the viewed ones reported, then finished. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Answers the slides GET and the mark-viewed POST, and keeps each POST body for askedFor.
     */
    private val backend = Backend()
    private val routes = mutableListOf<OnboardingComponent.Route>()
    /**
     * Given to the ErrorHandler binding below.
     */
    private val errors = KeptErrors()

    /**
     * Builds one slide's JSON. mark_viewed says whether the user has already seen that slide.
     */
    private fun slide(id: String, viewed: Boolean) = """{"id":"$id","title":"Slide $id","middle_description":"m","footer_description":"f",
        "image_url":"https://img.example/$id.png","mark_viewed":$viewed}"""

    private fun onboarding(vararg slides: String): DefaultOnboardingComponent {
        // The slides are joined into a JSON array, so two slides give "[{…},{…}]". The answer is
        // registered before Koin and the component start, so the first load finds it.
        backend.answer(HttpMethod.Get, "/api/aura-onboarding-slides/", slides.joinToString(",", "[", "]"))
        backend.answer(HttpMethod.Post, "/api/aura-onboarding-slides/mark-viewed/", "{}")
        ManifestProviders.install()
        startKoin {
            modules(
                onboardingModule,
                module {
                    // Onboarding's requests go through the client named
                    // "AuraHttpPrivateApiClient", which is not the name the quick-action features
                    // look up.
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    single<UserInfoFlowStorage> { SignedIn(user()) }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { ErrorHandler(errors) }
                    single<StartupMetrics> {
                        object : StartupMetrics {
                            override fun markFullDisplay(flow: StartupFlow) = Unit
                            override fun markLaunchedByDeeplink(target: String) = Unit
                        }
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The route callback collects into routes, and the lifecycle is resumed only after
        // construction.
        return DefaultOnboardingComponent(DefaultComponentContext(lifecycle)) { routes += it }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `onboarding opens on the first slide not yet viewed, reports the slides passed and finishes on close`() {
        val component = onboarding(slide("s1", true), slide("s2", false), slide("s3", false), slide("s4", false))
        idleUntil { component.state.value is OnboardingComponent.State.Content }
        val content = component.state.value as OnboardingComponent.State.Content
        assertEquals(4, content.onboardingSlides.size)
        // The index is zero-based. s1 is already viewed, so the pager opens on s2, at index 1.
        assertEquals(1, content.initialPageIndex)

        // Jumping from page 1 to page 3 is expected to report the slides passed over, s2 and s3,
        // but not s4, the page now shown.
        component.postIntent(OnboardingComponent.Intent.PageChanged(3))
        // Waits for that first report before closing, so the two POSTs reach the back end in the
        // order the final assertion expects.
        idleUntil { backend.askedFor(HttpMethod.Post, "/api/aura-onboarding-slides/mark-viewed/").isNotEmpty() }
        component.postIntent(OnboardingComponent.Intent.CloseOnboardingClicked)
        idleUntil { routes.isNotEmpty() }

        // On close, the report holds every unviewed slide seen so far, s2 through s4, not only the
        // new one. s1, already viewed, is never sent.
        assertEquals(
            listOf("""{"slide_ids":["s2","s3"]}""", """{"slide_ids":["s2","s3","s4"]}"""),
            backend.askedFor(HttpMethod.Post, "/api/aura-onboarding-slides/mark-viewed/"),
        )
        assertEquals(listOf<OnboardingComponent.Route>(OnboardingComponent.Route.Finished), routes)
    }

    @Test
    fun `with every slide viewed onboarding finishes at once`() {
        // With no unviewed slide, the component is expected to finish without any intent and to
        // send no report.
        onboarding(slide("s1", true))
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf<OnboardingComponent.Route>(OnboardingComponent.Route.Finished), routes)
        assertEquals(emptyList<String>(), backend.askedFor(HttpMethod.Post, "/api/aura-onboarding-slides/mark-viewed/"))
    }
}
