/*
 * Drives the main screen's processes block through Koin, using answers registered on Backend, a
 * fixed store, and a signed-in user who holds one process permission. A test registers its answers
 * first and then calls block(), which starts the global Koin, builds the component, starts
 * collecting its effects and resumes its lifecycle. Card clicks arrive as effects, which a
 * coroutine on the main dispatcher gathers. The all-processes click arrives as a RootNavigation
 * call, which a proxy records by method name. The tests wait on the block's state and on those two
 * lists before they assert, and tearDown cancels the collector and stops Koin so the next test can
 * start it again.
 */
package ru.x5.dalnetra.aura.features.main.processes

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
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
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.DefaultProcessesBlockComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponentEvents
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The main screen's processes block as it creates it: the user's favourite processes (those this user may open), the
 * consumables order marked when the store has open budget periods; a card opens its process, "all" the list of all.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessesBlockTest {

    private val backend = Backend()
    /**
     * The proxy and the effect collector write to these lists while the test's waits read them,
     * and a copy-on-write list can be read while another thread appends to it.
     */
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()
    private val effects: MutableList<ProcessesBlockComponent.Effect> = CopyOnWriteArrayList()
    /**
     * Bound to the main dispatcher. Cancelling it in tearDown is the only thing that ends the
     * endless receive loop that block() launches on it.
     */
    private val collector = CoroutineScope(Dispatchers.Main)
    /**
     * The budget check's path carries the store code S001, the same code that the StoreInfoStorage
     * below returns from get() and from its flow.
     */
    private val periods = "/consumables/api/stores/S001/budget-items/has-open-periods/"

    /**
     * Returns the block already resumed. It can run only once per test, because startKoin fails
     * while a global Koin is running and only tearDown's stopKoin ends it.
     */
    private fun block(): DefaultProcessesBlockComponent {
        ManifestProviders.install()
        // Only inner marking's view permission is granted. The first test still expects ordering
        // supplies to show, and expects five_post, with order 2, to be left out.
        val signedIn = user(permissions = listOf("AURA:PROCESS:INNER_MARKING:VIEW"))
        startKoin {
            modules(
                processesBlockModule,
                permissionsCommonDataModule,
                module {
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<UserInfoStorage> { StoredUser(signedIn) }
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    single<StoreInfoStorage> {
                        object : StoreInfoStorage {
                            /**
                             * get() and the flow give the same store, so whichever one the block
                             * reads, the code matches the budget path.
                             */
                            override suspend fun get() = StoreInfo(1, "S001", "Store", "TS5")
                            override val flow = flowOf(StoreInfo(1, "S001", "Store", "TS5"))
                            override suspend fun clear() = Unit
                            override suspend fun save(storeInfo: StoreInfo?) = Unit
                        }
                    }
                    single<FeatureFlags> { Flags() }
                    single<Analytics> { NoAnalytics }
                    single<RootNavigation> {
                        // Every call on this proxy appends the invoked method's name, so tests
                        // compare navigation by name. The handler returns Unit, and a Java proxy
                        // ignores the returned value for methods that return void.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val block = DefaultProcessesBlockComponent(DefaultComponentContext(lifecycle))
        // Each effect the block sends is received once and appended. The loop has no exit of its
        // own and is launched before the lifecycle resumes.
        collector.launch { while (true) effects += block.effect.receive() }
        lifecycle.resume()
        return block
    }

    @After
    fun tearDown() {
        collector.cancel()
        // Ends the global Koin started in block(), so the next test's startKoin does not fail.
        stopKoin()
    }

    /**
     * Builds one process as JSON. The id is the code's length, so "inner_marking" gives 13, and a
     * null order prints as JSON null, as it does for inventory.
     */
    private fun process(code: String, order: Int?) = """{"id":${code.length},"name":"$code","code":"$code","primary_order":$order}"""

    /**
     * Null unless the state is Success, so waiting for it to be non-null waits for a finished
     * load; loading and error states both give null.
     */
    private val DefaultProcessesBlockComponent.shown get() = (state.value as? ProcessesBlockComponent.State.Success)?.processes?.items

    @Test
    fun `the block shows the favourites the user may open, marks the supplies order, and opens a process`() {
        // Four processes with primary_order 0, 1, 2 and null. The block is expected to show only
        // the first two, in that order.
        backend.answer(HttpMethod.Get, "/api/work-processes/", "[" + listOf(
            process("ordering_supplies", 0),
            process("inner_marking", 1),
            process("five_post", 2),
            process("inventory", null),
        ).joinToString(",") + "]")
        // has_open is true for this store's budget items, which is what should mark the supplies
        // card.
        backend.answer(HttpMethod.Get, periods, """{"has_open":true}""")
        val block = block()
        idleUntil { block.shown != null }

        val shown = block.shown!!
        assertEquals(listOf(UiProcessType.ORDERING_SUPPLIES, UiProcessType.INNER_MARKING), shown.map { it.type })
        // Only the ordering-supplies card carries the mark; inner marking gets false even though
        // has_open is true.
        assertEquals(listOf(true, false), shown.map { it.hasNotification })

        // A card click comes back as a NavigateToProcessScreen effect, not as a RootNavigation
        // call, so the effect list is checked here.
        block.postIntent(ProcessesBlockComponent.Intent.ProcessCardClicked(UiProcessType.INNER_MARKING))
        idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(ProcessesBlockComponent.Effect.NavigateToProcessScreen(UiProcessType.INNER_MARKING)), effects)

        // The all-processes click goes through RootNavigation instead, so the proxy records
        // navigateToAllProcesses.
        block.postIntent(ProcessesBlockComponent.Intent.AllProcessesClicked)
        idleUntil { navigatedTo.isNotEmpty() }
        assertEquals(listOf("navigateToAllProcesses"), navigatedTo)
    }

    @Test
    fun `a failed load shows the error, a retry or a refresh loads again, a failed budget check marks nothing`() {
        // A 500 with an empty body; the state is expected to become exactly State.Error.
        backend.answer(HttpMethod.Get, "/api/work-processes/", "", HttpStatusCode.InternalServerError)
        val block = block()
        idleUntil { block.state.value == ProcessesBlockComponent.State.Error }

        // Registering the same path again replaces the failing answer, so the retry receives one
        // process.
        backend.answer(HttpMethod.Get, "/api/work-processes/", "[" + process("ordering_supplies", 0) + "]")
        block.postIntent(ProcessesBlockComponent.Intent.RetryLoadingClicked)
        idleUntil { block.shown != null }
        // No answer for the budget path is registered yet. The test expects that failed check to
        // leave the card unmarked while the load itself still succeeds.
        assertEquals(listOf(false), block.shown!!.map { it.hasNotification })

        backend.answer(HttpMethod.Get, periods, """{"has_open":true}""")
        // A Refresh event from outside repeats the budget check, which now gets has_open true, so
        // the wait ends once the mark appears.
        block.sendIncomingEvent(ProcessesBlockComponentEvents.IncomingEvent.Refresh)
        idleUntil { block.shown?.map { it.hasNotification } == listOf(true) }
    }
}
