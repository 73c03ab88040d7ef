package ru.x5.dalnetra.aura.common.database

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
 * Each DAO here is built at most once per Database_Impl instance, and only when it is first used.
 * A DAO type that is never used is never allocated. Two Database_Impl instances never share DAO
 * objects, because every DAO is tied to the instance passed to it.
 */
class Database_Impl : Database() {
  /**
   * The plain lazy call uses Kotlin's synchronized mode. Threads that race on first access all get
   * the same DAO, and the initializer runs once. If the constructor throws, nothing is cached, and
   * the next access runs the initializer again. Keep this pattern so that every DAO stays a single
   * shared instance per database.
   */
  private val _itemPhotosDao: Lazy<ItemPhotosDao> = lazy {
    // Here this is the enclosing Database_Impl, not the Lazy. The lambda is only stored during
    // construction and runs on first access, so the DAO gets a fully built database as long as
    // nothing reads these fields while the object is still being constructed.
    ItemPhotosDao_Impl(this)
  }

  /**
   * The field holds the Lazy wrapper rather than the DAO, so code in this class must go through
   * value to reach the instance. It is typed by the interface, so callers only see the SettingsDao
   * contract, not the implementation.
   */
  private val _settingsDao: Lazy<SettingsDao> = lazy {
    SettingsDao_Impl(this)
  }

  private val _printerDao: Lazy<PrinterDao> = lazy {
    PrinterDao_Impl(this)
  }

  private val _layoutDao: Lazy<LayoutDao> = lazy {
    LayoutDao_Impl(this)
  }

  /**
   * PrinterV2Dao lives in its own field, separate from PrinterDao. The two are independent
   * objects, and creating one does not create the other.
   */
  private val _printerV2Dao: Lazy<PrinterV2Dao> = lazy {
    PrinterV2Dao_Impl(this)
  }

  /**
   * LayoutV2Dao and LayoutDao are created independently. Using one leaves the other unallocated.
   */
  private val _layoutV2Dao: Lazy<LayoutV2Dao> = lazy {
    LayoutV2Dao_Impl(this)
  }

  private val _layoutItemDao: Lazy<LayoutItemDao> = lazy {
    LayoutItemDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
    AttachmentDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _planningTasksDao: Lazy<PlanningTasksDao> = lazy {
    PlanningTasksDao_Impl(this)
  }

  /**
   * Declaration order has no effect on creation order. DAOs are built in the order they are first
   * accessed, so fields can be reordered or inserted without changing behaviour.
   */
  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDao_Impl(this)
  }

  private val _departmentDao: Lazy<DepartmentDao> = lazy {
    DepartmentDao_Impl(this)
  }

  private val _supermarketDao: Lazy<SupermarketDao> = lazy {
    SupermarketDao_Impl(this)
  }

  private val _scheduleDao: Lazy<ScheduleDao> = lazy {
    ScheduleDao_Impl(this)
  }

  private val _vacationDao: Lazy<VacationDao> = lazy {
    VacationDao_Impl(this)
  }

