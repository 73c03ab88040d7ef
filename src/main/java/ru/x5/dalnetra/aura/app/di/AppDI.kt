/*
 * Sets up the app's Koin dependency graph as two top-level modules. coreModule pulls in
 * infrastructure modules and defines the token storage, logout and unavailable-functionality
 * bindings that link this app to the Una bridge. commonModule only gathers shared and feature
 * modules through includes. Both token storages read one encrypted FlowSettings found by the
 * "tokens_flow_settings" qualifier, so they work on the same stored data. Koin creates single
 * definitions lazily on first get, so the order of definitions and includes does not decide when
 * objects are built.
 */
package ru.x5.dalnetra.aura.app.di

import co.touchlab.kermit.Logger
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.aura.common.features.overlayBanner.overlayBannerModule
import ru.x5.dalnetra.aura.app.bridge.MrmUnaBridgeUnavailableFunctionality
import ru.x5.dalnetra.aura.app.components.root.rootModule
import ru.x5.dalnetra.aura.common.connectivity.connectivityModule
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.attachments.data.attachmentDataModule
import ru.x5.dalnetra.aura.common.features.categories.data.categoryDataModule
import ru.x5.dalnetra.aura.common.features.departments.data.departmentsCommonDataModule
import ru.x5.dalnetra.aura.common.features.departments.selector.departmentSelectorModule
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.employees.selector.employeeSelectorModule
import ru.x5.dalnetra.aura.common.features.forceupdate.getForceUpdateModule
import ru.x5.dalnetra.aura.common.features.infobanner.informationalBannersModule
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.openFile.data.openFileDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.data.orgUnitCommonDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.domain.orgUnitCommonDomainModule
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.printAttachmentsPresentationModule
import ru.x5.dalnetra.aura.common.features.print.priceTag.printPriceTagModule
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.takePhoto.takePhotoModule
import ru.x5.dalnetra.aura.common.features.taskComments.data.taskCommentsCommonDataModule
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.taskCommentsPresentationModule
import ru.x5.dalnetra.aura.common.features.userInfo.data.userInfoCommonDataModule
import ru.x5.dalnetra.aura.common.features.userInfo.domain.userInfoCommonDomainModule
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.handler.logout.createLogoutHandler
import ru.x5.dalnetra.aura.common.privacy.privacyCommonModule
import ru.x5.dalnetra.aura.common.scan.hardware.scanHardwareModule
import ru.x5.dalnetra.aura.common.storage.aichat.aiChatStorageModule
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.storeGroupInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.tokens.TokensFlowStorage
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.tokens.createTokensFlowStorage
import ru.x5.dalnetra.aura.common.storage.tokens.createTokensStorage
import ru.x5.dalnetra.aura.feature.unavailable.unavailableFunctionalityModule
import ru.x5.dalnetra.aura.features.debugMenu.debugMenuModule
import ru.x5.dalnetra.aura.features.main.topBar.block.mainTopBarModule
import ru.x5.dalnetra.aura.features.notifications.notificationsModule
import ru.x5.dalnetra.aura.features.onboarding.onboardingModule
import ru.x5.dalnetra.aura.features.onboarding.scheduleModule
import ru.x5.dalnetra.aura.features.orgUnitSelect.orgUnitSelectModule
import ru.x5.dalnetra.aura.features.reMain.screen.reMainScreenModule
import ru.x5.dalnetra.aura.features.splash.splashModule
import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.SendUnavailableFeatureEventUseCase
import ru.x5.dalnetra.features.auth.authModule
import ru.x5.dalnetra.features.lock.presentation.components.lockPresentationModule
import ru.x5.dalnetra.features.vpnLock.presentation.components.vpnLockPresentationModule
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionality
import ru.x5.dalnetra.mrm_una.bridge.logout.unaLogout
import ru.x5.dalnetra.mrm_una.bridge.token.saveUnaKeycloakTokens
import ru.x5.dalnetra.platform.common.features.print.queue.printQueueModule
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.printV2PriceTagsModule
import ru.x5.dalnetra.platform.common.features.printV2.settings.printV2SettingsModule
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

/**
 * Koin's module builder runs this block as soon as the val is initialised, so every includes call
 * and definition below is registered then, while the objects themselves are built later.
 */
