/*
 * Builds the app's FeatureFlags from Koin-resolved dependencies. It reads the current environment
 * to form the Unleash frontend API address and makes a session context with a random UUID. It then
 * configures a KMPUnleash client that fetches every 60 seconds, starts it with the platform object
 * and wraps it in FeatureFlagsImpl. The same initialContext instance goes to both the client and
 * FeatureFlagsImpl.
 */
package ru.x5.dalnetra.aura.common.featureflags

import co.touchlab.kermit.Logger
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.koin.core.Koin
import org.koin.core.scope.Scope
import ru.x5.aura.common.featureflags.BuildKonfig
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.core.unleash.KMPUnleash
import ru.x5.dalnetra.core.unleash.UnleashConfiguration
import ru.x5.dalnetra.core.unleash.UnleashContext
import ru.x5.dalnetra.platform.core.utils.platform

private const val KAITEN_FIX_IOS_HEADERS = "https://tasks.example/space/17096/boards/card/3067260"

@OptIn(ExperimentalUuidApi::class, ExperimentalEncodingApi::class)
fun Scope.createUnleashFeatureFlags(): FeatureFlags {
    val appConfig: AppConfig = get()
    val device: AuraDevice = get()
    val platform = platform
    val userInfoFlowStorage: UserInfoFlowStorage = get()
    val selectedOrgUnitStorage: SelectedOrgUnitStorage = get()
    // The environment is read once, so a later change of its value does not alter the URL built
    // here.
    val environment: Environment = appConfig.environment.value
    val unleashHost = environment.values.unleashHost
    // Each call gets a fresh session id.
    val initialContext = UnleashContext(sessionId = Uuid.random().toString())
    // The header value is the Base64 text of the constant's UTF-8 bytes, passed as custom headers.
    val fixX5FirewallHeaders = mapOf(
        "If-None-Match" to Base64.encode(KAITEN_FIX_IOS_HEADERS.encodeToByteArray())
    )

    val unleashConfiguration = UnleashConfiguration(
        appName = platform.name,
        unleashUrl = "https://$unleashHost/feature-toggle/api/frontend/",
        apiKey = BuildKonfig.unleashApiKey,
        fetchInterval = 60.seconds,
        customHeaders = fixX5FirewallHeaders
    )

    val unleash = KMPUnleash(config = unleashConfiguration, initialContext = initialContext)
    // onReady only logs, and nothing below depends on it having fired before the return.
    unleash.init(platformContext = platformContext(getKoin()), onReady = {
        Logger.d("Unleash Started Successful")
    })

    return FeatureFlagsImpl(
        kmpUnleash = unleash,
        userInfoFlowStorage = userInfoFlowStorage,
        selectedOrgUnitStorage = selectedOrgUnitStorage,
        initContext = initialContext,
        device = device,
    )
}
