/*
 * Runs DefaultSampleComponent under Robolectric with a UserInfoStorage over the app's
 * "user_info_storage" preferences, which Koin serves as a single. `startSample` starts Koin,
 * builds the component and resumes its lifecycle, in that order. Time is driven by advancing the
 * main looper's clock with `idleFor`, so the load's delay passes without real waiting. The first
 * test stores a user before start. It expects the component to still be loading after 1 second and
 * to show the user after 4 seconds in all. The second stores nothing, then saves a user and cycles
 * the lifecycle through stop and resume, which makes the component look again.
 */
package ru.x5.aura.sandbox.features.sample.presentation.components

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.coroutines.toSuspendSettings
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorageImpl
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

@RunWith(RobolectricTestRunner::class)
class DefaultSampleComponentTest {

    /**
     * Every call builds a new storage on the same preferences name, so a save through one storage
     * is read through another.
     */
    private fun newStorage() =
        UserInfoStorageImpl(SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("user_info_storage", Context.MODE_PRIVATE)).toSuspendSettings())

    /**
     * Built on first use and then shared, so a save made before `startSample` and the Koin single
     * go through the same object.
     */
    private val storage by lazy { newStorage() }

    /**
     * The state holds `user.toString()`, so the expected value follows every field here.
     */
    private val user = UserInfo(id = 7, username = "ivanov", employeeNumber = "E7", primaryPersonNumber = "P7",
        firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
        permissions = emptyList(), departments = listOf(1), orangeReferralUrl = null, commercialNetwork = "5")

    /**
     * Koin must be running with the storage before the component is constructed. The lifecycle is
     * resumed only afterwards.
     */
    private fun startSample(): Pair<LifecycleRegistry, DefaultSampleComponent> {
        startKoin { modules(module { single<UserInfoStorage> { storage } }) }
        val lifecycle = LifecycleRegistry()
        val component = DefaultSampleComponent(DefaultComponentContext(lifecycle))
        lifecycle.resume()
        return lifecycle to component
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the sample shows the stored user once loaded`() {
        runBlocking { storage.save(user) }
        val (lifecycle, component) = startSample()

        // Advances the looper clock by 1 s, running every task due by then; the load must still be
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("still loading before the delay ends", component.state.value.isLoading)

        // Now 4 s have passed in total, so the delay has ended and the stored user is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(SampleComponent.State(isLoading = false, userInfo = user.toString()), component.state.value)
        lifecycle.destroy()
    }

    @Test
    fun `with no stored user the sample keeps loading until a return to it finds one`() {
        val (lifecycle, component) = startSample()
        // Five seconds with nothing stored still leaves the component loading with no user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(SampleComponent.State(isLoading = true, userInfo = null), component.state.value)

        // the user is stored meanwhile (through a storage of its own on the same preferences)
        runBlocking { newStorage().save(user) }
        // Stopping and resuming re-enters the resumed state; this return makes the component read
        // the storage again.
        lifecycle.stop()
        lifecycle.resume()
        // the read goes to the storage's dispatcher, the looper's clock runs the load's delay
        idleUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { !component.state.value.isLoading }
        // The state now equals the one from the first test: loading done, user as its string.
        assertEquals(SampleComponent.State(isLoading = false, userInfo = user.toString()), component.state.value)
        // Destroyed here because tearDown only stops Koin.
        lifecycle.destroy()
    }
}