  private val _planogramDao: Lazy<PlanogramDao> = lazy {
    PlanogramDao_Impl(this)
  }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    PlanogramDetailsDao_Impl(this)
  }

  private val _expirationDateTaskDao: Lazy<ExpirationDateTaskDao> = lazy {
    ExpirationDateTaskDao_Impl(this)
  }

  private val _invoiceListDao: Lazy<InvoiceListDao> = lazy {
    InvoiceListDao_Impl(this)
  }

  private val _palletDao: Lazy<PalletDao> = lazy {
    PalletDao_Impl(this)
  }

  private val _invoiceProductDao: Lazy<InvoiceProductDao> = lazy {
    InvoiceProductDao_Impl(this)
  }

  /**
   * InventoryLocalDao and InventoryLocalTaskDao each get their own instance. Nothing here shares
   * state between them beyond the database object they both receive.
   */
  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy {
    InventoryLocalDao_Impl(this)
  }

  private val _inventoryLocalTaskDao: Lazy<InventoryLocalTaskDao> = lazy {
    InventoryLocalTaskDao_Impl(this)
  }

  private val _employeeDao: Lazy<EmployeeDao> = lazy {
    EmployeeDao_Impl(this)
  }

  private val _profileScheduleDao: Lazy<ProfileScheduleDao> = lazy {
    ProfileScheduleDao_Impl(this)
  }

  private val _topTaskDao: Lazy<TopTaskDao> = lazy {
    TopTaskDao_Impl(this)
  }

  private val _oldPriceDao: Lazy<OldPriceDao> = lazy {
    OldPriceDao_Impl(this)
  }

  private val _oldPriceProductDao: Lazy<OldPriceProductDao> = lazy {
    OldPriceProductDao_Impl(this)
  }

  private val _taskCommentDao: Lazy<TaskCommentDao> = lazy {
    TaskCommentDao_Impl(this)
  }

  private val _pollTaskDao: Lazy<PollTaskDao> = lazy {
    PollTaskDao_Impl(this)
  }

  private val _markdownDao: Lazy<MarkdownDao> = lazy {
    MarkdownDao_Impl(this)
  }

  private val _markdownIndigoDao: Lazy<MarkdownIndigoDao> = lazy {
    MarkdownIndigoDao_Impl(this)
  }

  private val _priceTagDao: Lazy<PriceTagDao> = lazy {
    PriceTagDao_Impl(this)
  }

  private val _cOTaskDao: Lazy<COTaskDao> = lazy {
    COTaskDao_Impl(this)
  }

  private val _manualTaskDao: Lazy<ManualTaskDao> = lazy {
    ManualTaskDao_Impl(this)
  }

  private val _portalDao: Lazy<PortalDao> = lazy {
    PortalDao_Impl(this)
  }

  /**
   * LocalInventoryTaskCacheDao is created like every other DAO. It is cached once per database
   * instance, not globally.
   */
  private val _localInventoryTaskCacheDao: Lazy<LocalInventoryTaskCacheDao> = lazy {
    LocalInventoryTaskCacheDao_Impl(this)
  }

  private val _planogramTaskDao: Lazy<PlanogramTaskDao> = lazy {
    PlanogramTaskDao_Impl(this)
  }

  private val _arrivalDao: Lazy<ArrivalDao> = lazy {
    ArrivalDao_Impl(this)
  }

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy {
    AlcoholSetStampDao_Impl(this)
  }

  private val _alcoholPackageDao: Lazy<AlcoholPackageDao> = lazy {
    AlcoholPackageDao_Impl(this)
  }

  private val _unaMigrationIncomingDao: Lazy<UnaMigrationIncomingDao> = lazy {
    UnaMigrationIncomingDao_Impl(this)
  }

  /**
   * This declaration is wrapped over two lines only for length. It follows the same lazy pattern
   * and thread-safety rule as the others.
   */
  private val _unaMigrationPalletWithCountPositionDao: Lazy<UnaMigrationPalletWithCountPositionDao>
      = lazy {
    UnaMigrationPalletWithCountPositionDao_Impl(this)
  }

  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
    PendingSealOperationDao_Impl(this)
  }

  private val _sealActionDao: Lazy<SealActionDao> = lazy {
    SealActionDao_Impl(this)
  }

  private val _unaMigrationEquipmentDao: Lazy<UnaMigrationEquipmentDao> = lazy {
    UnaMigrationEquipmentDao_Impl(this)
  }

  private val _unaMigrationEquipmentDetailDao: Lazy<UnaMigrationEquipmentDetailDao> = lazy {
    UnaMigrationEquipmentDetailDao_Impl(this)
  }

  private val _unaMigrationEquipmentProductDao: Lazy<UnaMigrationEquipmentProductDao> = lazy {
    UnaMigrationEquipmentProductDao_Impl(this)
  }

  private val _unaMigrationEquipmentControlDao: Lazy<UnaMigrationEquipmentControlDao> = lazy {
    UnaMigrationEquipmentControlDao_Impl(this)
  }

  private val _equipmentTaskDao: Lazy<EquipmentTaskDao> = lazy {
    EquipmentTaskDao_Impl(this)
  }

  private val _equipmentTaskItemDao: Lazy<EquipmentTaskItemDao> = lazy {
    EquipmentTaskItemDao_Impl(this)
  }

  private val _photoItemDao: Lazy<PhotoItemDao> = lazy {
    PhotoItemDao_Impl(this)
  }

  /**
   * ActDisagreementDao and ActsDisagreementDao are different types with separate instances. A new
   * field must use the matching interface and implementation pair, or it will not compile against
   * the declared Lazy type.
   */
  private val _actDisagreementDao: Lazy<ActDisagreementDao> = lazy {
    ActDisagreementDao_Impl(this)
  }

  private val _actsDisagreementDao: Lazy<ActsDisagreementDao> = lazy {
    ActsDisagreementDao_Impl(this)
  }

  private val _actDisagreementDetailsDao: Lazy<ActDisagreementDetailsDao> = lazy {
    ActDisagreementDetailsDao_Impl(this)
  }

  private val _actDisagreementDefectDao: Lazy<ActDisagreementDefectDao> = lazy {
    ActDisagreementDefectDao_Impl(this)
  }

  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
    ActDisagreementAttachmentDao_Impl(this)
  }

  private val _fivePostCargoToObtainDao: Lazy<FivePostCargoToObtainDao> = lazy {
    FivePostCargoToObtainDao_Impl(this)
  }

  private val _fivePostStoreSummaryDao: Lazy<FivePostStoreSummaryDao> = lazy {
    FivePostStoreSummaryDao_Impl(this)
  }

  private val _fivePostPointInfoDao: Lazy<FivePostPointInfoDao> = lazy {
    FivePostPointInfoDao_Impl(this)
  }

  /**
   * This declaration is also split only for length. Its behaviour is the same once-per-instance,
   * synchronized creation.
   */
  private val _fivePostReturnToDistributionBagsDao: Lazy<FivePostReturnToDistributionBagsDao> =
      lazy {
    FivePostReturnToDistributionBagsDao_Impl(this)
  }

  /**
   * This one is split for length as well. It uses the same rules as its neighbours.
   */
  private val _fivePostReturnToDistributionParcelsDao: Lazy<FivePostReturnToDistributionParcelsDao>
      = lazy {
    FivePostReturnToDistributionParcelsDao_Impl(this)
  }

  private val _fivePostBagToObtainDao: Lazy<FivePostBagToObtainDao> = lazy {
    FivePostBagToObtainDao_Impl(this)
  }

  private val _fivePostInventoryDao: Lazy<FivePostInventoryDao> = lazy {
    FivePostInventoryDao_Impl(this)
  }

  /**
   * To add a DAO, declare another Lazy field of its interface type that constructs its
   * implementation with this, following the fields above. Any other construction would create a
   * fresh DAO on each access and break the single-instance rule.
   */
  private val _promoDao: Lazy<PromoDao> = lazy {
    PromoDao_Impl(this)
  }

}
