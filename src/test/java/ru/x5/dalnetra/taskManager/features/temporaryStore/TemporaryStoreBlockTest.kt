/*
 * Drives the temporary store block over TestBackend. block() binds the module with fakes for the
 * signed-in user, the stored assignment and analytics, and seeds the backend's
 * temporary-store-assignments data with the given JSON. It then starts collecting the block's
 * outgoing events on the main dispatcher and resumes the lifecycle. Each test waits for the first
 * event, then checks the block's state, what the storage holds, the events and the employee
 * service's request paths. tearDown stops the collection and closes the backend.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.temporaryStore.TemporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.DefaultTemporaryStoreBlockComponent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent.OutcomingEvents
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.UiTemporaryStoreState
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class TemporaryStoreBlockTest {

    /** The paths of the employee service's requests. */
    private val requests get() = backend.standIn.requests.map { it.path }.filter { it.startsWith("/api/") }
    /**
     * Every event the block emitted, in order.
     */
    private val events = mutableListOf<OutcomingEvents>()
    /**
     * Runs the event collection; cancelled in tearDown so it does not outlive the test.
     */
    private val collector = CoroutineScope(Dispatchers.Main)

    /** The stored assignment, kept in memory the way the app's settings store keeps it. */
    private class MemoryStorage(initial: TemporaryStoreAssignment? = null) : TemporaryStoreStorage {
        // Public so tests can read what the block saved or cleared.
        val saved = MutableStateFlow(initial)
        override suspend fun save(assignment: TemporaryStoreAssignment?) { saved.value = assignment }
        override suspend fun get() = saved.value
        // Observers get the same flow that save and clear write to.
        override fun observe() = saved
        override suspend fun clear() { saved.value = null }
    }

    /**
     * A user that stays signed in: its flow never changes, and save and clear do nothing.
     */
    private class SignedIn(user: UserInfo?) : UserInfoFlowStorage {
        override val flow: StateFlow<UserInfo?> = MutableStateFlow(user)
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun getOrNull() = flow.value
        override suspend fun clear() = Unit
    }

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * Set by block(), which every test must call, since tearDown closes it.
     */
    private lateinit var backend: TestBackend

    /** The block of the signed-in employee (7), with the backend's assignments as [assignments] gives them. */
    private fun block(storage: TemporaryStoreStorage, assignments: String = "{}"): DefaultTemporaryStoreBlockComponent {
        ManifestProviders.install()
        backend = TestBackend(
            temporaryStoreModule,
            module {
                single<UserInfoFlowStorage> { SignedIn(user()) }
                single<TemporaryStoreStorage> { storage }
                single<Analytics> { NoAnalytics }
            },
        )
        // The backend's assignments keyed by employee id; the default {} holds none. This is
        // seeded before the component is built.
        backend.standIn.data["temporary-store-assignments"] = Json.parseToJsonElement(assignments)
        val lifecycle = LifecycleRegistry()
        // Built on a fresh lifecycle that is resumed only after the collector is launched.
        val component = DefaultTemporaryStoreBlockComponent(DefaultComponentContext(lifecycle))
        collector.launch { component.outcomingEvents.collect { events += it } }
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() {
        collector.cancel()
        backend.close()
    }

    @Test
    fun `the block shows the temporary store the employee was sent to and asks for the store's configuration`() {
        val storage = MemoryStorage()
        // An active assignment of employee 7 to the temporary store with id 12.
        val component = block(
            storage,
            assignments = """{"7":{"status":"ACTIVE","temp_store_id":12,"temp_store_sap_id":"T777","temp_store_name":"Склад 2",
                "temp_store_address":"ул. Ленина, 5","temp_store_timezone":"Europe/Moscow","master_store_id":10,
                "master_store_sap_id":"E123","master_store_name":"Пятёрочка","valid_from":"2026-12-15T06:00:00Z",
                "valid_to":"2026-12-15T18:00:00Z","seconds_left":1800}}""",
        )
        // The tests treat the first event as the point where the block's work is done.
        idleUntil { events.isNotEmpty() }

        // The block asked the backend only for employee 7's temporary store context.
        assertEquals(listOf("/api/v3/employees/7/temporary-store-context/"), requests)
        // The cast fails unless the active assignment made the block visible.
        val shown = component.state.value.temporaryStore as UiTemporaryStoreState.Visible
        assertEquals("T777", shown.temporaryStoreSapId)
        assertEquals("ул. Ленина, 5", shown.temporaryStoreAddress)
        assertEquals(UiTemporaryStoreState.Mode.ACTIVE, shown.mode)
        // The backend's assignment is what gets stored.
        assertEquals(12L, storage.saved.value?.temporaryStoreId)
        // One request for the configuration, and nothing else.
        assertEquals(listOf<OutcomingEvents>(OutcomingEvents.RefreshApplicationConfiguration), events)
    }

    @Test
    fun `an ended assignment hides the block, clears the stored one and asks for the home store's configuration`() {
        // The storage starts with an active assignment, while the backend's data holds none for
        // the employee.
        val storage = MemoryStorage(
            TemporaryStoreAssignment(
                status = TemporaryStoreStatus.ACTIVE, temporaryStoreId = 12, temporaryStoreSapId = "T777",
                temporaryStoreName = "Склад 2", temporaryStoreAddress = null, masterStoreId = 10,
                masterStoreSapId = "E123", masterStoreName = "Пятёрочка", temporaryRoleName = null,
                validFrom = "2026-12-15T06:00:00Z", validTo = "2026-12-15T18:00:00Z", secondsLeft = 60,
                masterStoreBlocked = false,
            )
        )
        val component = block(storage)
        idleUntil { events.isNotEmpty() }

        // The stored assignment does not stop the block from asking the backend, whose empty
        // answer clears the state, the storage and the remaining time.
        assertTrue(requests.isNotEmpty())
        assertNull(component.state.value.temporaryStore)
        assertNull(storage.saved.value)
        assertNull(component.state.value.remainingTime.value)
        assertEquals(listOf<OutcomingEvents>(OutcomingEvents.RefreshApplicationConfiguration), events)
    }
}
