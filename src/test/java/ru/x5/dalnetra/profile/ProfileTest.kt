/*
 * Runs the profile feature under Robolectric. profile() stores one employee row in an in-memory
 * Room database. It then starts Koin with the feature's presentation, data and permissions
 * modules, plus fixed implementations for the user, analytics, flags, telemetry, logout and app
 * config. Finally it builds and resumes the component with a callback that records each route.
 * Tests wait with idleUntil for the loaded profile before reading state and routes. The retry test
 * renders only the screen composable with a ready error state, without Koin. tearDown stops Koin
 * and closes the database after each test.
 */
package ru.x5.dalnetra.profile

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.retry
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.profile.data.profileCommonDataModule
import ru.x5.dalnetra.profile.presentation.components.DefaultProfileComponent
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.profile.presentation.components.ScreenComponent
import ru.x5.dalnetra.profile.presentation.profilePresentationModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The profile screen as the root opens it: the stored employee, the actions the user's permissions allow, its routes. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * A fresh in-memory database for each test instance, built with
     * DatabaseConstructor::initialize as its factory; its rows are gone once tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Every route the component emits, in emission order.
     */
    private val routes = mutableListOf<ProfileComponent.Route>()

    /**
     * permissions are the signed-in user's permission strings; whether the settings are offered
     * depends on them.
     */
    private fun profile(vararg permissions: String): DefaultProfileComponent {
        // The row is inserted before Koin and the component exist, so the component's first load
        // can already find id 7.
        runBlocking {
            database.profileDao().insert(
                ProfileEntity(7, "Иван", "Иванов", "Петрович", "ivanov", "100", null, emptyList(), "Директор", true, null, null, true),
            )
        }
        val signedIn = user(permissions = permissions.toList())
        ManifestProviders.install()
        // startKoin throws if a container is already running, which is why tearDown must stop it
        // after every test.
        startKoin {
            modules(
                profilePresentationModule,
                profileCommonDataModule,
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                module {
                    single(named("UnaHttpPrivateApiClient")) { Backend().client }
                    // Both user storages wrap the same signed-in user, so the permissions passed
                    // to profile() are seen whichever storage the modules read.
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    single<UserInfoStorage> { StoredUser(signedIn) }
                    single<Analytics> { NoAnalytics }
                    single<FeatureFlags> { Flags() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<LogoutHandler> { object : LogoutHandler { override suspend fun handleLogout() = Unit } }
                    single {
                        val test = EnvironmentType.TEST
                        AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL, test.defaultValues)),
                            false, false, false, false)
                    }
                    // The DAOs come from the same database the test wrote into, so the profile
                    // data module reads the inserted row.
                    single { database.profileDao() }
                    single { database.supermarketDao() }
                    single { database.departmentDao() }
                    single { database.vacationDao() }
                    single { database.profileScheduleDao() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // resume moves the lifecycle to resumed, starting the component's work; every emitted
        // route is appended to routes.
        return DefaultProfileComponent(DefaultComponentContext(lifecycle)) { routes += it }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the profile shows the stored employee, offers the settings by permission and opens the schedule and the settings`() {
        val profile = profile("AURA:PROFILE:SETTINGS_VIEW")
        // The load runs asynchronously, so idleUntil keeps idling until the stored id 7 reaches
        // the state.
        idleUntil { profile.state.value.profile.id == 7 }
        assertEquals("Иван", profile.state.value.profile.firstName)
        assertEquals("Директор", profile.state.value.profile.position)
        // The SETTINGS_VIEW permission passed above makes the settings visible.
        assertTrue(profile.state.value.isSettingsVisible)

        // Both intents are posted before waiting; the routes must arrive in posting order, the
        // schedule for id 7 first.
        profile.postIntent(ProfileComponent.Intent.ShowSchedule(7))
        profile.postIntent(ProfileComponent.Intent.SettingsClicked)
        idleUntil { routes.size == 2 }
        assertEquals(listOf(ProfileComponent.Route.OpenSchedule(7), ProfileComponent.Route.OpenSettings), routes)
    }

    @Test
    fun `without the permission the settings are not offered`() {
        val profile = profile()
        idleUntil { profile.state.value.profile.id == 7 }
        assertFalse(profile.state.value.isSettingsVisible)
    }

    @Test
    fun `the retry on a failed load asks for the profile again`() {
        ManifestProviders.install()
        val intents = mutableListOf<ProfileComponent.Intent>()
        // Only the screen composable is rendered, with a state holding just an error, so the error
        // view and its retry button show and every emitted intent is collected.
        compose.setContent {
            HaloTheme {
                ScreenComponent(ProfileComponent.State(error = UiError(description = "Нет сети")), AuraMessageHostState()) { intents += it }
            }
        }
        // The retry label is read from the shared resources, so the node is found by its real
        // text; getString suspends, hence the runBlocking.
        compose.onNode(hasText(runBlocking { getString(Res.string.retry) })).performClick()
        assertEquals(listOf(ProfileComponent.Intent.Reload), intents)
    }
}
