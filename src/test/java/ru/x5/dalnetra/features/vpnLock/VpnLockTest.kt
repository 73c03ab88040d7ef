/*
 * Runs the VPN checker and lock components against a connectivity flow that the test switches, a
 * feature-flag set that holds `AuraFeatures.VpnCheck` or nothing, and a `RootNavigation` proxy
 * that records the name of every method called on it. Time passes only when the main looper's
 * shadow clock is idled. `settle` advances it in 50 ms steps until something happens, and
 * `settled` advances it far enough to show that nothing does. Koin is started per test in `start`
 * and stopped in `tearDown`.
 */
package ru.x5.dalnetra.features.vpnLock

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.DefaultVpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.DefaultVpnLockComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.vpnLockPresentationModule
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityDiagnostics
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityState
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import ru.x5.dalnetra.testing.ManifestProviders

/** The VPN lock: the checker opens the lock screen on a VPN while the check is on, and the lock screen leaves once the VPN is off. */
@RunWith(RobolectricTestRunner::class)
class VpnLockTest {

    /**
     * Starts on Wi-Fi, so a checker that resumes here sees no VPN until a test sets the transport
     * to `Vpn`.
     */
    private val connectivity = MutableStateFlow<ConnectivityState>(ConnectivityState.Healthy(NetworkTransport.Wifi))
    /**
     * A thread-safe list, so the proxy can append and the test can read without a lock.
     */
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()

    /** The device's connectivity as the supervisor reports it; the tests switch [connectivity]. */
    private inner class Network : ConnectivitySupervisor {
        override val state: StateFlow<ConnectivityState> = connectivity
        // Any read throws, so a test fails outright if the code under test reads diagnostics.
        override val diagnostics: StateFlow<ConnectivityDiagnostics> get() = error("no diagnostics in these tests")
        // Lifecycle and probe calls do nothing; only `state` drives the components here.
        override fun start() = Unit
        override fun stop() = Unit
        override fun runBackendProbeNow() = Unit
        override fun close() = Unit
        override fun onBackendRequestSucceeded() = Unit
        override fun onBackendRequestTransportFailure(cause: Throwable) = Unit
    }

    /**
     * Must run before any component is built, since the components resolve the supervisor, flags
     * and navigation from Koin.
     */
    private fun start(vpnCheck: Boolean) {
        ManifestProviders.install()
        startKoin {
            modules(
                vpnLockPresentationModule,
                module {
                    single<ConnectivitySupervisor> { Network() }
                    // The check is on only when the flag set contains `VpnCheck`; with `false` the
                    // set is empty.
                    single<FeatureFlags> { Flags(if (vpnCheck) setOf(AuraFeatures.VpnCheck) else emptySet()) }
                    single<Analytics> { NoAnalytics }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<RootNavigation> {
                        // Every call, whatever the method, appends that method's name, so the
                        // tests compare navigation as a list of method names.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Lets the main looper's clock run on until [until] holds: the check waits for the connection to settle. */
    private fun settle(until: () -> Boolean) = idleUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, until)

    /** Runs the main looper's clock well past the check's settling time (150 ms), for a navigation that must not come. */
    private fun settled() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @Test
    fun `a VPN opens the lock screen while the check is on, and the lock screen leaves when the VPN is off`() {
        start(vpnCheck = true)
        val lifecycle = LifecycleRegistry()
        DefaultVpnCheckerComponent(DefaultComponentContext(lifecycle), MutableValue(true))
        lifecycle.resume()
        // On Wi-Fi, even after the settling time, the checker must navigate nowhere.
        settled()
        assertTrue(navigatedTo.isEmpty())

        connectivity.value = ConnectivityState.Healthy(NetworkTransport.Vpn)
        // The VPN transport appears, and the clock runs on until the proxy records a call.
        settle { navigatedTo.isNotEmpty() }
        // Exactly one navigation, to the lock screen, and no other call.
        assertEquals(listOf("navigateToVpnLockScreen"), navigatedTo)

        var left = false
        val lockLifecycle = LifecycleRegistry()
        // The exit callback is the only thing that sets `left`.
        DefaultVpnLockComponent(DefaultComponentContext(lockLifecycle)) { left = true }
        lockLifecycle.resume()
        // Still on VPN after the settling time, the lock screen must stay.
        settled()
        assertTrue(!left)
        connectivity.value = ConnectivityState.Healthy(NetworkTransport.Wifi)
        // Back on Wi-Fi, the lock screen leaves through its callback.
        settle { left }
        assertTrue(left)
    }

    @Test
    fun `with the check off a VPN locks nothing`() {
        start(vpnCheck = false)
        // The VPN is set before the checker resumes, so it sees a VPN from the start; with the
        // flag off it still must not navigate.
        connectivity.value = ConnectivityState.Healthy(NetworkTransport.Vpn)
        val lifecycle = LifecycleRegistry()
        DefaultVpnCheckerComponent(DefaultComponentContext(lifecycle), MutableValue(true))
        lifecycle.resume()
        settled()
        assertTrue(navigatedTo.isEmpty())
    }
}
