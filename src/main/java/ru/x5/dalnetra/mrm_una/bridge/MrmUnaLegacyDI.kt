/*
 * Binds the MRM core providers and delegates in one Koin module and pulls in the legacy MRM and
 * Una feature modules through includes; mrmUnaBridgeModule includes this module in turn. Every
 * binding except TaskUtils is a single, created lazily on its first request and shared from then
 * on. Many of them are built with androidContext(), so Koin must be started with the Android
 * context before any of them is requested. Constructor arguments taken with get() are found by
 * type among all loaded modules, so their definitions may sit in this module or in any included
 * one.
 */
package ru.x5.dalnetra.mrm_una.bridge

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProvider
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProviderImpl
import ru.x5.mrm.base.delegates.AnotherDeviceErrorDelegate
import ru.x5.mrm.base.delegates.AnotherDeviceErrorDelegateImpl
import ru.x5.mrm.base.delegates.LogOutDelegate
import ru.x5.mrm.base.delegates.LogOutDelegateImpl
import ru.x5.mrm.base.delegates.UnsupportedAppVersionErrorDelegate
import ru.x5.mrm.base.delegates.UnsupportedAppVersionErrorDelegateImpl
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.core.delegates.BrowserDelegateImpl
import ru.x5.mrm.core.exception.handler.ErrorHandler
import ru.x5.mrm.core.exception.handler.ErrorHandlerImpl
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.provider.error.ErrorMessageProviderImpl
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProviderImpl
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.storeAppPageUriProvider.STORE_AURA_PAGE_URI_PROVIDER

