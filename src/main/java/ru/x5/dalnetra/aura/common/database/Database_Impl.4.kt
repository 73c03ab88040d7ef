package ru.x5.dalnetra.aura.common.database

import kotlin.reflect.KClass

import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao
import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.COTaskDao
import ru.x5.dalnetra.aura.common.database.dao.COTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskItemDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskItemDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ExpirationDateTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ExpirationDateTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostBagToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostBagToObtainDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostInventoryDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostInventoryDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionBagsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionParcelsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalTaskDao
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ItemPhotosDao
import ru.x5.dalnetra.aura.common.database.dao.ItemPhotosDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.LayoutDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.LayoutItemDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutItemDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.LayoutV2Dao
import ru.x5.dalnetra.aura.common.database.dao.LayoutV2Dao_Impl
import ru.x5.dalnetra.aura.common.database.dao.LocalInventoryTaskCacheDao
import ru.x5.dalnetra.aura.common.database.dao.LocalInventoryTaskCacheDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.MarkdownDao
import ru.x5.dalnetra.aura.common.database.dao.MarkdownDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PalletDao
import ru.x5.dalnetra.aura.common.database.dao.PalletDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PhotoItemDao
import ru.x5.dalnetra.aura.common.database.dao.PhotoItemDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanningTasksDao
import ru.x5.dalnetra.aura.common.database.dao.PlanningTasksDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDetailsDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDetailsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramTaskDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PollTaskDao
import ru.x5.dalnetra.aura.common.database.dao.PollTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PortalDao
import ru.x5.dalnetra.aura.common.database.dao.PortalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PrinterDao
import ru.x5.dalnetra.aura.common.database.dao.PrinterDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PrinterV2Dao
import ru.x5.dalnetra.aura.common.database.dao.PrinterV2Dao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PromoDao
import ru.x5.dalnetra.aura.common.database.dao.PromoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.TopTaskDao
import ru.x5.dalnetra.aura.common.database.dao.TopTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationPalletWithCountPositionDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationPalletWithCountPositionDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.VacationDao
import ru.x5.dalnetra.aura.common.database.dao.VacationDao_Impl

/**
 * Holds no fields of its own. Its single override reports, for each DAO interface, the converter
 * classes that DAO's _Impl declares it needs.
 */
class Database_Impl : Database() {
  // Maps each DAO class to the type converter classes it requires.
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A LinkedHashMap keeps entries in insertion order, so anything iterating the result sees the
    // DAOs in the order of the put calls below. A new map is built on every call, and every
    // getRequiredConverters() runs again each time, because nothing here is cached.
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Each key is the DAO interface, while its value comes from that interface's own _Impl.
    // Pairing an interface with a different _Impl would attach the wrong converter list without
    // any error. A DAO with no put line has no entry at all, so looking it up returns null, not an
    // empty list.
    _typeConvertersMap.put(ItemPhotosDao::class, ItemPhotosDao_Impl.getRequiredConverters())
    // Keys must stay unique. Calling put() on a key that is already present replaces its list, so
    // a second line for the same DAO would discard the converters registered by the first one.
    _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrinterDao::class, PrinterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutDao::class, LayoutDao_Impl.getRequiredConverters())
    // PrinterV2Dao and PrinterDao are distinct classes and therefore distinct keys. The V2 entry
    // sits alongside the older one instead of replacing it, and the same holds for LayoutV2Dao and
    // LayoutDao.
    _typeConvertersMap.put(PrinterV2Dao::class, PrinterV2Dao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutV2Dao::class, LayoutV2Dao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LayoutItemDao::class, LayoutItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanningTasksDao::class, PlanningTasksDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskDao::class, TaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DepartmentDao::class, DepartmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SupermarketDao::class, SupermarketDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleDao::class, ScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VacationDao::class, VacationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramDao::class, PlanogramDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramDetailsDao::class, PlanogramDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExpirationDateTaskDao::class, ExpirationDateTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceListDao::class, InvoiceListDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PalletDao::class, PalletDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InvoiceProductDao::class, InvoiceProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryLocalDao::class, InventoryLocalDao_Impl.getRequiredConverters())
    // InventoryLocalDao and InventoryLocalTaskDao are separate keys with separate _Impl sources,
    // so each one needs its own line.
    _typeConvertersMap.put(InventoryLocalTaskDao::class,
        InventoryLocalTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EmployeeDao::class, EmployeeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileScheduleDao::class, ProfileScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TopTaskDao::class, TopTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OldPriceDao::class, OldPriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OldPriceProductDao::class, OldPriceProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskCommentDao::class, TaskCommentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PollTaskDao::class, PollTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarkdownDao::class, MarkdownDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MarkdownIndigoDao::class, MarkdownIndigoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PriceTagDao::class, PriceTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(COTaskDao::class, COTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ManualTaskDao::class, ManualTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PortalDao::class, PortalDao_Impl.getRequiredConverters())
    // LocalInventoryTaskCacheDao is a key of its own, separate from InventoryLocalTaskDao. Both
    // must keep an entry, or one of them will return null on lookup.
    _typeConvertersMap.put(LocalInventoryTaskCacheDao::class,
        LocalInventoryTaskCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlanogramTaskDao::class, PlanogramTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArrivalDao::class, ArrivalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlcoholSetStampDao::class, AlcoholSetStampDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlcoholPackageDao::class, AlcoholPackageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationIncomingDao::class,
        UnaMigrationIncomingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationPalletWithCountPositionDao::class,
        UnaMigrationPalletWithCountPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingSealOperationDao::class,
        PendingSealOperationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SealActionDao::class, SealActionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationEquipmentDao::class,
        UnaMigrationEquipmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationEquipmentDetailDao::class,
        UnaMigrationEquipmentDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationEquipmentProductDao::class,
        UnaMigrationEquipmentProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnaMigrationEquipmentControlDao::class,
        UnaMigrationEquipmentControlDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentTaskDao::class, EquipmentTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EquipmentTaskItemDao::class, EquipmentTaskItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoItemDao::class, PhotoItemDao_Impl.getRequiredConverters())
    // ActDisagreementDao and ActsDisagreementDao differ by a single letter but are different keys.
    // Each must take its value from its own _Impl, or one DAO would be reported with the other's
    // converters.
    _typeConvertersMap.put(ActDisagreementDao::class, ActDisagreementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActsDisagreementDao::class, ActsDisagreementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementDetailsDao::class,
        ActDisagreementDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementDefectDao::class,
        ActDisagreementDefectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActDisagreementAttachmentDao::class,
        ActDisagreementAttachmentDao_Impl.getRequiredConverters())
    // Each FivePost DAO is listed as a separate key. The bag, cargo, parcel and inventory variants
    // do not share an entry, so every one of them needs its own line.
    _typeConvertersMap.put(FivePostCargoToObtainDao::class,
        FivePostCargoToObtainDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostStoreSummaryDao::class,
        FivePostStoreSummaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostPointInfoDao::class, FivePostPointInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostReturnToDistributionBagsDao::class,
        FivePostReturnToDistributionBagsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostReturnToDistributionParcelsDao::class,
        FivePostReturnToDistributionParcelsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostBagToObtainDao::class, FivePostBagToObtainDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FivePostInventoryDao::class, FivePostInventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PromoDao::class, PromoDao_Impl.getRequiredConverters())
    // The declared return type is the read-only Map interface, but the object is the LinkedHashMap
    // just built. Each caller therefore receives its own instance, never one shared with other
    // calls.
    return _typeConvertersMap
  }
}
