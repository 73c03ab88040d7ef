/*
 * Aggregates the task manager's feature dependency graphs into one Koin module, taskManagerModule,
 * so that loading this single module into Koin also loads every module listed in it. It declares
 * no bindings of its own. Each line only adds an existing module to the include list, and the
 * wiring for tasks, processes, products, scanning, photos, error handling and the migration
 * features lives in those modules. A feature module that is not added here cannot be reached
 * through taskManagerModule, so a new feature needs an includes line to be resolvable wherever
 * only this module is loaded.
 */
package ru.x5.dalnetra.taskManager.root

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.acceptance.unaMigrationAcceptanceModule
import ru.x5.dalnetra.taskManager.features.commonScanner.commonScannerModule
import ru.x5.dalnetra.taskManager.features.createTrigger.createTriggerDi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.digitalCoreTaskModule
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.markdown.markdownModule
import ru.x5.dalnetra.taskManager.features.photoLoader.photoLoaderModule
import ru.x5.dalnetra.taskManager.features.planogram.planogramDI
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.unaMigrationActsDisagreementModule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.localInventoryScheduleModule
import ru.x5.dalnetra.taskManager.features.processes.manufacture.manufactureModule
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.markingCheckProductModule
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.priceTagsVerificationV2Module
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.promoCalendarModule
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.writeOffV2Module
import ru.x5.dalnetra.taskManager.features.products.common.productsCommonModule
import ru.x5.dalnetra.taskManager.features.products.movements.productMovementsModule
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.movementsV2PresentationModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.bakeryModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.bakeryPhotoTask.bakeryPhotoTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bakeryPhotoTaskPresentationModule
import ru.x5.dalnetra.taskManager.features.tasks.details.co.coTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.taskInfoModule
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.icqSurveyModule
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.ictTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.introductoryTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.local.localInventoryModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.priceCheckModule
import ru.x5.dalnetra.taskManager.features.tasks.details.top.topTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.topTaskV2Module
import ru.x5.dalnetra.taskManager.features.tasks.oldPrice.taskOldPriceModule
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.tasksListModule
import ru.x5.dalnetra.taskManager.features.temporaryStore.temporaryStoreModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.unaMigrationExpirationCalculatorModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.expirationDatesModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.layoutModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.markdownIndigoModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.markingCheckModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.planogramModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.priceTagVerificationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.unaMigrationSealingModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.unaMigrationShipmentRequestsModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.writeOffModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.createTaskModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.expirationDateTaskModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.manualTaskModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.unaMigrationPlanogramTaskModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.pollTaskModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.reassignModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.unaMigrationEquipmentTaskModule

/**
 * Koin's module DSL runs this lambda when the top-level value is first initialized, which also
 * initializes each feature module value it references. The includes calls only record those
 * modules, and their definitions are registered when taskManagerModule is handed to Koin.
 */
val taskManagerModule = module {
    // Modules from the features and unaMigration package trees are mixed in one flat list rather
    // than grouped by package.
    includes(bakeryModule)
    includes(bakeryPhotoTaskModule)
    includes(commonScannerModule)
    includes(tasksListModule)
    includes(productMovementsModule)
    // markingCheckModule comes from the unaMigration processes package, while
    // markingCheckProductModule at the end of the list comes from features.processes, and both are
    // included.
    includes(markingCheckModule)
    includes(expirationDatesModule)
    includes(planogramModule)
    includes(promoCalendarModule)
    includes(unaMigrationActsDisagreementModule)
    includes(priceTagVerificationModule)
    // expirationDateTaskModule from the unaMigration tasks package sits alongside
    // expirationDatesModule from the unaMigration processes package and
    // unaMigrationExpirationCalculatorModule further down, and all three are loaded together.
    includes(expirationDateTaskModule)
    includes(topTaskModule)
    includes(localInventoryModule)
    includes(reassignModule)
    // The original and V2 write-off modules are both included, as are topTaskModule with
    // topTaskV2Module and priceTagVerificationModule with priceTagsVerificationV2Module, so both
    // generations of these features are resolvable at the same time.
    includes(writeOffModule)
    includes(writeOffV2Module)
    includes(priceTagsVerificationV2Module)
    includes(taskOldPriceModule)
    includes(pollTaskModule)
    includes(markdownModule)
    includes(manufactureModule)
    includes(topTaskV2Module)
    includes(taskInfoModule)
    includes(photoLoaderModule)
    includes(bakeryPhotoTaskPresentationModule)
    includes(movementsV2PresentationModule)
    includes(coTaskModule)
    includes(ictTaskModule)
    includes(icqSurveyModule)
    includes(introductoryTaskModule)
    includes(createTaskModule)
    includes(localInventoryScheduleModule)
    includes(manualTaskModule)
    includes(productsCommonModule)
    includes(unaMigrationExpirationCalculatorModule)
    includes(unaMigrationPlanogramTaskModule)
    // planogramDI, from the features.planogram package, is a separate module from planogramModule
    // and unaMigrationPlanogramTaskModule listed above, and all three are loaded.
    includes(planogramDI)
    includes(markdownIndigoModule)
    includes(unaMigrationAcceptanceModule)
    includes(unaMigrationSealingModule)
    includes(layoutModule)
    includes(unaMigrationEquipmentTaskModule)
    includes(taskManagerErrorHandlerModule)
    includes(digitalCoreTaskModule)
    includes(priceCheckModule)
    includes(temporaryStoreModule)
    includes(createTriggerDi)
    includes(unaMigrationShipmentRequestsModule)
    // Referenced by its fully qualified name instead of an import; it lives in
    // features.processes.shipment and is a different module from
    // unaMigrationShipmentRequestsModule on the line above.
    includes(ru.x5.dalnetra.taskManager.features.processes.shipment.unaMigrationShipmentModule)
    includes(markingCheckProductModule)
}
