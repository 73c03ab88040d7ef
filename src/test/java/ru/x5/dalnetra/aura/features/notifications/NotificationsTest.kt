/*
 * Opens the notifications section and the bell through Koin. The setup uses answers registered on
 * Backend, a flag set holding NotificationAction, an employees repository that serves only the
 * custom id, and a proxy that records navigation. Koin starts lazily the first time app is read,
 * and root reads app before it builds the root component. Each test therefore registers its
 * answers before it touches list, root or the bell, whose creation starts the loading. list reads
 * the active child of the root's stack, and the details component is reached through that same
 * stack after a click.
 */
package ru.x5.dalnetra.aura.features.notifications

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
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
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponent
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponentEvents
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.DefaultBellComponent
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.DefaultNotificationsRootComponent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.NotificationsRootComponent.Child
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/** The notifications section as the root opens it: the list first, a notification's details over it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val backend = Backend()
    /**
     * Set by the root's deeplink callback, and stays null until a notification's action has been
     * used.
     */
    private var deeplink: String? = null

    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()

    /**
     * Lazy, so each test can register answers before Koin and the components exist; reading it
     * again returns the same started application.
     */
    private val app by lazy {
        ManifestProviders.install()
        startKoin {
            modules(
                module { includes(notificationsDataModule, notificationsModule) },
                module {
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<Analytics> { NoAnalytics }
                    // The flag set passed in holds only NotificationAction.
                    single<FeatureFlags> { Flags(setOf(AuraFeatures.NotificationAction)) }
                    // The notifications back end knows the user by the custom id that the employees' profile holds.
                    single<EmployeesRepository> {
                        // Any other method name throws, so a call these tests don't expect fails
                        // the test instead of returning some value.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmployeesRepository::class.java)) { _, method, _ ->
                            if (method.name == "getUserCustomId") "custom-7" else error("not in these tests: ${method.name}")
                        } as EmployeesRepository
                    }
                    single<RootNavigation> {
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
    }

    /**
     * Reading app first makes sure Koin is running before the root component is built; onBack does
     * nothing here.
     */
    private val root by lazy {
        app
        val lifecycle = LifecycleRegistry()
        // Stores the link handed over, so the test can check which URL the details' action
        // produced.
        DefaultNotificationsRootComponent(DefaultComponentContext(lifecycle), onBack = {}, onDeeplinkNavigation = { deeplink = it })
            .also { lifecycle.resume() }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * readed is JSON null for an unread notification and a quoted timestamp otherwise. read = null
     * prints "readed":null, because a null String? in a template prints null. The title, text and
     * push URL all carry the id.
     */
    private fun notification(id: String, read: String?) = """{"id":"$id","readed":${read?.let { "\"$it\"" }},"opened":null,
        "received":"2026-12-14T09:00:00Z","category_id":1,"channel":"push","communication_type":"info","layout_type":null,
        "push_type":null,"layout_data":{"title":"Title $id","image_url":null,"background_url":null,"text_color":null,"text":"Text $id"},
        "push_data":{"url":"aura://tasks/$id","image_url":null,"expiration_date":null,"promo_code":null,"rrn":null}}"""

    /**
     * Casts the active child, so it works only while the list is on top and throws once the
     * details screen has been pushed.
     */
    private val list get() = (root.stack.value.active.instance as Child.NotificationsList).component

    @Test
    fun `the list shows new and read notifications, and a notification opens its details, marked read and opened`() {
        // One unread notification, n1, and one read notification, n2, with no further cursor
        // either way.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/",
            """{"next_cursor":null,"prev_cursor":null,"data":[${notification("n1", null)},${notification("n2", "2026-12-14T10:00:00Z")}]}""")
        // The details screen loads n1 by its id; the read and open posts get the answers below.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/n1", notification("n1", null))
        backend.answer(HttpMethod.Post, "/aura-emp/internal/v2/notifications/read/", """{"unread":0}""")
        backend.answer(HttpMethod.Post, "/aura-emp/internal/v2/notifications/open/", "{}")

        idleUntil { list.state.value is NotificationsListComponent.State.Success }
        val groups = (list.state.value as NotificationsListComponent.State.Success).notificationGroups
        // The unread n1 is grouped as new, and n2, which has a readed time, as viewed.
        assertEquals(listOf("n1"), groups.newNotifications.map { it.id })
        assertEquals(listOf("n2"), groups.viewedNotifications.map { it.id })

        list.postIntent(NotificationsListComponent.Intent.NotificationClicked("n1"))
        // The safe cast yields null while the list is still on top, so this waits until the
        // details screen is both active and loaded.
        idleUntil { (root.stack.value.active.instance as? Child.NotificationDetails)?.component?.state?.value is NotificationsDetailsComponent.State.Success }
        val details = (root.stack.value.active.instance as Child.NotificationDetails).component
        // The open post is waited for first; the body of the read post is then expected to name
        // only n1.
        idleUntil { backend.askedFor(HttpMethod.Post, "/aura-emp/internal/v2/notifications/open/").isNotEmpty() }
        assertEquals(listOf("""{"notification_ids":["n1"]}"""), backend.askedFor(HttpMethod.Post, "/aura-emp/internal/v2/notifications/read/"))

        // The action click hands the URL from n1's push_data to onDeeplinkNavigation.
        details.postIntent(NotificationsDetailsComponent.Intent.ActionClick)
        idleUntil { deeplink != null }
        assertEquals("aura://tasks/n1", deeplink)

        // Back pops the details screen and leaves only the list, so the stack holds one item.
        details.postIntent(NotificationsDetailsComponent.Intent.BackClick)
        idleUntil { root.stack.value.active.instance is Child.NotificationsList }
        assertEquals(1, root.stack.value.items.size)
    }

    @Test
    fun `an empty list shows the empty state, and a failed load shows the error until a retry loads it`() {
        // The first load fails with a 500, registered before list first touches root.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/", "", HttpStatusCode.InternalServerError)
        idleUntil { list.state.value is NotificationsListComponent.State.Error }
        assertTrue(list.state.value is NotificationsListComponent.State.Error)

        // Replaces the failing answer. data null, not an empty array, is expected to give the
        // Empty state after the retry.
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/", """{"next_cursor":null,"prev_cursor":null,"data":null}""")
        list.postIntent(NotificationsListComponent.Intent.RetryClicked)
        idleUntil { list.state.value is NotificationsListComponent.State.Empty }
        assertTrue(list.state.value is NotificationsListComponent.State.Empty)
    }

    @Test
    fun `the bell shows the unread count, reloads it on a refresh and opens the list`() {
        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/", """{"unread":3}""")
        // No root is built in this test, so app is read here to start Koin before the bell
        // resolves its parts.
        app
        val lifecycle = LifecycleRegistry()
        val bell = DefaultBellComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
        idleUntil { bell.state.value.newNotificationsCount == 3 }
        assertEquals(3, bell.state.value.newNotificationsCount)

        backend.answer(HttpMethod.Get, "/aura-emp/internal/v2/notifications/count/", """{"unread":0}""")
        // Refresh asks for the count again and gets the newly registered 0.
        bell.sendIncomingEvent(BellComponentEvents.IncomingEvent.Refresh)
        idleUntil { bell.state.value.newNotificationsCount == 0 }
        assertEquals(0, bell.state.value.newNotificationsCount)

        // BellClicked goes through RootNavigation, and the proxy records it as
        // navigateToNotificationsListScreen.
        bell.postIntent(BellComponent.Intent.BellClicked)
        idleUntil { navigatedTo.isNotEmpty() }
        assertEquals(listOf("navigateToNotificationsListScreen"), navigatedTo)
    }
}
