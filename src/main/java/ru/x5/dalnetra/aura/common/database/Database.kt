/*
 * Declares the app's Room database: an abstract RoomDatabase subclass whose abstract accessors
 * each hand out one DAO, with every accessor implemented by Room's generated code. Callers get a
 * built instance of this class and reach tables only through these DAOs. The class-level type
 * converters let entities and queries use kotlinx-datetime values, integer and string lists, and
 * PromotionData, none of which Room can store directly. Each converter turns its type into a Long
 * or String column and back. Because the converters are registered here, every DAO and entity in
 * this database shares them.
 */
package ru.x5.dalnetra.aura.common.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.x5.dalnetra.aura.common.database.converters.ListIntConverter
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.PromotionConverter
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao
import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.COTaskDao
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskItemDao
import ru.x5.dalnetra.aura.common.database.dao.ExpirationDateTaskDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostBagToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostInventoryDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalTaskDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.dao.ItemPhotosDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutItemDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutV2Dao
import ru.x5.dalnetra.aura.common.database.dao.LocalInventoryTaskCacheDao
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao
import ru.x5.dalnetra.aura.common.database.dao.MarkdownDao
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao
import ru.x5.dalnetra.aura.common.database.dao.PalletDao
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao
import ru.x5.dalnetra.aura.common.database.dao.PhotoItemDao
import ru.x5.dalnetra.aura.common.database.dao.PlanningTasksDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDetailsDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramTaskDao
import ru.x5.dalnetra.aura.common.database.dao.PollTaskDao
import ru.x5.dalnetra.aura.common.database.dao.PortalDao
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.dao.PrinterDao
import ru.x5.dalnetra.aura.common.database.dao.PrinterV2Dao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.PromoDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.dao.TopTaskDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationPalletWithCountPositionDao
import ru.x5.dalnetra.aura.common.database.dao.VacationDao

/**
 * Registering converters on the database class makes them apply to every entity and DAO it owns.
 * Room picks a converter by the exact Kotlin type, so List<Int> and List<String> columns go to
 * different classes even though both are stored as String. Each converter fixes the stored format
 * of existing rows. Changing how one encodes its value changes how rows already on disk decode, so
 * a format change needs a matching data migration.
 */
@TypeConverters(
    value = [
        LocalTimeConverter::class,
        LocalDateTimeConverter::class,
        LocalDateConverter::class,
        ListIntConverter::class,
        ListStringTypeConverter::class,
        PromotionConverter::class,
    ]
)
/**
 * With one abstract accessor per DAO, this class has more functions than the static-analysis limit
 * allows, and this suppression silences that rule.
 */
@Suppress("TooManyFunctions")
abstract class Database : RoomDatabase() {

    /**
     * Room implements each abstract accessor below. Adding a DAO means adding one more abstract
     * method that returns that DAO type. Room does not tie the accessor name to the type, and
     * several names here differ from their return types.
     */
    abstract fun scheduleDao(): ScheduleDao

    abstract fun taskDao(): TaskDao

    abstract fun taskCommentDao(): TaskCommentDao

    abstract fun attachmentDao(): AttachmentDao

    abstract fun arrivalDao(): ArrivalDao

    abstract fun categoryDao(): CategoryDao

    /**
     * The name says equipment but the type is UnaMigrationEquipmentDao. The same holds for the
     * equipment control, incoming, equipment detail, equipment product and
     * pallet-with-count-position accessors, so search by return type rather than by accessor name.
     */
    abstract fun equipmentDao(): UnaMigrationEquipmentDao

    abstract fun vacationDao(): VacationDao

    abstract fun supermarketDao(): SupermarketDao

    abstract fun equipmentControlDao(): UnaMigrationEquipmentControlDao

    abstract fun incomingDao(): UnaMigrationIncomingDao

    abstract fun departmentDao(): DepartmentDao

    abstract fun employeeDao(): EmployeeDao

    abstract fun settingsDao(): SettingsDao

    abstract fun planogramDao(): PlanogramDao

    abstract fun planogramTaskDao(): PlanogramTaskDao

    abstract fun portalDao(): PortalDao

    abstract fun equipmentDetailDao(): UnaMigrationEquipmentDetailDao

