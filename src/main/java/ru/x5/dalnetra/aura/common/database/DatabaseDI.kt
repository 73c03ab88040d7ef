/*
 * Registers the app's local database and its data-access objects with Koin. `createDatabase`
 * builds one database under a fixed name, and `databaseModule` keeps it as a single instance.
 * Every other definition in the module resolves that shared instance, either to wrap it in a
 * `DbTransactionImpl` or to call one of its DAO accessors. Code elsewhere then asks Koin for a DAO
 * or `DbTransaction` type and never touches the database builder directly.
 */
package ru.x5.dalnetra.aura.common.database

import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.database.transaction.DbTransactionImpl

/**
 * Declared on `Scope` so that the receiving Koin scope (`this`) can be handed to
 * `getDatabaseBuilder` together with the file name held in `DATABASE_NAME`.
 */
fun Scope.createDatabase(): Database =
    getDatabaseBuilder(this, DATABASE_NAME)
        .fallbackToDestructiveMigration(true)
        .build()

val databaseModule = module {
    // Kept as a single instance, so every factory below works against the same open database
    // rather than building a new one on each request.
    single { createDatabase() }
    // A new `DbTransactionImpl` is made on every request, each wrapping the shared database.
    // `bind` makes it resolvable through the `DbTransaction` interface as well as its own class.
    factory { DbTransactionImpl(get()) } bind DbTransaction::class
    // These factories cache nothing: each request calls the accessor again on the singleton
    // database, and the definition is keyed by the type that accessor returns.
    factory { get<Database>().itemPhotosDao() }
    factory { get<Database>().settingsDao() }
    factory { get<Database>().oldPriceDao() }
    factory { get<Database>().oldPriceProductDao() }
    factory { get<Database>().printerDao() }
    factory { get<Database>().layoutDao() }
    factory { get<Database>().printerV2Dao() }
    factory { get<Database>().layoutV2Dao() }
    factory { get<Database>().layoutItemDao() }
    factory { get<Database>().profileDao() }
    factory { get<Database>().attachmentDao() }
    factory { get<Database>().planningTasksDao() }
    factory { get<Database>().taskDao() }
    factory { get<Database>().supermarketDao() }
    factory { get<Database>().departmentDao() }
    factory { get<Database>().scheduleDao() }
    factory { get<Database>().profileScheduleDao() }
    factory { get<Database>().vacationDao() }
    factory { get<Database>().categoryDao() }
    factory { get<Database>().planogramDao() }
    factory { get<Database>().planogramDetailsDao() }
    factory { get<Database>().expirationDateTaskDao() }
    factory { get<Database>().inventoryLocalDao() }
    factory { get<Database>().inventoryLocalTaskDao() }
    factory { get<Database>().taskCommentDao() }
    factory { get<Database>().pollTaskDao() }
    factory { get<Database>().employeeDao() }
    factory { get<Database>().topTaskDao() }
    factory { get<Database>().markdownDao() }
    factory { get<Database>().markdownIndigoDao() }
    factory { get<Database>().priceTagDao() }
    factory { get<Database>().coTaskDao() }
    factory { get<Database>().planogramTaskDao() }
    factory { get<Database>().manualTaskDao() }
    factory { get<Database>().portalDao() }
    factory { get<Database>().localInventoryTaskDao() }
    factory { get<Database>().arrivalDao() }
    factory { get<Database>().alcoholSetStampDao() }
    factory { get<Database>().alcoholPackageDao() }
    factory { get<Database>().incomingDao() }
    factory { get<Database>().palletWithCountPositionDao() }
    factory { get<Database>().pendingSealOperationDao() }
    factory { get<Database>().sealActionDao() }
    factory { get<Database>().equipmentDao() }
    factory { get<Database>().equipmentDetailDao() }
    factory { get<Database>().equipmentProductDao() }
    factory { get<Database>().equipmentControlDao() }
    factory { get<Database>().equipmentTaskDao() }
    factory { get<Database>().equipmentTaskItemDao() }
    factory { get<Database>().photoItemDao() }
    factory { get<Database>().invoiceList() }
    factory { get<Database>().palletDao() }
    factory { get<Database>().invoiceProductDao() }
    factory { get<Database>().actDisagreementDao() }
    factory { get<Database>().actsDisagreementDao() }
    factory { get<Database>().actDisagreementDetailsDao() }
    factory { get<Database>().actDisagreementDefectDao() }
    factory { get<Database>().actDisagreementAttachmentDao() }
    factory { get<Database>().fivePostCargoToObtainDao() }
    factory { get<Database>().fivePostBagToObtainDao() }
    factory { get<Database>().fivePostStoreSummaryDao() }
    factory { get<Database>().fivePostPointInfoDao() }
    factory { get<Database>().fivePostReturnToDistributionBagsDao() }
    factory { get<Database>().fivePostReturnToDistributionParcelsDao() }
    factory { get<Database>().fivePostInventoryDao() }
    factory { get<Database>().promoDao() }
}

/**
 * Changing this name makes the builder open a database under a different name from the one used
 * before.
 */
private const val DATABASE_NAME: String = "aura.db"
