/*
 * Declares the main Room database as an abstract RoomDatabase subclass. Its only members are
 * parameterless accessors, each returning one DAO type from ru.x5.mrm.database.dao. Callers obtain
 * a database instance and then call an accessor to get a DAO to query through. The class holds no
 * fields or logic of its own. Because all the DAOs come from one instance, work spread over
 * several of them can be grouped in a single RoomDatabase.runInTransaction call. Logging DAOs live
 * in AppDatabaseLogs instead.
 */
package ru.x5.mrm.database.db

import androidx.room.RoomDatabase

import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.database.dao.ActPositionDao
import ru.x5.mrm.database.dao.ActsDisagreementDao
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.dao.AssignStuffDao
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.COTaskDao
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.ClaimDao
import ru.x5.mrm.database.dao.ContactDao
import ru.x5.mrm.database.dao.DayScheduleDao
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.EquipmentControlDao
import ru.x5.mrm.database.dao.EquipmentDao
import ru.x5.mrm.database.dao.EquipmentDetailDao
import ru.x5.mrm.database.dao.EquipmentProductDao
import ru.x5.mrm.database.dao.EquipmentTaskDao
import ru.x5.mrm.database.dao.EquipmentTaskItemDao
import ru.x5.mrm.database.dao.ExpirationDateDao
import ru.x5.mrm.database.dao.ExpirationDateTaskDao
import ru.x5.mrm.database.dao.FilterDao
import ru.x5.mrm.database.dao.FivePostBagToObtainDao
import ru.x5.mrm.database.dao.FivePostBagsWaitingReceiptDao
import ru.x5.mrm.database.dao.FivePostCargoToObtainDao
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.dao.FivePostPointInfoDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.InnerMarkingProductDao
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.dao.InventoryLocalTaskDao
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao
import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.database.dao.ManualTaskDao
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.OnboardingSlideDao
import ru.x5.mrm.database.dao.PalletDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao
import ru.x5.mrm.database.dao.PendingSealOperationDao
import ru.x5.mrm.database.dao.PhotoItemDao
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.dao.PlanogramDao
import ru.x5.mrm.database.dao.PlanogramDetailsDao
import ru.x5.mrm.database.dao.PlanogramTaskDao
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.PromoDao
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.dao.RegularTaskDao
import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.database.dao.SectionTaskCounterDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao
import ru.x5.mrm.database.dao.StatisticCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDao
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao
import ru.x5.mrm.database.dao.StatisticPriceTagDao
import ru.x5.mrm.database.dao.StatisticsDao
import ru.x5.mrm.database.dao.StoreCounterDao
import ru.x5.mrm.database.dao.SupermarketDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.database.dao.TopDao
import ru.x5.mrm.database.dao.TopTaskDao
import ru.x5.mrm.database.dao.UserPermissionDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.database.dao.WriteOffDefectDao
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.dao.WriteOffReasonDao

