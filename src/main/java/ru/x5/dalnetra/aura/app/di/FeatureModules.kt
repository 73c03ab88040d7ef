/*
 * Groups the app's Koin modules into read-only lists, one per feature, in the List<Module> shape
 * that FeatureModuleLoader.ensureLoaded takes. Most lists hold a single feature module, while
 * fivePostFeatureModules and homeFeatureModules bundle several, so one load brings in a whole flow
 * or the home screen's blocks. The lists are top-level vals. They are built once, when these
 * declarations are first touched, and every caller shares the same Module instances. Except for
 * the two public print and adaptation lists, everything here is internal to this compilation
 * module.
 */
package ru.x5.dalnetra.aura.app.di

import kotlin.collections.listOf

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.aura.mgk.root.mgkModule
import ru.x5.aura.sandbox.features.sample.presentation.sandboxSamplePresentationModule
import ru.x5.aura.support.features.aichat.aiChatModule
import ru.x5.aura.support.features.webview.presentation.supportWebViewPresentationModule
import ru.x5.dalnetra.analytics.health.healthMetricsModule
import ru.x5.dalnetra.aura.common.features.webPortal.webPortalModule
import ru.x5.dalnetra.aura.common.network.fivePost.fivePostNetworkModule
import ru.x5.dalnetra.aura.features.asuz.asuzModule
import ru.x5.dalnetra.aura.features.demo.demoModule
import ru.x5.dalnetra.aura.features.employee.employeeModule
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.linkQrCodeBlockModule
import ru.x5.dalnetra.aura.features.main.processes.processesBlockModule
import ru.x5.dalnetra.aura.features.main.topBar.block.mainTopBarModule
import ru.x5.dalnetra.aura.features.notifications.notificationsModule
import ru.x5.dalnetra.aura.features.storeTeam.storeTeamModule
import ru.x5.dalnetra.aura.reporting.analyticsBlockModule
import ru.x5.dalnetra.aura.sap.root.components.sapModule
import ru.x5.dalnetra.features.allprocesses.unaMigrationAllProcessesModule
import ru.x5.dalnetra.features.basketProducts.basketProductsModule
import ru.x5.dalnetra.features.fivePost.common.data.fivePostCommonDataModule
import ru.x5.dalnetra.features.fivePost.inventory.inventoryModule
import ru.x5.dalnetra.features.fivePost.obtainBags.obtainBagsModule
import ru.x5.dalnetra.features.fivePost.obtainCargoes.obtainCargoesModule
import ru.x5.dalnetra.features.fivePost.receiveBags.receiveBagsModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.returnToDistributionCenterModule
import ru.x5.dalnetra.features.fivePost.shell.presentation.fivePostShellModule
import ru.x5.dalnetra.features.fivePost.shipment.shipmentModule
import ru.x5.dalnetra.features.fivePost.status.statusModule
import ru.x5.dalnetra.features.innerMarking.unaMigrationInnerMarkingModule
import ru.x5.dalnetra.features.main.orange.referralBlock.referralBlockModule
import ru.x5.dalnetra.features.main.quickActions.quickActionsBlockModule
import ru.x5.dalnetra.features.profile.profileModule
import ru.x5.dalnetra.features.settings.unaMigrationSettingsModule
import ru.x5.dalnetra.platform.common.features.adaptation.inventoryAdaptationModule
import ru.x5.dalnetra.platform.common.features.printV2.settings.printV2SettingsModule
import ru.x5.dalnetra.taskManager.features.mainBlock.tasksBlockModule
import ru.x5.dalnetra.taskManager.features.temporaryStore.temporaryStoreModule
import ru.x5.dalnetra.taskManager.root.taskManagerModule

// Наборы Koin-модулей, сгруппированные по feature'ам.

internal val mgkFeatureModules: List<Module> = listOf(mgkModule)
/**
 * Single-entry lists still use List<Module>, keeping one shape for every feature passed to the
 * loader.
 */
internal val sapFeatureModules: List<Module> = listOf(sapModule)
internal val taskManagerFeatureModules: List<Module> = listOf(taskManagerModule)
internal val aiChatFeatureModules: List<Module> = listOf(aiChatModule)

/**
 * healthMetricsModule is also listed in homeFeatureModules, so loading either list brings in its
 * definitions.
 */
internal val healthMetricsFeatureModules: List<Module> = listOf(healthMetricsModule)

internal val asuzFeatureModules: List<Module> = listOf(asuzModule)
internal val webPortalFeatureModule: List<Module> = listOf(webPortalModule)
internal val sandboxFeatureModules: List<Module> =
    listOf(
        sandboxSamplePresentationModule,
    )

internal val supportWebViewFeatureModules: List<Module> =
    listOf(
        supportWebViewPresentationModule,
    )

internal val storeTeamFeatureModules: List<Module> = listOf(storeTeamModule)
internal val demoFeatureModules: List<Module> = listOf(demoModule)
internal val profileFeatureModules: List<Module> = listOf(profileModule)
internal val employeeFeatureModules: List<Module> = listOf(employeeModule)
/**
 * This list and the next two wrap unaMigration modules under feature names that differ from the
 * module names.
 */
internal val profileSettingsFeatureModules: List<Module> = listOf(unaMigrationSettingsModule)

internal val allProcessesFeatureModules: List<Module> = listOf(unaMigrationAllProcessesModule)

internal val innerMarkingFeatureModules: List<Module> = listOf(unaMigrationInnerMarkingModule)

/**
 * Bundles the network and common-data modules with the fivePost flow modules and their shell, so a
 * single ensureLoaded call under one key makes all of them available together.
 */
internal val fivePostFeatureModules: List<Module> =
    listOf(
        fivePostNetworkModule,
        fivePostCommonDataModule,
        obtainCargoesModule,
        obtainBagsModule,
        returnToDistributionCenterModule,
        receiveBagsModule,
        shipmentModule,
        statusModule,
        inventoryModule,
        fivePostShellModule,
    )

/**
 * These two lists are public, unlike the others, so code outside this compilation module can
 * reference them.
 */
val printV2SettingsFeatureModules: List<Module> = listOf(printV2SettingsModule)
val inventoryAdaptationFeatureModules: List<Module> =
    listOf(
        inventoryAdaptationModule,
    )

internal val basketProductsFeatureModules: List<Module> =
    listOf(basketProductsModule)

/**
 * Collects the main screen's presentation, top bar and content-block modules.
 * mainPresentationModule has no import, so it is declared in this package.
 */
internal val homeFeatureModules: List<Module> =
    listOf(
        mainPresentationModule,
        mainTopBarModule,
        module { includes(notificationsModule) },
        analyticsBlockModule,
        healthMetricsModule,
        tasksBlockModule,
        temporaryStoreModule,
        processesBlockModule,
        linkQrCodeBlockModule,
        referralBlockModule,
        quickActionsBlockModule,
    )
