/*
 * Builds the main top bar through Koin, using answers registered on Backend, an in-memory Room
 * database behind the employee DAOs, a user store the test can read back, and a proxy that records
 * navigation calls. topBar() grants the given permission strings, resumes the component and
 * returns it together with that user store. A test can then check both the bar's flags and what
 * its profile block saved. Every test instance gets its own database and its own Koin, which
 * tearDown closes and stops.
 */
package ru.x5.dalnetra.aura.features.main.topBar

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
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
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.database.transaction.DbTransactionImpl
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.main.topBar.block.mainTopBarModule
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.DefaultMainTopBarBlockComponent
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The main screen's top bar as the main screen makes it: its actions by the user's permissions, the
 * signed-in employee in its profile block from the Una back end, and the store team opened from it.
 */
@RunWith(RobolectricTestRunner::class)
class MainTopBarTest {

    private val backend = Backend()
    /**
     * Built in memory only, once for each test instance, since JUnit makes a new instance per
     * test, and closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()

    /** The user as the app stores it: read and saved by the profile block. */
    private inner class Stored(var user: UserInfo) : UserInfoStorage {
        // Overwrites the held user, so a test sees whatever the profile block saved by reading
        // user. clear() does nothing, so the last saved user stays.
        override suspend fun save(userInfo: UserInfo) { user = userInfo }
        override suspend fun get(): UserInfo? = user
        override suspend fun clear() = Unit
    }

    /**
     * Both the signed-in user and the stored one start as the same user, built from the given
     * permission strings; with none given, no permission is granted.
     */
    private fun topBar(vararg permissions: String): Pair<DefaultMainTopBarBlockComponent, Stored> {
        val signedIn = user(permissions = permissions.toList())
        val stored = Stored(signedIn)
        ManifestProviders.install()
        startKoin {
            modules(
                mainTopBarModule,
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                module {
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    single<UserInfoStorage> { stored }
                    single<Analytics> { NoAnalytics }
                    // These DAOs and the DbTransactionImpl below all share the one in-memory
                    // database.
                    single { database.employeeDao() }
                    single { database.departmentDao() }
                    single { database.vacationDao() }
                    single { database.scheduleDao() }
                    single { database.profileDao() }
                    single<DbTransaction> { DbTransactionImpl(database) }
                    single<RootNavigation> {
                        // Every call on this proxy appends the method's name, so the test compares
                        // which navigation was asked for.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // resume() runs inside also, before the pair is built, so the component is already resumed
        // when the test gets it.
        return DefaultMainTopBarBlockComponent(DefaultComponentContext(lifecycle)).also { lifecycle.resume() } to stored
    }

    @After
    fun tearDown() {
        // Stops the global Koin so the next test can start it, then releases the in-memory
        // database.
        stopKoin()
        database.close()
    }

    @Test
    fun `the bar offers what the user may do, shows the employee from the back end and opens the store team`() {
        // Employee 7 with a photo. The profile block is expected to show the first name and to
        // write the photo into the stored user.
        backend.answer(HttpMethod.Get, "/api/v3/employees/7/", """{"id":7,"username":"ivanov","phone_number":null,
            "person_number":"100","position":"Директор","photo":"https://photo.example/7.jpg","departments":[],"in_store":true,
            "first_name":"Иван","last_name":"Иванов","middle_name":"Петрович","today_shift":null,"is_active":true,
            "days_off":null,"shifts":null}""")
        // The two permissions are expected to show the team button and the photo loader; neither
        // of them enables the bell, which stays hidden.
        val (topBar, stored) = topBar("AURA_MAIN_SUPERMARKET_EMPLOYEES", "AURA_MAIN_PHOTOLOADER")
        // The flags come from permission checks that finish after creation, so the team button's
        // visibility is waited for before the other two are read.
        idleUntil { topBar.state.value.isStoreTeamButtonVisible }
        assertTrue(topBar.state.value.isMainPhotoLoaderAvailable)
        assertFalse(topBar.state.value.isNotificationsBellVisible)

        idleUntil { topBar.profileBlockComponent.state.value.profile != null }
        assertEquals("Иван", topBar.profileBlockComponent.state.value.profile!!.firstName)
        // The photo reaches the stored user separately from the profile appearing in state, so it
        // has its own wait.
        idleUntil { stored.user.photo != null }
        assertEquals("https://photo.example/7.jpg", stored.user.photo)

        // StoreTeamButtonClick goes through RootNavigation, and the proxy records it as
        // navigateToStoreTeamScreen.
        topBar.postIntent(MainTopBarBlockComponent.Intent.StoreTeamButtonClick)
        idleUntil { navigatedTo.isNotEmpty() }
        assertEquals(listOf("navigateToStoreTeamScreen"), navigatedTo)
    }

    @Test
    fun `without the permissions the bar offers no actions`() {
        val (topBar, _) = topBar()
        // No employee answer is registered. Waiting until Backend has been asked anything at all
        // means the bar has begun its work, so the false flags below are read after loading has
        // started, not only in the initial state.
        idleUntil { backend.asked.isNotEmpty() }
        assertFalse(topBar.state.value.isStoreTeamButtonVisible)
        assertFalse(topBar.state.value.isMainPhotoLoaderAvailable)
        assertFalse(topBar.state.value.isNotificationsBellVisible)
    }
}
