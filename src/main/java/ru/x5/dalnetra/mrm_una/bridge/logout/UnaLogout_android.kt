/*
 * Logs the user out by resolving every provider, the database, both analytics clients and the file
 * provider from the global Koin container, then wiping their stored state, all database tables and
 * the app files directory, and finally clearing the analytics user.
 */
package ru.x5.dalnetra.mrm_una.bridge.logout

import org.koin.java.KoinJavaComponent
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.FileUtils
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProvider
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/**
 * Every dependency is looked up before anything is cleared, so a missing Koin definition throws
 * before any data is wiped.
 */
suspend fun unaLogout() {
    val koin = KoinJavaComponent.getKoin()
    val userProvider: UserProvider = koin.get()
    val storeProvider: StoreProvider = koin.get()
    val gkNetworkProvider: GkNetworkProvider = koin.get()
    val userPermissionProvider: UserPermissionProvider = koin.get()
    val userInfoProvider: UserInfoProvider = koin.get()
    val storeInfoProvider: StoreInfoProvider = koin.get()
    val loggerIntervalProvider: LoggerIntervalProvider = koin.get()
    val environmentProvider: EnvironmentProvider = koin.get()
    val tokensProvider: TokensProvider = koin.get()
    val db: AppDatabase = koin.get()
    val analytics: SentryAnalytics = koin.get()
    val matomoAnalytics: MatomoAnalytics = koin.get()
    val fileProvider: FileProvider = koin.get()

    // Clearing runs strictly in sequence; if any call throws, the later steps are skipped and
    // their state stays in place.
    tokensProvider.clear()
    userProvider.clear()
    storeProvider.clear()
    loggerIntervalProvider.clear()
    gkNetworkProvider.clear()
    environmentProvider.clearGkUrl()
    userPermissionProvider.clear()
    userInfoProvider.clear()
    storeInfoProvider.clear()
    db.clearAllTables()
    FileUtils.deleteFileOrDirectory(fileProvider.getFilesDir())

    // Analytics identity is cleared only after all local data is gone.
    analytics.clearUser()
    matomoAnalytics.clear()
}
