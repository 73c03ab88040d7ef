/*
 * Tests the header block component under Robolectric, with the Backend fake answering its HTTP
 * requests. Each test registers a reply with `backend.answer`, builds the component through a
 * fresh Koin graph for a user with the given permissions, and resumes its lifecycle. It then polls
 * the component's state with `idleUntil` until the expected value appears. Koin is started in
 * `header()` and stopped in `tearDown`, so each test may build only one header. Navigation is
 * observed by recording the names of the `RootNavigation` methods called on a reflective proxy.
 */
package ru.x5.dalnetra.aura.features.reMain.header

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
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
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.DefaultHeaderBlockComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent.State.NotificationState
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/** The ReMain header: the signed-in user, the team and notifications buttons by permission, the new notifications' count. */
@RunWith(RobolectricTestRunner::class)
class HeaderBlockTest {

    private val backend = Backend()
    /**
     * A copy-on-write list, so the names the proxy appends while the component runs can be read
     * from the test thread in `idleUntil` without a concurrent-modification failure.
     */
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()

    /**
     * The permission strings become the signed-in user's permission list. Koin is started globally
     * here, so a second call in the same test would fail until `stopKoin` runs.
     */
    private fun header(vararg permissions: String): DefaultHeaderBlockComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                headerBlockModule,
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                module {
                    // The private API client is the Backend fake's client, so every request the
                    // header sends through it is answered from the replies registered with
                    // `backend.answer`.
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    single<UserInfoFlowStorage> { SignedIn(user(permissions = permissions.toList())) }
                    single<Analytics> { NoAnalytics }
                    single<EmployeesRepository> {
                        // Answers only `getUserCustomId`, with a fixed id. Any other method fails
                        // with an error naming it, so an unexpected call from the header shows up
                        // instead of quietly returning null.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmployeesRepository::class.java)) { _, method, _ ->
                            if (method.name == "getUserCustomId") "custom-7" else error("not in these tests: ${method.name}")
                        } as EmployeesRepository
                    }
                    single<RootNavigation> {
                        // Arguments are ignored: only the method name is recorded, in call order.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The component is built first and then resumed, so the lifecycle moves to resumed with
        // the component already attached.
        return DefaultHeaderBlockComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
    }

    /**
     * Stopping Koin after every test lets the next test's `header()` start a new graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the header shows the user, the buttons the user may use and the new notifications' count, and opens the notifications`() {
        // The reply is registered before the header is built, since the count may be requested as
        // soon as the lifecycle resumes.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/", """{"unread":3}""")
        val header = header("AURA:NOTIFICATIONS:VIEW")
        // Waits for both the count and the user, because they reach the state separately; checking
        // after only one could find the other still unset.
        idleUntil { header.state.value.notificationState is NotificationState.Success && header.state.value.user != null }
        assertEquals(NotificationState.Success(3), header.state.value.notificationState)
        assertEquals("Ivan", header.state.value.user!!.firstName)
        assertTrue(header.state.value.isNotificationsVisible)
        // With only the notifications permission, the team button stays hidden.
        assertFalse(header.state.value.isTeamVisible)

        header.postIntent(HeaderBlockComponent.Intent.NotificationsClicked)
        // Navigation follows `postIntent` asynchronously, so the test waits until a call has been
        // recorded.
        idleUntil { navigatedTo.isNotEmpty() }
        assertEquals(listOf("navigateToNotificationsListScreen"), navigatedTo)
    }

    @Test
    fun `a count that fails to load is an error until a refresh loads it`() {
        // The first count request fails with a 500 and an empty body.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/", "", HttpStatusCode.InternalServerError)
        val header = header("AURA_MAIN_SUPERMARKET_EMPLOYEES")
        idleUntil { header.state.value.notificationState == NotificationState.Error }
        // The team permission alone shows the team button, even while the count is in error.
        idleUntil { header.state.value.isTeamVisible }

        // The reply is replaced before the refresh, so only the refreshed request succeeds.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/", """{"unread":0}""")
        header.sendIncomingEvent(HeaderBlockComponent.Events.IncomingEvent.Refresh)
        idleUntil { header.state.value.notificationState == NotificationState.Success(0) }
        // Exactly two count requests, the failed one and the refreshed one, show that the header
        // did not ask again on its own between them.
        assertEquals(2, backend.askedFor(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/").size)
    }
}
