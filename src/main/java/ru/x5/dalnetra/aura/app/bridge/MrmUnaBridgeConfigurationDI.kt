package ru.x5.dalnetra.aura.app.bridge

import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.base.interactors.LogOutInteractorImpl
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.db.DbTransactionImpl
import ru.x5.mrm.database.security.withEncryption
import ru.x5.dalnetra.mrm_una.bridge.LogoutAndFinishAction
import ru.x5.una.network.keycloak.ktor.KEYCLOAK_AUTH_PROVIDER
import ru.x5.una.network.keycloak.ktor.KEYCLOAK_HTTP_CLIENT
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.network.aura.auraImageLoaderLastWinsModule
import ru.x5.dalnetra.mrm_una.bridge.mrmUnaBridgeModule
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.router.UnaActivityManager
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal val mrmUnaBridgeConfigurationModule = module {
    // Created when Koin starts rather than on first injection, so it exists even if nothing
    // requests it early.
    single(createdAtStart = true) {
        UnaActivityManager(androidApplication())
    }

    // Also bound as BridgeAndroidAnalytics, which the configuration below resolves, so both types
    // share this one instance.
    single<MrmUnaBridgeAnalyticsConfiguration> {
        MrmUnaBridgeAnalyticsConfiguration(
            analytics = get<Analytics>(),
            errorTracker = get<ErrorTracker>(),
        )
    } bind BridgeAndroidAnalytics::class

    single<MrmUnaBridgeConfiguration> {
        MrmUnaBridgeConfiguration(
            appConfig = get<AppConfig>(),
            analytics = get<BridgeAndroidAnalytics>(),
        )
    } bind BridgeAndroidConfig::class

    // the legacy (MRM) screens' database, icons, shift marks and logout, which the bridge's module leaves to the app:
    // the logout clears the MRM data, then logs the app out and closes the Una screen
    single<AppDatabase> {
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, MRM_DATABASE_NAME)
            .withEncryption(androidApplication(), MRM_DATABASE_NAME)
            .build()
    }
    factory<DbTransaction> { DbTransactionImpl(get<AppDatabase>()) }
    single<IconProvider> { IconProviderImpl(get()) }
    single<ShiftResourceProvider> { ShiftResourceProviderImpl(androidApplication(), get()) }
    single<LogOutInteractor> {
        LogOutInteractorImpl(
            analytics = get(), matomoAnalytics = get(), db = get(), userProvider = get(), storeProvider = get(),
            fileProvider = get(), router = get(), tokensProvider = get(), keycloakConfigProvider = get(),
            keycloakHttpClient = get(named(KEYCLOAK_HTTP_CLIENT)), keycloakAuthProvider = get(named(KEYCLOAK_AUTH_PROVIDER)),
            context = androidApplication(), deleteCurrentNotificationTokenUseCase = get(), sentryAnalytics = get(),
            afterClear = LogoutAndFinishAction(get(), get()),
        )
    }

    includes(mrmUnaBridgeModule)
    includes(auraImageLoaderLastWinsModule())
}

private const val MRM_DATABASE_NAME = "mrm.db"
