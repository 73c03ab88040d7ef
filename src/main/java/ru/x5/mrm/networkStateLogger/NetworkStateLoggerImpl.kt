/*
 * Records network connect, change and disconnect events, together with the app session phase, into
 * a local table, and uploads the collected entries to the backend. startLogging opens a fresh
 * coroutine scope that collects the network monitor's state flow. Each state is stored in
 * currentNetworkState and turned into an entry by handleConnect or handleDisconnect, and each
 * Connected state also triggers an upload attempt. stopLogging writes a closing "finished" entry
 * for the last known state and then tears the scope down. availableNetworks, isAppWorking and
 * currentNetworkState are shared by the collector, the stop routine and trySendLogs, and a mutex
 * keeps uploads to one at a time.
 */
package ru.x5.mrm.networkStateLogger

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.logs.NetworkStateLoggerDao
import ru.x5.mrm.database.entities.logs.NetworkStateLoggerEntryEntity
import ru.x5.mrm.networkMonitor.NetworkMonitor
import ru.x5.mrm.networkMonitor.NetworkState
import ru.x5.mrm.networkStateLogger.request.NetworkStateLogRequest
import ru.x5.una.providers.device.provider.DeviceInfoProvider

private const val APP_STATE_STARTED = "started"
private const val APP_STATE_WORKING = "working"
private const val APP_STATE_FINISHED = "finished"

private const val NETWORK_STATE_CONNECTED = "connected"
private const val NETWORK_STATE_DISCONNECTED = "disconnected"
private const val NETWORK_STATE_CHANGED = "changed"

private const val PERSONAL = "personal"
private const val TSD = "tsd"

private const val SELF_CLEANING_DAYS: Long = 7L

private const val NUMBER_OF_LEVELS = 5