val coreModule = module {

    includes(errorHandlerModule)

    includes(connectivityModule)

    // networkModule, appAnalyticsModule, mainPresentationModule, shareModule and clipboardModule
    // have no import, so Kotlin resolves them from this same package.
    includes(networkModule)

    includes(databaseModule)

    includes(splashModule)

    includes(authModule)

    includes(rootModule)

    // Both storages below look this definition up by the exact qualifier string, and a typo there
    // would fail only when Koin first resolves them. As a single, one encrypted "tokens_storage"
    // data store instance backs both of them.
    single<FlowSettings>(qualifier = named("tokens_flow_settings")) {
        createFlowDataStore(
            filename = "tokens_storage",
            encrypted = true
        )
    }
    single<TokensStorage> {
        // The lambda gets the access and refresh values from the storage and passes them on to
        // saveUnaKeycloakTokens, so the Una side gets the same Keycloak tokens.
        createTokensStorage(get<FlowSettings>(named("tokens_flow_settings"))) { access, refresh ->
            Logger.d("onSaveKeycloakTokens")
            saveUnaKeycloakTokens(access, refresh)
            // Logged only after saveUnaKeycloakTokens returns normally, so if the save throws,
            // this line is not reached.
            Logger.d("Una tokens saved")
        }
    }

    // Gets the same FlowSettings single as TokensStorage, so the flow-based view and the plain
    // storage share one underlying store.
    single<TokensFlowStorage> {
        createTokensFlowStorage(
            dataStore = get<FlowSettings>(named("tokens_flow_settings"))
        )
    }

    single<LogoutHandler> {
        // The HTTP client is looked up under the "KeycloakHttpClient" qualifier, so a definition
        // with that exact name must be in one of the loaded modules.
        createLogoutHandler(
            keycloakHttpClient = get(qualifier = named("KeycloakHttpClient")),
            afterCleaning = {
                withContext(Dispatchers.IO) {
                    unaLogout()
                }
            }
        )
    }
    // singleOf builds the object by calling the constructor with get() for each parameter. bind
    // makes a request for BridgeUnavailableFunctionality return this same single instance.
    singleOf(::MrmUnaBridgeUnavailableFunctionality) bind BridgeUnavailableFunctionality::class
    // Registered without bind, so it can only be resolved by its own class type.
    singleOf(::SendUnavailableFeatureEventUseCase)
}

/**
 * Holds only includes, no definitions of its own; it is meant to be loaded together with
 * coreModule so the shared and feature modules can resolve what coreModule provides.
 */
val commonModule = module {

    includes(appAnalyticsModule)

    includes(aiChatStorageModule)

    includes(storeInfoStorageModule)

    includes(storeGroupInfoStorageModule)

    includes(scanHardwareModule)

    includes(departmentsCommonDataModule)

    includes(employeesCommonDataModule)

    includes(productsCommonDataModule)

    includes(attachmentCommonDataModule)

    includes(categoryDataModule)

    includes(attachmentDataModule)

    includes(printAttachmentsPresentationModule)

    includes(takePhotoModule)

    includes(taskCommentsCommonDataModule)

    includes(taskCommentsPresentationModule)

    includes(openFileDataModule)

    includes(permissionsCommonDataModule)

    includes(permissionsCommonDomainModule)

    includes(userInfoCommonDataModule)

    includes(userInfoCommonDomainModule)

    includes(orgUnitCommonDataModule)

    includes(orgUnitCommonDomainModule)

    includes(privacyCommonModule)

    includes(lockPresentationModule)

    includes(vpnLockPresentationModule)

    includes(onboardingModule)

    includes(debugMenuModule)

    includes(unavailableFunctionalityModule)

    includes(printPriceTagModule)

    includes(printSettingsModule)

    includes(departmentSelectorModule)

    includes(employeeSelectorModule)

    includes(inventoryFullDataModule)

    includes(scheduleModule)

    // This is a function call, not a module value, so getForceUpdateModule runs once while the
    // commonModule initialiser runs.
    includes(getForceUpdateModule())

    includes(overlayBannerModule)

    includes(informationalBannersModule)

    includes(reMainScreenModule)

    // rootModule is included here as well as in coreModule.
    includes(rootModule)

    includes(mainPresentationModule)

    includes(mainTopBarModule)

    includes(notificationsModule)

    includes(orgUnitSelectModule)

    includes(printQueueModule)

    includes(printV2PriceTagsModule)

    includes(printV2SettingsModule)

    includes(shareModule)

    includes(clipboardModule)
}
