package ru.x5.dalnetra.aura.common.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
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

  /**
   * Room builds this tracker to tell observers which tables changed after a write. Only tables
   * named here can be watched, so each entity table must appear both here and in clearAllTables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Stays empty because no entity is an FTS table with shadow tables that would need mapping
    // back to a visible table.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Stays empty because no database view is declared, so no view name needs expanding into the
    // tables it reads.
    val viewTables = mutableMapOf<String, Set<String>>()
    // The tracker works by name, so each string must match its entity's table name exactly or
    // changes to that table go unreported.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "item_photos", "settings", "printer",
        "layout", "printer_v2", "layout_v2", "layout_mode", "layout_item", "profile", "schedule",
        "profile_schedule", "vacation", "attachment", "planning_task", "planning_task_history",
        "employee", "task", "supermarket", "department", "department_to_categories_table", "category",
        "employee_to_department", "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_position_table", "planogram_segment_table", "expiration_date_task",
        "expiration_date_task_item", "expiration_date_task_item_stack", "inventory_local_task",
        "inventory_local_task_item", "inventory_local_item", "top_task", "top_task_item", "old_price",
        "old_price_product", "comment", "question_answer", "question", "poll_task", "co_task", "co_task_item",
        "markdown_product", "markdown_indigo_application_approval",
        "markdown_indigo_application_approval_step", "markdown_indigo_application", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion", "markdown_indigo_application_product_state",
        "markdown_indigo_application_state", "markdown_indigo_application_state_history", "markdown_indigo_schedule_item",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_task", "manual_task_item", "portal",
        "local_inventory_product_cache", "local_inventory_task_cache", "product_barcodes", "pallet_arrival",
        "arrivals_pallet", "alcohol_package", "arrival_position", "alcohol_set", "arrival_pallet_position",
        "new_planogram", "planogram_task", "planogram_task_item", "planogram_task_planogram", "planogram_task_planogram_position",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "act_disagreement_quantity",
        "pallet_with_count_position_table", "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "equipment", "equipment_detail", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "una_migration_pallet_table", "una_migration_invoice_product_table", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info", "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_return_to_distribution_parcel_table",
        "five_post_bag_to_obtain_table", "five_post_bag_to_obtain_details_table",
        "five_post_bag_to_obtain_cargo_table", "five_post_inventory_table",
        "five_post_inventory_unscanned_parcel_table", "promo_product", "promotion")
  }

  /**
   * Empties every table but keeps the schema, so the database stays usable without a migration or
   * recreation.
   */
  public override fun clearAllTables() {
    // Passing true tells Room the schema has foreign keys, so their checks are deferred or
    // switched off while the deletes run. That is why the tables can be listed in any order, child
    // or parent first, without a constraint failing partway through.
    super.performClear(true, "item_photos", "settings", "printer", "layout", "printer_v2", "layout_v2",
        "layout_mode", "layout_item", "profile", "schedule", "profile_schedule", "vacation", "attachment",
        "planning_task", "planning_task_history", "employee", "task", "supermarket", "department",
        "department_to_categories_table", "category", "employee_to_department", "planogram_list_table",
        "planogram_details_table", "planogram_item_table", "planogram_position_table",
        "planogram_segment_table", "expiration_date_task", "expiration_date_task_item",
        "expiration_date_task_item_stack", "inventory_local_task", "inventory_local_task_item",
        "inventory_local_item", "top_task", "top_task_item", "old_price", "old_price_product", "comment",
        "question_answer", "question", "poll_task", "co_task", "co_task_item", "markdown_product",
        "markdown_indigo_application_approval", "markdown_indigo_application_approval_step",
        "markdown_indigo_application", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion", "markdown_indigo_application_product_state",
        "markdown_indigo_application_state", "markdown_indigo_application_state_history", "markdown_indigo_schedule_item",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_task", "manual_task_item", "portal",
        "local_inventory_product_cache", "local_inventory_task_cache", "product_barcodes", "pallet_arrival",
        "arrivals_pallet", "alcohol_package", "arrival_position", "alcohol_set", "arrival_pallet_position",
        "new_planogram", "planogram_task", "planogram_task_item", "planogram_task_planogram", "planogram_task_planogram_position",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "act_disagreement_quantity",
        "pallet_with_count_position_table", "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "equipment", "equipment_detail", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "una_migration_pallet_table", "una_migration_invoice_product_table", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info", "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_return_to_distribution_parcel_table",
        "five_post_bag_to_obtain_table", "five_post_bag_to_obtain_details_table",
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
