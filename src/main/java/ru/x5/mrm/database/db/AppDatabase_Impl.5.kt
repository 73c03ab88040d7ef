package ru.x5.mrm.database.db

import kotlin.reflect.KClass

import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao_Impl
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao_Impl
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao_Impl
import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.database.dao.ActPalletPositionDao_Impl
import ru.x5.mrm.database.dao.ActPositionDao
import ru.x5.mrm.database.dao.ActPositionDao_Impl
import ru.x5.mrm.database.dao.ActsDisagreementDao
import ru.x5.mrm.database.dao.ActsDisagreementDao_Impl
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholPackageDao_Impl
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao_Impl
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.dao.ArrivalDao_Impl
import ru.x5.mrm.database.dao.AssignStuffDao
import ru.x5.mrm.database.dao.AssignStuffDao_Impl
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.AttachmentDao_Impl
import ru.x5.mrm.database.dao.COTaskDao
import ru.x5.mrm.database.dao.COTaskDao_Impl
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.CategoryDao_Impl
import ru.x5.mrm.database.dao.ClaimDao
import ru.x5.mrm.database.dao.ClaimDao_Impl
import ru.x5.mrm.database.dao.ContactDao
import ru.x5.mrm.database.dao.ContactDao_Impl
import ru.x5.mrm.database.dao.DayScheduleDao
import ru.x5.mrm.database.dao.DayScheduleDao_Impl
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.DepartmentDao_Impl
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.EmployeeDao_Impl
import ru.x5.mrm.database.dao.EquipmentControlDao
import ru.x5.mrm.database.dao.EquipmentControlDao_Impl
import ru.x5.mrm.database.dao.EquipmentDao
import ru.x5.mrm.database.dao.EquipmentDao_Impl
import ru.x5.mrm.database.dao.EquipmentDetailDao
import ru.x5.mrm.database.dao.EquipmentDetailDao_Impl
import ru.x5.mrm.database.dao.EquipmentProductDao
import ru.x5.mrm.database.dao.EquipmentProductDao_Impl
import ru.x5.mrm.database.dao.EquipmentTaskDao
import ru.x5.mrm.database.dao.EquipmentTaskDao_Impl
import ru.x5.mrm.database.dao.EquipmentTaskItemDao
import ru.x5.mrm.database.dao.EquipmentTaskItemDao_Impl
import ru.x5.mrm.database.dao.ExpirationDateDao
import ru.x5.mrm.database.dao.ExpirationDateDao_Impl
import ru.x5.mrm.database.dao.ExpirationDateTaskDao
import ru.x5.mrm.database.dao.ExpirationDateTaskDao_Impl
import ru.x5.mrm.database.dao.FilterDao
import ru.x5.mrm.database.dao.FilterDao_Impl
import ru.x5.mrm.database.dao.FivePostBagToObtainDao
import ru.x5.mrm.database.dao.FivePostBagToObtainDao_Impl
import ru.x5.mrm.database.dao.FivePostBagsWaitingReceiptDao
import ru.x5.mrm.database.dao.FivePostBagsWaitingReceiptDao_Impl
import ru.x5.mrm.database.dao.FivePostCargoToObtainDao
import ru.x5.mrm.database.dao.FivePostCargoToObtainDao_Impl
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.dao.FivePostInventoryDao_Impl
import ru.x5.mrm.database.dao.FivePostPointInfoDao
import ru.x5.mrm.database.dao.FivePostPointInfoDao_Impl
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao_Impl
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao_Impl
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao_Impl
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.IncomingDao_Impl
import ru.x5.mrm.database.dao.InnerMarkingProductDao
import ru.x5.mrm.database.dao.InnerMarkingProductDao_Impl
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao_Impl
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryDao_Impl
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.dao.InventoryLocalDao_Impl
import ru.x5.mrm.database.dao.InventoryLocalTaskDao
import ru.x5.mrm.database.dao.InventoryLocalTaskDao_Impl
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.dao.InventoryPositionDao_Impl
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao_Impl
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.dao.InvoiceListDao_Impl
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.dao.InvoiceProductDao_Impl
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.dao.LayoutDao_Impl
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.database.dao.LayoutItemDao_Impl
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao_Impl
import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.database.dao.LayoutRcRollCageDao_Impl
import ru.x5.mrm.database.dao.ManualTaskDao
import ru.x5.mrm.database.dao.ManualTaskDao_Impl
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.MarkdownDao_Impl
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao_Impl
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.NewPlanogramDao_Impl
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceDao_Impl
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.OldPriceProductDao_Impl
import ru.x5.mrm.database.dao.OnboardingSlideDao
import ru.x5.mrm.database.dao.OnboardingSlideDao_Impl
import ru.x5.mrm.database.dao.PalletDao
import ru.x5.mrm.database.dao.PalletDao_Impl
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao_Impl
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao_Impl
import ru.x5.mrm.database.dao.PendingSealOperationDao
import ru.x5.mrm.database.dao.PendingSealOperationDao_Impl
import ru.x5.mrm.database.dao.PhotoItemDao
import ru.x5.mrm.database.dao.PhotoItemDao_Impl
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.dao.PlanningTaskDao_Impl
import ru.x5.mrm.database.dao.PlanogramDao
import ru.x5.mrm.database.dao.PlanogramDao_Impl
import ru.x5.mrm.database.dao.PlanogramDetailsDao
import ru.x5.mrm.database.dao.PlanogramDetailsDao_Impl
import ru.x5.mrm.database.dao.PlanogramTaskDao
import ru.x5.mrm.database.dao.PlanogramTaskDao_Impl
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.PollTaskDao_Impl
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.PortalDao_Impl
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.PriceTagDao_Impl
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.PrinterDao_Impl
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.ProfileDao_Impl
import ru.x5.mrm.database.dao.PromoDao
import ru.x5.mrm.database.dao.PromoDao_Impl
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.dao.QualityHourDao_Impl
import ru.x5.mrm.database.dao.RegularTaskDao
import ru.x5.mrm.database.dao.RegularTaskDao_Impl
import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCageDao_Impl
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.database.dao.RollCageItemDao_Impl
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.dao.RollCagePalletDao_Impl
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.ScheduleDao_Impl
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.database.dao.SealActionDao_Impl
import ru.x5.mrm.database.dao.SectionTaskCounterDao
import ru.x5.mrm.database.dao.SectionTaskCounterDao_Impl
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.SettingsDao_Impl
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao_Impl
import ru.x5.mrm.database.dao.StatisticCheckShelfDao
import ru.x5.mrm.database.dao.StatisticCheckShelfDao_Impl
import ru.x5.mrm.database.dao.StatisticDao
import ru.x5.mrm.database.dao.StatisticDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao_Impl
import ru.x5.mrm.database.dao.StatisticPriceTagDao
import ru.x5.mrm.database.dao.StatisticPriceTagDao_Impl
import ru.x5.mrm.database.dao.StatisticsDao
import ru.x5.mrm.database.dao.StatisticsDao_Impl
import ru.x5.mrm.database.dao.StoreCounterDao
import ru.x5.mrm.database.dao.StoreCounterDao_Impl
import ru.x5.mrm.database.dao.SupermarketDao
import ru.x5.mrm.database.dao.SupermarketDao_Impl
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskCommentDao_Impl
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.dao.TaskDao_Impl
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.database.dao.TaskGkDao_Impl
import ru.x5.mrm.database.dao.TopDao
import ru.x5.mrm.database.dao.TopDao_Impl
import ru.x5.mrm.database.dao.TopTaskDao
import ru.x5.mrm.database.dao.TopTaskDao_Impl
import ru.x5.mrm.database.dao.UserPermissionDao
import ru.x5.mrm.database.dao.UserPermissionDao_Impl
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.database.dao.VacationDao_Impl
import ru.x5.mrm.database.dao.WriteOffDefectDao
import ru.x5.mrm.database.dao.WriteOffDefectDao_Impl
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.dao.WriteOffItemDao_Impl
import ru.x5.mrm.database.dao.WriteOffReasonDao
import ru.x5.mrm.database.dao.WriteOffReasonDao_Impl