    abstract fun equipmentProductDao(): UnaMigrationEquipmentProductDao

    abstract fun coTaskDao(): COTaskDao

    abstract fun topTaskDao(): TopTaskDao

    abstract fun planningTasksDao(): PlanningTasksDao

    abstract fun profileDao(): ProfileDao

    abstract fun profileScheduleDao(): ProfileScheduleDao

    abstract fun priceTagDao(): PriceTagDao

    abstract fun promoDao(): PromoDao

    abstract fun oldPriceDao(): OldPriceDao

    abstract fun oldPriceProductDao(): OldPriceProductDao

    abstract fun markdownDao(): MarkdownDao

    abstract fun expirationDateTaskDao(): ExpirationDateTaskDao

    abstract fun alcoholPackageDao(): AlcoholPackageDao

    abstract fun alcoholSetStampDao(): AlcoholSetStampDao

    /**
     * Unlike its neighbours, this accessor has no Dao suffix in its name, though it returns
     * InvoiceListDao.
     */
    abstract fun invoiceList(): InvoiceListDao

    abstract fun invoiceProductDao(): InvoiceProductDao

    abstract fun itemPhotosDao(): ItemPhotosDao

    /**
     * PrinterDao here and PrinterV2Dao below are distinct types with distinct accessors. LayoutDao
     * and LayoutV2Dao are also separate, as are MarkdownDao and MarkdownIndigoDao.
     */
    abstract fun printerDao(): PrinterDao

    abstract fun planogramDetailsDao(): PlanogramDetailsDao

    abstract fun palletDao(): PalletDao

    abstract fun palletWithCountPositionDao(): UnaMigrationPalletWithCountPositionDao

    abstract fun equipmentTaskDao(): EquipmentTaskDao

    abstract fun equipmentTaskItemDao(): EquipmentTaskItemDao

    abstract fun sealActionDao(): SealActionDao

    abstract fun pendingSealOperationDao(): PendingSealOperationDao

    abstract fun layoutDao(): LayoutDao

    abstract fun layoutItemDao(): LayoutItemDao

    /**
     * actsDisagreementDao and actDisagreementDao differ by one letter and return different types,
     * ActsDisagreementDao and ActDisagreementDao.
     */
    abstract fun actsDisagreementDao(): ActsDisagreementDao

    abstract fun actDisagreementDao(): ActDisagreementDao

    abstract fun actDisagreementDefectDao(): ActDisagreementDefectDao

    abstract fun actDisagreementDetailsDao(): ActDisagreementDetailsDao

    abstract fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao

    /**
     * This accessor returns LocalInventoryTaskCacheDao, which is a different type from the
     * InventoryLocalTaskDao returned by inventoryLocalTaskDao at the end of the class.
     */
    abstract fun localInventoryTaskDao(): LocalInventoryTaskCacheDao

    abstract fun printerV2Dao(): PrinterV2Dao

    abstract fun layoutV2Dao(): LayoutV2Dao

    abstract fun manualTaskDao(): ManualTaskDao

    abstract fun pollTaskDao(): PollTaskDao

    /**
     * Each fivePost accessor returns its own DAO type. Room imposes no order on accessors, so a
     * new one can go anywhere in the class.
     */
    abstract fun fivePostPointInfoDao(): FivePostPointInfoDao

    abstract fun fivePostInventoryDao(): FivePostInventoryDao

    abstract fun fivePostBagToObtainDao(): FivePostBagToObtainDao

    abstract fun fivePostReturnToDistributionParcelsDao(): FivePostReturnToDistributionParcelsDao

    abstract fun fivePostReturnToDistributionBagsDao(): FivePostReturnToDistributionBagsDao

    abstract fun fivePostCargoToObtainDao(): FivePostCargoToObtainDao

    abstract fun fivePostStoreSummaryDao(): FivePostStoreSummaryDao

    abstract fun markdownIndigoDao(): MarkdownIndigoDao

    abstract fun photoItemDao(): PhotoItemDao

    abstract fun inventoryLocalDao(): InventoryLocalDao

    abstract fun inventoryLocalTaskDao(): InventoryLocalTaskDao
}
