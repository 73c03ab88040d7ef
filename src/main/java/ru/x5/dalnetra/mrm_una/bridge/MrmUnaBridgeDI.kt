package ru.x5.dalnetra.mrm_una.bridge

import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.matomo.sdk.Tracker
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeKeycloakConfigProvider
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.MatomoAnalyticsImpl
import ru.x5.mrm.analytics.sentryAnalyticsModule
import ru.x5.mrm.gk.gkModule
import ru.x5.mrm.network.networkModule
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.loggerInterval.loggerIntervalProviderModule
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.providers.token.tokensProviderModule
import ru.x5.una.providers.userInfo.userInfoProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.provides.file.fileProviderModule

// What the bridge gives the host app: the legacy screens' router, the Una/MRM Keycloak client and the
// Una providers and MRM modules that the sign-in and the home screens read, and the legacy screens' own modules.
val mrmUnaBridgeModule = module {
    single<KeycloakConfigProvider> { BridgeKeycloakConfigProvider(get()) }
    single<MatomoAnalytics> { MatomoAnalyticsImpl(Tracker()) }
    // the client and device that the MRM and Una clients send with each request (their header interceptors read these)
    factory(named("aura_client_name")) { get<BridgeAndroidConfig>().clientName }
    factory(named("aura_device_id")) { get<BridgeAndroidConfig>().deviceId }
    includes(
        tokensProviderModule,
        gkModule,
        getUserPermissionProviderModule(),
        userInfoProviderModule,
        storeInfoProviderModule,
        loggerIntervalProviderModule,
        environmentProviderModule,
        sentryAnalyticsModule,
        fileProviderModule,
        networkModule,
        bridgeRouterModule,
        mrmUnaLegacyModule,
    )
}