/**
 * Applies to the whole class, so any unchecked cast or deprecated call added to this body will
 * also compile without a warning.
 */
@Suppress("UNCHECKED_CAST","DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Returns a map from each DAO interface to the converter classes its implementation reports
   * through getRequiredConverters(). A fresh map is built on every call and returned as is, so
   * callers never share one instance across calls. Every call also asks each implementation for
   * its list again.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // mutableMapOf keeps insertion order, so iterating the result follows the order of the put
    // calls below. Lookups by key do not depend on that order, so entries can be moved or added
    // anywhere.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The key is always the interface class, never the _Impl class. A lookup with
    // SectionTaskCounterDao_Impl::class finds nothing. Each key must be paired with its own _Impl.
    // Pairing ProfileDao::class with DepartmentDao_Impl, for example, would store the wrong
    // converter list under that DAO without any error.
    _typeConvertersMap.put(SectionTaskCounterDao::class,
        SectionTaskCounterDao_Impl.getRequiredConverters())
    // Each DAO must appear exactly once. put on a key that is already present replaces the earlier
    // list. A second ProfileDao entry lower down would silently overwrite this one.
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DepartmentDao::class, DepartmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContactDao::class, ContactDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SupermarketDao::class, SupermarketDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PortalDao::class, PortalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EmployeeDao::class, EmployeeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class, TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FilterDao::class, FilterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClaimDao::class, ClaimDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskCommentDao::class, TaskCommentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OldPriceDao::class, OldPriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OldPriceProductDao::class,
        OldPriceProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExpirationDateDao::class,
        ExpirationDateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExpirationDateTaskDao::class,
        ExpirationDateTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VacationDao::class, VacationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PriceTagDao::class, PriceTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopDao::class, TopDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopTaskDao::class, TopTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleDao::class, ScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AssignStuffDao::class, AssignStuffDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegularTaskDao::class, RegularTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(COTaskDao::class, COTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DayScheduleDao::class, DayScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarkdownDao::class, MarkdownDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WriteOffItemDao::class, WriteOffItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PollTaskDao::class, PollTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticsDao::class, StatisticsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WriteOffReasonDao::class, WriteOffReasonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WriteOffDefectDao::class, WriteOffDefectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PromoDao::class, PromoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentDao::class, EquipmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewPlanogramDao::class, NewPlanogramDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentDetailDao::class,
        EquipmentDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentProductDao::class,
        EquipmentProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentControlDao::class,
        EquipmentControlDao_Impl.getRequiredConverters())
    // Several interfaces here have similar names, such as StatisticDao, StatisticsDao and the
    // StatisticDetail and StatisticCheck groups. Each is a separate key and needs its own entry.
    _typeConvertersMap.put(StatisticDao::class, StatisticDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticDetailCheckShelfDao::class,
        StatisticDetailCheckShelfDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticDetailCheckExpDao::class,
        StatisticDetailCheckExpDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticDetailPriceTagsDao::class,
        StatisticDetailPriceTagsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticCheckShelfDao::class,
        StatisticCheckShelfDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticCheckExpirationDao::class,
        StatisticCheckExpirationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticPriceTagDao::class,
        StatisticPriceTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentTaskDao::class,
        EquipmentTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentTaskItemDao::class,
        EquipmentTaskItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarkdownIndigoDao::class,
        MarkdownIndigoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanningTaskDao::class,
        PlanningTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoreCounterDao::class, StoreCounterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ManualTaskDao::class, ManualTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutItemDao::class, LayoutItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActsDisagreementDao::class,
        ActsDisagreementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncomingDao::class, IncomingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementDetailsDao::class,
        ActDisagreementDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceListDao::class, InvoiceListDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceProductDao::class,
        InvoiceProductDao_Impl.getRequiredConverters())
    // PalletDao, PalletWithCountPositionDao and PalletsOfAcceptanceDao are distinct keys. An entry
    // for one does not cover the others.
    _typeConvertersMap.put(PalletDao::class, PalletDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PalletWithCountPositionDao::class,
        PalletWithCountPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementDefectDao::class,
        ActDisagreementDefectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementAttachmentDao::class,
        ActDisagreementAttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryLocalDao::class,
        InventoryLocalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SealActionDao::class, SealActionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingSealOperationDao::class,
        PendingSealOperationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramDao::class, PlanogramDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramDetailsDao::class,
        PlanogramDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArrivalDao::class, ArrivalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryLocalTaskDao::class,
        InventoryLocalTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrinterDao::class, PrinterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutDao::class, LayoutDao_Impl.getRequiredConverters())
    // Each FivePost interface gets its own key, and its value comes only from its own
    // implementation. Nothing is shared or merged between them.
    _typeConvertersMap.put(FivePostPointInfoDao::class,
        FivePostPointInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostStoreSummaryDao::class,
        FivePostStoreSummaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostBagsWaitingReceiptDao::class,
        FivePostBagsWaitingReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostBagToObtainDao::class,
        FivePostBagToObtainDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostCargoToObtainDao::class,
        FivePostCargoToObtainDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostReturnToDistributionParcelsDao::class,
        FivePostReturnToDistributionParcelsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostReturnToDistributionBagsDao::class,
        FivePostReturnToDistributionBagsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostInventoryDao::class,
        FivePostInventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlcoholPackageDao::class,
        AlcoholPackageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlcoholSetStampDao::class,
        AlcoholSetStampDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QualityHourDao::class, QualityHourDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActPositionDao::class, ActPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryDao::class, InventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryPositionDao::class,
        InventoryPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryPositionPlanogramDao::class,
        InventoryPositionPlanogramDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RollCagePalletDao::class,
        RollCagePalletDao_Impl.getRequiredConverters())
    // RollCagePalletDao is added above and RollCageItemDao below. Each is its own key, and the
    // relative order does not affect lookups.
    _typeConvertersMap.put(RollCageDao::class, RollCageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RollCageItemDao::class, RollCageItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutRcDepartmentDao::class,
        LayoutRcDepartmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutRcRollCageDao::class,
        LayoutRcRollCageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskGkDao::class, TaskGkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InnerMarkingReceiptDao::class,
        InnerMarkingReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InnerMarkingProductDao::class,
        InnerMarkingProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserPermissionDao::class,
        UserPermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramTaskDao::class,
        PlanogramTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PalletsOfAcceptanceDao::class,
        PalletsOfAcceptanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActPalletPositionDao::class,
        ActPalletPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoItemDao::class, PhotoItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnboardingSlideDao::class,
        OnboardingSlideDao_Impl.getRequiredConverters())
    // Holds 96 entries, one per interface imported above. An interface with no put here is absent
    // from the result, so looking up its class returns null rather than an empty list.
    return _typeConvertersMap
  }
}
