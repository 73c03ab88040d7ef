/*
 * Tests ConnectivitySupervisor through a simulated controller that runs in runTest's virtual time,
 * and also tests the Android helpers behind it. The controller reports device network changes and
 * completes the pending backend probe. runCurrent then lets the supervisor react, and
 * advanceTimeBy reaches its scheduled retry probes. Across the cases, state is NoNetwork while no
 * network is reported, and Healthy or NoServerLink for the current transport once the probe, or an
 * app request, gives a verdict. The remaining tests cover transport priority, DNS error mapping,
 * the HTTP HEAD probe, and startup through androidx startup.
 */
package ru.x5.dalnetra.platform.core.connectivity

import android.app.Application
import android.content.Context
import android.net.DnsResolver
import android.system.ErrnoException
import android.system.OsConstants
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import java.net.UnknownHostException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.platform.core.connectivity.internal.AndroidConnectivityInitializer
import ru.x5.dalnetra.platform.core.connectivity.internal.AndroidDnsQueryError
import ru.x5.dalnetra.platform.core.connectivity.internal.AndroidTransportFlags
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkState
import ru.x5.dalnetra.platform.core.connectivity.internal.HttpHeadBackendProbe
import ru.x5.dalnetra.platform.core.connectivity.internal.mapAndroidDnsQueryError
import ru.x5.dalnetra.platform.core.connectivity.internal.processNetworkCapabilities
import ru.x5.dalnetra.platform.core.connectivity.internal.resolveAndroidTransport
import ru.x5.dalnetra.platform.core.connectivity.testing.createSimulatedConnectivityController
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ConnectivitySupervisorTest {

    /**
     * The DNS probe strategy has a host. probeRetryDelaysMs is left at its default and read below
     * to find the next scheduled probe.
     */
    private val config = ConnectivityConfig(probeStrategy = ProbeStrategy.Dns(host = "aura.example"))

    @Test
    fun `the device network and the backend probe decide what the app shows`() = runTest {
        // The controller runs in backgroundScope, so the supervisor's coroutines are cancelled
        // when runTest finishes and do not hold up its completion.
        val controller = createSimulatedConnectivityController(backgroundScope, config)
        val supervisor = controller.supervisor
        supervisor.start()
        // runCurrent runs every task due at the current virtual time without moving the clock.
        runCurrent()
        // Before any network is reported, the state is NoNetwork.
        assertEquals(ConnectivityState.NoNetwork(), supervisor.state.value)

        // On an Unvalidated network, the platform has not confirmed the internet, so the backend
        // probe decides the verdict.
        controller.setNetworkAvailable(NetworkTransport.Wifi, NetworkValidationState.Unvalidated)
        runCurrent()
        // This completes the probe that the new network started.
        controller.completeProbeSuccess(detail = "reachable")
        runCurrent()
        assertEquals(ConnectivityState.Healthy(NetworkTransport.Wifi), supervisor.state.value)
        assertEquals(NetworkTransport.Wifi, supervisor.diagnostics.value.networkTransport)

        // a new transport keeps the verdict while it is probed again
        controller.setNetworkAvailable(NetworkTransport.Cellular, NetworkValidationState.Unvalidated)
        runCurrent()
        // Switching to cellular keeps Healthy but reports the new transport while its probe is
        // pending.
        assertEquals(ConnectivityState.Healthy(NetworkTransport.Cellular), supervisor.state.value)
        // The timeout fails the cellular probe, so the state becomes NoServerLink on that
        // transport.
        controller.completeProbeFailure(ProbeFailureReason.Timeout)
        runCurrent()
        assertEquals(ConnectivityState.NoServerLink(NetworkTransport.Cellular), supervisor.state.value)

        // Losing the network gives NoNetwork whatever the probe said.
        controller.setNetworkUnavailable()
        runCurrent()
        assertEquals(ConnectivityState.NoNetwork(), supervisor.state.value)
        supervisor.close()
    }

    @Test
    fun `a working app request outweighs a failing probe for a while on an unvalidated network`() = runTest {
        val controller = createSimulatedConnectivityController(backgroundScope, config)
        val supervisor = controller.supervisor
        supervisor.start()
        controller.setNetworkAvailable(NetworkTransport.Wifi, NetworkValidationState.Unvalidated)
        runCurrent()
        // NxDomain fails the first probe, giving NoServerLink.
        controller.completeProbeFailure(ProbeFailureReason.NxDomain)
        runCurrent()
        assertEquals(ConnectivityState.NoServerLink(NetworkTransport.Wifi), supervisor.state.value)

        // A successful app request overrides the probe failure straight away.
        supervisor.onBackendRequestSucceeded()
        runCurrent()
        assertEquals(ConnectivityState.Healthy(NetworkTransport.Wifi), supervisor.state.value)

        // the next scheduled probe fails inside the grace period
        advanceTimeBy(config.probeRetryDelaysMs.first() + 1)
        // Without a reason argument, the controller fails the probe with its default reason.
        controller.completeProbeFailure()
        runCurrent()
        assertEquals(ConnectivityState.Healthy(NetworkTransport.Wifi), supervisor.state.value)

        // a manual re-probe drops the grace and trusts the probe alone
        supervisor.runBackendProbeNow()
        // The manual probe is started first and then failed, so the verdict rests on this probe
        // alone.
        runCurrent()
        controller.completeProbeFailure()
        runCurrent()
        assertEquals(ConnectivityState.NoServerLink(NetworkTransport.Wifi), supervisor.state.value)
        supervisor.close()
    }

    @Test
    fun `a probe result given while the finished probe has not yet resumed is kept for the next probe`() = runTest {
        val controller = createSimulatedConnectivityController(backgroundScope, config)
        val supervisor = controller.supervisor
        supervisor.start()
        controller.setNetworkAvailable(NetworkTransport.Wifi, NetworkValidationState.Unvalidated)
        runCurrent()
        // Both completions happen in the same tick. The failure completes the running probe, and
        // the success arrives before that probe has released its slot.
        controller.completeProbeFailure(ProbeFailureReason.NxDomain)
        // same tick: the probe's deferred is complete but the probe has not cleared its slot
        controller.completeProbeSuccess()
        runCurrent()
        // The failure wins for the current probe; the success is held back.
        assertEquals(ConnectivityState.NoServerLink(NetworkTransport.Wifi), supervisor.state.value)

        // the scheduled probe takes the kept result instead of waiting forever
        advanceTimeBy(config.probeRetryDelaysMs.first() + 1)
        // The retry probe picks up the held success without any new completion from the
        // controller.
        runCurrent()
        assertEquals(ConnectivityState.Healthy(NetworkTransport.Wifi), supervisor.state.value)
        supervisor.close()
    }

    @Test
    fun `the app's start initializes connectivity through androidx startup`() {
        // Installs the app's manifest providers, so that androidx startup can run its
        // initializers.
        ManifestProviders.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // isEagerlyInitialized is true only for initializers that AppInitializer ran at startup
        // from the manifest metadata.
        assertTrue(AppInitializer.getInstance(context).isEagerlyInitialized(AndroidConnectivityInitializer::class.java))
        // the application context: under Robolectric the providers' base context keeps its first test's app
        assertTrue(AndroidConnectivityLib.requireContext() is Application)
    }

    @Test
    fun `android transports resolve by priority and lost capabilities mean no network`() {
        // VPN outranks Wi-Fi, Wi-Fi outranks cellular, and no flags at all give Unknown. Null
        // capabilities mean Disconnected.
        assertEquals(NetworkTransport.Vpn, resolveAndroidTransport(AndroidTransportFlags(hasVpn = true, hasWifi = true)))
        assertEquals(NetworkTransport.Wifi, resolveAndroidTransport(AndroidTransportFlags(hasWifi = true, hasCellular = true)))
        assertEquals(NetworkTransport.Unknown, resolveAndroidTransport(AndroidTransportFlags()))
        assertEquals(DeviceNetworkState.Disconnected, processNetworkCapabilities(null))
    }

    @Test
    fun `dns errors map to the probe failure they mean`() {
        // The helper casts to Failure, so a mapping that returned anything else would fail with
        // ClassCastException.
        fun reason(code: Int, cause: Throwable?) =
            (mapAndroidDnsQueryError(AndroidDnsQueryError(code, cause)) as ProbeResult.Failure).reason
        // Code 0 with UnknownHostException and ERROR_SYSTEM with an EAI_NODATA errno both mean
        // NxDomain. ERROR_SYSTEM without a cause gives ProbeUnavailable, and ERROR_PARSE gives
        // Unknown.
        assertEquals(ProbeFailureReason.NxDomain, reason(0, UnknownHostException()))
        assertEquals(ProbeFailureReason.NxDomain, reason(DnsResolver.ERROR_SYSTEM, ErrnoException("getaddrinfo", OsConstants.EAI_NODATA)))
        assertEquals(ProbeFailureReason.ProbeUnavailable, reason(DnsResolver.ERROR_SYSTEM, null))
        assertEquals(ProbeFailureReason.Unknown, reason(DnsResolver.ERROR_PARSE, null))
    }

    @Test
    fun `the http probe counts a 2xx answer as reachable and reports other codes`() = runBlocking {
        // MockEngine answers every request with an empty body and the given status.
        fun probe(status: HttpStatusCode, timeoutMs: Long = 1_000) = HttpHeadBackendProbe(
            host = "aura.example",
            client = HttpClient(MockEngine { respond("", status) }),
            timeoutMs = timeoutMs,
        )
        // The status code, as a string, becomes the result's detail: 204 succeeds, and 503 fails
        // as HttpStatus.
        assertEquals(ProbeResult.Success("204"), probe(HttpStatusCode.NoContent).probe())
        assertEquals(ProbeResult.Failure(ProbeFailureReason.HttpStatus, "503"), probe(HttpStatusCode.ServiceUnavailable).probe())

        // awaitCancellation never answers, so the 50 ms timeout ends the probe as a Timeout with
        // no detail. Under runBlocking, this is real time.
        val hanging = HttpHeadBackendProbe("aura.example", HttpClient(MockEngine { awaitCancellation() }), timeoutMs = 50)
        assertEquals(ProbeResult.Failure(ProbeFailureReason.Timeout), hanging.probe())
    }
}
