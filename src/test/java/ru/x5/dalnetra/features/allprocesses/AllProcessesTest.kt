/*
 * Drives UnaMigrationDefaultAllProcessesComponent through Koin, with the Backend's HTTP client
 * answering canned JSON for the work-processes endpoints. screen() starts Koin with the feature
 * module and overrides for the client, the stored user's permissions, feature flags and telemetry.
 * It then builds the component on a resumed lifecycle. Each test registers its backend answers
 * before calling screen(), waits with idleUntil for the asynchronous state, and inspects
 * ProcessesState.Data. tearDown stops Koin so the next test can start it again.
 */
package ru.x5.dalnetra.features.allprocesses

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent.Intent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent.State.ProcessesState
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationDefaultAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * All processes as the screen shows them: the processes the user may open on this platform with
 * their flags on, the favourites first in their order; a process opens its route; a changed set of
 * favourites is saved.
 */
@RunWith(RobolectricTestRunner::class)
class AllProcessesTest {

    private val backend = Backend()
    /**
     * A thread-safe list, because idleUntil reads it on the test thread while the component's
     * callback may append from another.
     */
    private val routes: MutableList<UnaMigrationAllProcessesComponent.Route> = CopyOnWriteArrayList()

    /** The GK markdown process is switched off; every other flag keeps its default. */
    private object GkMarkdownOff : FeatureFlags {
        // False for ProcessGkMarkdown whatever the default. Every other feature gets back the
        // default it was asked with.
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = feature != AuraFeatures.ProcessGkMarkdown && default
    }

    private fun screen(): UnaMigrationDefaultAllProcessesComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                unaMigrationAllProcessesModule,
                module {
                    // Koin resolves this by qualifier, so the name must match the one the feature
                    // module requests.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<UserInfoStorage> {
                        // Three permissions. In the first test, inventory and basket_products are
                        // listed, while quality_hour, the markdown process and the unknown code
                        // are dropped.
                        StoredUser(user(permissions = listOf("MAIN_ITEMS_INVENTORY", "MAIN_ITEMS_BASKET_PRODUCTS", "AURA:PROCESS:MARKDOWN:TC5")))
                    }
                    single<FeatureFlags> { GkMarkdownOff }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The callback collects routes, and the lifecycle is resumed only after the component
        // exists.
        return UnaMigrationDefaultAllProcessesComponent(DefaultComponentContext(lifecycle)) { routes += it }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds one process object. A null order is written as the JSON literal null, and such a
     * process ends up among the other processes, not the favourites.
     */
    private fun process(id: Int, code: String, order: Int?) = """{"id":$id,"name":"p$id","code":"$code","primary_order":$order}"""

    /**
     * Null until the state is Data, so waiting for a non-null value waits for a finished load.
     */
    private val UnaMigrationDefaultAllProcessesComponent.data get() = state.value.processesState as? ProcessesState.Data

    @Test
    fun `the screen lists the processes the user may open, favourites first in their order, and opens one`() {
        // Six processes with these expected outcomes: 6 (inventory, order 0) and 2
        // (basket_products, order 1) become primary, in that order. 1 has no order and goes to the
        // others. 3 lacks the permission, 4 has its flag off and 5 has an unknown code, so all
        // three are dropped.
        backend.answer(HttpMethod.Get, "/api/work-processes/", "[" + listOf(
            process(1, "inventory", null),
            process(2, "basket_products", 1),
            process(3, "quality_hour", 0),
            process(4, "aura_process_markdown_tc5", 0),
            process(5, "no_such_process", 2),
            process(6, "inventory", 0),
        ).joinToString(",") + "]")
        val screen = screen()
        idleUntil { screen.data != null }

        val data = screen.data!!
        assertEquals(listOf(6, 2), data.primaryProcesses.map { it.id })
        assertEquals(listOf(UnaMigrationUiProcessType.INVENTORY, UnaMigrationUiProcessType.BASKET_PRODUCTS), data.primaryProcesses.map { it.type })
        assertEquals(listOf(1), data.otherProcesses.map { it.id })
        assertTrue(data.primaryProcesses.all { it.name.isNotBlank() })

        // postIntent is handled asynchronously, hence the wait for a route before asserting.
        screen.postIntent(Intent.ProcessClick(UnaMigrationUiProcessType.BASKET_PRODUCTS))
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf(UnaMigrationAllProcessesComponent.Route.BasketProducts), routes)
    }

    @Test
    fun `a process taken out of the favourites is saved as the new favourites`() {
        backend.answer(HttpMethod.Get, "/api/work-processes/", "[" + listOf(
            process(1, "inventory", null), process(2, "basket_products", 1), process(6, "inventory", 0),
        ).joinToString(",") + "]")
        // The change-order reply leaves 2 as the only favourite and 6 without an order. The final
        // state is expected to match this reply.
        backend.answer(HttpMethod.Post, "/api/work-processes/change-order/", "[" + listOf(
            process(1, "inventory", null), process(2, "basket_products", 0), process(6, "inventory", null),
        ).joinToString(",") + "]")
        val screen = screen()
        idleUntil { screen.data != null }

        // Edit mode comes first. The removal then changes the shown lists at once, before
        // ApplyClick sends them.
        screen.postIntent(Intent.EditModeClick)
        screen.postIntent(Intent.RemoveProcessFromFavoriteClick(6))
        idleUntil { screen.data!!.primaryProcesses.map { it.id } == listOf(2) }
        screen.postIntent(Intent.ApplyClick)
        idleUntil { backend.askedFor(HttpMethod.Post, "/api/work-processes/change-order/").isNotEmpty() }

        val sent = backend.askedFor(HttpMethod.Post, "/api/work-processes/change-order/").single()
        // The sent body must name 2 and not 6; the message argument prints the body if the check
        // fails.
        assertTrue(sent, sent.contains("\"id\":2") && !sent.contains("\"id\":6"))
        // Sorted because the order of the other processes is not under test.
        idleUntil { screen.data!!.otherProcesses.map { it.id }.sorted() == listOf(1, 6) }
        assertEquals(listOf(2), screen.data!!.primaryProcesses.map { it.id })
    }

    @Test
    fun `a list that fails to load shows the error`() {
        // An empty body with status 500. The screen must reach Error with a non-blank description.
        backend.answer(HttpMethod.Get, "/api/work-processes/", "", HttpStatusCode.InternalServerError)
        val screen = screen()
        idleUntil { screen.state.value.processesState is ProcessesState.Error }
        assertTrue((screen.state.value.processesState as ProcessesState.Error).description!!.isNotBlank())
    }
}