/**
 * Being abstract, the class cannot be constructed directly, and a concrete subclass must supply
 * the bodies of all 100 accessors. Each accessor returns a different DAO type, so each DAO has
 * exactly one entry point here, and exposing a new DAO means adding one more abstract getter
 * together with its import.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * The accessors are loosely grouped by subject rather than sorted like the imports. Their
     * order carries no meaning for callers, so new getters can go anywhere in the class.
     */
    abstract fun employeeDao(): EmployeeDao
    abstract fun contactDao(): ContactDao
    abstract fun profileDao(): ProfileDao
    abstract fun userPermissionDao(): UserPermissionDao
    abstract fun departmentDao(): DepartmentDao
    abstract fun dayScheduleDao(): DayScheduleDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun topDao(): TopDao
    abstract fun topTaskDao(): TopTaskDao
    abstract fun promoDao(): PromoDao
    /**
     * TaskDao, RegularTaskDao and ManualTaskDao are separate types, so each kind of task is read
     * and written through its own accessor rather than through one shared DAO.
     */
    abstract fun taskDao(): TaskDao
    abstract fun regularTaskDao(): RegularTaskDao
    abstract fun manualTaskDao(): ManualTaskDao
    abstract fun taskCommentDao(): TaskCommentDao
    abstract fun photoItemDao(): PhotoItemDao
    abstract fun taskGkDao(): TaskGkDao
    abstract fun claimDao(): ClaimDao
    abstract fun planogramDao(): PlanogramDao
    abstract fun planogramDetailsDao(): PlanogramDetailsDao
    abstract fun priceTagDao(): PriceTagDao
    abstract fun vacationDao(): VacationDao
    abstract fun onboardingSlideDao(): OnboardingSlideDao
    /**
     * The accessor name differs from its return type: AlcoholSetStampDao is reached only through
     * alcoholSetDao(), so a search for a getter named after the type finds nothing.
     */
    abstract fun alcoholSetDao(): AlcoholSetStampDao
    abstract fun alcoholPackageDao(): AlcoholPackageDao
    abstract fun layoutDao(): LayoutDao
    abstract fun layoutItemDao(): LayoutItemDao
    abstract fun rollCageItemDao(): RollCageItemDao
    abstract fun rollCagePalletDao(): RollCagePalletDao
    abstract fun rollCageDao(): RollCageDao
    abstract fun planningTaskDao(): PlanningTaskDao
    abstract fun pollTaskDao(): PollTaskDao
    abstract fun expirationDateTaskDao(): ExpirationDateTaskDao
    abstract fun palletsOfAcceptanceDao(): PalletsOfAcceptanceDao
    abstract fun palletWithCountPositionDao(): PalletWithCountPositionDao
    abstract fun planogramTaskDao(): PlanogramTaskDao
    abstract fun expirationDateDao(): ExpirationDateDao
    abstract fun oldPriceDao(): OldPriceDao
    abstract fun arrivalDao(): ArrivalDao
    abstract fun palletDao(): PalletDao
    abstract fun printerDao(): PrinterDao
    abstract fun oldPriceProductDao(): OldPriceProductDao
    abstract fun invoiceProductDao(): InvoiceProductDao
    abstract fun markdownDao(): MarkdownDao
    abstract fun markdownIndigoDao(): MarkdownIndigoDao
    abstract fun qualityHourDao(): QualityHourDao
    /**
     * StatisticsDao and the StatisticDao on the next line are two different types with
     * near-identical names. Choose by return type, not by spelling.
     */
    abstract fun statisticsDao(): StatisticsDao
    abstract fun statisticDao(): StatisticDao
    abstract fun innerMarkingReceiptDao(): InnerMarkingReceiptDao
    abstract fun innerMarkingProductDao(): InnerMarkingProductDao
    abstract fun settingsDao(): SettingsDao
    abstract fun supermarketDao(): SupermarketDao
    abstract fun categoryDao(): CategoryDao
    abstract fun assignStuffDao(): AssignStuffDao
    abstract fun sealActionDao(): SealActionDao
    abstract fun invoiceListDao(): InvoiceListDao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun equipmentProductDao(): EquipmentProductDao
    abstract fun equipmentDetailDao(): EquipmentDetailDao
    abstract fun portalDao(): PortalDao
    abstract fun equipmentControlDao(): EquipmentControlDao
    abstract fun filterDao(): FilterDao
    /**
     * The statistic check and detail accessors from here down to statisticCheckShelfDao() each
     * return their own DAO type, and none of them shares a type with statisticDao() or
     * statisticsDao().
     */
    abstract fun statisticCheckExpirationDao(): StatisticCheckExpirationDao
    abstract fun statisticPriceTagDao(): StatisticPriceTagDao
    abstract fun statisticDetailPriceTagsDao(): StatisticDetailPriceTagsDao
    abstract fun statisticDetailCheckExpDao(): StatisticDetailCheckExpDao
    abstract fun statisticDetailCheckShelfDao(): StatisticDetailCheckShelfDao
    abstract fun statisticCheckShelfDao(): StatisticCheckShelfDao
    abstract fun newPlanogramDao(): NewPlanogramDao
    abstract fun layoutRcDepartmentDao(): LayoutRcDepartmentDao
    abstract fun layoutRcRollCageDao(): LayoutRcRollCageDao
    /**
     * The eight fivePost accessors starting here each return a separate DAO type. An update that
     * must change several of their tables consistently should call them inside one
     * runInTransaction on this same instance.
     */
    abstract fun fivePostPointInfoDao(): FivePostPointInfoDao
    abstract fun fivePostStoreSummaryDao(): FivePostStoreSummaryDao
    abstract fun fivePostReturnToDistributionParcelsDao(): FivePostReturnToDistributionParcelsDao
    abstract fun fivePostCargoToObtainDao(): FivePostCargoToObtainDao
    abstract fun fivePostBagToObtainDao(): FivePostBagToObtainDao
    abstract fun fivePostInventoryDao(): FivePostInventoryDao
    abstract fun fivePostBagsWaitingReceiptDao(): FivePostBagsWaitingReceiptDao
    abstract fun fivePostReturnToDistributionBagsDao(): FivePostReturnToDistributionBagsDao
    abstract fun storeCounterDao(): StoreCounterDao
    /**
     * The word order here is the reverse of the type names: localInventoryTaskDao() returns
     * InventoryLocalTaskDao, and the next accessor returns InventoryLocalDao. Both are distinct
     * from InventoryDao, which inventoryDao() returns further down.
     */
    abstract fun localInventoryTaskDao(): InventoryLocalTaskDao
    abstract fun localInventoryDao(): InventoryLocalDao
    abstract fun sectionTaskCounterDao(): SectionTaskCounterDao
    /**
     * COTaskDao is reachable only through coTaskDao(), whose name lowercases the type's leading
     * capitals.
     */
    abstract fun coTaskDao(): COTaskDao
    abstract fun equipmentTaskDao(): EquipmentTaskDao
    abstract fun inventoryDao(): InventoryDao
    abstract fun inventoryPositionDao(): InventoryPositionDao
    abstract fun inventoryPositionPlanogramDao(): InventoryPositionPlanogramDao
    abstract fun writeOffReasonDao(): WriteOffReasonDao
    abstract fun writeOffDefectDao(): WriteOffDefectDao
    abstract fun writeOffItemDao(): WriteOffItemDao
    /**
     * The act disagreement defect, attachment, details and acts DAOs on these four lines are
     * independent types. A change that touches more than one of them needs an explicit transaction
     * to stay atomic.
     */
    abstract fun actDisagreementDefectDao(): ActDisagreementDefectDao
    abstract fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao
    abstract fun actDisagreementDetailsDao(): ActDisagreementDetailsDao
    abstract fun actsDisagreementDao(): ActsDisagreementDao
    /**
     * This accessor returns IncomingDao, and no other accessor in the class does, so callers that
     * need IncomingDao must use this name.
     */
    abstract fun actsDisagreementQuantityDao(): IncomingDao
    abstract fun actPositionDao(): ActPositionDao
    abstract fun actPalletPositionDao(): ActPalletPositionDao
    /**
     * PendingSealOperationDao is a different type from the SealActionDao that sealActionDao()
     * returns further up, and each is reached only through its own accessor.
     */
    abstract fun pendingSealOperationDao(): PendingSealOperationDao
    abstract fun equipmentTaskItemDao(): EquipmentTaskItemDao
}
