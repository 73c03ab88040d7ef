package ru.x5.dalnetra.aura.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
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
 * Each DAO here is built at most once per Database_Impl instance, and only when it is first used.
 * A DAO type that is never used is never allocated. Two Database_Impl instances never share DAO
 * objects, because every DAO is tied to the instance passed to it.
 */
@Suppress(names = ["ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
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

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "11a7f4012c02ea66a158851ef6c7f5ef", "ef6cc26755bccee39e97eb536e3c7c23") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `act_details_id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, FOREIGN KEY(`act_details_id`) REFERENCES `act_disagreement_defect`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_disagreement_attachment_act_details_id` ON `act_disagreement_attachment` (`act_details_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_defect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT NOT NULL, `act_id` INTEGER NOT NULL, `product_plu` TEXT NOT NULL, `count` REAL, `available_quantity` REAL NOT NULL, `production_date_time` TEXT, `expiration_date_time` TEXT NOT NULL, `percent` REAL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `type` TEXT, `status` TEXT, `comment` TEXT, `supplier_name` TEXT, `product_pallet_number` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `expiration_unit_count` INTEGER NOT NULL, `expiration_unit_type` TEXT, `act_disagreement_details_id` INTEGER NOT NULL, FOREIGN KEY(`act_id`) REFERENCES `act_disagreement_details`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_disagreement_defect_id` ON `act_disagreement_defect` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_disagreement_defect_act_id` ON `act_disagreement_defect` (`act_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_details` (`id` INTEGER NOT NULL, `date_time` INTEGER, `pallets_plan` INTEGER NOT NULL, `pallets_fact` INTEGER NOT NULL, `vehicle_number` TEXT, `vehicle_status` TEXT, `vehicle_type` TEXT, `commission_decision` TEXT, `defect_description` TEXT, `creator` TEXT, `director` TEXT, `acceptor` TEXT, `security` TEXT, `driver` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `ttnNumber` TEXT NOT NULL, `invoiceId` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `supplier` TEXT, `status` TEXT NOT NULL, `affordances` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alcohol_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_number` TEXT, `item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `target_quantity` REAL NOT NULL, `total_quantity` REAL NOT NULL, `affordances` TEXT NOT NULL, `is_virtual` INTEGER NOT NULL, `check_status` TEXT, `article` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alcoholset_stamp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position_id` TEXT NOT NULL, `stamp` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrival` (`id` INTEGER NOT NULL, `electronic_number` TEXT, `planned_end` INTEGER NOT NULL, `consignment_note` TEXT, `is_blocked` INTEGER NOT NULL, `supplier_name` TEXT, `status` TEXT NOT NULL, `pallets_count` INTEGER NOT NULL, `positions_count` INTEGER NOT NULL, `alcohol_code` TEXT NOT NULL, `affordances` TEXT NOT NULL, `order_number` TEXT, `packing_number` TEXT, `waybill_number` TEXT, `veterinary_status` TEXT, `veterinary_status_type` TEXT, `delivery_method` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrival_pallet_position` (`id` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `article` TEXT NOT NULL, `item_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `target_quantity` REAL, `image_thumbnail` TEXT, `image_full_size` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `position` (`id` TEXT NOT NULL, `arrival_id` INTEGER NOT NULL, `article` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemDesc` TEXT, `unitOfMeasureCode` TEXT NOT NULL, `targetQuantity` REAL, `packingListQuantity` REAL, `correctedQuantity` REAL, `veterinaryCertificateQuantity` REAL, `orderNumber` TEXT NOT NULL, `expiration_date` INTEGER, `lastChangeDateTime` INTEGER, `return_quantity` REAL, `reason_id` INTEGER, `reason_name` TEXT, `packingType` TEXT, `quantityAlcoSet` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `net_weight_done` REAL, `affordances` TEXT NOT NULL, `controlCisRequiredQuantity` INTEGER NOT NULL, `controlCisScannedQuantity` INTEGER NOT NULL, `isControlCisScanRequired` INTEGER NOT NULL, `isEditAfterSingleScan` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrivals_pallet` (`id` INTEGER NOT NULL, `arrival_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `positions_count` INTEGER NOT NULL, `has_difference` INTEGER, `is_confirmed` INTEGER NOT NULL, `violation_type_name` TEXT, `registry_weight` REAL, `actual_weight` REAL, `min_diff_weight` REAL NOT NULL, `is_excess` INTEGER NOT NULL, `is_confidential` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_arrivals_arrival_id` ON `arrivals_pallet` (`arrival_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `mime_type` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_parent_id` ON `attachment` (`parent_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `co_task` (`taskId` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `attachments_min_count` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, `is_positional_commentary_required` INTEGER NOT NULL, `is_scan_required` INTEGER NOT NULL, `executorId` INTEGER NOT NULL, PRIMARY KEY(`taskId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `co_task_item` (`id` TEXT NOT NULL, `taskId` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `selling_price` REAL, `stock` REAL, `unit` TEXT, `manual_task_state` INTEGER, `group_code` TEXT, `regular_price` REAL, `promotion` TEXT, `child_card_price` REAL, PRIMARY KEY(`id`, `taskId`), FOREIGN KEY(`taskId`) REFERENCES `co_task`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_co_task_item_taskId` ON `co_task_item` (`taskId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `is_auto_adaptation_allowed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_comment` (`id` TEXT NOT NULL, `taskId` TEXT NOT NULL, `employee_username` TEXT NOT NULL, `employee_photo_url` TEXT, `employee_name` TEXT NOT NULL, `employee_first_name` TEXT, `employee_last_name` TEXT, `employee_position` TEXT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `is_editable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department` (`department_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `segment_id` INTEGER, PRIMARY KEY(`department_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department_to_categories_table` (`department_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`department_id`, `id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`employee_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `account` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone_number` TEXT, `person_number` TEXT, `position` TEXT, `photo` TEXT, `in_store` INTEGER NOT NULL, PRIMARY KEY(`employee_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employee_to_department` (`employee_id` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, PRIMARY KEY(`employee_id`, `department_id`), FOREIGN KEY(`department_id`) REFERENCES `department`(`department_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`employee_id`) REFERENCES `employee`(`employee_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_task` (`id` TEXT NOT NULL, `dto_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sub_type` TEXT NOT NULL, `deadline` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `task_description` TEXT, `full_description` TEXT NOT NULL, `short_description` TEXT NOT NULL, `api_state` TEXT NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `photo` TEXT, `dto_state_id` INTEGER NOT NULL, `creator` INTEGER, `assigned_to` INTEGER NOT NULL, `dto_category` INTEGER NOT NULL, `supplier_name` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `dto_name` TEXT NOT NULL, `dto_type` TEXT NOT NULL, `post_action` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`department`) REFERENCES `department`(`department_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`assigned_to`) REFERENCES `employee`(`employee_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `department_index` ON `equipment_task` (`department`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `assigned_to_index` ON `equipment_task` (`assigned_to`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_task_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo` TEXT, `quantity` REAL NOT NULL, `unit` TEXT, `stock` REAL, `sub_task_type` INTEGER NOT NULL, PRIMARY KEY(`id`, `task_id`), FOREIGN KEY(`task_id`) REFERENCES `equipment_task`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `task_id` ON `equipment_task_item` (`task_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expirationDateTasks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `execution_employee_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`department`) REFERENCES `department`(`department_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`execution_employee_id`) REFERENCES `employee`(`employee_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `expiration_date_task_department_index` ON `expirationDateTasks` (`department`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `expiration_date_task_assigned_to_index` ON `expirationDateTasks` (`execution_employee_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expirationDateTaskItems` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `category_code` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `stock` REAL, `unit` TEXT, `selling_price` REAL, `regular_price` REAL, `state` TEXT, `is_markdown_done` INTEGER, `is_writeoff_done` INTEGER, `markdown_until` INTEGER, `absent_in_gk` INTEGER NOT NULL, `markdown_product_type` TEXT, `markdown_allowed` INTEGER NOT NULL, `min_markdown_price` REAL, `alcohol_set_size` INTEGER, `min_retail_price` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_task_item_stack` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `date_expire` INTEGER NOT NULL, `recommend_state` TEXT NOT NULL, `recommend_quantity` REAL, `state` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_to_obtain_cargo_table` (`id` TEXT NOT NULL, `details_id` TEXT NOT NULL, `incident_number` INTEGER, `omni_barcode` TEXT NOT NULL, `partner_barcode` TEXT NOT NULL, `plan_receipt_date` TEXT, `status` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_to_obtain_details_table` (`id` TEXT NOT NULL, `bag_id` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `create_date` TEXT NOT NULL, `order_id` TEXT NOT NULL, `partner_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fivePostBagsToObtain` (`barcode` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, `can_be_placed` INTEGER NOT NULL, `cargoes_count` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `serial_number` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`barcode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_cargo_to_obtain_table` (`id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `partner_name` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, `incident_id` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_inventory_table` (`id` TEXT NOT NULL, `address` TEXT NOT NULL, `all_cargoes` INTEGER NOT NULL, `fact_cargoes` INTEGER NOT NULL, `initiator` TEXT, `closed_at` TEXT, `expire_at` TEXT, `serial_no` INTEGER NOT NULL, `started_at` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `lost_cargoes` INTEGER NOT NULL, `picked_up_cargoes` INTEGER NOT NULL, `resort_cargoes` INTEGER NOT NULL, `store_id` TEXT NOT NULL, `tobacco_id` TEXT, `unscanned_cargo_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_inventory_unscanned_parcel_table` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `client_order_id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `partner_barcode` TEXT NOT NULL, `partner_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_point_info_table` (`id` INTEGER NOT NULL, `location_id` TEXT NOT NULL, `point_enabled` INTEGER NOT NULL, `buffer_enabled` INTEGER NOT NULL, `store_id` TEXT NOT NULL, `can_create_receive_bags_incident` INTEGER NOT NULL, `can_create_obtain_incident` INTEGER NOT NULL, `can_create_return_incident` INTEGER NOT NULL, `dynamic_capacity_enabled` INTEGER NOT NULL, `link_barcode_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fivePostReturnToDistributionBags` (`bagId` TEXT NOT NULL, `barcode` TEXT NOT NULL, `creation_date` TEXT NOT NULL, `localized_status` TEXT NOT NULL, `point_type` TEXT NOT NULL, `parcels_count` INTEGER NOT NULL, `red_indication` INTEGER NOT NULL, `due_date` TEXT, `status` TEXT, `car_number` TEXT, `destination_name` TEXT, `warehouse_name` TEXT, `need_act` INTEGER NOT NULL, `need_car_number` INTEGER NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `seal_id` TEXT, `seal_created_date` TEXT, `seal_tag` TEXT, PRIMARY KEY(`bagId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_return_to_distribution_bag_parcel_table` (`id` TEXT NOT NULL, `bag_id` TEXT NOT NULL, `client_order_id` TEXT, `created_date` TEXT NOT NULL, `entry_mode` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fivePostReturnToDistributionParcels` (`id` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `red_indication` INTEGER NOT NULL, `withdrawal_OLD` TEXT, `incident_id` TEXT, `point_type` TEXT NOT NULL, `localized_point_type` TEXT, `partner_name` TEXT, `shelf_no` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_store_summary` (`id` INTEGER NOT NULL, `count_of_free_cells_in_postamat` INTEGER NOT NULL, `count_of_free_cells_in_tobacco` INTEGER NOT NULL, `count_of_ready_to_withdrawn_from_postamat` INTEGER NOT NULL, `count_of_ready_to_withdrawn_from_tobacco` INTEGER NOT NULL, `count_of_ready_to_withdrawn_total` INTEGER NOT NULL, `count_of_waiting_placing_in_postamat` INTEGER NOT NULL, `count_of_waiting_placing_in_tobacco` INTEGER NOT NULL, `count_of_waiting_placing_total` INTEGER NOT NULL, `count_of_waiting_receipt_bags` INTEGER NOT NULL, `count_of_prepare_to_return` INTEGER, `count_of_ready_to_ship_bags` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `current_stock` REAL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local_task` (`id` TEXT NOT NULL, `remote_document_id` INTEGER, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `creator` INTEGER, `assigned_to` INTEGER NOT NULL, `comments` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local_task_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT, `stock` REAL, `previous_stock` REAL, `allowed_for_inventory` INTEGER NOT NULL, `is_not_in_store` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_absent_in_gk` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER NOT NULL, `ttnNumber` TEXT NOT NULL, `releaseDate` INTEGER NOT NULL, `supplier` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceProductEntity` (`id` INTEGER NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, `productStock` REAL, `defect` TEXT NOT NULL, `availableQuantity` REAL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `thumbnailUrl` TEXT, `photoUrl` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `itemphotosentity` (`itemPlu` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT, `full_size` TEXT, PRIMARY KEY(`itemPlu`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printer_id` TEXT, `name` TEXT NOT NULL, `layout` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LayoutItemEntity` (`productId` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `price_tag_state` INTEGER, `itemState` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LayoutModeEntity` (`id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printer_id` TEXT, `name` TEXT NOT NULL, `layout` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_v2_id` ON `layout_v2` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_v2_printer_id` ON `layout_v2` (`printer_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_v2_name` ON `layout_v2` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `local_inventory_products` (`product_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `title` TEXT NOT NULL, `quantity_per_package` REAL, `stock_amount` REAL, `image_url` TEXT, `thumbnail_url` TEXT, `price_per_unit` REAL, `product_unit` TEXT, `local_count_qty_units_cache` REAL, `local_count_qty_packs_cache` INTEGER, `sync_status` TEXT NOT NULL, `updated_at_local` INTEGER NOT NULL, `category_ui4_code` TEXT, `category_ui4_name` TEXT, PRIMARY KEY(`product_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `local_inventory_tasks` (`task_id` TEXT NOT NULL, `inventory_id` TEXT NOT NULL, `title` TEXT NOT NULL, `department_name` TEXT, `category_description` TEXT, `task_priority` TEXT NOT NULL, `task_state` TEXT NOT NULL, `origin` TEXT NOT NULL, `instruction` TEXT, `deadLine` INTEGER, `substatus` TEXT NOT NULL, `updated_at_millis` INTEGER NOT NULL, `task_assigneetask_assignee_id` INTEGER, `task_assigneelabel` TEXT, `task_assigneeposition` TEXT, `task_assigneephoto_url` TEXT, `count_finished_first_employeetask_assignee_id` INTEGER, `count_finished_first_employeelabel` TEXT, `count_finished_first_employeeposition` TEXT, `count_finished_first_employeephoto_url` TEXT, PRIMARY KEY(`task_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manual_tasks` (`task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, `is_review_required` INTEGER NOT NULL, `executor_employee_id` INTEGER NOT NULL, `is_auto_closeable` INTEGER NOT NULL, `response_type` TEXT, `receipt_document_number` TEXT, `pallet_number` TEXT, `order_id` TEXT, `close_task_items_percent` INTEGER, `affordances_json` TEXT, PRIMARY KEY(`task_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manual_tasks_items` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `selling_price` REAL, `stock` REAL, `unit` TEXT, `manual_task_state` INTEGER, `group_code` TEXT, `regular_price` REAL, `promotion` TEXT, `child_card_price` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manual_tasks_items_task_id` ON `manual_tasks_items` (`task_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_application_approval` (`application_id` INTEGER NOT NULL, `step_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `date` INTEGER, PRIMARY KEY(`application_id`, `step_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_markdown_indigo_application_approval_application_id` ON `markdown_application_approval` (`application_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_application_approval_step` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_apps` (`id` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `state` INTEGER, `ext_id` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_application_products` (`id` TEXT NOT NULL, `application_id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `photo` TEXT, `category_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `stock` REAL NOT NULL, `quantity` REAL NOT NULL, `expiration_date` INTEGER NOT NULL, `current_price` REAL NOT NULL, `new_price` REAL NOT NULL, `percent` REAL NOT NULL, `comment` TEXT NOT NULL, `state` INTEGER, `actual_stock` REAL NOT NULL, `actual_current_price` REAL NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_product_promotion` (`item_id` TEXT NOT NULL, `application_id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` REAL, `m` INTEGER, `n` INTEGER, `discountPercent` INTEGER, PRIMARY KEY(`item_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_application_product_states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_application_states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `step_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `state_history` (`application_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`application_id`, `state_id`, `date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_items` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_schedule_week_day` (`item_code` TEXT NOT NULL, `number` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`item_code`, `number`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `una_migration_markdown_product_table` (`product_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT, `category_id` INTEGER NOT NULL, `add_date` INTEGER NOT NULL, `category_code` TEXT, `category_name` TEXT, `thumbnail` TEXT, `photo_full_size` TEXT, `scanned_barcode` TEXT, `scanned_barcode_is_cis_or_alcohol_stamp` INTEGER NOT NULL, `markdown_product_type` TEXT, `markdown_allowed` INTEGER NOT NULL, `unit` TEXT, `quantity_for_markdown` REAL NOT NULL, `stock` REAL, `regular_price` REAL, `selling_price` REAL, `min_markdown_price` REAL, `max_markdown_price` REAL, `weight` REAL, `alcohol_set_size` INTEGER, `min_retail_price` REAL, `not_found_in_gk` INTEGER NOT NULL, PRIMARY KEY(`product_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `assigned_to` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, `instruction` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `una_migration_oldprice_table` (`task_id` TEXT NOT NULL, `short_description` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `full_description` TEXT NOT NULL, `department_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `instruction` TEXT, `employee_id` INTEGER NOT NULL, `creator` INTEGER, PRIMARY KEY(`task_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `una_migration_oldprice_product_table` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_url` TEXT, `plu` TEXT NOT NULL, `old_price` REAL, `new_price` REAL, `regular_price` REAL, `child_card_price` REAL, `promotion` TEXT, `price_tag_type` INTEGER NOT NULL, `product_stock` REAL, `product_unit` TEXT, `group_code` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `una_migration_pallet_table` (`id` INTEGER NOT NULL, `invoice_id` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `una_migration_pendingsealoperation_table` (`id` TEXT NOT NULL, `accompanying_sheet_number` TEXT, `employee_name` TEXT NOT NULL, `seal_numbers` TEXT NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `photos` TEXT NOT NULL, `is_empty_body` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photo_item` (`plu` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT, `full_size` TEXT, PRIMARY KEY(`plu`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planning_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `employee_id` INTEGER, `date` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planning_task_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `state` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_details` (`id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `task_updated_at` INTEGER, `task_completed_at` INTEGER, `plu_in_count` INTEGER, `plu_out_count` INTEGER, `facing_in_count` INTEGER, `facing_out_count` INTEGER, `plu_moved_count` INTEGER, `facing_moved_count` INTEGER, `plu_face_changed_count` INTEGER, `facing_face_changed_count` INTEGER, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planograms` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `item_count` INTEGER NOT NULL, `categories_ids` TEXT NOT NULL, `updated_at` TEXT, `completed_at` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_item_table` (`id` TEXT NOT NULL, `planogram_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `category` INTEGER NOT NULL, `group_code` TEXT NOT NULL, `group_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `photo_thumbnail` TEXT NOT NULL, `photo_full_size` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_position_table` (`id` TEXT NOT NULL, `segment_id` TEXT NOT NULL, `number` INTEGER NOT NULL, `shelf_number` INTEGER NOT NULL, `merch_group_code` TEXT NOT NULL, `face_width` INTEGER NOT NULL, `face_height` INTEGER NOT NULL, `face_depth` INTEGER NOT NULL, `item_count` INTEGER NOT NULL, `display_style` TEXT, `stock` REAL, `status` INTEGER NOT NULL, `item` TEXT NOT NULL, `merch_group_code_OLD` TEXT, `merch_group_code_after` TEXT, `segment_number_OLD` INTEGER, `segment_number_after` INTEGER, `shelf_number_OLD` INTEGER, `shelf_number_after` INTEGER, `position_number_OLD` INTEGER, `position_number_after` INTEGER, `face_count_OLD` INTEGER, `face_count_after` INTEGER, `display_style_OLD` TEXT, `display_style_after` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_segment_table` (`id` TEXT NOT NULL, `planogram_id` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_planogram_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `executorId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_planogram_items_table` (`taskId` TEXT NOT NULL, `id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `merch_group_code` TEXT, `merch_group_name` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `selling_price` REAL, `regular_price` REAL, PRIMARY KEY(`taskId`, `id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram` (`task_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `composite_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_planogram_positions_table` (`taskId` TEXT NOT NULL, `planogramId` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `segment_id_old` INTEGER, `shelf_id` INTEGER NOT NULL, `shelf_id_old` INTEGER, `id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemPlu` TEXT NOT NULL, `number` INTEGER NOT NULL, `number_old` INTEGER, `actual_number` INTEGER NOT NULL, `state` INTEGER NOT NULL, `merch_group_code` TEXT, `merch_group_code_old` TEXT, `face_width` INTEGER, `face_width_old` INTEGER, `face_height` INTEGER, `face_height_old` INTEGER, `face_depth` INTEGER, `item_count` INTEGER, `item_count_old` INTEGER, `display_style` TEXT, `display_style_old` TEXT, `parent_composite_id` TEXT, PRIMARY KEY(`taskId`, `planogramId`, `shelf_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_planogram_positions_table_planogramId` ON `task_planogram_positions_table` (`planogramId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_planogram_positions_table_shelf_id` ON `task_planogram_positions_table` (`shelf_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_planogram_positions_table_segment_id` ON `task_planogram_positions_table` (`segment_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_planogram_positions_table_itemId` ON `task_planogram_positions_table` (`itemId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_planogram_positions_table_taskId` ON `task_planogram_positions_table` (`taskId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram_segment` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `planogram_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_segment_planogram_id` ON `planogram_task_planogram_segment` (`planogram_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_segment_task_id` ON `planogram_task_planogram_segment` (`task_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_segment_composite_id` ON `planogram_task_planogram_segment` (`composite_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram_shelf` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`composite_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_task_question_answer` (`task_id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `task_question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `type` TEXT NOT NULL, `text_answer` TEXT, PRIMARY KEY(`task_id`, `task_question_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_poll_task_question_answer_task_id` ON `poll_task_question_answer` (`task_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question` (`task_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `task_question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `grade_low_description` TEXT, `grade_high_description` TEXT, PRIMARY KEY(`task_id`, `task_question_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_question_task_id` ON `question` (`task_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT, `state` TEXT NOT NULL, `creator` INTEGER, `assigned_employee_id` INTEGER NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `portal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `price_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `product_name` TEXT NOT NULL, `photo` TEXT, `layout` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `printer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `type` TEXT NOT NULL, `is_thermo` INTEGER NOT NULL, `is_aggregated` INTEGER NOT NULL, `is_markdown` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `printer_v2` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `type` TEXT NOT NULL, `is_thermo` INTEGER NOT NULL, `is_aggregated` INTEGER NOT NULL, `is_markdown` INTEGER NOT NULL, `paper` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_barcodes` (`plu` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`value`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `username` TEXT NOT NULL, `personnelNumber` TEXT NOT NULL DEFAULT '', `additional_person_number` TEXT, `departments` TEXT NOT NULL, `position` TEXT, `in_store` INTEGER NOT NULL, `photo` TEXT, `phone_number` TEXT, `is_active` INTEGER NOT NULL DEFAULT true, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_id` INTEGER NOT NULL, `date_local` INTEGER NOT NULL, `time_begin` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `actual_time_begin` INTEGER, `actual_time_end` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `promo_product` (`plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_code` TEXT NOT NULL, `photo_url` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `promo_price` REAL, `regular_price` REAL, `child_card_price` REAL, `sign_top` TEXT, `stock` REAL, `delivery` REAL, `promoTypeId` INTEGER NOT NULL, `productCode` TEXT NOT NULL, PRIMARY KEY(`plu`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`plu` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `shipment_start_date` INTEGER NOT NULL, `shipment_end_date` INTEGER NOT NULL, PRIMARY KEY(`plu`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`employee_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `time_begin` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `actual_time_begin` INTEGER, `actual_time_end` INTEGER, PRIMARY KEY(`employee_id`, `date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal_action` (`id` TEXT NOT NULL, `accompanying_sheet_number` TEXT, `seal_count` INTEGER NOT NULL, `date` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal_action_seal_junction` (`seal_action_id` TEXT NOT NULL, `seal_id` TEXT NOT NULL, PRIMARY KEY(`seal_action_id`, `seal_id`), FOREIGN KEY(`seal_action_id`) REFERENCES `seal_action`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`seal_id`) REFERENCES `seal`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_seal_action_seal_junction_seal_id` ON `seal_action_seal_junction` (`seal_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `params` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `supermarket` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `additional_number` TEXT, `email` TEXT NOT NULL, `address` TEXT, `sap_code` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `updatedAt` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `shortDescription` TEXT NOT NULL, `productsCount` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `state` TEXT NOT NULL, `creatorId` INTEGER, `assignedToId` INTEGER NOT NULL, `is_attachment_required` INTEGER NOT NULL, `is_comment_required` INTEGER NOT NULL, `is_position_comment_required` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `top_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `executor_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `top_tasks_item` (`id` TEXT NOT NULL, `top_task_id_fk` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `category_code` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `stock` REAL, `unit` TEXT, `selling_price` REAL, `regular_price` REAL, `child_card_price` REAL, `promotion` TEXT, `product_state` INTEGER, `price_tag_state` INTEGER, `group_code` TEXT, `is_absent_in_gk` INTEGER NOT NULL, `on_dto` INTEGER NOT NULL, `availability_typeset_ui4` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `control_table` (`id` TEXT NOT NULL, `date` TEXT, `result` INTEGER NOT NULL, `comment` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_detail_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `state` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `supplier_name` TEXT NOT NULL, `post_action` TEXT NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `items_count` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `supplier_name` TEXT NOT NULL, `state` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incoming_table` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `ttnNumber` TEXT NOT NULL, `invoiceId` INTEGER NOT NULL, `purchased_at` INTEGER NOT NULL, `supplier` TEXT, `is_entrusted` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `need_input_shelf_life` INTEGER NOT NULL, `affordances` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pallet_with_count_position_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incoming_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, `pallet_entrusted_flag` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pallet_with_count_position_table_incoming_id` ON `pallet_with_count_position_table` (`incoming_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vacation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, `label` TEXT, `begin` INTEGER NOT NULL, `end` INTEGER NOT NULL, `details` TEXT)")
        connection.execSQL("CREATE VIEW `act_disagreement_details_defect` AS SELECT * FROM act_disagreement_defect")
        connection.execSQL("CREATE VIEW `delivery_position` AS SELECT *, id AS item_id FROM position")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11a7f4012c02ea66a158851ef6c7f5ef')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_defect`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_details`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement`")
        connection.execSQL("DROP TABLE IF EXISTS `alcohol_package`")
        connection.execSQL("DROP TABLE IF EXISTS `alcoholset_stamp`")
        connection.execSQL("DROP TABLE IF EXISTS `arrival`")
        connection.execSQL("DROP TABLE IF EXISTS `arrival_pallet_position`")
        connection.execSQL("DROP TABLE IF EXISTS `position`")
        connection.execSQL("DROP TABLE IF EXISTS `arrivals_pallet`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `co_task`")
        connection.execSQL("DROP TABLE IF EXISTS `co_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `task_comment`")
        connection.execSQL("DROP TABLE IF EXISTS `department`")
        connection.execSQL("DROP TABLE IF EXISTS `department_to_categories_table`")
        connection.execSQL("DROP TABLE IF EXISTS `employee`")
        connection.execSQL("DROP TABLE IF EXISTS `employee_to_department`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_task`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `expirationDateTasks`")
        connection.execSQL("DROP TABLE IF EXISTS `expirationDateTaskItems`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_task_item_stack`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_to_obtain_cargo_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_to_obtain_details_table`")
        connection.execSQL("DROP TABLE IF EXISTS `fivePostBagsToObtain`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_cargo_to_obtain_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_inventory_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_inventory_unscanned_parcel_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_point_info_table`")
        connection.execSQL("DROP TABLE IF EXISTS `fivePostReturnToDistributionBags`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_return_to_distribution_bag_parcel_table`")
        connection.execSQL("DROP TABLE IF EXISTS `fivePostReturnToDistributionParcels`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_store_summary`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local_task`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `invoices`")
        connection.execSQL("DROP TABLE IF EXISTS `InvoiceProductEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `itemphotosentity`")
        connection.execSQL("DROP TABLE IF EXISTS `layout`")
        connection.execSQL("DROP TABLE IF EXISTS `LayoutItemEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LayoutModeEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_v2`")
        connection.execSQL("DROP TABLE IF EXISTS `local_inventory_products`")
        connection.execSQL("DROP TABLE IF EXISTS `local_inventory_tasks`")
        connection.execSQL("DROP TABLE IF EXISTS `manual_tasks`")
        connection.execSQL("DROP TABLE IF EXISTS `manual_tasks_items`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_application_approval`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_application_approval_step`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_apps`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_application_products`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_product_promotion`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_application_product_states`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_application_states`")
        connection.execSQL("DROP TABLE IF EXISTS `state_history`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule_items`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_schedule_week_day`")
        connection.execSQL("DROP TABLE IF EXISTS `una_migration_markdown_product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram`")
        connection.execSQL("DROP TABLE IF EXISTS `una_migration_oldprice_table`")
        connection.execSQL("DROP TABLE IF EXISTS `una_migration_oldprice_product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `una_migration_pallet_table`")
        connection.execSQL("DROP TABLE IF EXISTS `una_migration_pendingsealoperation_table`")
        connection.execSQL("DROP TABLE IF EXISTS `photo_item`")
        connection.execSQL("DROP TABLE IF EXISTS `planning_task`")
        connection.execSQL("DROP TABLE IF EXISTS `planning_task_history`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_details`")
        connection.execSQL("DROP TABLE IF EXISTS `planograms`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_item_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_position_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_segment_table`")
        connection.execSQL("DROP TABLE IF EXISTS `task_planogram_table`")
        connection.execSQL("DROP TABLE IF EXISTS `task_planogram_items_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram`")
        connection.execSQL("DROP TABLE IF EXISTS `task_planogram_positions_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram_segment`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_task_question_answer`")
        connection.execSQL("DROP TABLE IF EXISTS `question`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_task`")
        connection.execSQL("DROP TABLE IF EXISTS `portal`")
        connection.execSQL("DROP TABLE IF EXISTS `price_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `printer`")
        connection.execSQL("DROP TABLE IF EXISTS `printer_v2`")
        connection.execSQL("DROP TABLE IF EXISTS `product_barcodes`")
        connection.execSQL("DROP TABLE IF EXISTS `profile`")
        connection.execSQL("DROP TABLE IF EXISTS `profile_schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `promo_product`")
        connection.execSQL("DROP TABLE IF EXISTS `promotion`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `seal_action`")
        connection.execSQL("DROP TABLE IF EXISTS `seal_action_seal_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `seal`")
        connection.execSQL("DROP TABLE IF EXISTS `settings`")
        connection.execSQL("DROP TABLE IF EXISTS `supermarket`")
        connection.execSQL("DROP TABLE IF EXISTS `task`")
        connection.execSQL("DROP TABLE IF EXISTS `top_task`")
        connection.execSQL("DROP TABLE IF EXISTS `top_tasks_item`")
        connection.execSQL("DROP TABLE IF EXISTS `control_table`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_detail_table`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_table`")
        connection.execSQL("DROP TABLE IF EXISTS `product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `incoming_table`")
        connection.execSQL("DROP TABLE IF EXISTS `pallet_with_count_position_table`")
        connection.execSQL("DROP TABLE IF EXISTS `vacation`")
        connection.execSQL("DROP VIEW IF EXISTS `act_disagreement_details_defect`")
        connection.execSQL("DROP VIEW IF EXISTS `delivery_position`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsActDisagreementAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementAttachment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("act_details_id", TableInfo.Column("act_details_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysActDisagreementAttachment.add(TableInfo.ForeignKey("act_disagreement_defect", "CASCADE", "NO ACTION", listOf("act_details_id"), listOf("id")))
        val _indicesActDisagreementAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActDisagreementAttachment.add(TableInfo.Index("index_act_disagreement_attachment_act_details_id", false, listOf("act_details_id"), listOf("ASC")))
        val _infoActDisagreementAttachment: TableInfo = TableInfo("act_disagreement_attachment", _columnsActDisagreementAttachment, _foreignKeysActDisagreementAttachment, _indicesActDisagreementAttachment)
        val _existingActDisagreementAttachment: TableInfo = read(connection, "act_disagreement_attachment")
        if (!_infoActDisagreementAttachment.equals(_existingActDisagreementAttachment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_attachment(ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementAttachment)
        }
        val _columnsActDisagreementDefect: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementDefect.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("server_id", TableInfo.Column("server_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("act_id", TableInfo.Column("act_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("product_plu", TableInfo.Column("product_plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("count", TableInfo.Column("count", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("available_quantity", TableInfo.Column("available_quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("production_date_time", TableInfo.Column("production_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("expiration_date_time", TableInfo.Column("expiration_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("percent", TableInfo.Column("percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("product_pallet_number", TableInfo.Column("product_pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("expiration_unit_count", TableInfo.Column("expiration_unit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("expiration_unit_type", TableInfo.Column("expiration_unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("act_disagreement_details_id", TableInfo.Column("act_disagreement_details_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementDefect: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysActDisagreementDefect.add(TableInfo.ForeignKey("act_disagreement_details", "CASCADE", "NO ACTION", listOf("act_id"), listOf("id")))
        val _indicesActDisagreementDefect: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActDisagreementDefect.add(TableInfo.Index("index_act_disagreement_defect_id", false, listOf("id"), listOf("ASC")))
        _indicesActDisagreementDefect.add(TableInfo.Index("index_act_disagreement_defect_act_id", false, listOf("act_id"), listOf("ASC")))
        val _infoActDisagreementDefect: TableInfo = TableInfo("act_disagreement_defect", _columnsActDisagreementDefect, _foreignKeysActDisagreementDefect, _indicesActDisagreementDefect)
        val _existingActDisagreementDefect: TableInfo = read(connection, "act_disagreement_defect")
        if (!_infoActDisagreementDefect.equals(_existingActDisagreementDefect)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_defect(ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementDefect + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementDefect)
        }
        val _columnsActDisagreementDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementDetails.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("date_time", TableInfo.Column("date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("pallets_plan", TableInfo.Column("pallets_plan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("pallets_fact", TableInfo.Column("pallets_fact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("vehicle_number", TableInfo.Column("vehicle_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("vehicle_status", TableInfo.Column("vehicle_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("vehicle_type", TableInfo.Column("vehicle_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("commission_decision", TableInfo.Column("commission_decision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("defect_description", TableInfo.Column("defect_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("creator", TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("director", TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("acceptor", TableInfo.Column("acceptor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("security", TableInfo.Column("security", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDetails.put("driver", TableInfo.Column("driver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActDisagreementDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActDisagreementDetails: TableInfo = TableInfo("act_disagreement_details", _columnsActDisagreementDetails, _foreignKeysActDisagreementDetails, _indicesActDisagreementDetails)
        val _existingActDisagreementDetails: TableInfo = read(connection, "act_disagreement_details")
        if (!_infoActDisagreementDetails.equals(_existingActDisagreementDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_details(ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementDetails + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementDetails)
        }
        val _columnsActDisagreement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("ttnNumber", TableInfo.Column("ttnNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("invoiceId", TableInfo.Column("invoiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("creationDate", TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("supplier", TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreement.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActDisagreement: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActDisagreement: TableInfo = TableInfo("act_disagreement", _columnsActDisagreement, _foreignKeysActDisagreement, _indicesActDisagreement)
        val _existingActDisagreement: TableInfo = read(connection, "act_disagreement")
        if (!_infoActDisagreement.equals(_existingActDisagreement)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement(ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreement + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreement)
        }
        val _columnsAlcoholPackage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlcoholPackage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("box_id", TableInfo.Column("box_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("box_number", TableInfo.Column("box_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("target_quantity", TableInfo.Column("target_quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("total_quantity", TableInfo.Column("total_quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("is_virtual", TableInfo.Column("is_virtual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("check_status", TableInfo.Column("check_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholPackage.put("article", TableInfo.Column("article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlcoholPackage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlcoholPackage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlcoholPackage: TableInfo = TableInfo("alcohol_package", _columnsAlcoholPackage, _foreignKeysAlcoholPackage, _indicesAlcoholPackage)
        val _existingAlcoholPackage: TableInfo = read(connection, "alcohol_package")
        if (!_infoAlcoholPackage.equals(_existingAlcoholPackage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |alcohol_package(ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity).
              | Expected:
              |""".trimMargin() + _infoAlcoholPackage + """
              |
              | Found:
              |""".trimMargin() + _existingAlcoholPackage)
        }
        val _columnsAlcoholSet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlcoholSet.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholSet.put("position_id", TableInfo.Column("position_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholSet.put("stamp", TableInfo.Column("stamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlcoholSet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlcoholSet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlcoholSet: TableInfo = TableInfo("alcoholset_stamp", _columnsAlcoholSet, _foreignKeysAlcoholSet, _indicesAlcoholSet)
        val _existingAlcoholSet: TableInfo = read(connection, "alcoholset_stamp")
        if (!_infoAlcoholSet.equals(_existingAlcoholSet)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |alcoholset_stamp(ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity).
              | Expected:
              |""".trimMargin() + _infoAlcoholSet + """
              |
              | Found:
              |""".trimMargin() + _existingAlcoholSet)
        }
        val _columnsPalletArrival: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPalletArrival.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("electronic_number", TableInfo.Column("electronic_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("planned_end", TableInfo.Column("planned_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("consignment_note", TableInfo.Column("consignment_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("is_blocked", TableInfo.Column("is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("pallets_count", TableInfo.Column("pallets_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("positions_count", TableInfo.Column("positions_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("alcohol_code", TableInfo.Column("alcohol_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("order_number", TableInfo.Column("order_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("packing_number", TableInfo.Column("packing_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("waybill_number", TableInfo.Column("waybill_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("veterinary_status", TableInfo.Column("veterinary_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("veterinary_status_type", TableInfo.Column("veterinary_status_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletArrival.put("delivery_method", TableInfo.Column("delivery_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPalletArrival: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPalletArrival: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPalletArrival: TableInfo = TableInfo("arrival", _columnsPalletArrival, _foreignKeysPalletArrival, _indicesPalletArrival)
        val _existingPalletArrival: TableInfo = read(connection, "arrival")
        if (!_infoPalletArrival.equals(_existingPalletArrival)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrival(ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity).
              | Expected:
              |""".trimMargin() + _infoPalletArrival + """
              |
              | Found:
              |""".trimMargin() + _existingPalletArrival)
        }
        val _columnsArrivalPalletPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArrivalPalletPosition.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("article", TableInfo.Column("article", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("item_name", TableInfo.Column("item_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("target_quantity", TableInfo.Column("target_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("image_thumbnail", TableInfo.Column("image_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("image_full_size", TableInfo.Column("image_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrivalPalletPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrivalPalletPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArrivalPalletPosition: TableInfo = TableInfo("arrival_pallet_position", _columnsArrivalPalletPosition, _foreignKeysArrivalPalletPosition, _indicesArrivalPalletPosition)
        val _existingArrivalPalletPosition: TableInfo = read(connection, "arrival_pallet_position")
        if (!_infoArrivalPalletPosition.equals(_existingArrivalPalletPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrival_pallet_position(ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalPalletPosition + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalPalletPosition)
        }
        val _columnsArrivalPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArrivalPosition.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("arrival_id", TableInfo.Column("arrival_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("article", TableInfo.Column("article", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("itemName", TableInfo.Column("itemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("itemDesc", TableInfo.Column("itemDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("unitOfMeasureCode", TableInfo.Column("unitOfMeasureCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("targetQuantity", TableInfo.Column("targetQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("packingListQuantity", TableInfo.Column("packingListQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("correctedQuantity", TableInfo.Column("correctedQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("veterinaryCertificateQuantity", TableInfo.Column("veterinaryCertificateQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("orderNumber", TableInfo.Column("orderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("lastChangeDateTime", TableInfo.Column("lastChangeDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("return_quantity", TableInfo.Column("return_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("reason_id", TableInfo.Column("reason_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("reason_name", TableInfo.Column("reason_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("packingType", TableInfo.Column("packingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("quantityAlcoSet", TableInfo.Column("quantityAlcoSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("itemType", TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("net_weight_done", TableInfo.Column("net_weight_done", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("controlCisRequiredQuantity", TableInfo.Column("controlCisRequiredQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("controlCisScannedQuantity", TableInfo.Column("controlCisScannedQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("isControlCisScanRequired", TableInfo.Column("isControlCisScanRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("isEditAfterSingleScan", TableInfo.Column("isEditAfterSingleScan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrivalPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrivalPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArrivalPosition: TableInfo = TableInfo("position", _columnsArrivalPosition, _foreignKeysArrivalPosition, _indicesArrivalPosition)
        val _existingArrivalPosition: TableInfo = read(connection, "position")
        if (!_infoArrivalPosition.equals(_existingArrivalPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |position(ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalPosition + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalPosition)
        }
        val _columnsArrivalsPallet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArrivalsPallet.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("arrival_id", TableInfo.Column("arrival_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("positions_count", TableInfo.Column("positions_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("has_difference", TableInfo.Column("has_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("is_confirmed", TableInfo.Column("is_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("violation_type_name", TableInfo.Column("violation_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("registry_weight", TableInfo.Column("registry_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("actual_weight", TableInfo.Column("actual_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("min_diff_weight", TableInfo.Column("min_diff_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("is_excess", TableInfo.Column("is_excess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalsPallet.put("is_confidential", TableInfo.Column("is_confidential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrivalsPallet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrivalsPallet: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArrivalsPallet.add(TableInfo.Index("index_arrivals_arrival_id", false, listOf("arrival_id"), listOf("ASC")))
        val _infoArrivalsPallet: TableInfo = TableInfo("arrivals_pallet", _columnsArrivalsPallet, _foreignKeysArrivalsPallet, _indicesArrivalsPallet)
        val _existingArrivalsPallet: TableInfo = read(connection, "arrivals_pallet")
        if (!_infoArrivalsPallet.equals(_existingArrivalsPallet)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrivals_pallet(ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalsPallet + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalsPallet)
        }
        val _columnsAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttachment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("parent_id", TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("mime_type", TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAttachment.add(TableInfo.Index("index_attachment_parent_id", false, listOf("parent_id"), listOf("ASC")))
        val _infoAttachment: TableInfo = TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment)
        val _existingAttachment: TableInfo = read(connection, "attachment")
        if (!_infoAttachment.equals(_existingAttachment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |attachment(ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingAttachment)
        }
        val _columnsCoTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCoTask.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("attachments_min_count", TableInfo.Column("attachments_min_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("is_commentary_required", TableInfo.Column("is_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("is_positional_commentary_required", TableInfo.Column("is_positional_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("is_scan_required", TableInfo.Column("is_scan_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTask.put("executorId", TableInfo.Column("executorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCoTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCoTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCoTask: TableInfo = TableInfo("co_task", _columnsCoTask, _foreignKeysCoTask, _indicesCoTask)
        val _existingCoTask: TableInfo = read(connection, "co_task")
        if (!_infoCoTask.equals(_existingCoTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |co_task(ru.x5.dalnetra.aura.common.database.entities.COTaskEntity).
              | Expected:
              |""".trimMargin() + _infoCoTask + """
              |
              | Found:
              |""".trimMargin() + _existingCoTask)
        }
        val _columnsCoTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCoTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("taskId", TableInfo.Column("taskId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("manual_task_state", TableInfo.Column("manual_task_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoTaskItem.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCoTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCoTaskItem.add(TableInfo.ForeignKey("co_task", "CASCADE", "NO ACTION", listOf("taskId"), listOf("taskId")))
        val _indicesCoTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCoTaskItem.add(TableInfo.Index("index_co_task_item_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoCoTaskItem: TableInfo = TableInfo("co_task_item", _columnsCoTaskItem, _foreignKeysCoTaskItem, _indicesCoTaskItem)
        val _existingCoTaskItem: TableInfo = read(connection, "co_task_item")
        if (!_infoCoTaskItem.equals(_existingCoTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |co_task_item(ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoCoTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingCoTaskItem)
        }
        val _columnsCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_auto_adaptation_allowed", TableInfo.Column("is_auto_adaptation_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory)
        val _existingCategory: TableInfo = read(connection, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |category(ru.x5.dalnetra.aura.common.database.entities.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        val _columnsComment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("taskId", TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_username", TableInfo.Column("employee_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_photo_url", TableInfo.Column("employee_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_name", TableInfo.Column("employee_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_first_name", TableInfo.Column("employee_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_last_name", TableInfo.Column("employee_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("employee_position", TableInfo.Column("employee_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComment.put("is_editable", TableInfo.Column("is_editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComment: TableInfo = TableInfo("task_comment", _columnsComment, _foreignKeysComment, _indicesComment)
        val _existingComment: TableInfo = read(connection, "task_comment")
        if (!_infoComment.equals(_existingComment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_comment(ru.x5.dalnetra.aura.common.database.entities.CommentEntity).
              | Expected:
              |""".trimMargin() + _infoComment + """
              |
              | Found:
              |""".trimMargin() + _existingComment)
        }
        val _columnsDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDepartment.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("segment_id", TableInfo.Column("segment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDepartment: TableInfo = TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment)
        val _existingDepartment: TableInfo = read(connection, "department")
        if (!_infoDepartment.equals(_existingDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |department(ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity).
              | Expected:
              |""".trimMargin() + _infoDepartment + """
              |
              | Found:
              |""".trimMargin() + _existingDepartment)
        }
        val _columnsDepartmentToCategoriesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDepartmentToCategoriesTable.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartmentToCategoriesTable.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepartmentToCategoriesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDepartmentToCategoriesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDepartmentToCategoriesTable: TableInfo = TableInfo("department_to_categories_table", _columnsDepartmentToCategoriesTable, _foreignKeysDepartmentToCategoriesTable, _indicesDepartmentToCategoriesTable)
        val _existingDepartmentToCategoriesTable: TableInfo = read(connection, "department_to_categories_table")
        if (!_infoDepartmentToCategoriesTable.equals(_existingDepartmentToCategoriesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |department_to_categories_table(ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategoriesEntity).
              | Expected:
              |""".trimMargin() + _infoDepartmentToCategoriesTable + """
              |
              | Found:
              |""".trimMargin() + _existingDepartmentToCategoriesTable)
        }
        val _columnsEmployee: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEmployee.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("account", TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("person_number", TableInfo.Column("person_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("position", TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployee.put("in_store", TableInfo.Column("in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmployee: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEmployee: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmployee: TableInfo = TableInfo("employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee)
        val _existingEmployee: TableInfo = read(connection, "employee")
        if (!_infoEmployee.equals(_existingEmployee)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |employee(ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity).
              | Expected:
              |""".trimMargin() + _infoEmployee + """
              |
              | Found:
              |""".trimMargin() + _existingEmployee)
        }
        val _columnsEmployeeToDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEmployeeToDepartment.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmployeeToDepartment.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmployeeToDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEmployeeToDepartment.add(TableInfo.ForeignKey("department", "CASCADE", "NO ACTION", listOf("department_id"), listOf("department_id")))
        _foreignKeysEmployeeToDepartment.add(TableInfo.ForeignKey("employee", "CASCADE", "NO ACTION", listOf("employee_id"), listOf("employee_id")))
        val _indicesEmployeeToDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmployeeToDepartment: TableInfo = TableInfo("employee_to_department", _columnsEmployeeToDepartment, _foreignKeysEmployeeToDepartment, _indicesEmployeeToDepartment)
        val _existingEmployeeToDepartment: TableInfo = read(connection, "employee_to_department")
        if (!_infoEmployeeToDepartment.equals(_existingEmployeeToDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |employee_to_department(ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity).
              | Expected:
              |""".trimMargin() + _infoEmployeeToDepartment + """
              |
              | Found:
              |""".trimMargin() + _existingEmployeeToDepartment)
        }
        val _columnsEquipmentTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipmentTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_id", TableInfo.Column("dto_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("sub_type", TableInfo.Column("sub_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("task_description", TableInfo.Column("task_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("api_state", TableInfo.Column("api_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_state_id", TableInfo.Column("dto_state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_category", TableInfo.Column("dto_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("start_date", TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("end_date", TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_name", TableInfo.Column("dto_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_type", TableInfo.Column("dto_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("post_action", TableInfo.Column("post_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipmentTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEquipmentTask.add(TableInfo.ForeignKey("department", "CASCADE", "CASCADE", listOf("department"), listOf("department_id")))
        _foreignKeysEquipmentTask.add(TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", listOf("assigned_to"), listOf("employee_id")))
        val _indicesEquipmentTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEquipmentTask.add(TableInfo.Index("department_index", false, listOf("department"), listOf("ASC")))
        _indicesEquipmentTask.add(TableInfo.Index("assigned_to_index", false, listOf("assigned_to"), listOf("ASC")))
        val _infoEquipmentTask: TableInfo = TableInfo("equipment_task", _columnsEquipmentTask, _foreignKeysEquipmentTask, _indicesEquipmentTask)
        val _existingEquipmentTask: TableInfo = read(connection, "equipment_task")
        if (!_infoEquipmentTask.equals(_existingEquipmentTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_task(ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentTask + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentTask)
        }
        val _columnsEquipmentTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipmentTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("sub_task_type", TableInfo.Column("sub_task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipmentTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEquipmentTaskItem.add(TableInfo.ForeignKey("equipment_task", "CASCADE", "CASCADE", listOf("task_id"), listOf("id")))
        val _indicesEquipmentTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEquipmentTaskItem.add(TableInfo.Index("task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoEquipmentTaskItem: TableInfo = TableInfo("equipment_task_item", _columnsEquipmentTaskItem, _foreignKeysEquipmentTaskItem, _indicesEquipmentTaskItem)
        val _existingEquipmentTaskItem: TableInfo = read(connection, "equipment_task_item")
        if (!_infoEquipmentTaskItem.equals(_existingEquipmentTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_task_item(ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentTaskItem)
        }
        val _columnsExpirationDateTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDateTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTask.put("execution_employee_id", TableInfo.Column("execution_employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysExpirationDateTask.add(TableInfo.ForeignKey("department", "CASCADE", "CASCADE", listOf("department"), listOf("department_id")))
        _foreignKeysExpirationDateTask.add(TableInfo.ForeignKey("employee", "CASCADE", "CASCADE", listOf("execution_employee_id"), listOf("employee_id")))
        val _indicesExpirationDateTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesExpirationDateTask.add(TableInfo.Index("expiration_date_task_department_index", false, listOf("department"), listOf("ASC")))
        _indicesExpirationDateTask.add(TableInfo.Index("expiration_date_task_assigned_to_index", false, listOf("execution_employee_id"), listOf("ASC")))
        val _infoExpirationDateTask: TableInfo = TableInfo("expirationDateTasks", _columnsExpirationDateTask, _foreignKeysExpirationDateTask, _indicesExpirationDateTask)
        val _existingExpirationDateTask: TableInfo = read(connection, "expirationDateTasks")
        if (!_infoExpirationDateTask.equals(_existingExpirationDateTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expirationDateTasks(ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateTask + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateTask)
        }
        val _columnsExpirationDateTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDateTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("task_item_id", TableInfo.Column("task_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("category_code", TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("is_markdown_done", TableInfo.Column("is_markdown_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("is_writeoff_done", TableInfo.Column("is_writeoff_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_until", TableInfo.Column("markdown_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("absent_in_gk", TableInfo.Column("absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_product_type", TableInfo.Column("markdown_product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_allowed", TableInfo.Column("markdown_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("min_markdown_price", TableInfo.Column("min_markdown_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("alcohol_set_size", TableInfo.Column("alcohol_set_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("min_retail_price", TableInfo.Column("min_retail_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateTaskItem: TableInfo = TableInfo("expirationDateTaskItems", _columnsExpirationDateTaskItem, _foreignKeysExpirationDateTaskItem, _indicesExpirationDateTaskItem)
        val _existingExpirationDateTaskItem: TableInfo = read(connection, "expirationDateTaskItems")
        if (!_infoExpirationDateTaskItem.equals(_existingExpirationDateTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expirationDateTaskItems(ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateTaskItem)
        }
        val _columnsExpirationDateTaskItemStack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDateTaskItemStack.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("task_item_id", TableInfo.Column("task_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("date_expire", TableInfo.Column("date_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("recommend_state", TableInfo.Column("recommend_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("recommend_quantity", TableInfo.Column("recommend_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItemStack.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateTaskItemStack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateTaskItemStack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateTaskItemStack: TableInfo = TableInfo("expiration_date_task_item_stack", _columnsExpirationDateTaskItemStack, _foreignKeysExpirationDateTaskItemStack, _indicesExpirationDateTaskItemStack)
        val _existingExpirationDateTaskItemStack: TableInfo = read(connection, "expiration_date_task_item_stack")
        if (!_infoExpirationDateTaskItemStack.equals(_existingExpirationDateTaskItemStack)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_task_item_stack(ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateTaskItemStack + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateTaskItemStack)
        }
        val _columnsFivePostBagToObtainCargoTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostBagToObtainCargoTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("details_id", TableInfo.Column("details_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("incident_number", TableInfo.Column("incident_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("omni_barcode", TableInfo.Column("omni_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("partner_barcode", TableInfo.Column("partner_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("plan_receipt_date", TableInfo.Column("plan_receipt_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainCargoTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostBagToObtainCargoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostBagToObtainCargoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagToObtainCargoTable: TableInfo = TableInfo("five_post_bag_to_obtain_cargo_table", _columnsFivePostBagToObtainCargoTable, _foreignKeysFivePostBagToObtainCargoTable, _indicesFivePostBagToObtainCargoTable)
        val _existingFivePostBagToObtainCargoTable: TableInfo = read(connection, "five_post_bag_to_obtain_cargo_table")
        if (!_infoFivePostBagToObtainCargoTable.equals(_existingFivePostBagToObtainCargoTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_bag_to_obtain_cargo_table(ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainCargoTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainCargoTable)
        }
        val _columnsFivePostBagToObtainDetailsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostBagToObtainDetailsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainDetailsTable.put("bag_id", TableInfo.Column("bag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainDetailsTable.put("client_order_id", TableInfo.Column("client_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainDetailsTable.put("create_date", TableInfo.Column("create_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainDetailsTable.put("order_id", TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainDetailsTable.put("partner_name", TableInfo.Column("partner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostBagToObtainDetailsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostBagToObtainDetailsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagToObtainDetailsTable: TableInfo = TableInfo("five_post_bag_to_obtain_details_table", _columnsFivePostBagToObtainDetailsTable, _foreignKeysFivePostBagToObtainDetailsTable, _indicesFivePostBagToObtainDetailsTable)
        val _existingFivePostBagToObtainDetailsTable: TableInfo = read(connection, "five_post_bag_to_obtain_details_table")
        if (!_infoFivePostBagToObtainDetailsTable.equals(_existingFivePostBagToObtainDetailsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_bag_to_obtain_details_table(ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainDetailsTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainDetailsTable)
        }
        val _columnsFivePostBagToObtainTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostBagToObtainTable.put("barcode", TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("can_be_placed", TableInfo.Column("can_be_placed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("cargoes_count", TableInfo.Column("cargoes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("rank", TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("serial_number", TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostBagToObtainTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostBagToObtainTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagToObtainTable: TableInfo = TableInfo("fivePostBagsToObtain", _columnsFivePostBagToObtainTable, _foreignKeysFivePostBagToObtainTable, _indicesFivePostBagToObtainTable)
        val _existingFivePostBagToObtainTable: TableInfo = read(connection, "fivePostBagsToObtain")
        if (!_infoFivePostBagToObtainTable.equals(_existingFivePostBagToObtainTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fivePostBagsToObtain(ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainTable)
        }
        val _columnsFivePostCargoToObtainTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostCargoToObtainTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("omni_barcode", TableInfo.Column("omni_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("client_order_id", TableInfo.Column("client_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("partner_name", TableInfo.Column("partner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("incident_id", TableInfo.Column("incident_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostCargoToObtainTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostCargoToObtainTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostCargoToObtainTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostCargoToObtainTable: TableInfo = TableInfo("five_post_cargo_to_obtain_table", _columnsFivePostCargoToObtainTable, _foreignKeysFivePostCargoToObtainTable, _indicesFivePostCargoToObtainTable)
        val _existingFivePostCargoToObtainTable: TableInfo = read(connection, "five_post_cargo_to_obtain_table")
        if (!_infoFivePostCargoToObtainTable.equals(_existingFivePostCargoToObtainTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_cargo_to_obtain_table(ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostCargoToObtainTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostCargoToObtainTable)
        }
        val _columnsFivePostInventoryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostInventoryTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("all_cargoes", TableInfo.Column("all_cargoes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("fact_cargoes", TableInfo.Column("fact_cargoes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("initiator", TableInfo.Column("initiator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("closed_at", TableInfo.Column("closed_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("expire_at", TableInfo.Column("expire_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("serial_no", TableInfo.Column("serial_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("started_at", TableInfo.Column("started_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("lost_cargoes", TableInfo.Column("lost_cargoes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("picked_up_cargoes", TableInfo.Column("picked_up_cargoes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("resort_cargoes", TableInfo.Column("resort_cargoes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("store_id", TableInfo.Column("store_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("tobacco_id", TableInfo.Column("tobacco_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryTable.put("unscanned_cargo_count", TableInfo.Column("unscanned_cargo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostInventoryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostInventoryTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostInventoryTable: TableInfo = TableInfo("five_post_inventory_table", _columnsFivePostInventoryTable, _foreignKeysFivePostInventoryTable, _indicesFivePostInventoryTable)
        val _existingFivePostInventoryTable: TableInfo = read(connection, "five_post_inventory_table")
        if (!_infoFivePostInventoryTable.equals(_existingFivePostInventoryTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_inventory_table(ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostInventoryTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostInventoryTable)
        }
        val _columnsFivePostInventoryUnscannedParcelTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostInventoryUnscannedParcelTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryUnscannedParcelTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryUnscannedParcelTable.put("client_order_id", TableInfo.Column("client_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryUnscannedParcelTable.put("omni_barcode", TableInfo.Column("omni_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryUnscannedParcelTable.put("partner_barcode", TableInfo.Column("partner_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryUnscannedParcelTable.put("partner_name", TableInfo.Column("partner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostInventoryUnscannedParcelTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostInventoryUnscannedParcelTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostInventoryUnscannedParcelTable: TableInfo = TableInfo("five_post_inventory_unscanned_parcel_table", _columnsFivePostInventoryUnscannedParcelTable, _foreignKeysFivePostInventoryUnscannedParcelTable, _indicesFivePostInventoryUnscannedParcelTable)
        val _existingFivePostInventoryUnscannedParcelTable: TableInfo = read(connection, "five_post_inventory_unscanned_parcel_table")
        if (!_infoFivePostInventoryUnscannedParcelTable.equals(_existingFivePostInventoryUnscannedParcelTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_inventory_unscanned_parcel_table(ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostInventoryUnscannedParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostInventoryUnscannedParcelTable)
        }
        val _columnsFivePostPointInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostPointInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("location_id", TableInfo.Column("location_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("point_enabled", TableInfo.Column("point_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("buffer_enabled", TableInfo.Column("buffer_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("store_id", TableInfo.Column("store_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("can_create_receive_bags_incident", TableInfo.Column("can_create_receive_bags_incident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("can_create_obtain_incident", TableInfo.Column("can_create_obtain_incident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("can_create_return_incident", TableInfo.Column("can_create_return_incident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("dynamic_capacity_enabled", TableInfo.Column("dynamic_capacity_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostPointInfo.put("link_barcode_enabled", TableInfo.Column("link_barcode_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostPointInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostPointInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostPointInfo: TableInfo = TableInfo("five_post_point_info_table", _columnsFivePostPointInfo, _foreignKeysFivePostPointInfo, _indicesFivePostPointInfo)
        val _existingFivePostPointInfo: TableInfo = read(connection, "five_post_point_info_table")
        if (!_infoFivePostPointInfo.equals(_existingFivePostPointInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_point_info_table(ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostPointInfo + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostPointInfo)
        }
        val _columnsFivePostReturnToDistributionBagTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostReturnToDistributionBagTable.put("bagId", TableInfo.Column("bagId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("creation_date", TableInfo.Column("creation_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("localized_status", TableInfo.Column("localized_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("point_type", TableInfo.Column("point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("parcels_count", TableInfo.Column("parcels_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("red_indication", TableInfo.Column("red_indication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("due_date", TableInfo.Column("due_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("car_number", TableInfo.Column("car_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("destination_name", TableInfo.Column("destination_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("warehouse_name", TableInfo.Column("warehouse_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("need_act", TableInfo.Column("need_act", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("need_car_number", TableInfo.Column("need_car_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("seal_id", TableInfo.Column("seal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("seal_created_date", TableInfo.Column("seal_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("seal_tag", TableInfo.Column("seal_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostReturnToDistributionBagTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostReturnToDistributionBagTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostReturnToDistributionBagTable: TableInfo = TableInfo("fivePostReturnToDistributionBags", _columnsFivePostReturnToDistributionBagTable, _foreignKeysFivePostReturnToDistributionBagTable, _indicesFivePostReturnToDistributionBagTable)
        val _existingFivePostReturnToDistributionBagTable: TableInfo = read(connection, "fivePostReturnToDistributionBags")
        if (!_infoFivePostReturnToDistributionBagTable.equals(_existingFivePostReturnToDistributionBagTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fivePostReturnToDistributionBags(ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostReturnToDistributionBagTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostReturnToDistributionBagTable)
        }
        val _columnsFivePostReturnToDistributionBagParcelTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostReturnToDistributionBagParcelTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("bag_id", TableInfo.Column("bag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("client_order_id", TableInfo.Column("client_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("created_date", TableInfo.Column("created_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("entry_mode", TableInfo.Column("entry_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("omni_barcode", TableInfo.Column("omni_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagParcelTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostReturnToDistributionBagParcelTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostReturnToDistributionBagParcelTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostReturnToDistributionBagParcelTable: TableInfo = TableInfo("five_post_return_to_distribution_bag_parcel_table", _columnsFivePostReturnToDistributionBagParcelTable, _foreignKeysFivePostReturnToDistributionBagParcelTable, _indicesFivePostReturnToDistributionBagParcelTable)
        val _existingFivePostReturnToDistributionBagParcelTable: TableInfo = read(connection, "five_post_return_to_distribution_bag_parcel_table")
        if (!_infoFivePostReturnToDistributionBagParcelTable.equals(_existingFivePostReturnToDistributionBagParcelTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_return_to_distribution_bag_parcel_table(ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostReturnToDistributionBagParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostReturnToDistributionBagParcelTable)
        }
        val _columnsFivePostReturnToDistributionParcelTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostReturnToDistributionParcelTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("client_order_id", TableInfo.Column("client_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("omni_barcode", TableInfo.Column("omni_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("red_indication", TableInfo.Column("red_indication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("withdrawal_OLD", TableInfo.Column("withdrawal_OLD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("incident_id", TableInfo.Column("incident_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("point_type", TableInfo.Column("point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("partner_name", TableInfo.Column("partner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("shelf_no", TableInfo.Column("shelf_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionParcelTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostReturnToDistributionParcelTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostReturnToDistributionParcelTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostReturnToDistributionParcelTable: TableInfo = TableInfo("fivePostReturnToDistributionParcels", _columnsFivePostReturnToDistributionParcelTable, _foreignKeysFivePostReturnToDistributionParcelTable, _indicesFivePostReturnToDistributionParcelTable)
        val _existingFivePostReturnToDistributionParcelTable: TableInfo = read(connection, "fivePostReturnToDistributionParcels")
        if (!_infoFivePostReturnToDistributionParcelTable.equals(_existingFivePostReturnToDistributionParcelTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fivePostReturnToDistributionParcels(ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostReturnToDistributionParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostReturnToDistributionParcelTable)
        }
        val _columnsFivePostStoreSummary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostStoreSummary.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_free_cells_in_postamat", TableInfo.Column("count_of_free_cells_in_postamat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_free_cells_in_tobacco", TableInfo.Column("count_of_free_cells_in_tobacco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_ready_to_withdrawn_from_postamat", TableInfo.Column("count_of_ready_to_withdrawn_from_postamat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_ready_to_withdrawn_from_tobacco", TableInfo.Column("count_of_ready_to_withdrawn_from_tobacco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_ready_to_withdrawn_total", TableInfo.Column("count_of_ready_to_withdrawn_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_waiting_placing_in_postamat", TableInfo.Column("count_of_waiting_placing_in_postamat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_waiting_placing_in_tobacco", TableInfo.Column("count_of_waiting_placing_in_tobacco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_waiting_placing_total", TableInfo.Column("count_of_waiting_placing_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_waiting_receipt_bags", TableInfo.Column("count_of_waiting_receipt_bags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_prepare_to_return", TableInfo.Column("count_of_prepare_to_return", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostStoreSummary.put("count_of_ready_to_ship_bags", TableInfo.Column("count_of_ready_to_ship_bags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostStoreSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostStoreSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostStoreSummary: TableInfo = TableInfo("five_post_store_summary", _columnsFivePostStoreSummary, _foreignKeysFivePostStoreSummary, _indicesFivePostStoreSummary)
        val _existingFivePostStoreSummary: TableInfo = read(connection, "five_post_store_summary")
        if (!_infoFivePostStoreSummary.equals(_existingFivePostStoreSummary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_store_summary(ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostStoreSummary + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostStoreSummary)
        }
        val _columnsInventoryLocalItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryLocalItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("current_stock", TableInfo.Column("current_stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalItem.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryLocalItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryLocalItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryLocalItem: TableInfo = TableInfo("inventory_local", _columnsInventoryLocalItem, _foreignKeysInventoryLocalItem, _indicesInventoryLocalItem)
        val _existingInventoryLocalItem: TableInfo = read(connection, "inventory_local")
        if (!_infoInventoryLocalItem.equals(_existingInventoryLocalItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local(ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryLocalItem + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryLocalItem)
        }
        val _columnsInventoryLocalTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryLocalTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("remote_document_id", TableInfo.Column("remote_document_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryLocalTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryLocalTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryLocalTask: TableInfo = TableInfo("inventory_local_task", _columnsInventoryLocalTask, _foreignKeysInventoryLocalTask, _indicesInventoryLocalTask)
        val _existingInventoryLocalTask: TableInfo = read(connection, "inventory_local_task")
        if (!_infoInventoryLocalTask.equals(_existingInventoryLocalTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local_task(ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryLocalTask + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryLocalTask)
        }
        val _columnsInventoryLocalTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryLocalTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("previous_stock", TableInfo.Column("previous_stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("allowed_for_inventory", TableInfo.Column("allowed_for_inventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("is_not_in_store", TableInfo.Column("is_not_in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTaskItem.put("is_absent_in_gk", TableInfo.Column("is_absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryLocalTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryLocalTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryLocalTaskItem: TableInfo = TableInfo("inventory_local_task_item", _columnsInventoryLocalTaskItem, _foreignKeysInventoryLocalTaskItem, _indicesInventoryLocalTaskItem)
        val _existingInventoryLocalTaskItem: TableInfo = read(connection, "inventory_local_task_item")
        if (!_infoInventoryLocalTaskItem.equals(_existingInventoryLocalTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local_task_item(ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryLocalTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryLocalTaskItem)
        }
        val _columnsInvoice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInvoice.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("ttnNumber", TableInfo.Column("ttnNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("releaseDate", TableInfo.Column("releaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("supplier", TableInfo.Column("supplier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoice.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvoice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInvoice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInvoice: TableInfo = TableInfo("invoices", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice)
        val _existingInvoice: TableInfo = read(connection, "invoices")
        if (!_infoInvoice.equals(_existingInvoice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |invoices(ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity).
              | Expected:
              |""".trimMargin() + _infoInvoice + """
              |
              | Found:
              |""".trimMargin() + _existingInvoice)
        }
        val _columnsUnaMigrationInvoiceProductTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnaMigrationInvoiceProductTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("productStock", TableInfo.Column("productStock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("defect", TableInfo.Column("defect", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("availableQuantity", TableInfo.Column("availableQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationInvoiceProductTable.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnaMigrationInvoiceProductTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnaMigrationInvoiceProductTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnaMigrationInvoiceProductTable: TableInfo = TableInfo("InvoiceProductEntity", _columnsUnaMigrationInvoiceProductTable, _foreignKeysUnaMigrationInvoiceProductTable, _indicesUnaMigrationInvoiceProductTable)
        val _existingUnaMigrationInvoiceProductTable: TableInfo = read(connection, "InvoiceProductEntity")
        if (!_infoUnaMigrationInvoiceProductTable.equals(_existingUnaMigrationInvoiceProductTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |InvoiceProductEntity(ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity).
              | Expected:
              |""".trimMargin() + _infoUnaMigrationInvoiceProductTable + """
              |
              | Found:
              |""".trimMargin() + _existingUnaMigrationInvoiceProductTable)
        }
        val _columnsItemphotosentity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsItemphotosentity.put("itemPlu", TableInfo.Column("itemPlu", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsItemphotosentity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsItemphotosentity.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsItemphotosentity.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysItemphotosentity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesItemphotosentity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoItemphotosentity: TableInfo = TableInfo("itemphotosentity", _columnsItemphotosentity, _foreignKeysItemphotosentity, _indicesItemphotosentity)
        val _existingItemphotosentity: TableInfo = read(connection, "itemphotosentity")
        if (!_infoItemphotosentity.equals(_existingItemphotosentity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |itemphotosentity(ru.x5.dalnetra.aura.common.database.entities.ItemPhotosEntity).
              | Expected:
              |""".trimMargin() + _infoItemphotosentity + """
              |
              | Found:
              |""".trimMargin() + _existingItemphotosentity)
        }
        val _columnsLayout: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayout.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayout.put("printer_id", TableInfo.Column("printer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayout.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayout.put("layout", TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayout: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayout: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLayout: TableInfo = TableInfo("layout", _columnsLayout, _foreignKeysLayout, _indicesLayout)
        val _existingLayout: TableInfo = read(connection, "layout")
        if (!_infoLayout.equals(_existingLayout)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout(ru.x5.dalnetra.aura.common.database.entities.LayoutEntity).
              | Expected:
              |""".trimMargin() + _infoLayout + """
              |
              | Found:
              |""".trimMargin() + _existingLayout)
        }
        val _columnsLayoutItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutItem.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("price_tag_state", TableInfo.Column("price_tag_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("itemState", TableInfo.Column("itemState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLayoutItem: TableInfo = TableInfo("LayoutItemEntity", _columnsLayoutItem, _foreignKeysLayoutItem, _indicesLayoutItem)
        val _existingLayoutItem: TableInfo = read(connection, "LayoutItemEntity")
        if (!_infoLayoutItem.equals(_existingLayoutItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LayoutItemEntity(ru.x5.dalnetra.aura.common.database.entities.LayoutItemEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutItem + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutItem)
        }
        val _columnsLayoutMode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutMode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutMode.put("mode", TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutMode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutMode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLayoutMode: TableInfo = TableInfo("LayoutModeEntity", _columnsLayoutMode, _foreignKeysLayoutMode, _indicesLayoutMode)
        val _existingLayoutMode: TableInfo = read(connection, "LayoutModeEntity")
        if (!_infoLayoutMode.equals(_existingLayoutMode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LayoutModeEntity(ru.x5.dalnetra.aura.common.database.entities.LayoutModeEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutMode + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutMode)
        }
        val _columnsLayoutV2: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutV2.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutV2.put("printer_id", TableInfo.Column("printer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutV2.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutV2.put("layout", TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutV2: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutV2: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLayoutV2.add(TableInfo.Index("index_layout_v2_id", false, listOf("id"), listOf("ASC")))
        _indicesLayoutV2.add(TableInfo.Index("index_layout_v2_printer_id", false, listOf("printer_id"), listOf("ASC")))
        _indicesLayoutV2.add(TableInfo.Index("index_layout_v2_name", false, listOf("name"), listOf("ASC")))
        val _infoLayoutV2: TableInfo = TableInfo("layout_v2", _columnsLayoutV2, _foreignKeysLayoutV2, _indicesLayoutV2)
        val _existingLayoutV2: TableInfo = read(connection, "layout_v2")
        if (!_infoLayoutV2.equals(_existingLayoutV2)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_v2(ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity).
              | Expected:
              |""".trimMargin() + _infoLayoutV2 + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutV2)
        }
        val _columnsLocalInventoryProductCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalInventoryProductCache.put("product_id", TableInfo.Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("quantity_per_package", TableInfo.Column("quantity_per_package", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("stock_amount", TableInfo.Column("stock_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("thumbnail_url", TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("price_per_unit", TableInfo.Column("price_per_unit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("product_unit", TableInfo.Column("product_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("local_count_qty_units_cache", TableInfo.Column("local_count_qty_units_cache", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("local_count_qty_packs_cache", TableInfo.Column("local_count_qty_packs_cache", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("updated_at_local", TableInfo.Column("updated_at_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("category_ui4_code", TableInfo.Column("category_ui4_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryProductCache.put("category_ui4_name", TableInfo.Column("category_ui4_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalInventoryProductCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalInventoryProductCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalInventoryProductCache: TableInfo = TableInfo("local_inventory_products", _columnsLocalInventoryProductCache, _foreignKeysLocalInventoryProductCache, _indicesLocalInventoryProductCache)
        val _existingLocalInventoryProductCache: TableInfo = read(connection, "local_inventory_products")
        if (!_infoLocalInventoryProductCache.equals(_existingLocalInventoryProductCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |local_inventory_products(ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity).
              | Expected:
              |""".trimMargin() + _infoLocalInventoryProductCache + """
              |
              | Found:
              |""".trimMargin() + _existingLocalInventoryProductCache)
        }
        val _columnsLocalInventoryTaskCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalInventoryTaskCache.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("inventory_id", TableInfo.Column("inventory_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("department_name", TableInfo.Column("department_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("category_description", TableInfo.Column("category_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_priority", TableInfo.Column("task_priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_state", TableInfo.Column("task_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("deadLine", TableInfo.Column("deadLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("substatus", TableInfo.Column("substatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("updated_at_millis", TableInfo.Column("updated_at_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_assigneetask_assignee_id", TableInfo.Column("task_assigneetask_assignee_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_assigneelabel", TableInfo.Column("task_assigneelabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_assigneeposition", TableInfo.Column("task_assigneeposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("task_assigneephoto_url", TableInfo.Column("task_assigneephoto_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("count_finished_first_employeetask_assignee_id", TableInfo.Column("count_finished_first_employeetask_assignee_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("count_finished_first_employeelabel", TableInfo.Column("count_finished_first_employeelabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("count_finished_first_employeeposition", TableInfo.Column("count_finished_first_employeeposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalInventoryTaskCache.put("count_finished_first_employeephoto_url", TableInfo.Column("count_finished_first_employeephoto_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalInventoryTaskCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalInventoryTaskCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalInventoryTaskCache: TableInfo = TableInfo("local_inventory_tasks", _columnsLocalInventoryTaskCache, _foreignKeysLocalInventoryTaskCache, _indicesLocalInventoryTaskCache)
        val _existingLocalInventoryTaskCache: TableInfo = read(connection, "local_inventory_tasks")
        if (!_infoLocalInventoryTaskCache.equals(_existingLocalInventoryTaskCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |local_inventory_tasks(ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity).
              | Expected:
              |""".trimMargin() + _infoLocalInventoryTaskCache + """
              |
              | Found:
              |""".trimMargin() + _existingLocalInventoryTaskCache)
        }
        val _columnsManualTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsManualTask.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("department", TableInfo.Column("department", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_commentary_required", TableInfo.Column("is_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_review_required", TableInfo.Column("is_review_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("executor_employee_id", TableInfo.Column("executor_employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_auto_closeable", TableInfo.Column("is_auto_closeable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("response_type", TableInfo.Column("response_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("receipt_document_number", TableInfo.Column("receipt_document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("order_id", TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("close_task_items_percent", TableInfo.Column("close_task_items_percent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("affordances_json", TableInfo.Column("affordances_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysManualTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManualTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoManualTask: TableInfo = TableInfo("manual_tasks", _columnsManualTask, _foreignKeysManualTask, _indicesManualTask)
        val _existingManualTask: TableInfo = read(connection, "manual_tasks")
        if (!_infoManualTask.equals(_existingManualTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |manual_tasks(ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity).
              | Expected:
              |""".trimMargin() + _infoManualTask + """
              |
              | Found:
              |""".trimMargin() + _existingManualTask)
        }
        val _columnsManualTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsManualTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("manual_task_state", TableInfo.Column("manual_task_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTaskItem.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysManualTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManualTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesManualTaskItem.add(TableInfo.Index("index_manual_tasks_items_task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoManualTaskItem: TableInfo = TableInfo("manual_tasks_items", _columnsManualTaskItem, _foreignKeysManualTaskItem, _indicesManualTaskItem)
        val _existingManualTaskItem: TableInfo = read(connection, "manual_tasks_items")
        if (!_infoManualTaskItem.equals(_existingManualTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |manual_tasks_items(ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoManualTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingManualTaskItem)
        }
        val _columnsMarkdownIndigoApplicationApproval: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationApproval.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationApproval: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationApproval: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMarkdownIndigoApplicationApproval.add(TableInfo.Index("index_markdown_indigo_application_approval_application_id", false, listOf("application_id"), listOf("ASC")))
        val _infoMarkdownIndigoApplicationApproval: TableInfo = TableInfo("markdown_application_approval", _columnsMarkdownIndigoApplicationApproval, _foreignKeysMarkdownIndigoApplicationApproval, _indicesMarkdownIndigoApplicationApproval)
        val _existingMarkdownIndigoApplicationApproval: TableInfo = read(connection, "markdown_application_approval")
        if (!_infoMarkdownIndigoApplicationApproval.equals(_existingMarkdownIndigoApplicationApproval)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_application_approval(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationApproval + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationApproval)
        }
        val _columnsMarkdownIndigoApplicationApprovalStep: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationApprovalStep.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApprovalStep.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationApprovalStep: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationApprovalStep: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationApprovalStep: TableInfo = TableInfo("markdown_application_approval_step", _columnsMarkdownIndigoApplicationApprovalStep, _foreignKeysMarkdownIndigoApplicationApprovalStep, _indicesMarkdownIndigoApplicationApprovalStep)
        val _existingMarkdownIndigoApplicationApprovalStep: TableInfo = read(connection, "markdown_application_approval_step")
        if (!_infoMarkdownIndigoApplicationApprovalStep.equals(_existingMarkdownIndigoApplicationApprovalStep)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_application_approval_step(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationApprovalStep + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationApprovalStep)
        }
        val _columnsMarkdownIndigoApplication: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplication.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("state", TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("ext_id", TableInfo.Column("ext_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplication: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplication: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplication: TableInfo = TableInfo("markdown_apps", _columnsMarkdownIndigoApplication, _foreignKeysMarkdownIndigoApplication, _indicesMarkdownIndigoApplication)
        val _existingMarkdownIndigoApplication: TableInfo = read(connection, "markdown_apps")
        if (!_infoMarkdownIndigoApplication.equals(_existingMarkdownIndigoApplication)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_apps(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplication + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplication)
        }
        val _columnsMarkdownIndigoApplicationProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("category_name", TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("stock", TableInfo.Column("stock", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("current_price", TableInfo.Column("current_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("new_price", TableInfo.Column("new_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("percent", TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("state", TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("actual_stock", TableInfo.Column("actual_stock", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("actual_current_price", TableInfo.Column("actual_current_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationProduct: TableInfo = TableInfo("markdown_application_products", _columnsMarkdownIndigoApplicationProduct, _foreignKeysMarkdownIndigoApplicationProduct, _indicesMarkdownIndigoApplicationProduct)
        val _existingMarkdownIndigoApplicationProduct: TableInfo = read(connection, "markdown_application_products")
        if (!_infoMarkdownIndigoApplicationProduct.equals(_existingMarkdownIndigoApplicationProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_application_products(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProduct + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProduct)
        }
        val _columnsMarkdownIndigoApplicationProductPromotion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProductPromotion.put("item_id", TableInfo.Column("item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("m", TableInfo.Column("m", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("n", TableInfo.Column("n", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("discountPercent", TableInfo.Column("discountPercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationProductPromotion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationProductPromotion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationProductPromotion: TableInfo = TableInfo("markdown_indigo_application_product_promotion", _columnsMarkdownIndigoApplicationProductPromotion, _foreignKeysMarkdownIndigoApplicationProductPromotion, _indicesMarkdownIndigoApplicationProductPromotion)
        val _existingMarkdownIndigoApplicationProductPromotion: TableInfo = read(connection, "markdown_indigo_application_product_promotion")
        if (!_infoMarkdownIndigoApplicationProductPromotion.equals(_existingMarkdownIndigoApplicationProductPromotion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_product_promotion(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProductPromotion + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProductPromotion)
        }
        val _columnsMarkdownIndigoApplicationProductState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProductState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductState.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductState.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationProductState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationProductState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationProductState: TableInfo = TableInfo("markdown_application_product_states", _columnsMarkdownIndigoApplicationProductState, _foreignKeysMarkdownIndigoApplicationProductState, _indicesMarkdownIndigoApplicationProductState)
        val _existingMarkdownIndigoApplicationProductState: TableInfo = read(connection, "markdown_application_product_states")
        if (!_infoMarkdownIndigoApplicationProductState.equals(_existingMarkdownIndigoApplicationProductState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_application_product_states(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductStateEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProductState + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProductState)
        }
        val _columnsMarkdownIndigoApplicationState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("short_name", TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationState: TableInfo = TableInfo("markdown_application_states", _columnsMarkdownIndigoApplicationState, _foreignKeysMarkdownIndigoApplicationState, _indicesMarkdownIndigoApplicationState)
        val _existingMarkdownIndigoApplicationState: TableInfo = read(connection, "markdown_application_states")
        if (!_infoMarkdownIndigoApplicationState.equals(_existingMarkdownIndigoApplicationState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_application_states(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationState + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationState)
        }
        val _columnsMarkdownIndigoApplicationStateHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationStateHistory.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationStateHistory.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationStateHistory.put("date", TableInfo.Column("date", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationStateHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationStateHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationStateHistory: TableInfo = TableInfo("state_history", _columnsMarkdownIndigoApplicationStateHistory, _foreignKeysMarkdownIndigoApplicationStateHistory, _indicesMarkdownIndigoApplicationStateHistory)
        val _existingMarkdownIndigoApplicationStateHistory: TableInfo = read(connection, "state_history")
        if (!_infoMarkdownIndigoApplicationStateHistory.equals(_existingMarkdownIndigoApplicationStateHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |state_history(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationStateHistory + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationStateHistory)
        }
        val _columnsMarkdownIndigoScheduleItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoScheduleItem.put("code", TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoScheduleItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoScheduleItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoScheduleItem: TableInfo = TableInfo("schedule_items", _columnsMarkdownIndigoScheduleItem, _foreignKeysMarkdownIndigoScheduleItem, _indicesMarkdownIndigoScheduleItem)
        val _existingMarkdownIndigoScheduleItem: TableInfo = read(connection, "schedule_items")
        if (!_infoMarkdownIndigoScheduleItem.equals(_existingMarkdownIndigoScheduleItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule_items(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoScheduleItem + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoScheduleItem)
        }
        val _columnsMarkdownIndigoScheduleWeekDay: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoScheduleWeekDay.put("item_code", TableInfo.Column("item_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleWeekDay.put("number", TableInfo.Column("number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleWeekDay.put("time", TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoScheduleWeekDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoScheduleWeekDay: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoScheduleWeekDay: TableInfo = TableInfo("markdown_indigo_schedule_week_day", _columnsMarkdownIndigoScheduleWeekDay, _foreignKeysMarkdownIndigoScheduleWeekDay, _indicesMarkdownIndigoScheduleWeekDay)
        val _existingMarkdownIndigoScheduleWeekDay: TableInfo = read(connection, "markdown_indigo_schedule_week_day")
        if (!_infoMarkdownIndigoScheduleWeekDay.equals(_existingMarkdownIndigoScheduleWeekDay)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_schedule_week_day(ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoScheduleWeekDay + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoScheduleWeekDay)
        }
        val _columnsMarkdownProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownProduct.put("product_id", TableInfo.Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("add_date", TableInfo.Column("add_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("category_code", TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("category_name", TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("scanned_barcode", TableInfo.Column("scanned_barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("scanned_barcode_is_cis_or_alcohol_stamp", TableInfo.Column("scanned_barcode_is_cis_or_alcohol_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("markdown_product_type", TableInfo.Column("markdown_product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("markdown_allowed", TableInfo.Column("markdown_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("quantity_for_markdown", TableInfo.Column("quantity_for_markdown", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("min_markdown_price", TableInfo.Column("min_markdown_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("max_markdown_price", TableInfo.Column("max_markdown_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("weight", TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("alcohol_set_size", TableInfo.Column("alcohol_set_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("min_retail_price", TableInfo.Column("min_retail_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownProduct.put("not_found_in_gk", TableInfo.Column("not_found_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownProduct: TableInfo = TableInfo("una_migration_markdown_product_table", _columnsMarkdownProduct, _foreignKeysMarkdownProduct, _indicesMarkdownProduct)
        val _existingMarkdownProduct: TableInfo = read(connection, "una_migration_markdown_product_table")
        if (!_infoMarkdownProduct.equals(_existingMarkdownProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |una_migration_markdown_product_table(ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownProduct + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownProduct)
        }
        var _result: RoomOpenDelegate.ValidationResult
        _result = onValidateSchema2(connection)
        if (!_result.isValid) {
          return _result
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      private fun onValidateSchema2(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNewPlanogram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogram.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogram.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogram: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewPlanogram: TableInfo = TableInfo("new_planogram", _columnsNewPlanogram, _foreignKeysNewPlanogram, _indicesNewPlanogram)
        val _existingNewPlanogram: TableInfo = read(connection, "new_planogram")
        if (!_infoNewPlanogram.equals(_existingNewPlanogram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram(ru.x5.dalnetra.aura.common.database.entities.NewPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogram + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogram)
        }
        val _columnsOldPrice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOldPrice.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPrice.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOldPrice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOldPrice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOldPrice: TableInfo = TableInfo("una_migration_oldprice_table", _columnsOldPrice, _foreignKeysOldPrice, _indicesOldPrice)
        val _existingOldPrice: TableInfo = read(connection, "una_migration_oldprice_table")
        if (!_infoOldPrice.equals(_existingOldPrice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |una_migration_oldprice_table(ru.x5.dalnetra.aura.common.database.entities.OldPriceEntity).
              | Expected:
              |""".trimMargin() + _infoOldPrice + """
              |
              | Found:
              |""".trimMargin() + _existingOldPrice)
        }
        val _columnsOldPriceProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOldPriceProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("old_price", TableInfo.Column("old_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("new_price", TableInfo.Column("new_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("price_tag_type", TableInfo.Column("price_tag_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("product_stock", TableInfo.Column("product_stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("product_unit", TableInfo.Column("product_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOldPriceProduct.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOldPriceProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOldPriceProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOldPriceProduct: TableInfo = TableInfo("una_migration_oldprice_product_table", _columnsOldPriceProduct, _foreignKeysOldPriceProduct, _indicesOldPriceProduct)
        val _existingOldPriceProduct: TableInfo = read(connection, "una_migration_oldprice_product_table")
        if (!_infoOldPriceProduct.equals(_existingOldPriceProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |una_migration_oldprice_product_table(ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity).
              | Expected:
              |""".trimMargin() + _infoOldPriceProduct + """
              |
              | Found:
              |""".trimMargin() + _existingOldPriceProduct)
        }
        val _columnsUnaMigrationPalletTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnaMigrationPalletTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationPalletTable.put("invoice_id", TableInfo.Column("invoice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnaMigrationPalletTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnaMigrationPalletTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnaMigrationPalletTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnaMigrationPalletTable: TableInfo = TableInfo("una_migration_pallet_table", _columnsUnaMigrationPalletTable, _foreignKeysUnaMigrationPalletTable, _indicesUnaMigrationPalletTable)
        val _existingUnaMigrationPalletTable: TableInfo = read(connection, "una_migration_pallet_table")
        if (!_infoUnaMigrationPalletTable.equals(_existingUnaMigrationPalletTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |una_migration_pallet_table(ru.x5.dalnetra.aura.common.database.entities.PalletEntity).
              | Expected:
              |""".trimMargin() + _infoUnaMigrationPalletTable + """
              |
              | Found:
              |""".trimMargin() + _existingUnaMigrationPalletTable)
        }
        val _columnsPendingSealAction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingSealAction.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("accompanying_sheet_number", TableInfo.Column("accompanying_sheet_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("employee_name", TableInfo.Column("employee_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("seal_numbers", TableInfo.Column("seal_numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("photos", TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSealAction.put("is_empty_body", TableInfo.Column("is_empty_body", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPendingSealAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingSealAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingSealAction: TableInfo = TableInfo("una_migration_pendingsealoperation_table", _columnsPendingSealAction, _foreignKeysPendingSealAction, _indicesPendingSealAction)
        val _existingPendingSealAction: TableInfo = read(connection, "una_migration_pendingsealoperation_table")
        if (!_infoPendingSealAction.equals(_existingPendingSealAction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |una_migration_pendingsealoperation_table(ru.x5.dalnetra.aura.common.database.entities.PendingSealActionEntity).
              | Expected:
              |""".trimMargin() + _infoPendingSealAction + """
              |
              | Found:
              |""".trimMargin() + _existingPendingSealAction)
        }
        val _columnsPhotoItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhotoItem.put("plu", TableInfo.Column("plu", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhotoItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhotoItem: TableInfo = TableInfo("photo_item", _columnsPhotoItem, _foreignKeysPhotoItem, _indicesPhotoItem)
        val _existingPhotoItem: TableInfo = read(connection, "photo_item")
        if (!_infoPhotoItem.equals(_existingPhotoItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |photo_item(ru.x5.dalnetra.aura.common.database.entities.PhotoItemEntity).
              | Expected:
              |""".trimMargin() + _infoPhotoItem + """
              |
              | Found:
              |""".trimMargin() + _existingPhotoItem)
        }
        val _columnsPlanningTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanningTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("employee_id", TableInfo.Column("employee_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanningTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanningTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanningTask: TableInfo = TableInfo("planning_task", _columnsPlanningTask, _foreignKeysPlanningTask, _indicesPlanningTask)
        val _existingPlanningTask: TableInfo = read(connection, "planning_task")
        if (!_infoPlanningTask.equals(_existingPlanningTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planning_task(ru.x5.dalnetra.aura.common.database.entities.PlanningTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPlanningTask + """
              |
              | Found:
              |""".trimMargin() + _existingPlanningTask)
        }
        val _columnsPlanningTaskHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanningTaskHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanningTaskHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanningTaskHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanningTaskHistory: TableInfo = TableInfo("planning_task_history", _columnsPlanningTaskHistory, _foreignKeysPlanningTaskHistory, _indicesPlanningTaskHistory)
        val _existingPlanningTaskHistory: TableInfo = read(connection, "planning_task_history")
        if (!_infoPlanningTaskHistory.equals(_existingPlanningTaskHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planning_task_history(ru.x5.dalnetra.aura.common.database.entities.PlanningTaskHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoPlanningTaskHistory + """
              |
              | Found:
              |""".trimMargin() + _existingPlanningTaskHistory)
        }
        val _columnsPlanogramDetailsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramDetailsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("task_updated_at", TableInfo.Column("task_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("task_completed_at", TableInfo.Column("task_completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("plu_in_count", TableInfo.Column("plu_in_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("plu_out_count", TableInfo.Column("plu_out_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("facing_in_count", TableInfo.Column("facing_in_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("facing_out_count", TableInfo.Column("facing_out_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("plu_moved_count", TableInfo.Column("plu_moved_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("facing_moved_count", TableInfo.Column("facing_moved_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("plu_face_changed_count", TableInfo.Column("plu_face_changed_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("facing_face_changed_count", TableInfo.Column("facing_face_changed_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramDetailsTable.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramDetailsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramDetailsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramDetailsTable: TableInfo = TableInfo("planogram_details", _columnsPlanogramDetailsTable, _foreignKeysPlanogramDetailsTable, _indicesPlanogramDetailsTable)
        val _existingPlanogramDetailsTable: TableInfo = read(connection, "planogram_details")
        if (!_infoPlanogramDetailsTable.equals(_existingPlanogramDetailsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_details(ru.x5.dalnetra.aura.common.database.entities.PlanogramDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramDetailsTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramDetailsTable)
        }
        val _columnsPlanogramListTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramListTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("item_count", TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("categories_ids", TableInfo.Column("categories_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramListTable.put("completed_at", TableInfo.Column("completed_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramListTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramListTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramListTable: TableInfo = TableInfo("planograms", _columnsPlanogramListTable, _foreignKeysPlanogramListTable, _indicesPlanogramListTable)
        val _existingPlanogramListTable: TableInfo = read(connection, "planograms")
        if (!_infoPlanogramListTable.equals(_existingPlanogramListTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planograms(ru.x5.dalnetra.aura.common.database.entities.PlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramListTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramListTable)
        }
        val _columnsPlanogramItemTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramItemTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("planogram_id", TableInfo.Column("planogram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("group_code", TableInfo.Column("group_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("group_name", TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramItemTable.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramItemTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramItemTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramItemTable: TableInfo = TableInfo("planogram_item_table", _columnsPlanogramItemTable, _foreignKeysPlanogramItemTable, _indicesPlanogramItemTable)
        val _existingPlanogramItemTable: TableInfo = read(connection, "planogram_item_table")
        if (!_infoPlanogramItemTable.equals(_existingPlanogramItemTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_item_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramItemTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramItemTable)
        }
        val _columnsPlanogramPositionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramPositionTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("segment_id", TableInfo.Column("segment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("shelf_number", TableInfo.Column("shelf_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("face_width", TableInfo.Column("face_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("face_height", TableInfo.Column("face_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("face_depth", TableInfo.Column("face_depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("item_count", TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("display_style", TableInfo.Column("display_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("item", TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("merch_group_code_OLD", TableInfo.Column("merch_group_code_OLD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("merch_group_code_after", TableInfo.Column("merch_group_code_after", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("segment_number_OLD", TableInfo.Column("segment_number_OLD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("segment_number_after", TableInfo.Column("segment_number_after", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("shelf_number_OLD", TableInfo.Column("shelf_number_OLD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("shelf_number_after", TableInfo.Column("shelf_number_after", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("position_number_OLD", TableInfo.Column("position_number_OLD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("position_number_after", TableInfo.Column("position_number_after", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("face_count_OLD", TableInfo.Column("face_count_OLD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("face_count_after", TableInfo.Column("face_count_after", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("display_style_OLD", TableInfo.Column("display_style_OLD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramPositionTable.put("display_style_after", TableInfo.Column("display_style_after", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramPositionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramPositionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramPositionTable: TableInfo = TableInfo("planogram_position_table", _columnsPlanogramPositionTable, _foreignKeysPlanogramPositionTable, _indicesPlanogramPositionTable)
        val _existingPlanogramPositionTable: TableInfo = read(connection, "planogram_position_table")
        if (!_infoPlanogramPositionTable.equals(_existingPlanogramPositionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_position_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramPositionTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramPositionTable)
        }
        val _columnsPlanogramSegmentTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramSegmentTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramSegmentTable.put("planogram_id", TableInfo.Column("planogram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramSegmentTable.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramSegmentTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramSegmentTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramSegmentTable: TableInfo = TableInfo("planogram_segment_table", _columnsPlanogramSegmentTable, _foreignKeysPlanogramSegmentTable, _indicesPlanogramSegmentTable)
        val _existingPlanogramSegmentTable: TableInfo = read(connection, "planogram_segment_table")
        if (!_infoPlanogramSegmentTable.equals(_existingPlanogramSegmentTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_segment_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramSegmentTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramSegmentTable)
        }
        val _columnsPlanogramTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTask.put("executorId", TableInfo.Column("executorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTask: TableInfo = TableInfo("task_planogram_table", _columnsPlanogramTask, _foreignKeysPlanogramTask, _indicesPlanogramTask)
        val _existingPlanogramTask: TableInfo = read(connection, "task_planogram_table")
        if (!_infoPlanogramTask.equals(_existingPlanogramTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_planogram_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTask + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTask)
        }
        val _columnsPlanogramTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskItem.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("merch_group_name", TableInfo.Column("merch_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskItem: TableInfo = TableInfo("task_planogram_items_table", _columnsPlanogramTaskItem, _foreignKeysPlanogramTaskItem, _indicesPlanogramTaskItem)
        val _existingPlanogramTaskItem: TableInfo = read(connection, "task_planogram_items_table")
        if (!_infoPlanogramTaskItem.equals(_existingPlanogramTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_planogram_items_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskItem)
        }
        val _columnsPlanogramTaskPlanogram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogram.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogram: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskPlanogram: TableInfo = TableInfo("planogram_task_planogram", _columnsPlanogramTaskPlanogram, _foreignKeysPlanogramTaskPlanogram, _indicesPlanogramTaskPlanogram)
        val _existingPlanogramTaskPlanogram: TableInfo = read(connection, "planogram_task_planogram")
        if (!_infoPlanogramTaskPlanogram.equals(_existingPlanogramTaskPlanogram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogram + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogram)
        }
        val _columnsPlanogramTaskPlanogramPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogramPosition.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("planogramId", TableInfo.Column("planogramId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("segment_id", TableInfo.Column("segment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("segment_id_old", TableInfo.Column("segment_id_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("shelf_id", TableInfo.Column("shelf_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("shelf_id_old", TableInfo.Column("shelf_id_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("id", TableInfo.Column("id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("itemPlu", TableInfo.Column("itemPlu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("number_old", TableInfo.Column("number_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("actual_number", TableInfo.Column("actual_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("merch_group_code_old", TableInfo.Column("merch_group_code_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("face_width", TableInfo.Column("face_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("face_width_old", TableInfo.Column("face_width_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("face_height", TableInfo.Column("face_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("face_height_old", TableInfo.Column("face_height_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("face_depth", TableInfo.Column("face_depth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("item_count", TableInfo.Column("item_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("item_count_old", TableInfo.Column("item_count_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("display_style", TableInfo.Column("display_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("display_style_old", TableInfo.Column("display_style_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPosition.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlanogramTaskPlanogramPosition.add(TableInfo.Index("index_task_planogram_positions_table_planogramId", false, listOf("planogramId"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramPosition.add(TableInfo.Index("index_task_planogram_positions_table_shelf_id", false, listOf("shelf_id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramPosition.add(TableInfo.Index("index_task_planogram_positions_table_segment_id", false, listOf("segment_id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramPosition.add(TableInfo.Index("index_task_planogram_positions_table_itemId", false, listOf("itemId"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramPosition.add(TableInfo.Index("index_task_planogram_positions_table_taskId", false, listOf("taskId"), listOf("ASC")))
        val _infoPlanogramTaskPlanogramPosition: TableInfo = TableInfo("task_planogram_positions_table", _columnsPlanogramTaskPlanogramPosition, _foreignKeysPlanogramTaskPlanogramPosition, _indicesPlanogramTaskPlanogramPosition)
        val _existingPlanogramTaskPlanogramPosition: TableInfo = read(connection, "task_planogram_positions_table")
        if (!_infoPlanogramTaskPlanogramPosition.equals(_existingPlanogramTaskPlanogramPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_planogram_positions_table(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogramPosition + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogramPosition)
        }
        val _columnsPlanogramTaskPlanogramSegment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogramSegment.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("id", TableInfo.Column("id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramSegment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramSegment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlanogramTaskPlanogramSegment.add(TableInfo.Index("index_planogram_task_planogram_segment_planogram_id", false, listOf("planogram_id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramSegment.add(TableInfo.Index("index_planogram_task_planogram_segment_task_id", false, listOf("task_id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogramSegment.add(TableInfo.Index("index_planogram_task_planogram_segment_composite_id", false, listOf("composite_id"), listOf("ASC")))
        val _infoPlanogramTaskPlanogramSegment: TableInfo = TableInfo("planogram_task_planogram_segment", _columnsPlanogramTaskPlanogramSegment, _foreignKeysPlanogramTaskPlanogramSegment, _indicesPlanogramTaskPlanogramSegment)
        val _existingPlanogramTaskPlanogramSegment: TableInfo = read(connection, "planogram_task_planogram_segment")
        if (!_infoPlanogramTaskPlanogramSegment.equals(_existingPlanogramTaskPlanogramSegment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram_segment(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogramSegment + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogramSegment)
        }
        val _columnsPlanogramTaskPlanogramShelf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogramShelf.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("segment_id", TableInfo.Column("segment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskPlanogramShelf: TableInfo = TableInfo("planogram_task_planogram_shelf", _columnsPlanogramTaskPlanogramShelf, _foreignKeysPlanogramTaskPlanogramShelf, _indicesPlanogramTaskPlanogramShelf)
        val _existingPlanogramTaskPlanogramShelf: TableInfo = read(connection, "planogram_task_planogram_shelf")
        if (!_infoPlanogramTaskPlanogramShelf.equals(_existingPlanogramTaskPlanogramShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram_shelf(ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogramShelf + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogramShelf)
        }
        val _columnsQuestionAnswer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuestionAnswer.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("question_id", TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("id", TableInfo.Column("id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("task_question_id", TableInfo.Column("task_question_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionAnswer.put("text_answer", TableInfo.Column("text_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuestionAnswer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestionAnswer: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQuestionAnswer.add(TableInfo.Index("index_poll_task_question_answer_task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoQuestionAnswer: TableInfo = TableInfo("poll_task_question_answer", _columnsQuestionAnswer, _foreignKeysQuestionAnswer, _indicesQuestionAnswer)
        val _existingQuestionAnswer: TableInfo = read(connection, "poll_task_question_answer")
        if (!_infoQuestionAnswer.equals(_existingQuestionAnswer)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |poll_task_question_answer(ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity).
              | Expected:
              |""".trimMargin() + _infoQuestionAnswer + """
              |
              | Found:
              |""".trimMargin() + _existingQuestionAnswer)
        }
        val _columnsQuestion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuestion.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("task_question_id", TableInfo.Column("task_question_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("grade_low_description", TableInfo.Column("grade_low_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("grade_high_description", TableInfo.Column("grade_high_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuestion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestion: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQuestion.add(TableInfo.Index("index_question_task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoQuestion: TableInfo = TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion)
        val _existingQuestion: TableInfo = read(connection, "question")
        if (!_infoQuestion.equals(_existingQuestion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |question(ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity).
              | Expected:
              |""".trimMargin() + _infoQuestion + """
              |
              | Found:
              |""".trimMargin() + _existingQuestion)
        }
        val _columnsPollTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPollTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("full_description", TableInfo.Column("full_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("assigned_employee_id", TableInfo.Column("assigned_employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("is_commentary_required", TableInfo.Column("is_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPollTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPollTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPollTask: TableInfo = TableInfo("poll_task", _columnsPollTask, _foreignKeysPollTask, _indicesPollTask)
        val _existingPollTask: TableInfo = read(connection, "poll_task")
        if (!_infoPollTask.equals(_existingPollTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |poll_task(ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPollTask + """
              |
              | Found:
              |""".trimMargin() + _existingPollTask)
        }
        val _columnsPortal: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPortal.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortal.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortal.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPortal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPortal: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPortal: TableInfo = TableInfo("portal", _columnsPortal, _foreignKeysPortal, _indicesPortal)
        val _existingPortal: TableInfo = read(connection, "portal")
        if (!_infoPortal.equals(_existingPortal)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |portal(ru.x5.dalnetra.aura.common.database.entities.PortalEntity).
              | Expected:
              |""".trimMargin() + _infoPortal + """
              |
              | Found:
              |""".trimMargin() + _existingPortal)
        }
        val _columnsPriceTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPriceTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPriceTag.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPriceTag.put("product_name", TableInfo.Column("product_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPriceTag.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPriceTag.put("layout", TableInfo.Column("layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPriceTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPriceTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPriceTag: TableInfo = TableInfo("price_tag", _columnsPriceTag, _foreignKeysPriceTag, _indicesPriceTag)
        val _existingPriceTag: TableInfo = read(connection, "price_tag")
        if (!_infoPriceTag.equals(_existingPriceTag)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |price_tag(ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity).
              | Expected:
              |""".trimMargin() + _infoPriceTag + """
              |
              | Found:
              |""".trimMargin() + _existingPriceTag)
        }
        val _columnsPrinter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPrinter.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("is_default", TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("is_thermo", TableInfo.Column("is_thermo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("is_aggregated", TableInfo.Column("is_aggregated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("is_markdown", TableInfo.Column("is_markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrinter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrinter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPrinter: TableInfo = TableInfo("printer", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter)
        val _existingPrinter: TableInfo = read(connection, "printer")
        if (!_infoPrinter.equals(_existingPrinter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |printer(ru.x5.dalnetra.aura.common.database.entities.PrinterEntity).
              | Expected:
              |""".trimMargin() + _infoPrinter + """
              |
              | Found:
              |""".trimMargin() + _existingPrinter)
        }
        val _columnsPrinterV2: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPrinterV2.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("is_default", TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("is_thermo", TableInfo.Column("is_thermo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("is_aggregated", TableInfo.Column("is_aggregated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("is_markdown", TableInfo.Column("is_markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinterV2.put("paper", TableInfo.Column("paper", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrinterV2: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrinterV2: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPrinterV2: TableInfo = TableInfo("printer_v2", _columnsPrinterV2, _foreignKeysPrinterV2, _indicesPrinterV2)
        val _existingPrinterV2: TableInfo = read(connection, "printer_v2")
        if (!_infoPrinterV2.equals(_existingPrinterV2)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |printer_v2(ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity).
              | Expected:
              |""".trimMargin() + _infoPrinterV2 + """
              |
              | Found:
              |""".trimMargin() + _existingPrinterV2)
        }
        val _columnsProductBarcodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductBarcodes.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductBarcodes.put("value", TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductBarcodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductBarcodes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductBarcodes: TableInfo = TableInfo("product_barcodes", _columnsProductBarcodes, _foreignKeysProductBarcodes, _indicesProductBarcodes)
        val _existingProductBarcodes: TableInfo = read(connection, "product_barcodes")
        if (!_infoProductBarcodes.equals(_existingProductBarcodes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |product_barcodes(ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity).
              | Expected:
              |""".trimMargin() + _infoProductBarcodes + """
              |
              | Found:
              |""".trimMargin() + _existingProductBarcodes)
        }
        val _columnsProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("personnelNumber", TableInfo.Column("personnelNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("additional_person_number", TableInfo.Column("additional_person_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("departments", TableInfo.Column("departments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("position", TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("in_store", TableInfo.Column("in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        val _existingProfile: TableInfo = read(connection, "profile")
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profile(ru.x5.dalnetra.aura.common.database.entities.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        val _columnsProfileSchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfileSchedule.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("date_local", TableInfo.Column("date_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("time_begin", TableInfo.Column("time_begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("time_end", TableInfo.Column("time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("actual_time_begin", TableInfo.Column("actual_time_begin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileSchedule.put("actual_time_end", TableInfo.Column("actual_time_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfileSchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfileSchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfileSchedule: TableInfo = TableInfo("profile_schedule", _columnsProfileSchedule, _foreignKeysProfileSchedule, _indicesProfileSchedule)
        val _existingProfileSchedule: TableInfo = read(connection, "profile_schedule")
        if (!_infoProfileSchedule.equals(_existingProfileSchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profile_schedule(ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoProfileSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingProfileSchedule)
        }
        val _columnsPromoProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromoProduct.put("plu", TableInfo.Column("plu", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("category_code", TableInfo.Column("category_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("promo_price", TableInfo.Column("promo_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("sign_top", TableInfo.Column("sign_top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("delivery", TableInfo.Column("delivery", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("promoTypeId", TableInfo.Column("promoTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProduct.put("productCode", TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromoProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromoProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromoProduct: TableInfo = TableInfo("promo_product", _columnsPromoProduct, _foreignKeysPromoProduct, _indicesPromoProduct)
        val _existingPromoProduct: TableInfo = read(connection, "promo_product")
        if (!_infoPromoProduct.equals(_existingPromoProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |promo_product(ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity).
              | Expected:
              |""".trimMargin() + _infoPromoProduct + """
              |
              | Found:
              |""".trimMargin() + _existingPromoProduct)
        }
        val _columnsPromotion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromotion.put("plu", TableInfo.Column("plu", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotion.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotion.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotion.put("shipment_start_date", TableInfo.Column("shipment_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotion.put("shipment_end_date", TableInfo.Column("shipment_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromotion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromotion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromotion: TableInfo = TableInfo("promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion)
        val _existingPromotion: TableInfo = read(connection, "promotion")
        if (!_infoPromotion.equals(_existingPromotion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |promotion(ru.x5.dalnetra.aura.common.database.entities.PromotionEntity).
              | Expected:
              |""".trimMargin() + _infoPromotion + """
              |
              | Found:
              |""".trimMargin() + _existingPromotion)
        }
        val _columnsSchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSchedule.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("date", TableInfo.Column("date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("time_begin", TableInfo.Column("time_begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("time_end", TableInfo.Column("time_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("actual_time_begin", TableInfo.Column("actual_time_begin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("actual_time_end", TableInfo.Column("actual_time_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSchedule: TableInfo = TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule)
        val _existingSchedule: TableInfo = read(connection, "schedule")
        if (!_infoSchedule.equals(_existingSchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule(ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingSchedule)
        }
        val _columnsSealAction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSealAction.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealAction.put("accompanying_sheet_number", TableInfo.Column("accompanying_sheet_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealAction.put("seal_count", TableInfo.Column("seal_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealAction.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealAction.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSealAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSealAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSealAction: TableInfo = TableInfo("seal_action", _columnsSealAction, _foreignKeysSealAction, _indicesSealAction)
        val _existingSealAction: TableInfo = read(connection, "seal_action")
        if (!_infoSealAction.equals(_existingSealAction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seal_action(ru.x5.dalnetra.aura.common.database.entities.SealActionEntity).
              | Expected:
              |""".trimMargin() + _infoSealAction + """
              |
              | Found:
              |""".trimMargin() + _existingSealAction)
        }
        val _columnsSealActionSealJunction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSealActionSealJunction.put("seal_action_id", TableInfo.Column("seal_action_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealActionSealJunction.put("seal_id", TableInfo.Column("seal_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSealActionSealJunction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSealActionSealJunction.add(TableInfo.ForeignKey("seal_action", "CASCADE", "NO ACTION", listOf("seal_action_id"), listOf("id")))
        _foreignKeysSealActionSealJunction.add(TableInfo.ForeignKey("seal", "RESTRICT", "NO ACTION", listOf("seal_id"), listOf("id")))
        val _indicesSealActionSealJunction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSealActionSealJunction.add(TableInfo.Index("index_seal_action_seal_junction_seal_id", false, listOf("seal_id"), listOf("ASC")))
        val _infoSealActionSealJunction: TableInfo = TableInfo("seal_action_seal_junction", _columnsSealActionSealJunction, _foreignKeysSealActionSealJunction, _indicesSealActionSealJunction)
        val _existingSealActionSealJunction: TableInfo = read(connection, "seal_action_seal_junction")
        if (!_infoSealActionSealJunction.equals(_existingSealActionSealJunction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seal_action_seal_junction(ru.x5.dalnetra.aura.common.database.entities.SealActionSealJunctionEntity).
              | Expected:
              |""".trimMargin() + _infoSealActionSealJunction + """
              |
              | Found:
              |""".trimMargin() + _existingSealActionSealJunction)
        }
        val _columnsSeal: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSeal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeal.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeal: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeal: TableInfo = TableInfo("seal", _columnsSeal, _foreignKeysSeal, _indicesSeal)
        val _existingSeal: TableInfo = read(connection, "seal")
        if (!_infoSeal.equals(_existingSeal)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seal(ru.x5.dalnetra.aura.common.database.entities.SealEntity).
              | Expected:
              |""".trimMargin() + _infoSeal + """
              |
              | Found:
              |""".trimMargin() + _existingSeal)
        }
        val _columnsSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSettings.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("params", TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSettings: TableInfo = TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings)
        val _existingSettings: TableInfo = read(connection, "settings")
        if (!_infoSettings.equals(_existingSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |settings(ru.x5.dalnetra.aura.common.database.entities.SettingsEntity).
              | Expected:
              |""".trimMargin() + _infoSettings + """
              |
              | Found:
              |""".trimMargin() + _existingSettings)
        }
        val _columnsSupermarket: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSupermarket.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("additional_number", TableInfo.Column("additional_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupermarket.put("sap_code", TableInfo.Column("sap_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSupermarket: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupermarket: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupermarket: TableInfo = TableInfo("supermarket", _columnsSupermarket, _foreignKeysSupermarket, _indicesSupermarket)
        val _existingSupermarket: TableInfo = read(connection, "supermarket")
        if (!_infoSupermarket.equals(_existingSupermarket)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |supermarket(ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity).
              | Expected:
              |""".trimMargin() + _infoSupermarket + """
              |
              | Found:
              |""".trimMargin() + _existingSupermarket)
        }
        val _columnsTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("productsCount", TableInfo.Column("productsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("departmentId", TableInfo.Column("departmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("creatorId", TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("assignedToId", TableInfo.Column("assignedToId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_comment_required", TableInfo.Column("is_comment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_position_comment_required", TableInfo.Column("is_position_comment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTask: TableInfo = TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = read(connection, "task")
        if (!_infoTask.equals(_existingTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task(ru.x5.dalnetra.aura.common.database.entities.TaskEntity).
              | Expected:
              |""".trimMargin() + _infoTask + """
              |
              | Found:
              |""".trimMargin() + _existingTask)
        }
        val _columnsTopTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTask.put("executor_id", TableInfo.Column("executor_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopTask: TableInfo = TableInfo("top_task", _columnsTopTask, _foreignKeysTopTask, _indicesTopTask)
        val _existingTopTask: TableInfo = read(connection, "top_task")
        if (!_infoTopTask.equals(_existingTopTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |top_task(ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity).
              | Expected:
              |""".trimMargin() + _infoTopTask + """
              |
              | Found:
              |""".trimMargin() + _existingTopTask)
        }
        val _columnsTopTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("top_task_id_fk", TableInfo.Column("top_task_id_fk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("category_code", TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("product_state", TableInfo.Column("product_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("price_tag_state", TableInfo.Column("price_tag_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("is_absent_in_gk", TableInfo.Column("is_absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("on_dto", TableInfo.Column("on_dto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopTaskItem.put("availability_typeset_ui4", TableInfo.Column("availability_typeset_ui4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopTaskItem: TableInfo = TableInfo("top_tasks_item", _columnsTopTaskItem, _foreignKeysTopTaskItem, _indicesTopTaskItem)
        val _existingTopTaskItem: TableInfo = read(connection, "top_tasks_item")
        if (!_infoTopTaskItem.equals(_existingTopTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |top_tasks_item(ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoTopTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingTopTaskItem)
        }
        val _columnsControlTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsControlTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("result", TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("equipment_id", TableInfo.Column("equipment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysControlTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesControlTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoControlTable: TableInfo = TableInfo("control_table", _columnsControlTable, _foreignKeysControlTable, _indicesControlTable)
        val _existingControlTable: TableInfo = read(connection, "control_table")
        if (!_infoControlTable.equals(_existingControlTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |control_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity).
              | Expected:
              |""".trimMargin() + _infoControlTable + """
              |
              | Found:
              |""".trimMargin() + _existingControlTable)
        }
        val _columnsEquipmentDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipmentDetail.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("start_date", TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("end_date", TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("post_action", TableInfo.Column("post_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentDetail.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipmentDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEquipmentDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEquipmentDetail: TableInfo = TableInfo("equipment_detail_table", _columnsEquipmentDetail, _foreignKeysEquipmentDetail, _indicesEquipmentDetail)
        val _existingEquipmentDetail: TableInfo = read(connection, "equipment_detail_table")
        if (!_infoEquipmentDetail.equals(_existingEquipmentDetail)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_detail_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentDetail + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentDetail)
        }
        val _columnsEquipment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("items_count", TableInfo.Column("items_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipment.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEquipment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEquipment: TableInfo = TableInfo("equipment_table", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment)
        val _existingEquipment: TableInfo = read(connection, "equipment_table")
        if (!_infoEquipment.equals(_existingEquipment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentEntity).
              | Expected:
              |""".trimMargin() + _infoEquipment + """
              |
              | Found:
              |""".trimMargin() + _existingEquipment)
        }
        val _columnsProductTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductTable.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductTable.put("photo", TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductTable.put("equipment_id", TableInfo.Column("equipment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductTable: TableInfo = TableInfo("product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable)
        val _existingProductTable: TableInfo = read(connection, "product_table")
        if (!_infoProductTable.equals(_existingProductTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |product_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity).
              | Expected:
              |""".trimMargin() + _infoProductTable + """
              |
              | Found:
              |""".trimMargin() + _existingProductTable)
        }
        val _columnsActDisagreementQuantity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementQuantity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("ttnNumber", TableInfo.Column("ttnNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("invoiceId", TableInfo.Column("invoiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("purchased_at", TableInfo.Column("purchased_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("supplier", TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("is_entrusted", TableInfo.Column("is_entrusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("need_input_shelf_life", TableInfo.Column("need_input_shelf_life", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementQuantity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActDisagreementQuantity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActDisagreementQuantity: TableInfo = TableInfo("incoming_table", _columnsActDisagreementQuantity, _foreignKeysActDisagreementQuantity, _indicesActDisagreementQuantity)
        val _existingActDisagreementQuantity: TableInfo = read(connection, "incoming_table")
        if (!_infoActDisagreementQuantity.equals(_existingActDisagreementQuantity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |incoming_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementQuantity + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementQuantity)
        }
        val _columnsPalletWithCountPositionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPalletWithCountPositionTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("incoming_id", TableInfo.Column("incoming_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("pallet_entrusted_flag", TableInfo.Column("pallet_entrusted_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPalletWithCountPositionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPalletWithCountPositionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPalletWithCountPositionTable.add(TableInfo.Index("index_pallet_with_count_position_table_incoming_id", false, listOf("incoming_id"), listOf("ASC")))
        val _infoPalletWithCountPositionTable: TableInfo = TableInfo("pallet_with_count_position_table", _columnsPalletWithCountPositionTable, _foreignKeysPalletWithCountPositionTable, _indicesPalletWithCountPositionTable)
        val _existingPalletWithCountPositionTable: TableInfo = read(connection, "pallet_with_count_position_table")
        if (!_infoPalletWithCountPositionTable.equals(_existingPalletWithCountPositionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pallet_with_count_position_table(ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPalletWithCountPositionTable + """
              |
              | Found:
              |""".trimMargin() + _existingPalletWithCountPositionTable)
        }
        val _columnsVacation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVacation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("begin", TableInfo.Column("begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacation.put("details", TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVacation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVacation: TableInfo = TableInfo("vacation", _columnsVacation, _foreignKeysVacation, _indicesVacation)
        val _existingVacation: TableInfo = read(connection, "vacation")
        if (!_infoVacation.equals(_existingVacation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vacation(ru.x5.dalnetra.aura.common.database.entities.VacationEntity).
              | Expected:
              |""".trimMargin() + _infoVacation + """
              |
              | Found:
              |""".trimMargin() + _existingVacation)
        }
        val _infoActDisagreementDetailsDefect: ViewInfo = ViewInfo("act_disagreement_details_defect", "CREATE VIEW `act_disagreement_details_defect` AS SELECT * FROM act_disagreement_defect")
        val _existingActDisagreementDetailsDefect: ViewInfo = ViewInfo.read(connection, "act_disagreement_details_defect")
        if (!_infoActDisagreementDetailsDefect.equals(_existingActDisagreementDetailsDefect)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_details_defect(ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsDefectView).
              | Expected:
              |""".trimMargin() + _infoActDisagreementDetailsDefect + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementDetailsDefect)
        }
        val _infoDeliveryPosition: ViewInfo = ViewInfo("delivery_position", "CREATE VIEW `delivery_position` AS SELECT *, id AS item_id FROM position")
        val _existingDeliveryPosition: ViewInfo = ViewInfo.read(connection, "delivery_position")
        if (!_infoDeliveryPosition.equals(_existingDeliveryPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |delivery_position(ru.x5.dalnetra.aura.common.database.entities.DeliveryPositionView).
              | Expected:
              |""".trimMargin() + _infoDeliveryPosition + """
              |
              | Found:
              |""".trimMargin() + _existingDeliveryPosition)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }


  /**
   * Room builds this tracker to tell observers which tables changed after a write. Only tables
   * named here can be watched, so each entity table must appear both here and in clearAllTables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Stays empty because no entity is an FTS table with shadow tables that would need mapping
    // back to a visible table.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Each view name expands into the tables it reads.
    val viewTables = mutableMapOf<String, Set<String>>()
    viewTables.put("act_disagreement_details_defect", setOf("act_disagreement_defect"))
    viewTables.put("delivery_position", setOf("position"))
    // The tracker works by name, so each string must match its entity's table name exactly or
    // changes to that table go unreported.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "itemphotosentity", "settings", "printer",
        "layout", "printer_v2", "layout_v2", "LayoutModeEntity", "LayoutItemEntity", "profile", "schedule",
        "profile_schedule", "vacation", "attachment", "planning_task", "planning_task_history",
        "employee", "task", "supermarket", "department", "department_to_categories_table", "category",
        "employee_to_department", "planograms", "planogram_details", "planogram_item_table",
        "planogram_position_table", "planogram_segment_table", "expirationDateTasks",
        "expirationDateTaskItems", "expiration_date_task_item_stack", "inventory_local_task",
        "inventory_local_task_item", "inventory_local", "top_task", "top_tasks_item", "una_migration_oldprice_table",
        "una_migration_oldprice_product_table", "task_comment", "poll_task_question_answer", "question", "poll_task", "co_task", "co_task_item",
        "una_migration_markdown_product_table", "markdown_application_approval",
        "markdown_application_approval_step", "markdown_apps", "markdown_application_products",
        "markdown_indigo_application_product_promotion", "markdown_application_product_states",
        "markdown_application_states", "state_history", "schedule_items",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_tasks", "manual_tasks_items", "portal",
        "local_inventory_products", "local_inventory_tasks", "product_barcodes", "arrival",
        "arrivals_pallet", "alcohol_package", "position", "alcoholset_stamp", "arrival_pallet_position",
        "new_planogram", "task_planogram_table", "task_planogram_items_table", "planogram_task_planogram", "task_planogram_positions_table",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "incoming_table",
        "pallet_with_count_position_table", "una_migration_pendingsealoperation_table", "seal_action", "seal", "seal_action_seal_junction",
        "equipment_table", "equipment_detail_table", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoices", "una_migration_pallet_table", "InvoiceProductEntity", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info_table", "fivePostReturnToDistributionBags",
        "five_post_return_to_distribution_bag_parcel_table", "fivePostReturnToDistributionParcels",
        "fivePostBagsToObtain", "five_post_bag_to_obtain_details_table",
        "five_post_bag_to_obtain_cargo_table", "five_post_inventory_table",
        "five_post_inventory_unscanned_parcel_table", "promo_product", "promotion",
        "act_disagreement_details_defect", "delivery_position")
  }

  /**
   * Empties every table but keeps the schema, so the database stays usable without a migration or
   * recreation.
   */
  public override fun clearAllTables() {
    // Passing true tells Room the schema has foreign keys, so their checks are deferred or
    // switched off while the deletes run. That is why the tables can be listed in any order, child
    // or parent first, without a constraint failing partway through.
    super.performClear(true, "itemphotosentity", "settings", "printer", "layout", "printer_v2", "layout_v2",
        "LayoutModeEntity", "LayoutItemEntity", "profile", "schedule", "profile_schedule", "vacation", "attachment",
        "planning_task", "planning_task_history", "employee", "task", "supermarket", "department",
        "department_to_categories_table", "category", "employee_to_department", "planograms",
        "planogram_details", "planogram_item_table", "planogram_position_table",
        "planogram_segment_table", "expirationDateTasks", "expirationDateTaskItems",
        "expiration_date_task_item_stack", "inventory_local_task", "inventory_local_task_item",
        "inventory_local", "top_task", "top_tasks_item", "una_migration_oldprice_table", "una_migration_oldprice_product_table", "task_comment",
        "poll_task_question_answer", "question", "poll_task", "co_task", "co_task_item", "una_migration_markdown_product_table",
        "markdown_application_approval", "markdown_application_approval_step",
        "markdown_apps", "markdown_application_products",
        "markdown_indigo_application_product_promotion", "markdown_application_product_states",
        "markdown_application_states", "state_history", "schedule_items",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_tasks", "manual_tasks_items", "portal",
        "local_inventory_products", "local_inventory_tasks", "product_barcodes", "arrival",
        "arrivals_pallet", "alcohol_package", "position", "alcoholset_stamp", "arrival_pallet_position",
        "new_planogram", "task_planogram_table", "task_planogram_items_table", "planogram_task_planogram", "task_planogram_positions_table",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "incoming_table",
        "pallet_with_count_position_table", "una_migration_pendingsealoperation_table", "seal_action", "seal", "seal_action_seal_junction",
        "equipment_table", "equipment_detail_table", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoices", "una_migration_pallet_table", "InvoiceProductEntity", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info_table", "fivePostReturnToDistributionBags",
        "five_post_return_to_distribution_bag_parcel_table", "fivePostReturnToDistributionParcels",
        "fivePostBagsToObtain", "five_post_bag_to_obtain_details_table",
        "five_post_bag_to_obtain_cargo_table", "five_post_inventory_table",
        "five_post_inventory_unscanned_parcel_table", "promotion", "promo_product")
  }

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

  /**
   * This returns a new, empty set on every call, so the database needs no AutoMigrationSpec
   * instances. Adding a spec-based auto-migration would mean listing its class here and building
   * the matching migration in createAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out
      AutoMigrationSpec>> {
    // The set is mutable only while it is built here; callers receive it as a read-only Set.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The map of spec instances is never read, and the returned list is always empty. Schema changes
   * between versions are therefore not handled by anything in this class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the instance cached in its Lazy. Repeated calls over the life of this
   * database object therefore share one DAO, and keeping the returned reference is equivalent to
   * calling again.
   */
  public override fun itemPhotosDao(): ItemPhotosDao = _itemPhotosDao.value

  public override fun settingsDao(): SettingsDao = _settingsDao.value

  public override fun printerDao(): PrinterDao = _printerDao.value

  public override fun layoutDao(): LayoutDao = _layoutDao.value

  public override fun printerV2Dao(): PrinterV2Dao = _printerV2Dao.value

  public override fun layoutV2Dao(): LayoutV2Dao = _layoutV2Dao.value

  public override fun layoutItemDao(): LayoutItemDao = _layoutItemDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun planningTasksDao(): PlanningTasksDao = _planningTasksDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun departmentDao(): DepartmentDao = _departmentDao.value

  public override fun supermarketDao(): SupermarketDao = _supermarketDao.value

  public override fun scheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun vacationDao(): VacationDao = _vacationDao.value

  public override fun planogramDao(): PlanogramDao = _planogramDao.value

  public override fun planogramDetailsDao(): PlanogramDetailsDao = _planogramDetailsDao.value

  public override fun expirationDateTaskDao(): ExpirationDateTaskDao = _expirationDateTaskDao.value

  /**
   * The accessor is named invoiceList, not invoiceListDao, even though it returns InvoiceListDao.
   * Renaming it here alone will not compile, because the name comes from the overridden member.
   */
  public override fun invoiceList(): InvoiceListDao = _invoiceListDao.value

  public override fun palletDao(): PalletDao = _palletDao.value

  public override fun invoiceProductDao(): InvoiceProductDao = _invoiceProductDao.value

  /**
   * InventoryLocalDao, InventoryLocalTaskDao and LocalInventoryTaskCacheDao are three distinct
   * types, each with its own instance. Their accessor names do not line up one-to-one with the
   * type names.
   */
  public override fun inventoryLocalDao(): InventoryLocalDao = _inventoryLocalDao.value

  public override fun inventoryLocalTaskDao(): InventoryLocalTaskDao = _inventoryLocalTaskDao.value

  public override fun employeeDao(): EmployeeDao = _employeeDao.value

  public override fun profileScheduleDao(): ProfileScheduleDao = _profileScheduleDao.value

  public override fun topTaskDao(): TopTaskDao = _topTaskDao.value

  public override fun oldPriceDao(): OldPriceDao = _oldPriceDao.value

  public override fun oldPriceProductDao(): OldPriceProductDao = _oldPriceProductDao.value

  public override fun taskCommentDao(): TaskCommentDao = _taskCommentDao.value

  public override fun pollTaskDao(): PollTaskDao = _pollTaskDao.value

  public override fun markdownDao(): MarkdownDao = _markdownDao.value

  public override fun markdownIndigoDao(): MarkdownIndigoDao = _markdownIndigoDao.value

  public override fun priceTagDao(): PriceTagDao = _priceTagDao.value

  /**
   * The field is spelled _cOTaskDao while the accessor is coTaskDao. Both refer to the same single
   * COTaskDao instance.
   */
  public override fun coTaskDao(): COTaskDao = _cOTaskDao.value

  public override fun manualTaskDao(): ManualTaskDao = _manualTaskDao.value

  public override fun portalDao(): PortalDao = _portalDao.value

  /**
   * localInventoryTaskDao returns the cache type LocalInventoryTaskCacheDao, not
   * InventoryLocalTaskDao. The latter has its own accessor, inventoryLocalTaskDao.
   */
  public override fun localInventoryTaskDao(): LocalInventoryTaskCacheDao =
      _localInventoryTaskCacheDao.value

  public override fun planogramTaskDao(): PlanogramTaskDao = _planogramTaskDao.value

  public override fun arrivalDao(): ArrivalDao = _arrivalDao.value

  public override fun alcoholSetStampDao(): AlcoholSetStampDao = _alcoholSetStampDao.value

  public override fun alcoholPackageDao(): AlcoholPackageDao = _alcoholPackageDao.value

  /**
   * From here the accessor names drop the UnaMigration prefix used by the types and fields.
   * incomingDao and palletWithCountPositionDao return UnaMigration DAOs.
   */
  public override fun incomingDao(): UnaMigrationIncomingDao = _unaMigrationIncomingDao.value

  public override
      fun palletWithCountPositionDao(): UnaMigrationPalletWithCountPositionDao =
      _unaMigrationPalletWithCountPositionDao.value

  /**
   * PendingSealOperationDao and SealActionDao are separate types held in separate Lazy fields.
   * Fetching one never builds the other.
   */
  public override fun pendingSealOperationDao(): PendingSealOperationDao =
      _pendingSealOperationDao.value

  public override fun sealActionDao(): SealActionDao = _sealActionDao.value

  /**
   * equipmentDao, equipmentDetailDao, equipmentProductDao and equipmentControlDao all return
   * UnaMigration types. EquipmentTaskDao and EquipmentTaskItemDao, returned by the two accessors
   * after these, are different types with their own instances.
   */
  public override fun equipmentDao(): UnaMigrationEquipmentDao = _unaMigrationEquipmentDao.value

  public override fun equipmentDetailDao(): UnaMigrationEquipmentDetailDao =
      _unaMigrationEquipmentDetailDao.value

  public override fun equipmentProductDao(): UnaMigrationEquipmentProductDao =
      _unaMigrationEquipmentProductDao.value

  public override fun equipmentControlDao(): UnaMigrationEquipmentControlDao =
      _unaMigrationEquipmentControlDao.value

  public override fun equipmentTaskDao(): EquipmentTaskDao = _equipmentTaskDao.value

  public override fun equipmentTaskItemDao(): EquipmentTaskItemDao = _equipmentTaskItemDao.value

  /**
   * PhotoItemDao is separate from ItemPhotosDao; each is built and cached on its own.
   */
  public override fun photoItemDao(): PhotoItemDao = _photoItemDao.value

  /**
   * ActDisagreementDao and ActsDisagreementDao differ by one letter but are distinct types with
   * distinct cached instances. Swapping the two accessors would not type-check, since each
   * override is bound to its own return type.
   */
  public override fun actDisagreementDao(): ActDisagreementDao = _actDisagreementDao.value

  public override fun actsDisagreementDao(): ActsDisagreementDao = _actsDisagreementDao.value

  public override fun actDisagreementDetailsDao(): ActDisagreementDetailsDao =
      _actDisagreementDetailsDao.value

  public override fun actDisagreementDefectDao(): ActDisagreementDefectDao =
      _actDisagreementDefectDao.value

  public override fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao =
      _actDisagreementAttachmentDao.value

  public override fun fivePostCargoToObtainDao(): FivePostCargoToObtainDao =
      _fivePostCargoToObtainDao.value

  public override fun fivePostStoreSummaryDao(): FivePostStoreSummaryDao =
      _fivePostStoreSummaryDao.value

  public override fun fivePostPointInfoDao(): FivePostPointInfoDao = _fivePostPointInfoDao.value

  /**
   * The bags and parcels return-to-distribution DAOs are separate types. Each accessor builds only
   * its own instance on first use.
   */
  public override fun fivePostReturnToDistributionBagsDao(): FivePostReturnToDistributionBagsDao =
      _fivePostReturnToDistributionBagsDao.value

  public override
      fun fivePostReturnToDistributionParcelsDao(): FivePostReturnToDistributionParcelsDao =
      _fivePostReturnToDistributionParcelsDao.value

  /**
   * FivePostBagToObtainDao and FivePostCargoToObtainDao are distinct types, each held in its own
   * Lazy field and returned by its own accessor.
   */
  public override fun fivePostBagToObtainDao(): FivePostBagToObtainDao = _fivePostBagToObtainDao.value

  public override fun fivePostInventoryDao(): FivePostInventoryDao = _fivePostInventoryDao.value

  public override fun promoDao(): PromoDao = _promoDao.value

  // Factories that build each DAO implementation bound to this database.
  internal companion object {
    /**
     * Every factory builds a new object on each call and keeps nothing, so two calls give two
     * separate DAO instances. A caller that wants a single shared DAO per database has to keep the
     * first result itself.
     */
    public fun createSupermarketDao(database: Database_Impl): SupermarketDao_Impl {
      return SupermarketDao_Impl(database)
    }

    /**
     * The factories sit in a companion object, which has no database of its own. That is why each
     * one takes the database as a parameter instead of using this.
     */
    public fun createScheduleDao(database: Database_Impl): ScheduleDao_Impl {
      return ScheduleDao_Impl(database)
    }

    /**
     * The parameter type is not nullable, so Kotlin callers cannot pass null. No factory checks
     * its argument beyond that.
     */
    public fun createVacationDao(database: Database_Impl): VacationDao_Impl {
      return VacationDao_Impl(database)
    }

    /**
     * The factories do not depend on each other, so the order they are declared in has no effect.
     * Creating one DAO never creates another.
     */
    public fun createPlanogramDao(database: Database_Impl): PlanogramDao_Impl {
      return PlanogramDao_Impl(database)
    }

    public fun createPlanogramDetailsDao(database: Database_Impl): PlanogramDetailsDao_Impl {
      return PlanogramDetailsDao_Impl(database)
    }

    public fun createExpirationDateTaskDao(database: Database_Impl): ExpirationDateTaskDao_Impl {
      return ExpirationDateTaskDao_Impl(database)
    }

    public fun createInvoiceListDao(database: Database_Impl): InvoiceListDao_Impl {
      return InvoiceListDao_Impl(database)
    }

    public fun createPalletDao(database: Database_Impl): PalletDao_Impl {
      return PalletDao_Impl(database)
    }

    public fun createInvoiceProductDao(database: Database_Impl): InvoiceProductDao_Impl {
      return InvoiceProductDao_Impl(database)
    }

    public fun createInventoryLocalDao(database: Database_Impl): InventoryLocalDao_Impl {
      return InventoryLocalDao_Impl(database)
    }

    public fun createInventoryLocalTaskDao(database: Database_Impl): InventoryLocalTaskDao_Impl {
      return InventoryLocalTaskDao_Impl(database)
    }

    public fun createEmployeeDao(database: Database_Impl): EmployeeDao_Impl {
      return EmployeeDao_Impl(database)
    }

    public fun createProfileScheduleDao(database: Database_Impl): ProfileScheduleDao_Impl {
      return ProfileScheduleDao_Impl(database)
    }

    public fun createTopTaskDao(database: Database_Impl): TopTaskDao_Impl {
      return TopTaskDao_Impl(database)
    }

    public fun createOldPriceDao(database: Database_Impl): OldPriceDao_Impl {
      return OldPriceDao_Impl(database)
    }

    public fun createOldPriceProductDao(database: Database_Impl): OldPriceProductDao_Impl {
      return OldPriceProductDao_Impl(database)
    }

    public fun createTaskCommentDao(database: Database_Impl): TaskCommentDao_Impl {
      return TaskCommentDao_Impl(database)
    }

    public fun createPollTaskDao(database: Database_Impl): PollTaskDao_Impl {
      return PollTaskDao_Impl(database)
    }

    public fun createMarkdownDao(database: Database_Impl): MarkdownDao_Impl {
      return MarkdownDao_Impl(database)
    }

    public fun createMarkdownIndigoDao(database: Database_Impl): MarkdownIndigoDao_Impl {
      return MarkdownIndigoDao_Impl(database)
    }

    public fun createPriceTagDao(database: Database_Impl): PriceTagDao_Impl {
      return PriceTagDao_Impl(database)
    }

    /**
     * The class name is used exactly as written, so this factory and its return type must keep the
     * same spelling as the DAO class they build.
     */
    public fun createCOTaskDao(database: Database_Impl): COTaskDao_Impl {
      return COTaskDao_Impl(database)
    }

    public fun createManualTaskDao(database: Database_Impl): ManualTaskDao_Impl {
      return ManualTaskDao_Impl(database)
    }

    public fun createPortalDao(database: Database_Impl): PortalDao_Impl {
      return PortalDao_Impl(database)
    }

    public fun createLocalInventoryTaskCacheDao(database: Database_Impl): LocalInventoryTaskCacheDao_Impl {
      return LocalInventoryTaskCacheDao_Impl(database)
    }

    public fun createPlanogramTaskDao(database: Database_Impl): PlanogramTaskDao_Impl {
      return PlanogramTaskDao_Impl(database)
    }

    public fun createArrivalDao(database: Database_Impl): ArrivalDao_Impl {
      return ArrivalDao_Impl(database)
    }

    public fun createAlcoholSetStampDao(database: Database_Impl): AlcoholSetStampDao_Impl {
      return AlcoholSetStampDao_Impl(database)
    }

    public fun createAlcoholPackageDao(database: Database_Impl): AlcoholPackageDao_Impl {
      return AlcoholPackageDao_Impl(database)
    }

    /**
     * The UnaMigration factories each return a different class. Each one needs its own factory,
     * and swapping one return type for a sibling would no longer match what callers expect.
     */
    public fun createUnaMigrationIncomingDao(database: Database_Impl): UnaMigrationIncomingDao_Impl {
      return UnaMigrationIncomingDao_Impl(database)
    }

    public fun createUnaMigrationPalletWithCountPositionDao(database: Database_Impl): UnaMigrationPalletWithCountPositionDao_Impl {
      return UnaMigrationPalletWithCountPositionDao_Impl(database)
    }

    public fun createPendingSealOperationDao(database: Database_Impl): PendingSealOperationDao_Impl {
      return PendingSealOperationDao_Impl(database)
    }

    public fun createSealActionDao(database: Database_Impl): SealActionDao_Impl {
      return SealActionDao_Impl(database)
    }

    public fun createUnaMigrationEquipmentDao(database: Database_Impl): UnaMigrationEquipmentDao_Impl {
      return UnaMigrationEquipmentDao_Impl(database)
    }

    public fun createUnaMigrationEquipmentDetailDao(database: Database_Impl): UnaMigrationEquipmentDetailDao_Impl {
      return UnaMigrationEquipmentDetailDao_Impl(database)
    }

    public fun createUnaMigrationEquipmentProductDao(database: Database_Impl): UnaMigrationEquipmentProductDao_Impl {
      return UnaMigrationEquipmentProductDao_Impl(database)
    }

    public fun createUnaMigrationEquipmentControlDao(database: Database_Impl): UnaMigrationEquipmentControlDao_Impl {
      return UnaMigrationEquipmentControlDao_Impl(database)
    }

    public fun createEquipmentTaskDao(database: Database_Impl): EquipmentTaskDao_Impl {
      return EquipmentTaskDao_Impl(database)
    }

    public fun createEquipmentTaskItemDao(database: Database_Impl): EquipmentTaskItemDao_Impl {
      return EquipmentTaskItemDao_Impl(database)
    }

    public fun createPhotoItemDao(database: Database_Impl): PhotoItemDao_Impl {
      return PhotoItemDao_Impl(database)
    }

    /**
     * ActDisagreementDao_Impl and ActsDisagreementDao_Impl are separate classes, differing only by
     * the "s". Merging the two factories, or swapping one for the other, would hand callers the
     * wrong DAO type.
     */
    public fun createActDisagreementDao(database: Database_Impl): ActDisagreementDao_Impl {
      return ActDisagreementDao_Impl(database)
    }

    public fun createActsDisagreementDao(database: Database_Impl): ActsDisagreementDao_Impl {
      return ActsDisagreementDao_Impl(database)
    }

    public fun createActDisagreementDetailsDao(database: Database_Impl): ActDisagreementDetailsDao_Impl {
      return ActDisagreementDetailsDao_Impl(database)
    }

    public fun createActDisagreementDefectDao(database: Database_Impl): ActDisagreementDefectDao_Impl {
      return ActDisagreementDefectDao_Impl(database)
    }

    public fun createActDisagreementAttachmentDao(database: Database_Impl): ActDisagreementAttachmentDao_Impl {
      return ActDisagreementAttachmentDao_Impl(database)
    }

    public fun createFivePostCargoToObtainDao(database: Database_Impl): FivePostCargoToObtainDao_Impl {
      return FivePostCargoToObtainDao_Impl(database)
    }

    public fun createFivePostStoreSummaryDao(database: Database_Impl): FivePostStoreSummaryDao_Impl {
      return FivePostStoreSummaryDao_Impl(database)
    }

    public fun createFivePostPointInfoDao(database: Database_Impl): FivePostPointInfoDao_Impl {
      return FivePostPointInfoDao_Impl(database)
    }

    /**
     * The Bags and Parcels factories return different classes even though their names are close.
     * Keep each paired with its own return type.
     */
    public fun createFivePostReturnToDistributionBagsDao(database: Database_Impl): FivePostReturnToDistributionBagsDao_Impl {
      return FivePostReturnToDistributionBagsDao_Impl(database)
    }

    public fun createFivePostReturnToDistributionParcelsDao(database: Database_Impl): FivePostReturnToDistributionParcelsDao_Impl {
      return FivePostReturnToDistributionParcelsDao_Impl(database)
    }

    public fun createFivePostBagToObtainDao(database: Database_Impl): FivePostBagToObtainDao_Impl {
      return FivePostBagToObtainDao_Impl(database)
    }

    public fun createFivePostInventoryDao(database: Database_Impl): FivePostInventoryDao_Impl {
      return FivePostInventoryDao_Impl(database)
    }

    /**
     * A DAO added to the database needs a factory here in the same form: take a Database_Impl,
     * pass it to the DAO constructor, and return the concrete _Impl type.
     */
    public fun createPromoDao(database: Database_Impl): PromoDao_Impl {
      return PromoDao_Impl(database)
    }
  }
}
