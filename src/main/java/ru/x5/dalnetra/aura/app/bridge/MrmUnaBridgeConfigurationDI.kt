/*
 * Registers in Koin the objects that the MRM–Una bridge and the legacy MRM screens resolve at run
 * time. mrmUnaBridgeConfigurationModule defines the bridge's analytics and config objects, two
 * encrypted Room databases with their DAOs, preference-backed user and store providers and the
 * logout interactor. It then pulls in mrmDaosModule, the bridge's own module and an image-loader
 * module. Each single is built once, on first get, except the activity manager, which is built
 * when Koin starts; each factory builds anew on every get, but all of them resolve the same
 * database singleton. The application context must be registered with Koin before any of these
 * definitions run, because androidApplication() reads it from there.
 */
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
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.AppDatabaseLogs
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

/** The MRM database's DAOs, which the legacy screens' modules get (each type once). */
private val mrmDaosModule = module {
    // Each entry is a factory that asks Koin for the AppDatabase singleton and calls one DAO
    // getter on it. Koin keeps no DAO instance of its own, so every get calls the getter again,
    // but every DAO still works on the one shared database.
    factory { get<AppDatabase>().employeeDao() }
    factory { get<AppDatabase>().contactDao() }
    factory { get<AppDatabase>().profileDao() }
    factory { get<AppDatabase>().userPermissionDao() }
    factory { get<AppDatabase>().departmentDao() }
    factory { get<AppDatabase>().dayScheduleDao() }
    factory { get<AppDatabase>().scheduleDao() }
    factory { get<AppDatabase>().attachmentDao() }
    factory { get<AppDatabase>().topDao() }
    factory { get<AppDatabase>().topTaskDao() }
    factory { get<AppDatabase>().promoDao() }
    factory { get<AppDatabase>().taskDao() }
    factory { get<AppDatabase>().regularTaskDao() }
    factory { get<AppDatabase>().manualTaskDao() }
    factory { get<AppDatabase>().taskCommentDao() }
    factory { get<AppDatabase>().photoItemDao() }
    factory { get<AppDatabase>().taskGkDao() }
    factory { get<AppDatabase>().claimDao() }
    factory { get<AppDatabase>().planogramDao() }
    factory { get<AppDatabase>().planogramDetailsDao() }
    factory { get<AppDatabase>().priceTagDao() }
    factory { get<AppDatabase>().vacationDao() }
    factory { get<AppDatabase>().onboardingSlideDao() }
    factory { get<AppDatabase>().alcoholSetDao() }
    factory { get<AppDatabase>().alcoholPackageDao() }
    factory { get<AppDatabase>().layoutDao() }
    factory { get<AppDatabase>().layoutItemDao() }
    factory { get<AppDatabase>().rollCageItemDao() }
    factory { get<AppDatabase>().rollCagePalletDao() }
    factory { get<AppDatabase>().rollCageDao() }
    factory { get<AppDatabase>().planningTaskDao() }
    factory { get<AppDatabase>().pollTaskDao() }
    factory { get<AppDatabase>().expirationDateTaskDao() }
    factory { get<AppDatabase>().palletsOfAcceptanceDao() }
    factory { get<AppDatabase>().palletWithCountPositionDao() }
    factory { get<AppDatabase>().planogramTaskDao() }
    factory { get<AppDatabase>().expirationDateDao() }
    factory { get<AppDatabase>().oldPriceDao() }
    factory { get<AppDatabase>().arrivalDao() }
    factory { get<AppDatabase>().palletDao() }
    factory { get<AppDatabase>().printerDao() }
    factory { get<AppDatabase>().oldPriceProductDao() }
    factory { get<AppDatabase>().invoiceProductDao() }
    factory { get<AppDatabase>().markdownDao() }
    factory { get<AppDatabase>().markdownIndigoDao() }
    factory { get<AppDatabase>().qualityHourDao() }
    factory { get<AppDatabase>().statisticsDao() }
    factory { get<AppDatabase>().statisticDao() }
    factory { get<AppDatabase>().innerMarkingReceiptDao() }
    factory { get<AppDatabase>().innerMarkingProductDao() }
    factory { get<AppDatabase>().settingsDao() }
    factory { get<AppDatabase>().supermarketDao() }
    factory { get<AppDatabase>().categoryDao() }
    factory { get<AppDatabase>().assignStuffDao() }
    factory { get<AppDatabase>().sealActionDao() }
    factory { get<AppDatabase>().invoiceListDao() }
    factory { get<AppDatabase>().equipmentDao() }
    factory { get<AppDatabase>().equipmentProductDao() }
    factory { get<AppDatabase>().equipmentDetailDao() }
    factory { get<AppDatabase>().portalDao() }
    factory { get<AppDatabase>().equipmentControlDao() }
    factory { get<AppDatabase>().filterDao() }
    factory { get<AppDatabase>().statisticCheckExpirationDao() }
    factory { get<AppDatabase>().statisticPriceTagDao() }
    factory { get<AppDatabase>().statisticDetailPriceTagsDao() }
    factory { get<AppDatabase>().statisticDetailCheckExpDao() }
    factory { get<AppDatabase>().statisticDetailCheckShelfDao() }
    factory { get<AppDatabase>().statisticCheckShelfDao() }
    factory { get<AppDatabase>().newPlanogramDao() }
    factory { get<AppDatabase>().layoutRcDepartmentDao() }
    factory { get<AppDatabase>().layoutRcRollCageDao() }
    factory { get<AppDatabase>().fivePostPointInfoDao() }
    factory { get<AppDatabase>().fivePostStoreSummaryDao() }
    factory { get<AppDatabase>().fivePostReturnToDistributionParcelsDao() }
    factory { get<AppDatabase>().fivePostCargoToObtainDao() }
    factory { get<AppDatabase>().fivePostBagToObtainDao() }
    factory { get<AppDatabase>().fivePostInventoryDao() }
    factory { get<AppDatabase>().fivePostBagsWaitingReceiptDao() }
    factory { get<AppDatabase>().fivePostReturnToDistributionBagsDao() }
    factory { get<AppDatabase>().storeCounterDao() }
    factory { get<AppDatabase>().localInventoryTaskDao() }
    factory { get<AppDatabase>().localInventoryDao() }
    factory { get<AppDatabase>().sectionTaskCounterDao() }
    factory { get<AppDatabase>().coTaskDao() }
    factory { get<AppDatabase>().equipmentTaskDao() }
    factory { get<AppDatabase>().inventoryDao() }
    factory { get<AppDatabase>().inventoryPositionDao() }
    factory { get<AppDatabase>().inventoryPositionPlanogramDao() }
    factory { get<AppDatabase>().writeOffReasonDao() }
    factory { get<AppDatabase>().writeOffDefectDao() }
    factory { get<AppDatabase>().writeOffItemDao() }
    factory { get<AppDatabase>().actDisagreementDefectDao() }
    factory { get<AppDatabase>().actDisagreementAttachmentDao() }
    factory { get<AppDatabase>().actDisagreementDetailsDao() }
    factory { get<AppDatabase>().actsDisagreementDao() }
    factory { get<AppDatabase>().actsDisagreementQuantityDao() }
    factory { get<AppDatabase>().actPositionDao() }
    factory { get<AppDatabase>().actPalletPositionDao() }
    factory { get<AppDatabase>().pendingSealOperationDao() }
    factory { get<AppDatabase>().equipmentTaskItemDao() }
}