class NetworkStateLoggerImpl(
    context: Context,
    private val backendHttpPrivateApiClient: HttpClient,
    private val networkMonitor: NetworkMonitor,
    private val dao: NetworkStateLoggerDao,
    private val storeProvider: StoreProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val userProvider: UserProvider,
) : NetworkStateLogger, KoinComponent {

    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
    /**
     * Snapshot of the networks seen at the last event. An empty list means no network was known,
     * which handleConnect reads as a fresh connection rather than a change.
     */
    private val availableNetworks = AtomicReference<List<Network>>(emptyList())
    /**
     * False until the first event of a session. It makes that event "started" and every later one
     * "working", and stopLogging resets it to false.
     */
    private val isAppWorking = AtomicBoolean(false)
    /**
     * Last state from the flow. stopLogging reads it for the closing entry, and trySendLogs reads
     * it to decide whether an upload can happen.
     */
    private val currentNetworkState = AtomicReference<NetworkState?>(null)
    /**
     * Serializes trySendLogs, so a Connected event and an outside call cannot read, post and
     * delete the same entries at the same time.
     */
    private val mutex = Mutex()

    /**
     * Recreated on every startLogging and cancelled from inside the coroutine that stopLogging
     * launches, so the closing entry is written before the scope ends.
     */
    private var scope: CoroutineScope? = null

    private var collectJob: Job? = null

    /**
     * Each call builds a new scope and collector job and overwrites the references to any previous
     * ones.
     */
    fun startLogging() {
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        collectJob = scope?.launch {
            networkMonitor.networkStateFlow.cancellable().collect { state ->
                currentNetworkState.set(state)
                // A Connected state writes an entry and then tries an upload while a network is
                // up. A Disconnected state writes an entry only when no network remains.
                when (state) {
                    is NetworkState.Connected -> {
                        handleConnect(
                            networkState = state,
                            appState = getAppStateStartedOrWorking(),
                        )
                        try {
                            trySendLogs()
                        } catch (throwable: Throwable) {
                            // Cancellation is rethrown so that stopping the collector ends the
                            // coroutine, instead of being logged as an error while collection
                            // carries on.
                            if (throwable is CancellationException) throw throwable
                            Timber.e(throwable)
                        }
                    }

                    is NetworkState.Disconnected -> handleDisconnect(
                        appState = getAppStateStartedOrWorking(),
                    )

                    // A null state writes nothing, although it has already cleared
                    // currentNetworkState above.
                    null -> Unit
                }
            }
        }
    }

    /**
     * Collection is cancelled first, so no new state can replace currentNetworkState before the
     * closing entry is written. If startLogging never ran, scope is null and nothing is recorded.
     */
    fun stopLogging() {
        collectJob?.cancel(message = "stop collecting network states")
        isAppWorking.set(false)
        scope?.launch {
            when (val state = currentNetworkState.get()) {
                is NetworkState.Connected -> handleConnect(state, "finished")
                is NetworkState.Disconnected -> handleDisconnect("finished")
                null -> Unit
            }
            // Clearing the snapshot makes the first connection of the next session log as
            // "connected".
            availableNetworks.set(emptyList())
            currentNetworkState.set(null)
            // Cancels the whole scope from inside, after the closing entry has been inserted.
            cancel("NetworkStateLogger stopped")
        }
    }

    private suspend fun handleConnect(
        networkState: NetworkState.Connected,
        appState: String,
    ) {
        // getAndSet returns the previous snapshot while storing the current one, so the
        // classification compares against the last event. For example, a previously empty list
        // gives "connected", while a previous list holding one network gives "changed", whatever
        // the new list holds.
        val currentAvailableNetworks = availableNetworks.getAndSet(getAvailableNetworks())

        val state = if (currentAvailableNetworks.isEmpty()) "connected" else "changed"

        val capabilities = networkState.networkCapabilities

        val wifiInfo = getWifiInfo(capabilities)

        val wifiFrequency = getWifiFrequency(wifiInfo)

        // Both bandwidth values are passed on as the platform reports them, in kilobits per
        // second.
        val linkUpstreamBandwidthKbps = capabilities.linkUpstreamBandwidthKbps
        val linkDownstreamBandwidthKbps = capabilities.linkDownstreamBandwidthKbps

        putLog(
            networkState = state,
            appState = appState,
            signalStrength = getSignalStrength(capabilities, wifiInfo),
            linkUpBandwidth = linkUpstreamBandwidthKbps,
            linkDownBandwidth = linkDownstreamBandwidthKbps,
            frequency = wifiFrequency,
        )
    }

    /**
     * The snapshot is refreshed on every disconnect, but an entry is written only when no network
     * at all remains. Losing one of two networks logs nothing here, and the next Connected state
     * then logs "changed".
     */
    private suspend fun handleDisconnect(appState: String) {
        val availableNetworks = getAvailableNetworks()
        this.availableNetworks.set(availableNetworks)
        if (availableNetworks.isEmpty()) {
            putLog(
                networkState = "disconnected",
                appState = appState,
            )
        }
    }

    /**
     * Optional metrics default to null, which is how disconnect entries are stored. The device
     * type written here is "personal" for every entry.
     */
    private suspend fun putLog(
        networkState: String,
        appState: String,
        signalStrength: Int? = null,
        linkUpBandwidth: Int? = null,
        linkDownBandwidth: Int? = null,
        frequency: Int? = null,
    ) {
        dao.insertEntries(
            listOf(
                NetworkStateLoggerEntryEntity(
                    deviceType = "personal",
                    networkState = networkState,
                    appState = appState,
                    signalStrength = signalStrength,
                    linkUpBandwidth = linkUpBandwidth,
                    linkDownBandwidth = linkDownBandwidth,
                    frequency = frequency,
                )
            )
        )
    }

    /**
     * Example: the first event after a start returns "started" and sets the flag, and the second
     * and later events return "working".
     */
    private fun getAppStateStartedOrWorking(): String {
        return if (isAppWorking.get()) "working"
        else "started".also {
            isAppWorking.set(true)
        }
    }

    /**
     * Runs under the mutex. Stale entries are pruned on every call, but the upload happens only
     * when the last known state is Connected and a store code exists.
     */
    override suspend fun trySendLogs(): Unit = mutex.withLock {
        val currentNetworkState = currentNetworkState.get()

        val sapCode = storeProvider.getSapCode()
        val imei = deviceInfoProvider.manufacturerModelDeviceId

        // entries older than seven days are dropped before sending
        LocalDateTime.now()
            .minusDays(7)
            .toInstant(ZoneOffset.UTC)
            ?.toEpochMilli()
            ?.let { dao.clearBefore(it) }

        if (
            currentNetworkState is NetworkState.Connected
            && sapCode != null
        ) {
            // takeIf turns an empty table into null, so no request is sent when there is nothing
            // to upload.
            val requestPayloads = dao.getAllEntries().takeIf {
                it.isNotEmpty()
            }?.map {
                // Stored local times are read in the device zone and converted to UTC; for
                // example, 12:00 local in a UTC+3 zone is sent as 09:00 UTC. User name and
                // position are fetched again for each entry.
                NetworkStateLogRequest(
                    id = it.id,
                    deviceId = imei,
                    deviceType = it.deviceType,
                    networkStatus = it.networkState,
                    appStatus = it.appState,
                    sapId = sapCode,
                    datetime = it.date.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                        .format(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSS_Z),
                    signalStrength = it.signalStrength,
                    linkUpBandwidth = it.linkUpBandwidth,
                    linkDownBandwidth = it.linkDownBandwidth,
                    userName = userProvider.getUsername(),
                    position = userProvider.getPosition(),
                    frequency = it.frequency,
                )
            }

            // Entries are deleted only after post returns. If post throws, nukeAllEntries is
            // skipped and the entries stay for the next attempt.
            requestPayloads?.let {
                backendHttpPrivateApiClient.post(
                    urlString = "mrm-logger-receiver/api/device/status",
                ) {
                    setBody(it)
                }
                dao.nukeAllEntries()
            }
        }
    }

    /**
     * From Android S, the Wi-Fi details come from the transport info, which gives null for
     * non-Wi-Fi networks. Older versions ask WifiManager whatever the network's transport.
     */
    private fun getWifiInfo(networkCapabilities: NetworkCapabilities): WifiInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (networkCapabilities.transportInfo is WifiInfo) networkCapabilities.transportInfo as WifiInfo
            else null
        } else {
            wifiManager.connectionInfo
        }
    }

    /**
     * WifiInfo reports -1 when the frequency is unknown. That value and a missing WifiInfo both
     * become null.
     */
    private fun getWifiFrequency(wifiInfo: WifiInfo?): Int? {
        return wifiInfo?.frequency.takeIf { it != -1 }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun getSignalStrength(
        networkCapabilities: NetworkCapabilities,
        wifiInfo: WifiInfo?,
    ): Int? {
        // Wi-Fi levels use a five-step scale from 0 to 4. Cellular on P and later gives the
        // telephony level, or null. Every other case falls back to the WifiInfo RSSI, or to -1
        // when there is no WifiInfo.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                -> with(networkCapabilities) {
                // Inside with, signalStrength is the capabilities' own signal value, mapped onto
                // five levels.
                WifiManager.calculateSignalLevel(signalStrength, 5)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                -> telephonyManager.signalStrength?.level

            else -> wifiInfo?.run {
                WifiManager.calculateSignalLevel(rssi, 5)
            } ?: -1
        }
    }

    /**
     * Takes a list of every network the connectivity manager currently knows. Callers use it only
     * to tell an empty list from a non-empty one.
     */
    private fun getAvailableNetworks(): List<Network> {
        val allNetworks = connectivityManager.allNetworks
        return allNetworks.toList()
    }
}