// The legacy MRM screens' and Una features' own modules (their activities and screens are opened through the
// bridge's router), with the MRM core providers that they get and no module binds.
val mrmUnaLegacyModule = module {
    // androidContext() resolves only if the context was registered at Koin start; otherwise
    // creating this singleton fails on its first request, and the same holds for every binding
    // below that uses it.
    single<PromoProvider> { PromoProviderImpl(androidContext()) }
    // The one argument is looked up by type when the provider is first requested, not when the
    // module loads. A missing binding shows up then, as a Koin resolution error.
    single<AccessControlProvider> { AccessControlProviderImpl(get()) }
    // Bound to its interface, so injection must ask for TaskDataProvider; a request for
    // TaskDataProviderImpl itself would not match this definition.
    single<TaskDataProvider> { TaskDataProviderImpl(get()) }
    // A factory, unlike the singles around it: each injection builds a new TaskUtils, so no
    // instance is shared between callers.
    factory { TaskUtils(get()) }
    // Has no dependencies, so it can be resolved before the others and never needs the Android
    // context.
    single<RetailConfigProvider> { RetailConfigProviderImpl() }
    // Built from the Android context, so the messages it gives come from the app's resources.
    single<ErrorMessageProvider> { ErrorMessageProviderImpl(androidContext()) }
    // Shares the same application context as the other context-based providers; one instance
    // serves the whole process.
    single<BrowserDelegate> { BrowserDelegateImpl(androidContext()) }
    // Six arguments are resolved in constructor order. The fifth carries the
    // STORE_AURA_PAGE_URI_PROVIDER qualifier because a named definition is not matched by a plain
    // get(). storeAppPageUriProviderModule, included below, is the only module in that list whose
    // name refers to it.
    single<ErrorHandler> { ErrorHandlerImpl(get(), get(), get(), get(), get(named(STORE_AURA_PAGE_URI_PROVIDER)), get()) }
    // Like the other context-based singles here, it is created on first use and then kept for the
    // life of the Koin container.
    single<ExpirationDateProvider> { ExpirationDateProviderImpl(androidContext()) }
    // This MRM core FileProvider is its own interface in its own package. It is separate from the
    // ru.x5.una.provides.file module that mrmUnaBridgeModule includes.
    single<FileProvider> { FileProviderImpl(androidContext()) }
    // Takes the context plus one dependency found by type. If that dependency is itself a single,
    // both share the lifetime of the Koin container.
    single<AnotherDeviceErrorDelegate> { AnotherDeviceErrorDelegateImpl(androidContext(), get()) }
    // Needs no context; its one argument is resolved by type on first request.
    single<LogOutDelegate> { LogOutDelegateImpl(get()) }
    // Built the same way as AnotherDeviceErrorDelegateImpl, from the context and one argument
    // resolved by type.
    single<UnsupportedAppVersionErrorDelegate> { UnsupportedAppVersionErrorDelegateImpl(androidContext(), get()) }
    // The modules are named by full package because several share a simple name, such as
    // homeModule, employeeModule, errorsHandlerModule and sentryAnalyticsModule. Imports alone
    // could not tell them apart. They load together with this module, and Koin resolves at request
    // time, so their order in the list does not decide which definition can see which.
    includes(
        ru.x5.mrm.acceptance.acceptanceModule,
        ru.x5.mrm.activatedPriceTag.ui.activatePriceTagModule,
        ru.x5.mrm.actsDisagreement.actsDisagreementModule,
        ru.x5.mrm.assignStuff.assignStuffModule,
        ru.x5.mrm.auth.authModule,
        ru.x5.mrm.basketProducts.ui.basketProductsModule,
        ru.x5.mrm.categoryChooser.categoryChooserModule,
        ru.x5.mrm.checks.innerMarkingCheck.ui.innerMarkingCheckModule,
        ru.x5.mrm.checks.markingCheck.ui.markingCheckModule,
        ru.x5.mrm.coTask.coTaskModule,
        ru.x5.mrm.comments.commentsModule,
        ru.x5.mrm.commonScanner.barcodeScannerModule,
        ru.x5.mrm.contacts.contactsModule,
        ru.x5.mrm.createTask.createTaskModule,
        ru.x5.mrm.daySchedule.dayScheduleModule,
        ru.x5.mrm.department.domain.departmentDomainModule,
        ru.x5.mrm.digitalMarking.ui.digitalMarkingModule,
        ru.x5.mrm.domain.domainModule,
        ru.x5.mrm.employee.employeeModule,
        ru.x5.mrm.employee.ui.employeeModule,
        ru.x5.mrm.employeeBinding.employeeBindingModule,
        ru.x5.mrm.expirationDate.expirationDateModule,
        ru.x5.mrm.filterDialog.filterDialogModule,
        ru.x5.mrm.fivepost.fivePostModule,
        ru.x5.mrm.gk.auth.authGKModule,
        ru.x5.mrm.home.ui.homeModule,
        ru.x5.mrm.innerMarking.ui.innerMarkingModule,
        ru.x5.mrm.inventory.adaptation.inventoryAdaptationModule,
        ru.x5.mrm.inventory.full.ui.fullInventoryModule,
        ru.x5.mrm.inventory.local.inventoryLocalModule,
        ru.x5.mrm.inventory.local.v2.ui.localInventoryModule,
        ru.x5.mrm.layout.layoutModule,
        ru.x5.mrm.mainCashBox.cashBoxChooser.cashBoxChooserModule,
        ru.x5.mrm.mainCashBox.cashBoxCounting.ui.cashBoxCountingModule,
        ru.x5.mrm.mainCashBox.collection.cashBoxCollectionModule,
        ru.x5.mrm.managerTaskListGk.managerTaskListGkModule,
        ru.x5.mrm.manualTask.manualTaskModule,
        ru.x5.mrm.manufacture.manufactureModule,
        ru.x5.mrm.markdown.markdownModule,
        ru.x5.mrm.markdownIndigo.markdownIndigoModule,
        ru.x5.mrm.networkMonitor.networkMonitorModule,
        ru.x5.mrm.networkStateLogger.networkStateLoggerModule,
        ru.x5.mrm.oldPrice.oldPriceModule,
        ru.x5.mrm.photo.domain.photoItemDomainModule,
        ru.x5.mrm.planningTasks.planningTasksModule,
        ru.x5.mrm.planogram.placement.ui.planogramPlacementModule,
        ru.x5.mrm.planogramList.planogramListModule,
        ru.x5.mrm.poll.pollModule,
        ru.x5.mrm.portals.portalsModule,
        ru.x5.mrm.priceTagVerification.statistics.details.ui.verificationStatisticsDetailsModule,
        ru.x5.mrm.priceTagVerification.statistics.ui.verificationStatisticsModule,
        ru.x5.mrm.priceTagVerification.ui.priceTagVerificationModule,
        ru.x5.mrm.print.attachment.ui.printAttachmentModule,
        ru.x5.mrm.print.dtopassport.domain.printDtoPassportDomainModule,
        ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule,
        ru.x5.mrm.print.qr.domain.printQrDomainModule,
        ru.x5.mrm.printCis.ui.printCisModule,
        ru.x5.mrm.printPriceTag.printPriceTagModule,
        ru.x5.mrm.product.locations.locationsModule,
        ru.x5.mrm.product.movements.movementsModule,
        ru.x5.mrm.productCategories.ui.productCategoriesModule,
        ru.x5.mrm.profile.profileModule,
        ru.x5.mrm.promoCalendar.promoCalendarModule,
        ru.x5.mrm.qualityFreshFrov.qualityFreshFrovModule,
        ru.x5.mrm.qualityHour.qualityHourModule,
        ru.x5.mrm.reassign.reassignModule,
        ru.x5.mrm.regularTasks.regularTaskModule,
        ru.x5.mrm.resources.utilsModule,
        ru.x5.mrm.returnAndRelocation.shipment.ui.shipmentModule,
        ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.shipmentRequestsModule,
        ru.x5.mrm.rollcages.layout.ui.layoutRcModule,
        ru.x5.mrm.rollcages.manage.manageRcModule,
        ru.x5.mrm.rollcages.palletSort.palletSortingRcModule,
        ru.x5.mrm.schedule.scheduleModule,
        ru.x5.mrm.sealing.sealingModule,
        ru.x5.mrm.selectors.selectorsModule,
        ru.x5.mrm.sendPhoto.ui.sendPhotoModule,
        ru.x5.mrm.settings.settingsModule,
        ru.x5.mrm.shopEquipment.shopEquipmentModule,
        ru.x5.mrm.shopEquipmentTask.equipmentTaskModule,
        ru.x5.mrm.statistic.statisticModule,
        ru.x5.mrm.storeAppPageUriProvider.storeAppPageUriProviderModule,
        ru.x5.mrm.supermarket.supermarketModule,
        ru.x5.mrm.takePhoto.takePhotoModule,
        ru.x5.mrm.task.common.domain.taskCommonDomainModule,
        ru.x5.mrm.task.list.taskListModule,
        ru.x5.mrm.task.planogram.newPlanogramModule,
        ru.x5.mrm.task.planogram.v2.ui.planogramTaskModule,
        ru.x5.mrm.top.topModule,
        ru.x5.mrm.top.v2.topTaskV2Module,
        ru.x5.mrm.userPermission.userPermissionModule,
        ru.x5.mrm.writeOff.writeOffModule,
        ru.x5.mrm.writeOffGk.writeOffGkModule,
        ru.x5.una.errors.handler.errorsHandlerModule,
        ru.x5.una.features.auth.keycloak.keycloakAuthModule,
        ru.x5.una.features.awards.awardsModule,
        ru.x5.una.features.employees.storeTeam.storeTeamModule,
        ru.x5.una.features.expirationdates.expirationDatesModule,
        ru.x5.una.features.home.homeModule,
        ru.x5.una.features.main.mainModule,
        ru.x5.una.features.onboarding.onboardingModule,
        ru.x5.una.features.pricetagverification.priceTagVerificationUnaModule,
        ru.x5.una.features.processes.home.processesHomeModule,
        ru.x5.una.features.processes.markingCheck.markingCheckV2Module,
        ru.x5.una.features.processes.personalsales.personalSalesModule,
        ru.x5.una.features.rto.daily.rtoDailyModule,
        ru.x5.una.features.scan.hardware.scanHardwareModule,
        ru.x5.una.features.scan.smartScanner.smartScannerModule,
        ru.x5.una.features.statistics.happinessindex.happinessIndexModule,
        ru.x5.una.features.statistics.home.statisticsHomeModule,
        ru.x5.una.features.statistics.tasksToday.tasksTodayStatisticsModule,
        ru.x5.una.features.storeselect.storeSelectModule,
        ru.x5.una.features.supportRequests.catalog.supportRequestCatalogsModule,
        ru.x5.una.features.supportRequests.creation.supportRequestCommentsModule,
        ru.x5.una.features.supportRequests.creation.supportRequestCreationModule,
        ru.x5.una.features.supportRequests.detailed.supportRequestsDetailedModule,
        ru.x5.una.features.supportrequestsview.supportRequestsViewModule,
        ru.x5.una.features.tasks.home.tasksHomeModule,
        ru.x5.una.features.widgets.rtomonthly.monthlyRtoModule,
        ru.x5.una.kmp.core.analytics.sentry.sentryAnalyticsModule,
        ru.x5.una.kmp.core.errors.errorsHandlerModule,
        ru.x5.una.kmp.core.providers.errorMessage.errorMessageProviderModule,
        ru.x5.una.loggers.userActions.userActionsModule,
        ru.x5.una.network.backend.networkBackendModule,
        ru.x5.una.network.download.networkDownloadModule,
        ru.x5.una.network.gk.networkGkModule,
        ru.x5.una.network.image.networkImageModule,
        ru.x5.una.notification.notificationModule,
        ru.x5.una.playground.playgroundModule,
        ru.x5.una.playground.presentation.playgroundPresentationModule,
        ru.x5.una.providers.anotherDeviceError.anotherDeviceErrorProviderModule,
        ru.x5.una.providers.device.deviceInfoProviderModule,
        ru.x5.una.providers.errorMessage.errorMessageProviderModule,
        ru.x5.una.providers.logout.logoutProviderModule,
        ru.x5.una.providers.pushNotifications.pushNotificationsProviderModule,
        ru.x5.una.providers.unsupportedAppVersionError.unsupportedAppVersionErrorProviderModule,
        ru.x5.una.rootStatusProvider.rootStatusProviderModule,
        ru.x5.una.search.searchModule,
        ru.x5.una.update.updateManagerModule,
    )
}