/**
 * Internal, so only code in this module can load it into Koin; loading it also loads every module
 * it includes below.
 */
internal val mrmUnaBridgeConfigurationModule = module {
    // createdAtStart makes Koin build the manager as soon as the Koin application starts, not on
    // the first get, so it already exists before anything asks for it.
    single(createdAtStart = true) {
        UnaActivityManager(androidApplication())
    }

    // One instance, reachable both under its own type and, through bind, as
    // BridgeAndroidAnalytics.
    single<MrmUnaBridgeAnalyticsConfiguration> {
        MrmUnaBridgeAnalyticsConfiguration(
            analytics = get<Analytics>(),
            errorTracker = get<ErrorTracker>(),
        )
    } bind BridgeAndroidAnalytics::class

    single<MrmUnaBridgeConfiguration> {
        // Gets its analytics through the BridgeAndroidAnalytics binding above, so it receives that
        // same singleton; without that bind, this get would find no definition and fail.
        MrmUnaBridgeConfiguration(
            appConfig = get<AppConfig>(),
            analytics = get<BridgeAndroidAnalytics>(),
        )
    } bind BridgeAndroidConfig::class

    // the legacy (MRM) screens' user and store, database, icons, shift marks and logout, which the bridge's module leaves to the app:
    // the logout clears the MRM data, then logs the app out and closes the Una screen
    single<AppDatabase> {
        // Room opens the database file named MRM_DATABASE_NAME, and withEncryption is passed the
        // same name, so both calls refer to the one file.
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, MRM_DATABASE_NAME)
            .withEncryption(androidApplication(), MRM_DATABASE_NAME)
            .build()
    }
    // A factory, so every get gives a new DbTransactionImpl, but each one wraps the single
    // AppDatabase.
    factory<DbTransaction> { DbTransactionImpl(get<AppDatabase>()) }
    // A second, separate database for logs, built the same way under its own file name, so log
    // data never shares a file with the main MRM data.
    single<AppDatabaseLogs> {
        Room.databaseBuilder(androidApplication(), AppDatabaseLogs::class.java, MRM_LOGS_DATABASE_NAME)
            .withEncryption(androidApplication(), MRM_LOGS_DATABASE_NAME)
            .build()
    }
    // These two DAOs come from AppDatabaseLogs, not AppDatabase, so they read and write
    // mrm_logs.db.
    factory { get<AppDatabaseLogs>().networkStateLoggerDao() }
    factory { get<AppDatabaseLogs>().userActionsEventsSessionsDao() }
    // Adds the DAO factories; each of them resolves the AppDatabase single defined just above.
    includes(mrmDaosModule)
    // User and store data go to two preference stores with different names, and each store is
    // created once, inside its provider's single.
    single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(androidApplication(), MRM_USER_PREFS)) }
    single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(androidApplication(), MRM_STORE_PREFS)) }
    // The bare get() is resolved by the type of IconProviderImpl's constructor parameter.
    single<IconProvider> { IconProviderImpl(get()) }
    single<ShiftResourceProvider> { ShiftResourceProviderImpl(androidApplication(), get()) }
    // Most arguments are resolved by their parameter types; the Keycloak HTTP client and auth
    // provider are looked up by name qualifier, because a plain get() would search only for an
    // unqualified definition of that type.
    single<LogOutInteractor> {
        // afterClear is built once, together with the interactor, from two more dependencies
        // resolved by their types.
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

/**
 * File names of the two encrypted databases; renaming one makes Room open a different file, and
 * data stored under the old name is then no longer read.
 */
private const val MRM_DATABASE_NAME = "mrm.db"
private const val MRM_LOGS_DATABASE_NAME = "mrm_logs.db"
/**
 * Names of the two preference stores, one for the MRM user and one for the MRM store.
 */
private const val MRM_USER_PREFS = "mrm_user"
private const val MRM_STORE_PREFS = "mrm_store"
