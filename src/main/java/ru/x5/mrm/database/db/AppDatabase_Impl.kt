package ru.x5.mrm.database.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.Lazy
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
 * Holds one DAO per interface, each behind its own Lazy, so creating the database builds none of
 * the DAO objects up front. Each one is built on its first read, and only DAOs that
 * are actually reached cost anything. Every DAO gets this same database instance as its
 * constructor argument, so all of them share its connection and transaction state.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * The `lazy` with no mode argument is synchronized. The first thread to read `value` runs the
   * block, and threads arriving at the same time wait and receive that same object. Later reads
   * return the cached instance, so each DAO type has exactly one instance per database object.
   * Inside the block `this` is the enclosing database, not the Lazy. Because the block only runs
   * after construction has finished, the DAO never receives a half-built database. If an `_Impl`
   * constructor throws, nothing is cached: the exception reaches the caller, and the next read
   * runs the block again. A new DAO should follow the same shape, with the interface type on the
   * field and its `_Impl` class in the block, so it keeps these properties.
   */
  private val _sectionTaskCounterDao: Lazy<SectionTaskCounterDao> = lazy {
    SectionTaskCounterDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
      ProfileDao_Impl(this)
  }

  private val _departmentDao: Lazy<DepartmentDao> = lazy {
      DepartmentDao_Impl(this)
  }

  private val _contactDao: Lazy<ContactDao> = lazy {
      ContactDao_Impl(this)
  }

  private val _supermarketDao: Lazy<SupermarketDao> = lazy {
      SupermarketDao_Impl(this)
  }

  private val _portalDao: Lazy<PortalDao> = lazy {
      PortalDao_Impl(this)
  }

  private val _employeeDao: Lazy<EmployeeDao> = lazy {
      EmployeeDao_Impl(this)
  }

  /**
   * A new DAO follows the same shape: a private Lazy property of the DAO interface type whose
   * block builds the implementation with this database.
   */
  private val _taskDao: Lazy<TaskDao> = lazy {
      TaskDao_Impl(this)
  }

  private val _filterDao: Lazy<FilterDao> = lazy {
      FilterDao_Impl(this)
  }

  private val _claimDao: Lazy<ClaimDao> = lazy {
      ClaimDao_Impl(this)
  }

  private val _taskCommentDao: Lazy<TaskCommentDao> = lazy {
      TaskCommentDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
      CategoryDao_Impl(this)
  }

  private val _oldPriceDao: Lazy<OldPriceDao> = lazy {
      OldPriceDao_Impl(this)
  }

  private val _oldPriceProductDao: Lazy<OldPriceProductDao> = lazy {
      OldPriceProductDao_Impl(this)
  }

  private val _expirationDateDao: Lazy<ExpirationDateDao> = lazy {
      ExpirationDateDao_Impl(this)
  }

  private val _expirationDateTaskDao: Lazy<ExpirationDateTaskDao> = lazy {
      ExpirationDateTaskDao_Impl(this)
  }

  private val _vacationDao: Lazy<VacationDao> = lazy {
      VacationDao_Impl(this)
  }

  private val _priceTagDao: Lazy<PriceTagDao> = lazy {
      PriceTagDao_Impl(this)
  }

  private val _topDao: Lazy<TopDao> = lazy {
      TopDao_Impl(this)
  }

  private val _topTaskDao: Lazy<TopTaskDao> = lazy {
      TopTaskDao_Impl(this)
  }

  private val _scheduleDao: Lazy<ScheduleDao> = lazy {
      ScheduleDao_Impl(this)
  }

  private val _assignStuffDao: Lazy<AssignStuffDao> = lazy {
      AssignStuffDao_Impl(this)
  }

  private val _regularTaskDao: Lazy<RegularTaskDao> = lazy {
      RegularTaskDao_Impl(this)
  }

  /**
   * The field name lowers only the first letter of the type name, as every other field here does.
   * It is kept in that form so the field still matches its type when searched by name.
   */
  private val _cOTaskDao: Lazy<COTaskDao> = lazy {
    COTaskDao_Impl(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
      AttachmentDao_Impl(this)
  }

  private val _dayScheduleDao: Lazy<DayScheduleDao> = lazy {
      DayScheduleDao_Impl(this)
  }

  private val _settingsDao: Lazy<SettingsDao> = lazy {
      SettingsDao_Impl(this)
  }

  private val _markdownDao: Lazy<MarkdownDao> = lazy {
      MarkdownDao_Impl(this)
  }

  private val _writeOffItemDao: Lazy<WriteOffItemDao> = lazy {
      WriteOffItemDao_Impl(this)
  }

  private val _pollTaskDao: Lazy<PollTaskDao> = lazy {
      PollTaskDao_Impl(this)
  }

  /**
   * StatisticsDao here and StatisticDao further down are two separate interfaces with two separate
   * instances. A change meant for one does not reach the other.
   */
  private val _statisticsDao: Lazy<StatisticsDao> = lazy {
    StatisticsDao_Impl(this)
  }

  private val _writeOffReasonDao: Lazy<WriteOffReasonDao> = lazy {
      WriteOffReasonDao_Impl(this)
  }

  private val _writeOffDefectDao: Lazy<WriteOffDefectDao> = lazy {
      WriteOffDefectDao_Impl(this)
  }

  private val _promoDao: Lazy<PromoDao> = lazy {
      PromoDao_Impl(this)
  }

  private val _equipmentDao: Lazy<EquipmentDao> = lazy {
      EquipmentDao_Impl(this)
  }

  private val _newPlanogramDao: Lazy<NewPlanogramDao> = lazy {
      NewPlanogramDao_Impl(this)
  }

  private val _equipmentDetailDao: Lazy<EquipmentDetailDao> = lazy {
      EquipmentDetailDao_Impl(this)
  }

  private val _equipmentProductDao: Lazy<EquipmentProductDao> = lazy {
      EquipmentProductDao_Impl(this)
  }

  private val _equipmentControlDao: Lazy<EquipmentControlDao> = lazy {
      EquipmentControlDao_Impl(this)
  }

  /**
   * This Statistic* group has seven distinct types: the summary DAO, three detail DAOs and three
   * check DAOs. Each is its own lazily built instance, so adding or removing one does not affect
   * the others.
   */
  private val _statisticDao: Lazy<StatisticDao> = lazy {
    StatisticDao_Impl(this)
  }

  private val _statisticDetailCheckShelfDao: Lazy<StatisticDetailCheckShelfDao> = lazy {
      StatisticDetailCheckShelfDao_Impl(this)
  }

  private val _statisticDetailCheckExpDao: Lazy<StatisticDetailCheckExpDao> = lazy {
      StatisticDetailCheckExpDao_Impl(this)
  }

  private val _statisticDetailPriceTagsDao: Lazy<StatisticDetailPriceTagsDao> = lazy {
      StatisticDetailPriceTagsDao_Impl(this)
  }

  private val _statisticCheckShelfDao: Lazy<StatisticCheckShelfDao> = lazy {
    StatisticCheckShelfDao_Impl(this)
  }

  private val _statisticCheckExpirationDao: Lazy<StatisticCheckExpirationDao> = lazy {
    StatisticCheckExpirationDao_Impl(this)
  }

  private val _statisticPriceTagDao: Lazy<StatisticPriceTagDao> = lazy {
    StatisticPriceTagDao_Impl(this)
  }

  private val _equipmentTaskDao: Lazy<EquipmentTaskDao> = lazy {
    EquipmentTaskDao_Impl(this)
  }

  private val _equipmentTaskItemDao: Lazy<EquipmentTaskItemDao> = lazy {
    EquipmentTaskItemDao_Impl(this)
  }

  private val _markdownIndigoDao: Lazy<MarkdownIndigoDao> = lazy {
    MarkdownIndigoDao_Impl(this)
  }

  private val _planningTaskDao: Lazy<PlanningTaskDao> = lazy {
    PlanningTaskDao_Impl(this)
  }

  private val _storeCounterDao: Lazy<StoreCounterDao> = lazy {
    StoreCounterDao_Impl(this)
  }

  private val _manualTaskDao: Lazy<ManualTaskDao> = lazy {
    ManualTaskDao_Impl(this)
  }

  private val _layoutItemDao: Lazy<LayoutItemDao> = lazy {
    LayoutItemDao_Impl(this)
  }

  /**
   * The act DAOs below (details, defect, attachment) are created independently. Their creation
   * order follows call order, not the order of these fields.
   */
  private val _actsDisagreementDao: Lazy<ActsDisagreementDao> = lazy {
    ActsDisagreementDao_Impl(this)
  }

  private val _incomingDao: Lazy<IncomingDao> = lazy {
    IncomingDao_Impl(this)
  }

  private val _actDisagreementDetailsDao: Lazy<ActDisagreementDetailsDao> = lazy {
    ActDisagreementDetailsDao_Impl(this)
  }

  private val _invoiceListDao: Lazy<InvoiceListDao> = lazy {
    InvoiceListDao_Impl(this)
  }

  private val _invoiceProductDao: Lazy<InvoiceProductDao> = lazy {
    InvoiceProductDao_Impl(this)
  }

  /**
   * PalletDao and PalletWithCountPositionDao each have their own lazy holder. Creating one never
   * creates the other.
   */
  private val _palletDao: Lazy<PalletDao> = lazy {
    PalletDao_Impl(this)
  }

  /**
   * This is a separate type from PalletDao above, with its own Lazy and instance. Building one
   * never builds the other.
   */
  private val _palletWithCountPositionDao: Lazy<PalletWithCountPositionDao> = lazy {
    PalletWithCountPositionDao_Impl(this)
  }

  private val _actDisagreementDefectDao: Lazy<ActDisagreementDefectDao> = lazy {
    ActDisagreementDefectDao_Impl(this)
  }

  /**
   * Every DAO field uses Kotlin's default synchronized lazy, so each factory runs at most once per
   * database instance, even when several threads ask for the same DAO at once. Every later call
   * gets that same object. If a factory throws, nothing is cached and the next read runs it again.
   */
  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
    ActDisagreementAttachmentDao_Impl(this)
  }

  /**
   * If a DAO constructor throws, lazy does not store the failure. The next access runs the
   * initializer again instead of rethrowing a cached error.
   */
  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy {
    InventoryLocalDao_Impl(this)
  }

  private val _sealActionDao: Lazy<SealActionDao> = lazy {
    SealActionDao_Impl(this)
  }

  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
    PendingSealOperationDao_Impl(this)
  }

  /**
   * Declaration order has no effect because no DAO is built until it is read, so these fields can
   * be reordered or added in any position.
   */
  private val _planogramDao: Lazy<PlanogramDao> = lazy { PlanogramDao_Impl(this) }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    PlanogramDetailsDao_Impl(this)
  }

  /**
   * Each DAO is built on first access, not in the constructor, so opening the database costs
   * nothing for DAOs a session never touches. Kotlin's default lazy is synchronized: when several
   * threads ask at once, the initializer runs once and all of them get the same instance.
   */
  private val _arrivalDao: Lazy<ArrivalDao> = lazy {
    // Passing this inside the lambda is safe from construction order because the lambda runs only
    // after the object is fully built. Each database instance gets its own DAO objects; a second
    // AppDatabase_Impl never shares them.
    ArrivalDao_Impl(this)
  }

  /**
   * This is a separate type from InventoryLocalDao. Both lazily built instances can exist
   * together, each bound to this same database.
   */
  private val _inventoryLocalTaskDao: Lazy<InventoryLocalTaskDao> = lazy {
    InventoryLocalTaskDao_Impl(this)
  }

  private val _printerDao: Lazy<PrinterDao> = lazy {
    PrinterDao_Impl(this)
  }

  private val _layoutDao: Lazy<LayoutDao> = lazy {
    LayoutDao_Impl(this)
  }

  /**
   * The FivePost DAOs in this block are all separate lazy holders. Adding a new one means a new
   * import pair and a new holder of the same form, with this as the constructor argument.
   */
  private val _fivePostPointInfoDao: Lazy<FivePostPointInfoDao> = lazy {
    FivePostPointInfoDao_Impl(this)
  }

  private val _fivePostStoreSummaryDao: Lazy<FivePostStoreSummaryDao> = lazy {
    FivePostStoreSummaryDao_Impl(this)
  }

  private val _fivePostBagsWaitingReceiptDao: Lazy<FivePostBagsWaitingReceiptDao> = lazy {
    FivePostBagsWaitingReceiptDao_Impl(this)
  }

  private val _fivePostBagToObtainDao: Lazy<FivePostBagToObtainDao> = lazy {
    FivePostBagToObtainDao_Impl(this)
  }

  private val _fivePostCargoToObtainDao: Lazy<FivePostCargoToObtainDao> = lazy {
    FivePostCargoToObtainDao_Impl(this)
  }

  /**
   * The declared type is the interface and the value is its _Impl class. Callers see only the
   * interface, so replacing the implementation does not change this field's type.
   */
  private val _fivePostReturnToDistributionParcelsDao: Lazy<FivePostReturnToDistributionParcelsDao> = lazy {
    FivePostReturnToDistributionParcelsDao_Impl(this)
  }

  /**
   * Each DAO sits behind Kotlin's default lazy, which is synchronized. The first access builds the
   * instance, concurrent first accesses wait and then share that one object, and every later
   * access returns the same object for as long as this database object lives. Turning these into
   * plain initialized properties would build every DAO when the database is constructed.
   */
  private val _fivePostReturnToDistributionBagsDao: Lazy<FivePostReturnToDistributionBagsDao> =
      lazy {
      // The this reference is only read when the lazy block first runs, which normally happens
      // after construction has finished. An eager initializer would pass this on while later
      // properties in the class are still unset.
      FivePostReturnToDistributionBagsDao_Impl(this)
  }

  /**
   * If a DAO constructor throws, lazy does not store the failure. The exception reaches the caller
   * and the next access runs the block again.
   */
  private val _fivePostInventoryDao: Lazy<FivePostInventoryDao> = lazy { FivePostInventoryDao_Impl(this)
      }

  private val _alcoholPackageDao: Lazy<AlcoholPackageDao> = lazy {
      AlcoholPackageDao_Impl(this)
  }

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy {
    AlcoholSetStampDao_Impl(this)
  }

  private val _qualityHourDao: Lazy<QualityHourDao> = lazy { QualityHourDao_Impl(this)
      }

  private val _actPositionDao: Lazy<ActPositionDao> = lazy {
      ActPositionDao_Impl(this)
  }

  /**
   * InventoryDao, InventoryLocalDao and InventoryLocalTaskDao are separate objects on the same
   * database. Work that spans them relies on the database for consistency, not on any link between
   * the DAO instances.
   */
  private val _inventoryDao: Lazy<InventoryDao> = lazy {
    InventoryDao_Impl(this)
  }

  private val _inventoryPositionDao: Lazy<InventoryPositionDao> = lazy {
      InventoryPositionDao_Impl(this)
  }

  private val _inventoryPositionPlanogramDao: Lazy<InventoryPositionPlanogramDao> = lazy {
      InventoryPositionPlanogramDao_Impl(this)
  }

  /**
   * The roll cage, roll cage item and roll cage pallet DAOs are independent lazy values. This
   * class links them only through the shared database instance passed to each constructor.
   */
  private val _rollCagePalletDao: Lazy<RollCagePalletDao> = lazy {
      RollCagePalletDao_Impl(this)
  }

  private val _rollCageDao: Lazy<RollCageDao> = lazy {
      RollCageDao_Impl(this)
  }

  private val _rollCageItemDao: Lazy<RollCageItemDao> = lazy {
      RollCageItemDao_Impl(this)
  }

  private val _layoutRcDepartmentDao: Lazy<LayoutRcDepartmentDao> = lazy {
      LayoutRcDepartmentDao_Impl(this)
  }

  private val _layoutRcRollCageDao: Lazy<LayoutRcRollCageDao> = lazy {
      LayoutRcRollCageDao_Impl(this)
  }

  private val _taskGkDao: Lazy<TaskGkDao> = lazy {
      TaskGkDao_Impl(this)
  }

  private val _innerMarkingReceiptDao: Lazy<InnerMarkingReceiptDao> = lazy {
      InnerMarkingReceiptDao_Impl(this)
  }

  private val _innerMarkingProductDao: Lazy<InnerMarkingProductDao> = lazy {
      InnerMarkingProductDao_Impl(this)
  }

  /**
   * Like every holder here, this one keeps its instance for the life of the database object. It is
   * never reset, so a DAO cannot be rebuilt without a new database instance.
   */
  private val _userPermissionDao: Lazy<UserPermissionDao> = lazy {
    UserPermissionDao_Impl(this)
  }

  private val _planogramTaskDao: Lazy<PlanogramTaskDao> = lazy {
      PlanogramTaskDao_Impl(this)
  }

  private val _palletsOfAcceptanceDao: Lazy<PalletsOfAcceptanceDao> = lazy {
      PalletsOfAcceptanceDao_Impl(this)
  }

  private val _actPalletPositionDao: Lazy<ActPalletPositionDao> = lazy {
      ActPalletPositionDao_Impl(this)
  }

  private val _photoItemDao: Lazy<PhotoItemDao> = lazy { PhotoItemDao_Impl(this)
      }

  /**
   * Declaration order has no effect. Lazy holders do not run at construction, so moving or adding
   * fields here changes nothing about when any DAO is created.
   */
  private val _onboardingSlideDao: Lazy<OnboardingSlideDao> = lazy {
    OnboardingSlideDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "26a52effe28af50b8a27fd02d6e2ae80", "da6639684ea01f95232723215b2d23a4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `section_task_counters` (`id` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `overdue` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_counters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `in_progress` INTEGER NOT NULL, `completed_percent` REAL, `is_has_overdue` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `account` TEXT NOT NULL, `personnel_number` TEXT NOT NULL, `position` TEXT, `departments` TEXT NOT NULL, `in_store` INTEGER NOT NULL, `photo` TEXT, `phone_number` TEXT, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department` (`department_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `segment_id` INTEGER, `sapSystemId` TEXT, PRIMARY KEY(`department_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department_categories_cross` (`department_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`department_id`, `id`), FOREIGN KEY(`department_id`) REFERENCES `department`(`department_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `department_to_categories_table_department_id_index` ON `department_categories_cross` (`department_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `department_to_categories_table_category_id_index` ON `department_categories_cross` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`employee_id` INTEGER NOT NULL, `account` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone_number` TEXT, `person_number` TEXT, `position` TEXT, `photo` TEXT, `in_store` INTEGER NOT NULL, PRIMARY KEY(`employee_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `employee_to_department` (`employee_id` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, PRIMARY KEY(`employee_id`, `department_id`), FOREIGN KEY(`employee_id`) REFERENCES `employee`(`employee_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`department_id`) REFERENCES `department`(`department_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `employee_to_department_employee_id_index` ON `employee_to_department` (`employee_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `employee_to_department_department_id_index` ON `employee_to_department` (`department_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phone` TEXT NOT NULL, `position` TEXT NOT NULL, `email` TEXT NOT NULL, `is_high_priority` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `supermarket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `additional_number` TEXT, `email` TEXT NOT NULL, `address` TEXT, `sap_code` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `portal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `updatedAt` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `shortDescription` TEXT NOT NULL, `productsCount` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `stateId` TEXT NOT NULL, `creatorId` INTEGER, `assignedToId` INTEGER NOT NULL, `is_attachment_required` INTEGER NOT NULL, `is_comment_required` INTEGER NOT NULL, `is_position_comment_required` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_departmentId` ON `task` (`departmentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_task_assignedToId` ON `task` (`assignedToId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`id` INTEGER NOT NULL, `params` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `claim` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `incident_number` TEXT NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `shortDescription` TEXT NOT NULL, `fullDescription` TEXT NOT NULL, `is_solved` INTEGER, `state` TEXT NOT NULL, `instruction` TEXT, `assigned_to` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `is_auto_adaptation_allowed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` TEXT NOT NULL, `parentTaskId` TEXT NOT NULL, `employee_username` TEXT NOT NULL, `employee_photo_url` TEXT, `employee_name` TEXT NOT NULL, `employee_first_name` TEXT, `employee_last_name` TEXT, `employee_position` TEXT, `text` TEXT NOT NULL, `commentDate` INTEGER NOT NULL, `is_editable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `employee_id_index` ON `comments` (`parentTaskId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_old_price` (`id` TEXT NOT NULL, `short_description` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `full_description` TEXT NOT NULL, `department_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `instruction` TEXT, `executor` INTEGER NOT NULL, `creator` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `old_price_product` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_url` TEXT, `plu` TEXT NOT NULL, `old_price` REAL, `new_price` REAL, `regular_price` REAL, `child_card_price` REAL, `promotion` TEXT, `price_tag_type` INTEGER NOT NULL, `product_stock` REAL, `product_unit` TEXT, `group_code` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vacation_table` (`id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `label` TEXT, `begin` INTEGER NOT NULL, `end` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`employeeId`) REFERENCES `employee`(`employee_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vacation_table_employeeId` ON `vacation_table` (`employeeId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `assignedTo` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, `instruction` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `is_markdown_allowed` INTEGER, `days_to_markdown` INTEGER NOT NULL, `unit` TEXT NOT NULL, `group_code` TEXT, `group_id` TEXT, `shelf_life_days` INTEGER, `stock` REAL, `old_price` REAL, `price` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_item_stack` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `expiration_date_item_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `date_expire` INTEGER NOT NULL, `supply_number` TEXT, `quantity` REAL NOT NULL, `status_task` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `worker_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_task_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `category_code` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `stock` REAL, `unit` TEXT, `selling_price` REAL, `regular_price` REAL, `state` TEXT, `markdown_is_done` INTEGER, `writeoff_is_done` INTEGER, `markdown_until` INTEGER, `absent_in_gk` INTEGER NOT NULL, `markdown_product_type` TEXT, `markdown_allowed` INTEGER NOT NULL, `min_markdown_price` REAL, `alcohol_set_size` INTEGER, `min_retail_price` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expiration_date_task_item_task_item_id` ON `expiration_date_task_item` (`task_item_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expiration_date_task_item_stack` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `task_item_id` TEXT NOT NULL, `date_expire` INTEGER NOT NULL, `recommend_state` TEXT NOT NULL, `recommend_quantity` REAL, `state` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`task_id`) REFERENCES `expiration_date_task`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`task_item_id`) REFERENCES `expiration_date_task_item`(`task_item_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quality_hour_items` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `photo_url` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `is_markdown_allowed` INTEGER, `days_to_markdown` INTEGER NOT NULL, `unit` TEXT NOT NULL, `group_code` TEXT, `is_checked` INTEGER NOT NULL, `shelf_life_days` INTEGER, `stock` REAL, `price` REAL, `old_price` REAL, `isLocalAdded` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quality_hour_item_stack` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `date_expire` INTEGER NOT NULL, `supply_number` TEXT, `quantity` REAL NOT NULL, `status_task` TEXT, `is_checked` INTEGER NOT NULL, `stackType` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_quality_hour_item_stack_itemId` ON `quality_hour_item_stack` (`itemId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `price_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `product_name` TEXT NOT NULL, `photo` TEXT, `layout` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `top_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_url` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `stock` REAL, `unit` TEXT, `price` REAL, `old_price` REAL, `child_card_price` REAL, `promotion` TEXT, `product_state` INTEGER, `price_tag_state` INTEGER, `group_code` TEXT, `group_id` TEXT, `is_absent_in_gk` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_top` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `status` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `employee_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_top_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `category_code` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `stock` REAL, `unit` TEXT, `selling_price` REAL, `regular_price` REAL, `child_card_price` REAL, `promotion` TEXT, `product_state` INTEGER, `price_tag_state` INTEGER, `group_code` TEXT, `is_absent_in_gk` INTEGER NOT NULL, `on_dto` INTEGER NOT NULL, `availability_typeset_ui4` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`employee_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `time_begin` TEXT NOT NULL, `time_end` TEXT NOT NULL, `actual_time_begin` TEXT, `actual_time_end` TEXT, PRIMARY KEY(`date`, `employee_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `assign_stuff` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `department_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `creator_id` INTEGER, `assigned_id` INTEGER NOT NULL, `instruction` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `regular_task` (`uuid` TEXT NOT NULL, `regular_task_type` TEXT NOT NULL, `regular_task_updated_at` INTEGER NOT NULL, `regular_task_deadline` INTEGER NOT NULL, `regular_task_name` TEXT NOT NULL, `regular_task_priority` INTEGER NOT NULL, `regular_task_short_description` TEXT NOT NULL, `regular_task_full_description` TEXT NOT NULL, `regular_task_department_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `regular_task_creator_id` INTEGER, `regular_task_assigned_to` INTEGER NOT NULL, `regular_task_instruction` TEXT, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE VIEW `myTaskView` AS SELECT uuid, regular_task_name AS title, regular_task_assigned_to AS employeeId, state FROM regular_task")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cotask` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `attachments_min_count` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, `is_positional_commentary_required` INTEGER NOT NULL, `is_scan_required` INTEGER NOT NULL, `employee_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `employee_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `day_schedule` (`composite_id` TEXT NOT NULL, `day` INTEGER NOT NULL, `interval` TEXT, `main_title` TEXT, `sub_title` TEXT, PRIMARY KEY(`composite_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `day_schedule_point` (`id` INTEGER, `day_schedule_composite_id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`day_schedule_composite_id`) REFERENCES `day_schedule`(`composite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `mime_type` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `params` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_product` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT, `category_id` INTEGER NOT NULL, `add_date` INTEGER NOT NULL, `category_code` TEXT, `category_name` TEXT, `thumbnail` TEXT, `photo_full_size` TEXT, `scanned_barcode` TEXT, `scanned_barcode_is_cis_or_alcohol_stamp` INTEGER NOT NULL, `markdown_product_type` TEXT, `markdown_allowed` INTEGER NOT NULL, `unit` TEXT, `quantity_for_markdown` REAL NOT NULL, `stock` REAL, `regular_price` REAL, `selling_price` REAL, `min_markdown_price` REAL, `max_markdown_price` REAL, `weight` REAL, `alcohol_set_size` INTEGER, `min_retail_price` REAL, `not_found_in_gk` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `assigned_to` INTEGER NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question` (`task_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `task_question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `grade_low_description` TEXT, `grade_high_description` TEXT, PRIMARY KEY(`task_question_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_answers` (`task_id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `task_question_id` TEXT NOT NULL, `title` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `type` TEXT NOT NULL, `text_answer` TEXT, PRIMARY KEY(`task_question_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cotask_items` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `selling_price` REAL, `stock` REAL, `unit` TEXT, `manual_task_state` INTEGER, `group_code` TEXT, `regular_price` REAL, `promotion` TEXT, `child_card_price` REAL, PRIMARY KEY(`id`, `task_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistics` (`period` TEXT NOT NULL, `total` INTEGER NOT NULL, `in_time_percent` REAL NOT NULL, `average` INTEGER NOT NULL, `no_return_percent` REAL NOT NULL, `employee_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `write_off_reason` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `write_off_defects` (`description` TEXT NOT NULL, `reason_id` TEXT NOT NULL, PRIMARY KEY(`reason_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `writeoff_item` (`item_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `photo` TEXT, `mini_photo` TEXT, `full_size_photo` TEXT, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `merch_group_code` TEXT, `status_id` INTEGER, `stock` REAL, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `unit` TEXT NOT NULL, `defect` TEXT, `chosen_reason_code` TEXT, `reason_description` TEXT, `days_to_markdown` INTEGER NOT NULL, `shelf_life_days` INTEGER, PRIMARY KEY(`item_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `write_off_item_stack` (`item_stack_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `item_item_id` TEXT NOT NULL, `date_expire` INTEGER NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`item_stack_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `promo_products` (`sku_code` TEXT NOT NULL, `title` TEXT NOT NULL, `category_code` TEXT NOT NULL, `photo_url` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `promo_price` REAL, `regular_price` REAL, `child_card_price` REAL, `sign_top` TEXT, `stock` REAL, `delivery` REAL, `price` REAL, `product_count` INTEGER NOT NULL, `code_of_promocode_adding` TEXT NOT NULL, PRIMARY KEY(`sku_code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`plu` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `promocode_id` TEXT NOT NULL, `short_description` TEXT, `mechanical_description` TEXT, `tercode` TEXT, `tercode_description` TEXT, `child_card_flag` INTEGER NOT NULL, `value` REAL, PRIMARY KEY(`plu`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `items_count` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `supplier_name` TEXT NOT NULL, `state` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `assigned_to` INTEGER NOT NULL, `department_id` INTEGER NOT NULL, `instruction` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_item` (`localVmdID` TEXT NOT NULL, `id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `merch_group_code` TEXT, `merch_group_name` TEXT, `unit` TEXT NOT NULL, PRIMARY KEY(`localVmdID`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `new_planogram_item_plu_idx` ON `new_planogram_item` (`plu`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_item_additional_info` (`task_id` TEXT NOT NULL, `item_id` TEXT, `plu` TEXT NOT NULL, `stock` REAL, `selling_price` REAL, `segment_number_old` INTEGER, `shelf_number_old` INTEGER, `position_number_old` INTEGER, `merch_group_name_old` TEXT, `face_width_old` INTEGER, `face_height_old` INTEGER, `face_depth_old` INTEGER, `item_count_old` INTEGER, `display_style_old` TEXT, PRIMARY KEY(`task_id`, `plu`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `new_planogram_item_additional_info_item_id_idx` ON `new_planogram_item_additional_info` (`item_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_local_item` (`task_id` TEXT NOT NULL, `id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_name` TEXT NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `segment_number` INTEGER, `shelf_number` INTEGER, `previous_position_id` TEXT, PRIMARY KEY(`task_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `new_planogram_local_item_plu_idx` ON `new_planogram_local_item` (`plu`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `new_planogram_local_item_previous_position_id_idx` ON `new_planogram_local_item` (`previous_position_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_planogram` (`task_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_segment` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_segment_task_id` ON `new_planogram_segment` (`task_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_segment_planogram_id` ON `new_planogram_segment` (`planogram_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_segment_id` ON `new_planogram_segment` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_segment_composite_id` ON `new_planogram_segment` (`composite_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_shelf` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_shelf_task_id` ON `new_planogram_shelf` (`task_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_shelf_planogram_id` ON `new_planogram_shelf` (`planogram_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_shelf_segment_id` ON `new_planogram_shelf` (`segment_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_shelf_id` ON `new_planogram_shelf` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_new_planogram_shelf_composite_id` ON `new_planogram_shelf` (`composite_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_planogram_position` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `shelf_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `number` INTEGER NOT NULL, `actual_number` INTEGER NOT NULL, `state` INTEGER NOT NULL, `merch_group_code` TEXT, `face_width` INTEGER, `face_height` INTEGER, `face_depth` INTEGER, `item_count` INTEGER, `display_style` TEXT, `parent_composite_id` TEXT, PRIMARY KEY(`task_id`, `segment_id`, `shelf_id`, `id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `new_planogram_position_shelfIndex` ON `new_planogram_position` (`task_id`, `shelf_id`, `number`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_detail` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `state` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `supplier_name` TEXT NOT NULL, `post_action` TEXT NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `equipment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `equipment_detail_id_index` ON `equipment_detail` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `control_table` (`id` TEXT NOT NULL, `date` TEXT, `result` INTEGER NOT NULL, `comment` TEXT NOT NULL, `equipment_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `equipment_id_index` ON `control_table` (`equipment_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_aggregated_table` (`id` INTEGER NOT NULL, `processed` INTEGER NOT NULL, `markdown` INTEGER NOT NULL, `markdown_processed` INTEGER NOT NULL, `write_off` INTEGER NOT NULL, `write_off_processed` INTEGER NOT NULL, `toProcess` INTEGER NOT NULL, `stack_created` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `correct_total` INTEGER, `correct_done` INTEGER, `wrong_total` INTEGER, `wrong_done` INTEGER, `replaced_total` INTEGER, `replaced_done` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_aggregated_check_shelf` (`id` INTEGER, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `checked` INTEGER NOT NULL, `put_on_shelf` INTEGER NOT NULL, `mark_set` INTEGER NOT NULL, `overdue` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_check_shelf_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_event` TEXT NOT NULL, `created_at` INTEGER, `assigned_to` TEXT, `state` TEXT, `left_over` REAL, `unit` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_check_expiration_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `created_at` INTEGER, `created_by` TEXT, `quantity` REAL, `unit` TEXT, `stack_date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_price_tag_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `created_by` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_detail_check_shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT, `price` REAL, `quantity` REAL, `thumbnail` TEXT, `full_size` TEXT, `subtype` TEXT, `stock` REAL, `status_shelf` INTEGER, `unit` TEXT, `left_over` REAL, `left_over_detected` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_detail_productsexp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT, `price` REAL, `quantity` REAL, `thumbnail` TEXT, `full_size` TEXT, `status` TEXT, `stock` REAL, `unit` TEXT, `ean` TEXT)")
        connection.execSQL("CREATE VIEW `priceTag_info_table` AS SELECT plu, NULL AS ean FROM price_tag")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistic_detail_price_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT, `price` REAL, `quantity` REAL, `thumbnail` TEXT, `full_size` TEXT, `subtype` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_task_table` (`id` TEXT NOT NULL, `dto_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sub_type` TEXT NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `task_description` TEXT, `full_description` TEXT NOT NULL, `short_description` TEXT NOT NULL, `type` TEXT NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `photo` TEXT, `state` INTEGER NOT NULL, `assigned_to` INTEGER NOT NULL, `dto_category` INTEGER NOT NULL, `supplier_name` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `dto_name` TEXT NOT NULL, `dto_type` TEXT NOT NULL, `post_action` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `equipment_task_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo` TEXT, `quantity` REAL NOT NULL, `unit` TEXT, `stock` REAL, `sub_task_type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_app` (`id` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `state` INTEGER, `ext_id` INTEGER, `last_state_history_time` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_state` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `step_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_product_state` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_app_product` (`id` TEXT NOT NULL, `application_id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `photo` TEXT, `category_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `stock` REAL NOT NULL, `quantity` REAL NOT NULL, `expiration_date` INTEGER NOT NULL, `current_price` REAL NOT NULL, `new_price` REAL NOT NULL, `percent` REAL NOT NULL, `comment` TEXT NOT NULL, `state` INTEGER, `actual_stock` REAL NOT NULL, `actual_current_price` REAL NOT NULL, PRIMARY KEY(`composite_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_product_promotion` (`item_id` TEXT NOT NULL, `application_id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` REAL, `m` INTEGER, `n` INTEGER, `discountPercent` INTEGER, PRIMARY KEY(`composite_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_approval_steps` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_state_approval` (`application_id` INTEGER NOT NULL, `step_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `date` INTEGER, PRIMARY KEY(`application_id`, `step_id`, `state_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_schedule` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_schedule_week_day` (`item_code` TEXT NOT NULL, `number` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`number`, `item_code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `markdown_indigo_application_state_history` (`application_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`application_id`, `state_id`, `date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store_counters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employees_in_store` INTEGER NOT NULL, `planned_shift` INTEGER NOT NULL, `employees_count` INTEGER NOT NULL, `departments_count` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planning_task` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `employee_id` INTEGER, `date` INTEGER NOT NULL, `isExecuted` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manual_task` (`task_id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `is_attachment_required` INTEGER NOT NULL, `is_commentary_required` INTEGER NOT NULL, `is_review_required` INTEGER NOT NULL, `assigned_to` INTEGER NOT NULL, `is_auto_closeable` INTEGER NOT NULL, PRIMARY KEY(`task_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manual_task_item` (`id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `selling_price` REAL, `stock` REAL, `unit` TEXT, `manual_task_state` INTEGER, `group_code` TEXT, `regular_price` REAL, `promotion` TEXT, `child_card_price` REAL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planning_task_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `state` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_item` (`id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `price_tag_state` INTEGER, `item_state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_mode` (`id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local_item` (`id` TEXT NOT NULL COLLATE NOCASE, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `current_stock` REAL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_local_item_id` ON `inventory_local_item` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_local_item_plu` ON `inventory_local_item` (`plu`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `ttnNumber` TEXT NOT NULL, `invoiceId` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `supplier` TEXT, `status` TEXT NOT NULL, `affordances` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incoming` (`id` INTEGER NOT NULL, `number` TEXT NOT NULL, `ttnNumber` TEXT NOT NULL, `invoiceId` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `supplier` TEXT, `is_entrusted` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `need_input_shelf_life` INTEGER NOT NULL, `affordances` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_details` (`incoming_id` INTEGER NOT NULL, `date_time` INTEGER, `pallets_plan` INTEGER NOT NULL, `pallets_fact` INTEGER NOT NULL, `vehicle_number` TEXT, `vehicle_status` TEXT, `vehicle_type` TEXT, `commission_decision` TEXT, `defect_description` TEXT, `creator` TEXT, `director` TEXT, `acceptor` TEXT, `security` TEXT, `driver` TEXT, PRIMARY KEY(`incoming_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_defect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` TEXT NOT NULL, `act_details_id` INTEGER NOT NULL, `plu` TEXT NOT NULL, `count` REAL, `available_quantity` REAL NOT NULL, `production_date_time` TEXT, `expiration_date_time` TEXT NOT NULL, `percent` REAL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `type` TEXT, `status` TEXT, `comment` TEXT, `supplier_name` TEXT, `pallet_number` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `expiration_unit_count` INTEGER NOT NULL, `expiration_unit_type` TEXT, `act_disagreement_id` INTEGER NOT NULL, FOREIGN KEY(`act_details_id`) REFERENCES `act_disagreement_details`(`incoming_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_disagreement_defect_act_details_id` ON `act_disagreement_defect` (`act_details_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_disagreement_attachment` (`id` INTEGER NOT NULL, `act_details_id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`act_details_id`) REFERENCES `act_disagreement_details`(`incoming_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_disagreement_attachment_act_details_id` ON `act_disagreement_attachment` (`act_details_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `invoices_table` (`invoice_number` INTEGER NOT NULL, `ttnNumber` TEXT NOT NULL, `releaseDate` INTEGER NOT NULL, `supplier` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`invoice_number`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice_product_table` (`id` INTEGER NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, `stock` REAL, `defect_types` TEXT NOT NULL, `available_quantity` REAL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `thumbnail` TEXT, `full_size_photo_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pallet` (`id` INTEGER NOT NULL, `invoiceId` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pallet_with_count_position_table` (`id` INTEGER NOT NULL, `incoming_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, `pallet_entrusted_flag` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_seal_action` (`id` TEXT NOT NULL, `accompanying_sheet_number` TEXT, `employee_name` TEXT NOT NULL, `seal_numbers` TEXT NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `photos` TEXT NOT NULL, `is_empty_body` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal_action` (`id` TEXT NOT NULL, `accompanying_sheet_number` TEXT, `seal_count` INTEGER NOT NULL, `date` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seal_action_seal_junction` (`seal_action_id` TEXT NOT NULL, `seal_id` TEXT NOT NULL, PRIMARY KEY(`seal_action_id`, `seal_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlanogramEntity` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `item_count` INTEGER NOT NULL, `categories_ids` TEXT NOT NULL, `updated_at` TEXT, `completed_at` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlanogramDetailsEntity` (`id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `task_updated_at` INTEGER, `task_completed_at` INTEGER, `plu_in_count` INTEGER, `plu_out_count` INTEGER, `facing_in_count` INTEGER, `facing_out_count` INTEGER, `plu_moved_count` INTEGER, `facing_moved_count` INTEGER, `plu_face_changed_count` INTEGER, `facing_face_changed_count` INTEGER, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_item_table` (`id` TEXT NOT NULL, `planogram_id` TEXT NOT NULL, `name` TEXT NOT NULL, `plu` TEXT NOT NULL, `category` INTEGER NOT NULL, `group_code` TEXT NOT NULL, `group_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `photo_thumbnail` TEXT NOT NULL, `photo_full_size` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_segment_table` (`id` TEXT NOT NULL, `planogram_id` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_position_table` (`id` TEXT NOT NULL, `segment_id` TEXT NOT NULL, `number` INTEGER NOT NULL, `shelf_number` INTEGER NOT NULL, `merch_group_code` TEXT NOT NULL, `face_width` INTEGER NOT NULL, `face_height` INTEGER NOT NULL, `face_depth` INTEGER NOT NULL, `item_count` INTEGER NOT NULL, `display_style` TEXT, `stock` REAL, `status` INTEGER NOT NULL, `item` TEXT NOT NULL, `merch_group_code_OLD` TEXT, `merch_group_code_after` TEXT, `segment_number_OLD` INTEGER, `segment_number_after` INTEGER, `shelf_number_OLD` INTEGER, `shelf_number_after` INTEGER, `position_number_OLD` INTEGER, `position_number_after` INTEGER, `face_count_OLD` INTEGER, `face_count_after` INTEGER, `display_style_OLD` TEXT, `display_style_after` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrivals_pallet` (`id` INTEGER NOT NULL, `arrival_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `positions_count` INTEGER NOT NULL, `has_difference` INTEGER, `is_confirmed` INTEGER NOT NULL, `violation_type_name` TEXT, `registry_weight` REAL, `actual_weight` REAL, `min_diff_weight` REAL NOT NULL, `is_excess` INTEGER NOT NULL, `is_confidential` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrival` (`id` INTEGER NOT NULL, `electronic_number` TEXT, `delivery_date_time` INTEGER NOT NULL, `consignment_note` TEXT, `is_blocked` INTEGER NOT NULL, `supplier_name` TEXT, `status` TEXT NOT NULL, `pallets_count` INTEGER NOT NULL, `positions_count` INTEGER NOT NULL, `alcohol_code` TEXT NOT NULL, `affordances` TEXT NOT NULL, `order_number` TEXT, `packing_number` TEXT, `waybill_number` TEXT, `veterinary_status` TEXT, `veterinary_status_type` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local_task` (`id` TEXT NOT NULL COLLATE NOCASE, `documentId` INTEGER, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `department` INTEGER NOT NULL, `instruction` TEXT, `creator` INTEGER, `assignedTo` INTEGER NOT NULL, `comments` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_local_task_id` ON `inventory_local_task` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_local_task_item` (`id` TEXT NOT NULL COLLATE NOCASE, `task_id` TEXT NOT NULL COLLATE NOCASE, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT, `stock` REAL, `previous_stock` REAL, `allowed_for_inventory` INTEGER NOT NULL, `is_not_in_store` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_absent_in_gk` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_local_task_item_id` ON `inventory_local_task_item` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_local_task_item_task_id` ON `inventory_local_task_item` (`task_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrival_position` (`id` TEXT NOT NULL, `arrival_id` INTEGER NOT NULL, `article` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemDesc` TEXT, `unitOfMeasureCode` TEXT NOT NULL, `targetQuantity` REAL, `packingListQuantity` REAL, `correctedQuantity` REAL, `veterinaryCertificateQuantity` REAL, `orderNumber` TEXT NOT NULL, `expiration_date` INTEGER, `lastChangeDateTime` INTEGER, `return_quantity` REAL, `reason_id` INTEGER, `reason_name` TEXT, `packingType` TEXT, `quantityAlcoSet` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `target_net_weight_kg` REAL, `affordances` TEXT NOT NULL, `controlCisRequiredQuantity` INTEGER NOT NULL, `controlCisScannedQuantity` INTEGER NOT NULL, `isControlCisScanRequired` INTEGER NOT NULL, `isEditAfterSingleScan` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE VIEW `packages` AS SELECT *, '' AS parentId, id AS itemId FROM arrival_position")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `printers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isDefaultPrinter` INTEGER NOT NULL, `type` TEXT NOT NULL, `isThermo` INTEGER NOT NULL, `isAggregated` INTEGER NOT NULL, `isMarkdown` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printer_id` TEXT, `name` TEXT NOT NULL, `layout` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alcohol_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_number` TEXT, `item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `target_quantity` REAL NOT NULL, `total_quantity` REAL NOT NULL, `affordances` TEXT NOT NULL, `is_virtual` INTEGER NOT NULL, `check_status` TEXT, `article` TEXT)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alcohol_package_item_id` ON `alcohol_package` (`item_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alcohol_package_box_id` ON `alcohol_package` (`box_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alcohol_set_stamp` (`id` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `stampId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alcohol_set_stamp_itemId` ON `alcohol_set_stamp` (`itemId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_my` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, `markdown_count` INTEGER NOT NULL, `write_off_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_point_info` (`id` INTEGER NOT NULL, `location_id` TEXT NOT NULL, `point_enabled` INTEGER NOT NULL, `buffer_enabled` INTEGER NOT NULL, `store_id` TEXT NOT NULL, `can_create_receive_bags_incident` INTEGER NOT NULL, `can_create_obtain_incident` INTEGER NOT NULL, `can_create_return_incident` INTEGER NOT NULL, `dynamic_capacity_enabled` INTEGER NOT NULL, `link_barcode_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_store_summary` (`id` INTEGER NOT NULL, `count_of_free_cells_in_postamat` INTEGER NOT NULL, `count_of_free_cells_in_tobacco` INTEGER NOT NULL, `count_of_ready_to_withdrawn_from_postamat` INTEGER NOT NULL, `count_of_ready_to_withdrawn_from_tobacco` INTEGER NOT NULL, `count_of_ready_to_withdrawn_total` INTEGER NOT NULL, `count_of_waiting_placing_in_postamat` INTEGER NOT NULL, `count_of_waiting_placing_in_tobacco` INTEGER NOT NULL, `count_of_waiting_placing_total` INTEGER NOT NULL, `count_of_waiting_receipt_bags` INTEGER NOT NULL, `count_of_prepare_to_return` INTEGER, `count_of_ready_to_ship_bags` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_waiting_receipt_table` (`id` TEXT NOT NULL, `masked_barcode` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, `cargoes_count` INTEGER NOT NULL, `sender_location_id` TEXT, `store_planned_arrival_date_time` TEXT, `warehouse_name` TEXT, `incident_number` TEXT, `tag_value` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_to_obtain_table` (`id` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, `can_be_placed` INTEGER NOT NULL, `cargoes_count` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `serial_number` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_to_obtain_details_table` (`id` TEXT NOT NULL, `bag_id` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `create_date` TEXT NOT NULL, `order_id` TEXT NOT NULL, `partner_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_bag_to_obtain_cargo_table` (`id` TEXT NOT NULL, `details_id` TEXT NOT NULL, `incident_number` INTEGER, `omni_barcode` TEXT NOT NULL, `partner_barcode` TEXT NOT NULL, `plan_receipt_date` TEXT, `status` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`details_id`) REFERENCES `five_post_bag_to_obtain_details_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_cargo_to_obtain_table` (`id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `partner_name` TEXT NOT NULL, `localized_point_type` TEXT NOT NULL, `incident_id` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_return_to_distribution_parcels` (`id` TEXT NOT NULL, `client_order_id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `red_indication` INTEGER NOT NULL, `withdrawal_OLD` TEXT, `incident_id` TEXT, `point_type` TEXT NOT NULL, `localized_point_type` TEXT, `partner_name` TEXT, `shelf_no` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_return_to_distribution_bags` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `creation_date` TEXT NOT NULL, `localized_status` TEXT NOT NULL, `point_type` TEXT NOT NULL, `parcels_count` INTEGER NOT NULL, `red_indication` INTEGER NOT NULL, `due_date` TEXT, `status` TEXT, `car_number` TEXT, `destination_name` TEXT, `warehouse_name` TEXT, `need_act` INTEGER NOT NULL, `need_car_number` INTEGER NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `seal_id` TEXT, `seal_created_date` TEXT, `seal_tag` TEXT, `name` TEXT, `is_open` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_return_to_distribution_bag_parcel_table` (`id` TEXT NOT NULL, `bag_id` TEXT NOT NULL, `client_order_id` TEXT, `created_date` TEXT NOT NULL, `entry_mode` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_inventory_table` (`id` TEXT NOT NULL, `address` TEXT NOT NULL, `all_cargoes` INTEGER NOT NULL, `fact_cargoes` INTEGER NOT NULL, `initiator` TEXT, `closed_at` TEXT, `expire_at` TEXT, `serial_no` INTEGER NOT NULL, `started_at` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `lost_cargoes` INTEGER NOT NULL, `picked_up_cargoes` INTEGER NOT NULL, `resort_cargoes` INTEGER NOT NULL, `store_id` TEXT NOT NULL, `tobacco_id` TEXT, `unscanned_cargo_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_inventory_parcel_table` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `inventory_id` TEXT NOT NULL, `announcement_id` TEXT, `cargo_id` TEXT, `close_cargo_status` TEXT, `incident_id` TEXT, `incident_num` INTEGER, `initial_cargo_status` TEXT, `last_update_time` TEXT NOT NULL, `pickup_cargo_id` TEXT, `problem_type` TEXT, `scan_id` TEXT, `scan_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `five_post_inventory_unscanned_parcel_table` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `client_order_id` TEXT NOT NULL, `omni_barcode` TEXT NOT NULL, `partner_barcode` TEXT NOT NULL, `partner_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_position` (`id` INTEGER NOT NULL, `position_id` TEXT NOT NULL, `act_incoming_id` INTEGER NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `incomingQuantity` REAL NOT NULL, `countedQuantity` REAL NOT NULL, `unit` TEXT NOT NULL, `expiration_date_time` INTEGER, `is_entrusted` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, PRIMARY KEY(`id`, `position_id`, `act_incoming_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_position_act_incoming_id` ON `act_position` (`act_incoming_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory` (`id` INTEGER NOT NULL, `docNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `typeCode` TEXT NOT NULL, `originCode` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `positionsCount` INTEGER NOT NULL, `totalSum` REAL NOT NULL, `createdFromSap` INTEGER NOT NULL, `origin` TEXT, `affordances` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_positions` (`id` INTEGER NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `regularPrice` REAL, `inventory_id` INTEGER NOT NULL, `unit` TEXT NOT NULL, `counted_quantity` REAL, `quantum` INTEGER, `merchandise_group_id` TEXT, `merchandise_group_name` TEXT, `item_Ids` TEXT NOT NULL, `stock` REAL, `thumbnail` TEXT, `fullSize` TEXT, `lastChangeForCurrentDevice` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_position_planograms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position_id` INTEGER NOT NULL, `merchandise_group_name` TEXT, `rack_number` INTEGER, `shelf_number` INTEGER, `position_number` INTEGER, `quantity_on_shelf` INTEGER, `style` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roll_cage_pallet` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `release_date` INTEGER, `dc_name` TEXT, `status` TEXT NOT NULL, `item_quantity` INTEGER NOT NULL, `total_scanned` REAL, `is_completion_available` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roll_cage_table` (`id` TEXT NOT NULL, `pallet_id` TEXT NOT NULL, `number` TEXT, `category` TEXT, `sub_categories` TEXT, `status` TEXT NOT NULL, `action` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roll_cage_item` (`id` TEXT NOT NULL, `roll_cage_id` TEXT NOT NULL, `name` TEXT, `plu` TEXT NOT NULL, `category` TEXT, `quantity` REAL, `stock` REAL, `unit` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `status` TEXT NOT NULL, `expiration_date` INTEGER, `release_date` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE VIEW `fast_rc_item_scan` AS SELECT *, id AS ean13 FROM roll_cage_item")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_rc_department` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `roll_cage_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_rc_roll_cage` (`id` TEXT NOT NULL, `department_id` INTEGER NOT NULL, `number` TEXT, `ui3` TEXT, `state` TEXT NOT NULL, `occupancy_rate` REAL NOT NULL, `days_on_stock` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_rc_roll_cage_department_id` ON `layout_rc_roll_cage` (`department_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `layout_rc_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plu` TEXT NOT NULL, `merch_group_id` TEXT, `ui3` TEXT, `roll_cage_id` TEXT NOT NULL, `name` TEXT, `posted_quantity` REAL, `status` TEXT NOT NULL, `quantity` REAL, `selling_price` REAL, `regular_price` REAL, `unit` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, FOREIGN KEY(`roll_cage_id`) REFERENCES `layout_rc_roll_cage`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_rc_product_plu` ON `layout_rc_product` (`plu`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_layout_rc_product_roll_cage_id` ON `layout_rc_product` (`roll_cage_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `task_gk` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `creationDateTime` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `completionDateTime` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inner_marking_receipt` (`id` TEXT NOT NULL, `doc_number` TEXT NOT NULL, `supplier` TEXT, `ttn` TEXT, `receive_date` INTEGER, `position_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inner_marking_product` (`id` TEXT NOT NULL, `receiptId` TEXT NOT NULL, `plu` TEXT NOT NULL, `barcode` TEXT, `name` TEXT, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `unit` TEXT, `required_quantity` REAL, `marked_quantity` REAL, `expiration_date` INTEGER, `position` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `permission_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_permission_table_name` ON `permission_table` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_tasks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_name` TEXT, `type_description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deadline` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `short_description` TEXT NOT NULL, `full_description` TEXT NOT NULL, `state` TEXT NOT NULL, `creator` INTEGER, `department` INTEGER NOT NULL, `instruction` TEXT, `executorId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_items` (`planogramTaskId` TEXT NOT NULL, `id` TEXT NOT NULL, `plu` TEXT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `merch_group_code` TEXT, `merch_group_name` TEXT, `unit` TEXT NOT NULL, `stock` REAL, `selling_price` REAL, `regular_price` REAL, PRIMARY KEY(`planogramTaskId`, `id`), FOREIGN KEY(`planogramTaskId`) REFERENCES `planogram_tasks`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_items_planogramTaskId` ON `planogram_task_items` (`planogramTaskId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram` (`task_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `composite_id` TEXT NOT NULL, PRIMARY KEY(`task_id`, `id`), FOREIGN KEY(`task_id`) REFERENCES `planogram_tasks`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_task_id` ON `planogram_task_planogram` (`task_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_id` ON `planogram_task_planogram` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_name` ON `planogram_task_planogram` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_planogram_task_planogram_composite_id` ON `planogram_task_planogram` (`composite_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram_segment` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram_shelf` (`task_id` TEXT NOT NULL, `planogram_id` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `composite_id` TEXT NOT NULL, `parent_composite_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `planogram_task_planogram_positions` (`planogramTaskId` TEXT NOT NULL, `planogramId` INTEGER NOT NULL, `segment_id` INTEGER NOT NULL, `segment_id_old` INTEGER, `shelf_id` INTEGER NOT NULL, `shelf_id_old` INTEGER, `id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemPlu` TEXT NOT NULL, `number` INTEGER NOT NULL, `number_old` INTEGER, `actual_number` INTEGER NOT NULL, `state` INTEGER NOT NULL, `merch_group_code` TEXT, `merch_group_code_old` TEXT, `face_width` INTEGER, `face_width_old` INTEGER, `face_height` INTEGER, `face_height_old` INTEGER, `face_depth` INTEGER, `item_count` INTEGER, `item_count_old` INTEGER, `display_style` TEXT, `display_style_old` TEXT, `parent_composite_id` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `act_pallet_position` (`id` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `article` TEXT NOT NULL, `item_name` TEXT NOT NULL, `unit_of_measure_code` TEXT NOT NULL, `incoming_quantity` REAL NOT NULL, `expiration_date_time` INTEGER, `counted_quantity` REAL NOT NULL, `shelfLifeForOverDeliveredRequired` TEXT NOT NULL, `is_entrusted` INTEGER NOT NULL, `photo_thumbnail` TEXT, `photo_full_size` TEXT, `box_id` INTEGER, `box_number` TEXT, `box_check_status` TEXT, `box_is_virtual` INTEGER, `affordances` TEXT NOT NULL, PRIMARY KEY(`id`, `pallet_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_act_pallet_position_pallet_id` ON `act_pallet_position` (`pallet_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `db_pallet_of_acceptance_table` (`id` INTEGER NOT NULL, `incoming_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `pallet_number` TEXT NOT NULL, `pallet_entrusted_flag` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `arrival_pallet_position` (`id` TEXT NOT NULL, `pallet_id` INTEGER NOT NULL, `article` TEXT NOT NULL, `item_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `target_quantity` REAL, `image_thumbnail` TEXT, `image_full_size` TEXT, PRIMARY KEY(`id`, `pallet_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_arrival_pallet_position_pallet_id` ON `arrival_pallet_position` (`pallet_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photo_item` (`pluUid` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT, `full_size` TEXT, PRIMARY KEY(`pluUid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_slide` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `mime_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26a52effe28af50b8a27fd02d6e2ae80')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `section_task_counters`")
        connection.execSQL("DROP TABLE IF EXISTS `task_counters`")
        connection.execSQL("DROP TABLE IF EXISTS `profile`")
        connection.execSQL("DROP TABLE IF EXISTS `department`")
        connection.execSQL("DROP TABLE IF EXISTS `department_categories_cross`")
        connection.execSQL("DROP TABLE IF EXISTS `employee`")
        connection.execSQL("DROP TABLE IF EXISTS `employee_to_department`")
        connection.execSQL("DROP TABLE IF EXISTS `contact`")
        connection.execSQL("DROP TABLE IF EXISTS `supermarket`")
        connection.execSQL("DROP TABLE IF EXISTS `portal`")
        connection.execSQL("DROP TABLE IF EXISTS `task`")
        connection.execSQL("DROP TABLE IF EXISTS `filter`")
        connection.execSQL("DROP TABLE IF EXISTS `claim`")
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `comments`")
        connection.execSQL("DROP TABLE IF EXISTS `task_old_price`")
        connection.execSQL("DROP TABLE IF EXISTS `old_price_product`")
        connection.execSQL("DROP TABLE IF EXISTS `vacation_table`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_item`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_item_stack`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_task`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `expiration_date_task_item_stack`")
        connection.execSQL("DROP TABLE IF EXISTS `quality_hour_items`")
        connection.execSQL("DROP TABLE IF EXISTS `quality_hour_item_stack`")
        connection.execSQL("DROP TABLE IF EXISTS `price_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `top_item`")
        connection.execSQL("DROP TABLE IF EXISTS `task_top`")
        connection.execSQL("DROP TABLE IF EXISTS `task_top_item`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `assign_stuff`")
        connection.execSQL("DROP TABLE IF EXISTS `regular_task`")
        connection.execSQL("DROP VIEW IF EXISTS `myTaskView`")
        connection.execSQL("DROP TABLE IF EXISTS `cotask`")
        connection.execSQL("DROP TABLE IF EXISTS `day_schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `day_schedule_point`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `settings`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_product`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_task`")
        connection.execSQL("DROP TABLE IF EXISTS `question`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_answers`")
        connection.execSQL("DROP TABLE IF EXISTS `cotask_items`")
        connection.execSQL("DROP TABLE IF EXISTS `statistics`")
        connection.execSQL("DROP TABLE IF EXISTS `write_off_reason`")
        connection.execSQL("DROP TABLE IF EXISTS `write_off_defects`")
        connection.execSQL("DROP TABLE IF EXISTS `writeoff_item`")
        connection.execSQL("DROP TABLE IF EXISTS `write_off_item_stack`")
        connection.execSQL("DROP TABLE IF EXISTS `promo_products`")
        connection.execSQL("DROP TABLE IF EXISTS `promotions`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_item`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_item_additional_info`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_local_item`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_planogram`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_segment`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `new_planogram_position`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_detail`")
        connection.execSQL("DROP TABLE IF EXISTS `product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `control_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_aggregated_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_aggregated_check_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_check_shelf_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_check_expiration_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_price_tag_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_detail_check_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_detail_productsexp`")
        connection.execSQL("DROP VIEW IF EXISTS `priceTag_info_table`")
        connection.execSQL("DROP TABLE IF EXISTS `statistic_detail_price_tags`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_task_table`")
        connection.execSQL("DROP TABLE IF EXISTS `equipment_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_app`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_state`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_product_state`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_app_product`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_product_promotion`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_approval_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_state_approval`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_schedule_week_day`")
        connection.execSQL("DROP TABLE IF EXISTS `markdown_indigo_application_state_history`")
        connection.execSQL("DROP TABLE IF EXISTS `store_counters`")
        connection.execSQL("DROP TABLE IF EXISTS `planning_task`")
        connection.execSQL("DROP TABLE IF EXISTS `manual_task`")
        connection.execSQL("DROP TABLE IF EXISTS `manual_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `planning_task_history`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_item`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_mode`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local_item`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement`")
        connection.execSQL("DROP TABLE IF EXISTS `incoming`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_details`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_defect`")
        connection.execSQL("DROP TABLE IF EXISTS `act_disagreement_attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `invoices_table`")
        connection.execSQL("DROP TABLE IF EXISTS `invoice_product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `pallet`")
        connection.execSQL("DROP TABLE IF EXISTS `pallet_with_count_position_table`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_seal_action`")
        connection.execSQL("DROP TABLE IF EXISTS `seal_action`")
        connection.execSQL("DROP TABLE IF EXISTS `seal`")
        connection.execSQL("DROP TABLE IF EXISTS `seal_action_seal_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `PlanogramEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlanogramDetailsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_item_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_segment_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_position_table`")
        connection.execSQL("DROP TABLE IF EXISTS `arrivals_pallet`")
        connection.execSQL("DROP TABLE IF EXISTS `arrival`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local_task`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_local_task_item`")
        connection.execSQL("DROP TABLE IF EXISTS `arrival_position`")
        connection.execSQL("DROP VIEW IF EXISTS `packages`")
        connection.execSQL("DROP TABLE IF EXISTS `printers`")
        connection.execSQL("DROP TABLE IF EXISTS `layout`")
        connection.execSQL("DROP TABLE IF EXISTS `alcohol_package`")
        connection.execSQL("DROP TABLE IF EXISTS `alcohol_set_stamp`")
        connection.execSQL("DROP TABLE IF EXISTS `departments`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_point_info`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_store_summary`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_waiting_receipt_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_to_obtain_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_to_obtain_details_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_bag_to_obtain_cargo_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_cargo_to_obtain_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_return_to_distribution_parcels`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_return_to_distribution_bags`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_return_to_distribution_bag_parcel_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_inventory_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_inventory_parcel_table`")
        connection.execSQL("DROP TABLE IF EXISTS `five_post_inventory_unscanned_parcel_table`")
        connection.execSQL("DROP TABLE IF EXISTS `act_position`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_positions`")
        connection.execSQL("DROP TABLE IF EXISTS `inventory_position_planograms`")
        connection.execSQL("DROP TABLE IF EXISTS `roll_cage_pallet`")
        connection.execSQL("DROP TABLE IF EXISTS `roll_cage_table`")
        connection.execSQL("DROP TABLE IF EXISTS `roll_cage_item`")
        connection.execSQL("DROP VIEW IF EXISTS `fast_rc_item_scan`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_rc_department`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_rc_roll_cage`")
        connection.execSQL("DROP TABLE IF EXISTS `layout_rc_product`")
        connection.execSQL("DROP TABLE IF EXISTS `task_gk`")
        connection.execSQL("DROP TABLE IF EXISTS `inner_marking_receipt`")
        connection.execSQL("DROP TABLE IF EXISTS `inner_marking_product`")
        connection.execSQL("DROP TABLE IF EXISTS `permission_table`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_tasks`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_items`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram_segment`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `planogram_task_planogram_positions`")
        connection.execSQL("DROP TABLE IF EXISTS `act_pallet_position`")
        connection.execSQL("DROP TABLE IF EXISTS `db_pallet_of_acceptance_table`")
        connection.execSQL("DROP TABLE IF EXISTS `arrival_pallet_position`")
        connection.execSQL("DROP TABLE IF EXISTS `photo_item`")
        connection.execSQL("DROP TABLE IF EXISTS `onboarding_slide`")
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
        val _columnsSectionTaskCounters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSectionTaskCounters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionTaskCounters.put("in_progress", TableInfo.Column("in_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionTaskCounters.put("overdue", TableInfo.Column("overdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionTaskCounters.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSectionTaskCounters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSectionTaskCounters: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSectionTaskCounters: TableInfo = TableInfo("section_task_counters", _columnsSectionTaskCounters, _foreignKeysSectionTaskCounters, _indicesSectionTaskCounters)
        val _existingSectionTaskCounters: TableInfo = read(connection, "section_task_counters")
        if (!_infoSectionTaskCounters.equals(_existingSectionTaskCounters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |section_task_counters(ru.x5.mrm.database.entities.SectionTaskCounterEntity).
              | Expected:
              |""".trimMargin() + _infoSectionTaskCounters + """
              |
              | Found:
              |""".trimMargin() + _existingSectionTaskCounters)
        }
        val _columnsTaskCounters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskCounters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskCounters.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskCounters.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskCounters.put("in_progress", TableInfo.Column("in_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskCounters.put("completed_percent", TableInfo.Column("completed_percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskCounters.put("is_has_overdue", TableInfo.Column("is_has_overdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskCounters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskCounters: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskCounters: TableInfo = TableInfo("task_counters", _columnsTaskCounters, _foreignKeysTaskCounters, _indicesTaskCounters)
        val _existingTaskCounters: TableInfo = read(connection, "task_counters")
        if (!_infoTaskCounters.equals(_existingTaskCounters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_counters(ru.x5.mrm.database.entities.TaskCounterEntity).
              | Expected:
              |""".trimMargin() + _infoTaskCounters + """
              |
              | Found:
              |""".trimMargin() + _existingTaskCounters)
        }
        val _columnsProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("account", TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("personnel_number", TableInfo.Column("personnel_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("position", TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("departments", TableInfo.Column("departments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("in_store", TableInfo.Column("in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        val _existingProfile: TableInfo = read(connection, "profile")
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profile(ru.x5.mrm.database.entities.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        val _columnsDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDepartment.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("segment_id", TableInfo.Column("segment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("sapSystemId", TableInfo.Column("sapSystemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDepartment: TableInfo = TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment)
        val _existingDepartment: TableInfo = read(connection, "department")
        if (!_infoDepartment.equals(_existingDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |department(ru.x5.mrm.database.entities.DepartmentEntity).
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
        _foreignKeysDepartmentToCategoriesTable.add(TableInfo.ForeignKey("department", "CASCADE", "NO ACTION", listOf("department_id"), listOf("department_id")))
        _foreignKeysDepartmentToCategoriesTable.add(TableInfo.ForeignKey("category", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesDepartmentToCategoriesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDepartmentToCategoriesTable.add(TableInfo.Index("department_to_categories_table_department_id_index", false, listOf("department_id"), listOf("ASC")))
        _indicesDepartmentToCategoriesTable.add(TableInfo.Index("department_to_categories_table_category_id_index", false, listOf("id"), listOf("ASC")))
        val _infoDepartmentToCategoriesTable: TableInfo = TableInfo("department_categories_cross", _columnsDepartmentToCategoriesTable, _foreignKeysDepartmentToCategoriesTable, _indicesDepartmentToCategoriesTable)
        val _existingDepartmentToCategoriesTable: TableInfo = read(connection, "department_categories_cross")
        if (!_infoDepartmentToCategoriesTable.equals(_existingDepartmentToCategoriesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |department_categories_cross(ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity).
              | Expected:
              |""".trimMargin() + _infoDepartmentToCategoriesTable + """
              |
              | Found:
              |""".trimMargin() + _existingDepartmentToCategoriesTable)
        }
        val _columnsEmployee: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEmployee.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
              |employee(ru.x5.mrm.database.entities.EmployeeEntity).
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
        _foreignKeysEmployeeToDepartment.add(TableInfo.ForeignKey("employee", "CASCADE", "NO ACTION", listOf("employee_id"), listOf("employee_id")))
        _foreignKeysEmployeeToDepartment.add(TableInfo.ForeignKey("department", "CASCADE", "NO ACTION", listOf("department_id"), listOf("department_id")))
        val _indicesEmployeeToDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEmployeeToDepartment.add(TableInfo.Index("employee_to_department_employee_id_index", false, listOf("employee_id"), listOf("ASC")))
        _indicesEmployeeToDepartment.add(TableInfo.Index("employee_to_department_department_id_index", false, listOf("department_id"), listOf("ASC")))
        val _infoEmployeeToDepartment: TableInfo = TableInfo("employee_to_department", _columnsEmployeeToDepartment, _foreignKeysEmployeeToDepartment, _indicesEmployeeToDepartment)
        val _existingEmployeeToDepartment: TableInfo = read(connection, "employee_to_department")
        if (!_infoEmployeeToDepartment.equals(_existingEmployeeToDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |employee_to_department(ru.x5.mrm.database.entities.EmployeeToDepartmentEntity).
              | Expected:
              |""".trimMargin() + _infoEmployeeToDepartment + """
              |
              | Found:
              |""".trimMargin() + _existingEmployeeToDepartment)
        }
        val _columnsContact: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsContact.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContact.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContact.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContact.put("position", TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContact.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContact.put("is_high_priority", TableInfo.Column("is_high_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContact: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContact: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContact: TableInfo = TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact)
        val _existingContact: TableInfo = read(connection, "contact")
        if (!_infoContact.equals(_existingContact)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |contact(ru.x5.mrm.database.entities.ContactEntity).
              | Expected:
              |""".trimMargin() + _infoContact + """
              |
              | Found:
              |""".trimMargin() + _existingContact)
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
              |supermarket(ru.x5.mrm.database.entities.SupermarketEntity).
              | Expected:
              |""".trimMargin() + _infoSupermarket + """
              |
              | Found:
              |""".trimMargin() + _existingSupermarket)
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
              |portal(ru.x5.mrm.database.entities.PortalEntity).
              | Expected:
              |""".trimMargin() + _infoPortal + """
              |
              | Found:
              |""".trimMargin() + _existingPortal)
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
        _columnsTask.put("stateId", TableInfo.Column("stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("creatorId", TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("assignedToId", TableInfo.Column("assignedToId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_comment_required", TableInfo.Column("is_comment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("is_position_comment_required", TableInfo.Column("is_position_comment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTask.add(TableInfo.Index("index_task_departmentId", false, listOf("departmentId"), listOf("ASC")))
        _indicesTask.add(TableInfo.Index("index_task_assignedToId", false, listOf("assignedToId"), listOf("ASC")))
        val _infoTask: TableInfo = TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = read(connection, "task")
        if (!_infoTask.equals(_existingTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task(ru.x5.mrm.database.entities.TaskEntity).
              | Expected:
              |""".trimMargin() + _infoTask + """
              |
              | Found:
              |""".trimMargin() + _existingTask)
        }
        val _columnsFilter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFilter.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilter.put("params", TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFilter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFilter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFilter: TableInfo = TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter)
        val _existingFilter: TableInfo = read(connection, "filter")
        if (!_infoFilter.equals(_existingFilter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |filter(ru.x5.mrm.database.entities.FilterEntity).
              | Expected:
              |""".trimMargin() + _infoFilter + """
              |
              | Found:
              |""".trimMargin() + _existingFilter)
        }
        val _columnsClaim: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsClaim.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("incident_number", TableInfo.Column("incident_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("fullDescription", TableInfo.Column("fullDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("is_solved", TableInfo.Column("is_solved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClaim.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClaim: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClaim: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoClaim: TableInfo = TableInfo("claim", _columnsClaim, _foreignKeysClaim, _indicesClaim)
        val _existingClaim: TableInfo = read(connection, "claim")
        if (!_infoClaim.equals(_existingClaim)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |claim(ru.x5.mrm.database.entities.ClaimEntity).
              | Expected:
              |""".trimMargin() + _infoClaim + """
              |
              | Found:
              |""".trimMargin() + _existingClaim)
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
              |category(ru.x5.mrm.database.entities.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        val _columnsComments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("parentTaskId", TableInfo.Column("parentTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_username", TableInfo.Column("employee_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_photo_url", TableInfo.Column("employee_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_name", TableInfo.Column("employee_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_first_name", TableInfo.Column("employee_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_last_name", TableInfo.Column("employee_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("employee_position", TableInfo.Column("employee_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("commentDate", TableInfo.Column("commentDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComments.put("is_editable", TableInfo.Column("is_editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComments: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesComments.add(TableInfo.Index("employee_id_index", false, listOf("parentTaskId"), listOf("ASC")))
        val _infoComments: TableInfo = TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments)
        val _existingComments: TableInfo = read(connection, "comments")
        if (!_infoComments.equals(_existingComments)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |comments(ru.x5.mrm.database.entities.CommentEntity).
              | Expected:
              |""".trimMargin() + _infoComments + """
              |
              | Found:
              |""".trimMargin() + _existingComments)
        }
        val _columnsTaskOldPrice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskOldPrice.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("executor", TableInfo.Column("executor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskOldPrice.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskOldPrice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskOldPrice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskOldPrice: TableInfo = TableInfo("task_old_price", _columnsTaskOldPrice, _foreignKeysTaskOldPrice, _indicesTaskOldPrice)
        val _existingTaskOldPrice: TableInfo = read(connection, "task_old_price")
        if (!_infoTaskOldPrice.equals(_existingTaskOldPrice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_old_price(ru.x5.mrm.database.entities.OldPriceEntity).
              | Expected:
              |""".trimMargin() + _infoTaskOldPrice + """
              |
              | Found:
              |""".trimMargin() + _existingTaskOldPrice)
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
        val _infoOldPriceProduct: TableInfo = TableInfo("old_price_product", _columnsOldPriceProduct, _foreignKeysOldPriceProduct, _indicesOldPriceProduct)
        val _existingOldPriceProduct: TableInfo = read(connection, "old_price_product")
        if (!_infoOldPriceProduct.equals(_existingOldPriceProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |old_price_product(ru.x5.mrm.database.entities.OldPriceProductEntity).
              | Expected:
              |""".trimMargin() + _infoOldPriceProduct + """
              |
              | Found:
              |""".trimMargin() + _existingOldPriceProduct)
        }
        val _columnsVacationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVacationTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("employeeId", TableInfo.Column("employeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("begin", TableInfo.Column("begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVacationTable.put("details", TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVacationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVacationTable.add(TableInfo.ForeignKey("employee", "CASCADE", "NO ACTION", listOf("employeeId"), listOf("employee_id")))
        val _indicesVacationTable: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVacationTable.add(TableInfo.Index("index_vacation_table_employeeId", false, listOf("employeeId"), listOf("ASC")))
        val _infoVacationTable: TableInfo = TableInfo("vacation_table", _columnsVacationTable, _foreignKeysVacationTable, _indicesVacationTable)
        val _existingVacationTable: TableInfo = read(connection, "vacation_table")
        if (!_infoVacationTable.equals(_existingVacationTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vacation_table(ru.x5.mrm.database.entities.VacationEntity).
              | Expected:
              |""".trimMargin() + _infoVacationTable + """
              |
              | Found:
              |""".trimMargin() + _existingVacationTable)
        }
        val _columnsExpirationDate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("assignedTo", TableInfo.Column("assignedTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDate.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDate: TableInfo = TableInfo("expiration_date", _columnsExpirationDate, _foreignKeysExpirationDate, _indicesExpirationDate)
        val _existingExpirationDate: TableInfo = read(connection, "expiration_date")
        if (!_infoExpirationDate.equals(_existingExpirationDate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date(ru.x5.mrm.database.entities.ExpirationDateEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDate + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDate)
        }
        val _columnsExpirationDateItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDateItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("task_item_id", TableInfo.Column("task_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("is_markdown_allowed", TableInfo.Column("is_markdown_allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("days_to_markdown", TableInfo.Column("days_to_markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("group_id", TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("shelf_life_days", TableInfo.Column("shelf_life_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("old_price", TableInfo.Column("old_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItem.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateItem: TableInfo = TableInfo("expiration_date_item", _columnsExpirationDateItem, _foreignKeysExpirationDateItem, _indicesExpirationDateItem)
        val _existingExpirationDateItem: TableInfo = read(connection, "expiration_date_item")
        if (!_infoExpirationDateItem.equals(_existingExpirationDateItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_item(ru.x5.mrm.database.entities.ExpirationDateItemEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateItem + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateItem)
        }
        val _columnsExpirationDateItemStack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpirationDateItemStack.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("expiration_date_item_id", TableInfo.Column("expiration_date_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("task_item_id", TableInfo.Column("task_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("date_expire", TableInfo.Column("date_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("supply_number", TableInfo.Column("supply_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("status_task", TableInfo.Column("status_task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateItemStack.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateItemStack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateItemStack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateItemStack: TableInfo = TableInfo("expiration_date_item_stack", _columnsExpirationDateItemStack, _foreignKeysExpirationDateItemStack, _indicesExpirationDateItemStack)
        val _existingExpirationDateItemStack: TableInfo = read(connection, "expiration_date_item_stack")
        if (!_infoExpirationDateItemStack.equals(_existingExpirationDateItemStack)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_item_stack(ru.x5.mrm.database.entities.ExpirationDateItemStackEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateItemStack + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateItemStack)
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
        _columnsExpirationDateTask.put("worker_id", TableInfo.Column("worker_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateTask: TableInfo = TableInfo("expiration_date_task", _columnsExpirationDateTask, _foreignKeysExpirationDateTask, _indicesExpirationDateTask)
        val _existingExpirationDateTask: TableInfo = read(connection, "expiration_date_task")
        if (!_infoExpirationDateTask.equals(_existingExpirationDateTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_task(ru.x5.mrm.database.entities.ExpirationDateTaskEntity).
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
        _columnsExpirationDateTaskItem.put("markdown_is_done", TableInfo.Column("markdown_is_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("writeoff_is_done", TableInfo.Column("writeoff_is_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_until", TableInfo.Column("markdown_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("absent_in_gk", TableInfo.Column("absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_product_type", TableInfo.Column("markdown_product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("markdown_allowed", TableInfo.Column("markdown_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("min_markdown_price", TableInfo.Column("min_markdown_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("alcohol_set_size", TableInfo.Column("alcohol_set_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpirationDateTaskItem.put("min_retail_price", TableInfo.Column("min_retail_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpirationDateTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpirationDateTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesExpirationDateTaskItem.add(TableInfo.Index("index_expiration_date_task_item_task_item_id", true, listOf("task_item_id"), listOf("ASC")))
        val _infoExpirationDateTaskItem: TableInfo = TableInfo("expiration_date_task_item", _columnsExpirationDateTaskItem, _foreignKeysExpirationDateTaskItem, _indicesExpirationDateTaskItem)
        val _existingExpirationDateTaskItem: TableInfo = read(connection, "expiration_date_task_item")
        if (!_infoExpirationDateTaskItem.equals(_existingExpirationDateTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_task_item(ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity).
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
        _foreignKeysExpirationDateTaskItemStack.add(TableInfo.ForeignKey("expiration_date_task", "CASCADE", "NO ACTION", listOf("task_id"), listOf("id")))
        _foreignKeysExpirationDateTaskItemStack.add(TableInfo.ForeignKey("expiration_date_task_item", "CASCADE", "NO ACTION", listOf("task_item_id"), listOf("task_item_id")))
        val _indicesExpirationDateTaskItemStack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpirationDateTaskItemStack: TableInfo = TableInfo("expiration_date_task_item_stack", _columnsExpirationDateTaskItemStack, _foreignKeysExpirationDateTaskItemStack, _indicesExpirationDateTaskItemStack)
        val _existingExpirationDateTaskItemStack: TableInfo = read(connection, "expiration_date_task_item_stack")
        if (!_infoExpirationDateTaskItemStack.equals(_existingExpirationDateTaskItemStack)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expiration_date_task_item_stack(ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity).
              | Expected:
              |""".trimMargin() + _infoExpirationDateTaskItemStack + """
              |
              | Found:
              |""".trimMargin() + _existingExpirationDateTaskItemStack)
        }
        val _columnsQualityHourItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQualityHourItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("departmentId", TableInfo.Column("departmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("is_markdown_allowed", TableInfo.Column("is_markdown_allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("days_to_markdown", TableInfo.Column("days_to_markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("shelf_life_days", TableInfo.Column("shelf_life_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("old_price", TableInfo.Column("old_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItem.put("isLocalAdded", TableInfo.Column("isLocalAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQualityHourItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQualityHourItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQualityHourItem: TableInfo = TableInfo("quality_hour_items", _columnsQualityHourItem, _foreignKeysQualityHourItem, _indicesQualityHourItem)
        val _existingQualityHourItem: TableInfo = read(connection, "quality_hour_items")
        if (!_infoQualityHourItem.equals(_existingQualityHourItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quality_hour_items(ru.x5.mrm.database.entities.QualityHourItemEntity).
              | Expected:
              |""".trimMargin() + _infoQualityHourItem + """
              |
              | Found:
              |""".trimMargin() + _existingQualityHourItem)
        }
        val _columnsQualityHourItemStack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQualityHourItemStack.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("date_expire", TableInfo.Column("date_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("supply_number", TableInfo.Column("supply_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("status_task", TableInfo.Column("status_task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourItemStack.put("stackType", TableInfo.Column("stackType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQualityHourItemStack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQualityHourItemStack: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQualityHourItemStack.add(TableInfo.Index("index_quality_hour_item_stack_itemId", false, listOf("itemId"), listOf("ASC")))
        val _infoQualityHourItemStack: TableInfo = TableInfo("quality_hour_item_stack", _columnsQualityHourItemStack, _foreignKeysQualityHourItemStack, _indicesQualityHourItemStack)
        val _existingQualityHourItemStack: TableInfo = read(connection, "quality_hour_item_stack")
        if (!_infoQualityHourItemStack.equals(_existingQualityHourItemStack)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quality_hour_item_stack(ru.x5.mrm.database.entities.QualityHourItemStackEntity).
              | Expected:
              |""".trimMargin() + _infoQualityHourItemStack + """
              |
              | Found:
              |""".trimMargin() + _existingQualityHourItemStack)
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
              |price_tag(ru.x5.mrm.database.entities.PriceTagEntity).
              | Expected:
              |""".trimMargin() + _infoPriceTag + """
              |
              | Found:
              |""".trimMargin() + _existingPriceTag)
        }
        val _columnsTopItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTopItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("old_price", TableInfo.Column("old_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("product_state", TableInfo.Column("product_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("price_tag_state", TableInfo.Column("price_tag_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("group_id", TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopItem.put("is_absent_in_gk", TableInfo.Column("is_absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopItem: TableInfo = TableInfo("top_item", _columnsTopItem, _foreignKeysTopItem, _indicesTopItem)
        val _existingTopItem: TableInfo = read(connection, "top_item")
        if (!_infoTopItem.equals(_existingTopItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |top_item(ru.x5.mrm.database.entities.TopItemEntity).
              | Expected:
              |""".trimMargin() + _infoTopItem + """
              |
              | Found:
              |""".trimMargin() + _existingTopItem)
        }
        val _columnsTaskTop: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskTop.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTop.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskTop: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskTop: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskTop: TableInfo = TableInfo("task_top", _columnsTaskTop, _foreignKeysTaskTop, _indicesTaskTop)
        val _existingTaskTop: TableInfo = read(connection, "task_top")
        if (!_infoTaskTop.equals(_existingTaskTop)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_top(ru.x5.mrm.database.entities.TopTaskEntity).
              | Expected:
              |""".trimMargin() + _infoTaskTop + """
              |
              | Found:
              |""".trimMargin() + _existingTaskTop)
        }
        val _columnsTaskTopItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskTopItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("category_code", TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("product_state", TableInfo.Column("product_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("price_tag_state", TableInfo.Column("price_tag_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("is_absent_in_gk", TableInfo.Column("is_absent_in_gk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("on_dto", TableInfo.Column("on_dto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskTopItem.put("availability_typeset_ui4", TableInfo.Column("availability_typeset_ui4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskTopItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskTopItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskTopItem: TableInfo = TableInfo("task_top_item", _columnsTaskTopItem, _foreignKeysTaskTopItem, _indicesTaskTopItem)
        val _existingTaskTopItem: TableInfo = read(connection, "task_top_item")
        if (!_infoTaskTopItem.equals(_existingTaskTopItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_top_item(ru.x5.mrm.database.entities.TopTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoTaskTopItem + """
              |
              | Found:
              |""".trimMargin() + _existingTaskTopItem)
        }
        val _columnsSchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSchedule.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("date", TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("time_begin", TableInfo.Column("time_begin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("time_end", TableInfo.Column("time_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("actual_time_begin", TableInfo.Column("actual_time_begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("actual_time_end", TableInfo.Column("actual_time_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSchedule: TableInfo = TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule)
        val _existingSchedule: TableInfo = read(connection, "schedule")
        if (!_infoSchedule.equals(_existingSchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule(ru.x5.mrm.database.entities.ScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingSchedule)
        }
        val _columnsAssignStuff: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAssignStuff.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("creator_id", TableInfo.Column("creator_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("assigned_id", TableInfo.Column("assigned_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignStuff.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignStuff: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAssignStuff: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAssignStuff: TableInfo = TableInfo("assign_stuff", _columnsAssignStuff, _foreignKeysAssignStuff, _indicesAssignStuff)
        val _existingAssignStuff: TableInfo = read(connection, "assign_stuff")
        if (!_infoAssignStuff.equals(_existingAssignStuff)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |assign_stuff(ru.x5.mrm.database.entities.AssignStuffEntity).
              | Expected:
              |""".trimMargin() + _infoAssignStuff + """
              |
              | Found:
              |""".trimMargin() + _existingAssignStuff)
        }
        val _columnsRegularTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegularTask.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_type", TableInfo.Column("regular_task_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_updated_at", TableInfo.Column("regular_task_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_deadline", TableInfo.Column("regular_task_deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_name", TableInfo.Column("regular_task_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_priority", TableInfo.Column("regular_task_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_short_description", TableInfo.Column("regular_task_short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_full_description", TableInfo.Column("regular_task_full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_department_id", TableInfo.Column("regular_task_department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_creator_id", TableInfo.Column("regular_task_creator_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_assigned_to", TableInfo.Column("regular_task_assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegularTask.put("regular_task_instruction", TableInfo.Column("regular_task_instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegularTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegularTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegularTask: TableInfo = TableInfo("regular_task", _columnsRegularTask, _foreignKeysRegularTask, _indicesRegularTask)
        val _existingRegularTask: TableInfo = read(connection, "regular_task")
        if (!_infoRegularTask.equals(_existingRegularTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |regular_task(ru.x5.mrm.database.entities.RegularTaskEntity).
              | Expected:
              |""".trimMargin() + _infoRegularTask + """
              |
              | Found:
              |""".trimMargin() + _existingRegularTask)
        }
        val _infoMyTaskView: ViewInfo = ViewInfo("myTaskView", "CREATE VIEW `myTaskView` AS SELECT uuid, regular_task_name AS title, regular_task_assigned_to AS employeeId, state FROM regular_task")
        val _existingMyTaskView: ViewInfo = ViewInfo.read(connection, "myTaskView")
        if (!_infoMyTaskView.equals(_existingMyTaskView)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |myTaskView(ru.x5.mrm.database.entities.MyTaskView).
              | Expected:
              |""".trimMargin() + _infoMyTaskView + """
              |
              | Found:
              |""".trimMargin() + _existingMyTaskView)
        }
        val _columnsCotask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCotask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("attachments_min_count", TableInfo.Column("attachments_min_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("is_commentary_required", TableInfo.Column("is_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("is_positional_commentary_required", TableInfo.Column("is_positional_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("is_scan_required", TableInfo.Column("is_scan_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotask.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCotask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCotask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCotask: TableInfo = TableInfo("cotask", _columnsCotask, _foreignKeysCotask, _indicesCotask)
        val _existingCotask: TableInfo = read(connection, "cotask")
        if (!_infoCotask.equals(_existingCotask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cotask(ru.x5.mrm.database.entities.COTaskEntity).
              | Expected:
              |""".trimMargin() + _infoCotask + """
              |
              | Found:
              |""".trimMargin() + _existingCotask)
        }
        val _columnsDaySchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDaySchedule.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedule.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedule.put("interval", TableInfo.Column("interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedule.put("main_title", TableInfo.Column("main_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedule.put("sub_title", TableInfo.Column("sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDaySchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDaySchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDaySchedule: TableInfo = TableInfo("day_schedule", _columnsDaySchedule, _foreignKeysDaySchedule, _indicesDaySchedule)
        val _existingDaySchedule: TableInfo = read(connection, "day_schedule")
        if (!_infoDaySchedule.equals(_existingDaySchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |day_schedule(ru.x5.mrm.database.entities.DayScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoDaySchedule + """
              |
              | Found:
              |""".trimMargin() + _existingDaySchedule)
        }
        val _columnsDaySchedulePoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDaySchedulePoint.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedulePoint.put("day_schedule_composite_id", TableInfo.Column("day_schedule_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaySchedulePoint.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDaySchedulePoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDaySchedulePoint.add(TableInfo.ForeignKey("day_schedule", "CASCADE", "NO ACTION", listOf("day_schedule_composite_id"), listOf("composite_id")))
        val _indicesDaySchedulePoint: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDaySchedulePoint: TableInfo = TableInfo("day_schedule_point", _columnsDaySchedulePoint, _foreignKeysDaySchedulePoint, _indicesDaySchedulePoint)
        val _existingDaySchedulePoint: TableInfo = read(connection, "day_schedule_point")
        if (!_infoDaySchedulePoint.equals(_existingDaySchedulePoint)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |day_schedule_point(ru.x5.mrm.database.entities.DaySchedulePointEntity).
              | Expected:
              |""".trimMargin() + _infoDaySchedulePoint + """
              |
              | Found:
              |""".trimMargin() + _existingDaySchedulePoint)
        }
        val _columnsAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttachment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("parent_id", TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("mime_type", TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAttachment: TableInfo = TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment)
        val _existingAttachment: TableInfo = read(connection, "attachment")
        if (!_infoAttachment.equals(_existingAttachment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |attachment(ru.x5.mrm.database.entities.AttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingAttachment)
        }
        val _columnsSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("params", TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettings.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSettings: TableInfo = TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings)
        val _existingSettings: TableInfo = read(connection, "settings")
        if (!_infoSettings.equals(_existingSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |settings(ru.x5.mrm.database.entities.SettingsEntity).
              | Expected:
              |""".trimMargin() + _infoSettings + """
              |
              | Found:
              |""".trimMargin() + _existingSettings)
        }
        val _columnsMarkdownProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
        val _infoMarkdownProduct: TableInfo = TableInfo("markdown_product", _columnsMarkdownProduct, _foreignKeysMarkdownProduct, _indicesMarkdownProduct)
        val _existingMarkdownProduct: TableInfo = read(connection, "markdown_product")
        if (!_infoMarkdownProduct.equals(_existingMarkdownProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_product(ru.x5.mrm.database.entities.MarkdownProductEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownProduct + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownProduct)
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
        _columnsPollTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollTask.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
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
              |poll_task(ru.x5.mrm.database.entities.PollTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPollTask + """
              |
              | Found:
              |""".trimMargin() + _existingPollTask)
        }
        val _columnsQuestion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuestion.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("task_question_id", TableInfo.Column("task_question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("grade_low_description", TableInfo.Column("grade_low_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestion.put("grade_high_description", TableInfo.Column("grade_high_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuestion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuestion: TableInfo = TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion)
        val _existingQuestion: TableInfo = read(connection, "question")
        if (!_infoQuestion.equals(_existingQuestion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |question(ru.x5.mrm.database.entities.PollQuestionEntity).
              | Expected:
              |""".trimMargin() + _infoQuestion + """
              |
              | Found:
              |""".trimMargin() + _existingQuestion)
        }
        val _columnsPollAnswers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPollAnswers.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("question_id", TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("task_question_id", TableInfo.Column("task_question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPollAnswers.put("text_answer", TableInfo.Column("text_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPollAnswers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPollAnswers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPollAnswers: TableInfo = TableInfo("poll_answers", _columnsPollAnswers, _foreignKeysPollAnswers, _indicesPollAnswers)
        val _existingPollAnswers: TableInfo = read(connection, "poll_answers")
        if (!_infoPollAnswers.equals(_existingPollAnswers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |poll_answers(ru.x5.mrm.database.entities.PollAnswerEntity).
              | Expected:
              |""".trimMargin() + _infoPollAnswers + """
              |
              | Found:
              |""".trimMargin() + _existingPollAnswers)
        }
        val _columnsCotaskItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCotaskItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("task_id", TableInfo.Column("task_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("manual_task_state", TableInfo.Column("manual_task_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("group_code", TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCotaskItems.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCotaskItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCotaskItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCotaskItems: TableInfo = TableInfo("cotask_items", _columnsCotaskItems, _foreignKeysCotaskItems, _indicesCotaskItems)
        val _existingCotaskItems: TableInfo = read(connection, "cotask_items")
        if (!_infoCotaskItems.equals(_existingCotaskItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cotask_items(ru.x5.mrm.database.entities.COTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoCotaskItems + """
              |
              | Found:
              |""".trimMargin() + _existingCotaskItems)
        }
        val _columnsStatistics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatistics.put("period", TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("in_time_percent", TableInfo.Column("in_time_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("average", TableInfo.Column("average", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("no_return_percent", TableInfo.Column("no_return_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("employee_id", TableInfo.Column("employee_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatistics.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatistics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatistics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatistics: TableInfo = TableInfo("statistics", _columnsStatistics, _foreignKeysStatistics, _indicesStatistics)
        val _existingStatistics: TableInfo = read(connection, "statistics")
        if (!_infoStatistics.equals(_existingStatistics)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistics(ru.x5.mrm.database.entities.StatisticsEntity).
              | Expected:
              |""".trimMargin() + _infoStatistics + """
              |
              | Found:
              |""".trimMargin() + _existingStatistics)
        }
        val _columnsWriteOffReason: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWriteOffReason.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffReason.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWriteOffReason: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWriteOffReason: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWriteOffReason: TableInfo = TableInfo("write_off_reason", _columnsWriteOffReason, _foreignKeysWriteOffReason, _indicesWriteOffReason)
        val _existingWriteOffReason: TableInfo = read(connection, "write_off_reason")
        if (!_infoWriteOffReason.equals(_existingWriteOffReason)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |write_off_reason(ru.x5.mrm.database.entities.WriteOffReasonEntity).
              | Expected:
              |""".trimMargin() + _infoWriteOffReason + """
              |
              | Found:
              |""".trimMargin() + _existingWriteOffReason)
        }
        val _columnsWriteOffDefect: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWriteOffDefect.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffDefect.put("reason_id", TableInfo.Column("reason_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWriteOffDefect: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWriteOffDefect: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWriteOffDefect: TableInfo = TableInfo("write_off_defects", _columnsWriteOffDefect, _foreignKeysWriteOffDefect, _indicesWriteOffDefect)
        val _existingWriteOffDefect: TableInfo = read(connection, "write_off_defects")
        if (!_infoWriteOffDefect.equals(_existingWriteOffDefect)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |write_off_defects(ru.x5.mrm.database.entities.WriteOffDefectEntity).
              | Expected:
              |""".trimMargin() + _infoWriteOffDefect + """
              |
              | Found:
              |""".trimMargin() + _existingWriteOffDefect)
        }
        val _columnsWriteoffItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWriteoffItem.put("item_id", TableInfo.Column("item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("mini_photo", TableInfo.Column("mini_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("full_size_photo", TableInfo.Column("full_size_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("status_id", TableInfo.Column("status_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("defect", TableInfo.Column("defect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("chosen_reason_code", TableInfo.Column("chosen_reason_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("reason_description", TableInfo.Column("reason_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("days_to_markdown", TableInfo.Column("days_to_markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteoffItem.put("shelf_life_days", TableInfo.Column("shelf_life_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWriteoffItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWriteoffItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWriteoffItem: TableInfo = TableInfo("writeoff_item", _columnsWriteoffItem, _foreignKeysWriteoffItem, _indicesWriteoffItem)
        val _existingWriteoffItem: TableInfo = read(connection, "writeoff_item")
        if (!_infoWriteoffItem.equals(_existingWriteoffItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |writeoff_item(ru.x5.mrm.database.entities.WriteOffItemEntity).
              | Expected:
              |""".trimMargin() + _infoWriteoffItem + """
              |
              | Found:
              |""".trimMargin() + _existingWriteoffItem)
        }
        val _columnsWriteOffItemStack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWriteOffItemStack.put("item_stack_id", TableInfo.Column("item_stack_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffItemStack.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffItemStack.put("item_item_id", TableInfo.Column("item_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffItemStack.put("date_expire", TableInfo.Column("date_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWriteOffItemStack.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWriteOffItemStack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWriteOffItemStack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWriteOffItemStack: TableInfo = TableInfo("write_off_item_stack", _columnsWriteOffItemStack, _foreignKeysWriteOffItemStack, _indicesWriteOffItemStack)
        val _existingWriteOffItemStack: TableInfo = read(connection, "write_off_item_stack")
        if (!_infoWriteOffItemStack.equals(_existingWriteOffItemStack)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |write_off_item_stack(ru.x5.mrm.database.entities.WriteOffItemStackEntity).
              | Expected:
              |""".trimMargin() + _infoWriteOffItemStack + """
              |
              | Found:
              |""".trimMargin() + _existingWriteOffItemStack)
        }
        val _columnsPromoProducts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromoProducts.put("sku_code", TableInfo.Column("sku_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("category_code", TableInfo.Column("category_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("promo_price", TableInfo.Column("promo_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("child_card_price", TableInfo.Column("child_card_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("sign_top", TableInfo.Column("sign_top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("delivery", TableInfo.Column("delivery", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("product_count", TableInfo.Column("product_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoProducts.put("code_of_promocode_adding", TableInfo.Column("code_of_promocode_adding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromoProducts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromoProducts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromoProducts: TableInfo = TableInfo("promo_products", _columnsPromoProducts, _foreignKeysPromoProducts, _indicesPromoProducts)
        val _existingPromoProducts: TableInfo = read(connection, "promo_products")
        if (!_infoPromoProducts.equals(_existingPromoProducts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |promo_products(ru.x5.mrm.database.entities.PromoProductEntity).
              | Expected:
              |""".trimMargin() + _infoPromoProducts + """
              |
              | Found:
              |""".trimMargin() + _existingPromoProducts)
        }
        val _columnsPromotions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromotions.put("plu", TableInfo.Column("plu", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("promocode_id", TableInfo.Column("promocode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("short_description", TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("mechanical_description", TableInfo.Column("mechanical_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("tercode", TableInfo.Column("tercode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("tercode_description", TableInfo.Column("tercode_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("child_card_flag", TableInfo.Column("child_card_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromotions.put("value", TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromotions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromotions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromotions: TableInfo = TableInfo("promotions", _columnsPromotions, _foreignKeysPromotions, _indicesPromotions)
        val _existingPromotions: TableInfo = read(connection, "promotions")
        if (!_infoPromotions.equals(_existingPromotions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |promotions(ru.x5.mrm.database.entities.PromotionEntity).
              | Expected:
              |""".trimMargin() + _infoPromotions + """
              |
              | Found:
              |""".trimMargin() + _existingPromotions)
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
        val _infoEquipment: TableInfo = TableInfo("equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment)
        val _existingEquipment: TableInfo = read(connection, "equipment")
        if (!_infoEquipment.equals(_existingEquipment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment(ru.x5.mrm.database.entities.EquipmentEntity).
              | Expected:
              |""".trimMargin() + _infoEquipment + """
              |
              | Found:
              |""".trimMargin() + _existingEquipment)
        }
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
              |new_planogram(ru.x5.mrm.database.entities.NewPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogram + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogram)
        }
        val _columnsNewPlanogramItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramItem.put("localVmdID", TableInfo.Column("localVmdID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("merch_group_name", TableInfo.Column("merch_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramItem.add(TableInfo.Index("new_planogram_item_plu_idx", false, listOf("plu"), listOf("ASC")))
        val _infoNewPlanogramItem: TableInfo = TableInfo("new_planogram_item", _columnsNewPlanogramItem, _foreignKeysNewPlanogramItem, _indicesNewPlanogramItem)
        val _existingNewPlanogramItem: TableInfo = read(connection, "new_planogram_item")
        if (!_infoNewPlanogramItem.equals(_existingNewPlanogramItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_item(ru.x5.mrm.database.entities.NewPlanogramItemEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramItem + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramItem)
        }
        val _columnsNewPlanogramItemAdditionalInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramItemAdditionalInfo.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("item_id", TableInfo.Column("item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("plu", TableInfo.Column("plu", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("segment_number_old", TableInfo.Column("segment_number_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("shelf_number_old", TableInfo.Column("shelf_number_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("position_number_old", TableInfo.Column("position_number_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("merch_group_name_old", TableInfo.Column("merch_group_name_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("face_width_old", TableInfo.Column("face_width_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("face_height_old", TableInfo.Column("face_height_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("face_depth_old", TableInfo.Column("face_depth_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("item_count_old", TableInfo.Column("item_count_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramItemAdditionalInfo.put("display_style_old", TableInfo.Column("display_style_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramItemAdditionalInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramItemAdditionalInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramItemAdditionalInfo.add(TableInfo.Index("new_planogram_item_additional_info_item_id_idx", false, listOf("item_id"), listOf("ASC")))
        val _infoNewPlanogramItemAdditionalInfo: TableInfo = TableInfo("new_planogram_item_additional_info", _columnsNewPlanogramItemAdditionalInfo, _foreignKeysNewPlanogramItemAdditionalInfo, _indicesNewPlanogramItemAdditionalInfo)
        val _existingNewPlanogramItemAdditionalInfo: TableInfo = read(connection, "new_planogram_item_additional_info")
        if (!_infoNewPlanogramItemAdditionalInfo.equals(_existingNewPlanogramItemAdditionalInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_item_additional_info(ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramItemAdditionalInfo + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramItemAdditionalInfo)
        }
        val _columnsNewPlanogramLocalItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramLocalItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("category_name", TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("segment_number", TableInfo.Column("segment_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("shelf_number", TableInfo.Column("shelf_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramLocalItem.put("previous_position_id", TableInfo.Column("previous_position_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramLocalItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramLocalItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramLocalItem.add(TableInfo.Index("new_planogram_local_item_plu_idx", false, listOf("plu"), listOf("ASC")))
        _indicesNewPlanogramLocalItem.add(TableInfo.Index("new_planogram_local_item_previous_position_id_idx", false, listOf("previous_position_id"), listOf("ASC")))
        val _infoNewPlanogramLocalItem: TableInfo = TableInfo("new_planogram_local_item", _columnsNewPlanogramLocalItem, _foreignKeysNewPlanogramLocalItem, _indicesNewPlanogramLocalItem)
        val _existingNewPlanogramLocalItem: TableInfo = read(connection, "new_planogram_local_item")
        if (!_infoNewPlanogramLocalItem.equals(_existingNewPlanogramLocalItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_local_item(ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramLocalItem + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramLocalItem)
        }
        val _columnsNewPlanogramPlanogram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramPlanogram.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPlanogram.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPlanogram.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPlanogram.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramPlanogram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramPlanogram: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewPlanogramPlanogram: TableInfo = TableInfo("new_planogram_planogram", _columnsNewPlanogramPlanogram, _foreignKeysNewPlanogramPlanogram, _indicesNewPlanogramPlanogram)
        val _existingNewPlanogramPlanogram: TableInfo = read(connection, "new_planogram_planogram")
        if (!_infoNewPlanogramPlanogram.equals(_existingNewPlanogramPlanogram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_planogram(ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramPlanogram + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramPlanogram)
        }
        val _columnsNewPlanogramSegment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramSegment.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramSegment.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramSegment.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramSegment.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramSegment.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramSegment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramSegment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramSegment.add(TableInfo.Index("index_new_planogram_segment_task_id", false, listOf("task_id"), listOf("ASC")))
        _indicesNewPlanogramSegment.add(TableInfo.Index("index_new_planogram_segment_planogram_id", false, listOf("planogram_id"), listOf("ASC")))
        _indicesNewPlanogramSegment.add(TableInfo.Index("index_new_planogram_segment_id", false, listOf("id"), listOf("ASC")))
        _indicesNewPlanogramSegment.add(TableInfo.Index("index_new_planogram_segment_composite_id", false, listOf("composite_id"), listOf("ASC")))
        val _infoNewPlanogramSegment: TableInfo = TableInfo("new_planogram_segment", _columnsNewPlanogramSegment, _foreignKeysNewPlanogramSegment, _indicesNewPlanogramSegment)
        val _existingNewPlanogramSegment: TableInfo = read(connection, "new_planogram_segment")
        if (!_infoNewPlanogramSegment.equals(_existingNewPlanogramSegment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_segment(ru.x5.mrm.database.entities.NewPlanogramSegmentEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramSegment + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramSegment)
        }
        val _columnsNewPlanogramShelf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramShelf.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramShelf.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramShelf.put("segment_id", TableInfo.Column("segment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramShelf.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramShelf.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramShelf.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramShelf.add(TableInfo.Index("index_new_planogram_shelf_task_id", false, listOf("task_id"), listOf("ASC")))
        _indicesNewPlanogramShelf.add(TableInfo.Index("index_new_planogram_shelf_planogram_id", false, listOf("planogram_id"), listOf("ASC")))
        _indicesNewPlanogramShelf.add(TableInfo.Index("index_new_planogram_shelf_segment_id", false, listOf("segment_id"), listOf("ASC")))
        _indicesNewPlanogramShelf.add(TableInfo.Index("index_new_planogram_shelf_id", false, listOf("id"), listOf("ASC")))
        _indicesNewPlanogramShelf.add(TableInfo.Index("index_new_planogram_shelf_composite_id", false, listOf("composite_id"), listOf("ASC")))
        val _infoNewPlanogramShelf: TableInfo = TableInfo("new_planogram_shelf", _columnsNewPlanogramShelf, _foreignKeysNewPlanogramShelf, _indicesNewPlanogramShelf)
        val _existingNewPlanogramShelf: TableInfo = read(connection, "new_planogram_shelf")
        if (!_infoNewPlanogramShelf.equals(_existingNewPlanogramShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_shelf(ru.x5.mrm.database.entities.NewPlanogramShelfEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramShelf + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramShelf)
        }
        val _columnsNewPlanogramPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewPlanogramPosition.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("segment_id", TableInfo.Column("segment_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("shelf_id", TableInfo.Column("shelf_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("id", TableInfo.Column("id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("actual_number", TableInfo.Column("actual_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("face_width", TableInfo.Column("face_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("face_height", TableInfo.Column("face_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("face_depth", TableInfo.Column("face_depth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("item_count", TableInfo.Column("item_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("display_style", TableInfo.Column("display_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewPlanogramPosition.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewPlanogramPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewPlanogramPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewPlanogramPosition.add(TableInfo.Index("new_planogram_position_shelfIndex", true, listOf("task_id", "shelf_id", "number"), listOf("ASC", "ASC", "ASC")))
        val _infoNewPlanogramPosition: TableInfo = TableInfo("new_planogram_position", _columnsNewPlanogramPosition, _foreignKeysNewPlanogramPosition, _indicesNewPlanogramPosition)
        val _existingNewPlanogramPosition: TableInfo = read(connection, "new_planogram_position")
        if (!_infoNewPlanogramPosition.equals(_existingNewPlanogramPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_planogram_position(ru.x5.mrm.database.entities.NewPlanogramPositionEntity).
              | Expected:
              |""".trimMargin() + _infoNewPlanogramPosition + """
              |
              | Found:
              |""".trimMargin() + _existingNewPlanogramPosition)
        }
        var _result: RoomOpenDelegate.ValidationResult
        _result = onValidateSchema2(connection)
        if (!_result.isValid) {
          return _result
        }
        _result = onValidateSchema3(connection)
        if (!_result.isValid) {
          return _result
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      private fun onValidateSchema2(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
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
        _foreignKeysEquipmentDetail.add(TableInfo.ForeignKey("equipment", "CASCADE", "NO ACTION", listOf("id"), listOf("id")))
        val _indicesEquipmentDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEquipmentDetail.add(TableInfo.Index("equipment_detail_id_index", false, listOf("id"), listOf("ASC")))
        val _infoEquipmentDetail: TableInfo = TableInfo("equipment_detail", _columnsEquipmentDetail, _foreignKeysEquipmentDetail, _indicesEquipmentDetail)
        val _existingEquipmentDetail: TableInfo = read(connection, "equipment_detail")
        if (!_infoEquipmentDetail.equals(_existingEquipmentDetail)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_detail(ru.x5.mrm.database.entities.EquipmentDetailEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentDetail + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentDetail)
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
              |product_table(ru.x5.mrm.database.entities.EquipmentProductEntity).
              | Expected:
              |""".trimMargin() + _infoProductTable + """
              |
              | Found:
              |""".trimMargin() + _existingProductTable)
        }
        val _columnsControlTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsControlTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("result", TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsControlTable.put("equipment_id", TableInfo.Column("equipment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysControlTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysControlTable.add(TableInfo.ForeignKey("equipment", "CASCADE", "NO ACTION", listOf("equipment_id"), listOf("id")))
        val _indicesControlTable: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesControlTable.add(TableInfo.Index("equipment_id_index", false, listOf("equipment_id"), listOf("ASC")))
        val _infoControlTable: TableInfo = TableInfo("control_table", _columnsControlTable, _foreignKeysControlTable, _indicesControlTable)
        val _existingControlTable: TableInfo = read(connection, "control_table")
        if (!_infoControlTable.equals(_existingControlTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |control_table(ru.x5.mrm.database.entities.EquipmentControlEntity).
              | Expected:
              |""".trimMargin() + _infoControlTable + """
              |
              | Found:
              |""".trimMargin() + _existingControlTable)
        }
        val _columnsStatisticAggregatedTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticAggregatedTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("processed", TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("markdown", TableInfo.Column("markdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("markdown_processed", TableInfo.Column("markdown_processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("write_off", TableInfo.Column("write_off", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("write_off_processed", TableInfo.Column("write_off_processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("toProcess", TableInfo.Column("toProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("stack_created", TableInfo.Column("stack_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("correct_total", TableInfo.Column("correct_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("correct_done", TableInfo.Column("correct_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("wrong_total", TableInfo.Column("wrong_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("wrong_done", TableInfo.Column("wrong_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("replaced_total", TableInfo.Column("replaced_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedTable.put("replaced_done", TableInfo.Column("replaced_done", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticAggregatedTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticAggregatedTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticAggregatedTable: TableInfo = TableInfo("statistic_aggregated_table", _columnsStatisticAggregatedTable, _foreignKeysStatisticAggregatedTable, _indicesStatisticAggregatedTable)
        val _existingStatisticAggregatedTable: TableInfo = read(connection, "statistic_aggregated_table")
        if (!_infoStatisticAggregatedTable.equals(_existingStatisticAggregatedTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_aggregated_table(ru.x5.mrm.database.entities.StatisticAggregatedEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticAggregatedTable + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticAggregatedTable)
        }
        val _columnsStatisticAggregatedCheckShelf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticAggregatedCheckShelf.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("checked", TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("put_on_shelf", TableInfo.Column("put_on_shelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("mark_set", TableInfo.Column("mark_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticAggregatedCheckShelf.put("overdue", TableInfo.Column("overdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticAggregatedCheckShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticAggregatedCheckShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticAggregatedCheckShelf: TableInfo = TableInfo("statistic_aggregated_check_shelf", _columnsStatisticAggregatedCheckShelf, _foreignKeysStatisticAggregatedCheckShelf, _indicesStatisticAggregatedCheckShelf)
        val _existingStatisticAggregatedCheckShelf: TableInfo = read(connection, "statistic_aggregated_check_shelf")
        if (!_infoStatisticAggregatedCheckShelf.equals(_existingStatisticAggregatedCheckShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_aggregated_check_shelf(ru.x5.mrm.database.entities.StatisticCheckShelfEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticAggregatedCheckShelf + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticAggregatedCheckShelf)
        }
        val _columnsStatisticCheckShelfTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticCheckShelfTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("task_event", TableInfo.Column("task_event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("created_at", TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("assigned_to", TableInfo.Column("assigned_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("left_over", TableInfo.Column("left_over", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckShelfTable.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticCheckShelfTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticCheckShelfTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticCheckShelfTable: TableInfo = TableInfo("statistic_check_shelf_table", _columnsStatisticCheckShelfTable, _foreignKeysStatisticCheckShelfTable, _indicesStatisticCheckShelfTable)
        val _existingStatisticCheckShelfTable: TableInfo = read(connection, "statistic_check_shelf_table")
        if (!_infoStatisticCheckShelfTable.equals(_existingStatisticCheckShelfTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_check_shelf_table(ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticCheckShelfTable + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticCheckShelfTable)
        }
        val _columnsStatisticCheckExpirationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticCheckExpirationTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("created_at", TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("created_by", TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticCheckExpirationTable.put("stack_date", TableInfo.Column("stack_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticCheckExpirationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticCheckExpirationTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticCheckExpirationTable: TableInfo = TableInfo("statistic_check_expiration_table", _columnsStatisticCheckExpirationTable, _foreignKeysStatisticCheckExpirationTable, _indicesStatisticCheckExpirationTable)
        val _existingStatisticCheckExpirationTable: TableInfo = read(connection, "statistic_check_expiration_table")
        if (!_infoStatisticCheckExpirationTable.equals(_existingStatisticCheckExpirationTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_check_expiration_table(ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticCheckExpirationTable + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticCheckExpirationTable)
        }
        val _columnsStatisticPriceTagTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticPriceTagTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticPriceTagTable.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticPriceTagTable.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticPriceTagTable.put("created_by", TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticPriceTagTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticPriceTagTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticPriceTagTable: TableInfo = TableInfo("statistic_price_tag_table", _columnsStatisticPriceTagTable, _foreignKeysStatisticPriceTagTable, _indicesStatisticPriceTagTable)
        val _existingStatisticPriceTagTable: TableInfo = read(connection, "statistic_price_tag_table")
        if (!_infoStatisticPriceTagTable.equals(_existingStatisticPriceTagTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_price_tag_table(ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticPriceTagTable + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticPriceTagTable)
        }
        val _columnsStatisticDetailCheckShelf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticDetailCheckShelf.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("subtype", TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("status_shelf", TableInfo.Column("status_shelf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("left_over", TableInfo.Column("left_over", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckShelf.put("left_over_detected", TableInfo.Column("left_over_detected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticDetailCheckShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticDetailCheckShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticDetailCheckShelf: TableInfo = TableInfo("statistic_detail_check_shelf", _columnsStatisticDetailCheckShelf, _foreignKeysStatisticDetailCheckShelf, _indicesStatisticDetailCheckShelf)
        val _existingStatisticDetailCheckShelf: TableInfo = read(connection, "statistic_detail_check_shelf")
        if (!_infoStatisticDetailCheckShelf.equals(_existingStatisticDetailCheckShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_detail_check_shelf(ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticDetailCheckShelf + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticDetailCheckShelf)
        }
        val _columnsStatisticDetailCheckExp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticDetailCheckExp.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailCheckExp.put("ean", TableInfo.Column("ean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticDetailCheckExp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticDetailCheckExp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticDetailCheckExp: TableInfo = TableInfo("statistic_detail_productsexp", _columnsStatisticDetailCheckExp, _foreignKeysStatisticDetailCheckExp, _indicesStatisticDetailCheckExp)
        val _existingStatisticDetailCheckExp: TableInfo = read(connection, "statistic_detail_productsexp")
        if (!_infoStatisticDetailCheckExp.equals(_existingStatisticDetailCheckExp)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_detail_productsexp(ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticDetailCheckExp + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticDetailCheckExp)
        }
        val _infoPriceTagInfoView: ViewInfo = ViewInfo("priceTag_info_table", "CREATE VIEW `priceTag_info_table` AS SELECT plu, NULL AS ean FROM price_tag")
        val _existingPriceTagInfoView: ViewInfo = ViewInfo.read(connection, "priceTag_info_table")
        if (!_infoPriceTagInfoView.equals(_existingPriceTagInfoView)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |priceTag_info_table(ru.x5.mrm.database.entities.PriceTagInfoView).
              | Expected:
              |""".trimMargin() + _infoPriceTagInfoView + """
              |
              | Found:
              |""".trimMargin() + _existingPriceTagInfoView)
        }
        val _columnsStatisticDetailPriceTags: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticDetailPriceTags.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticDetailPriceTags.put("subtype", TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticDetailPriceTags: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticDetailPriceTags: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticDetailPriceTags: TableInfo = TableInfo("statistic_detail_price_tags", _columnsStatisticDetailPriceTags, _foreignKeysStatisticDetailPriceTags, _indicesStatisticDetailPriceTags)
        val _existingStatisticDetailPriceTags: TableInfo = read(connection, "statistic_detail_price_tags")
        if (!_infoStatisticDetailPriceTags.equals(_existingStatisticDetailPriceTags)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistic_detail_price_tags(ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticDetailPriceTags + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticDetailPriceTags)
        }
        val _columnsEquipmentTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipmentTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_id", TableInfo.Column("dto_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("sub_type", TableInfo.Column("sub_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("task_description", TableInfo.Column("task_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_category", TableInfo.Column("dto_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("start_date", TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("end_date", TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_name", TableInfo.Column("dto_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("dto_type", TableInfo.Column("dto_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTask.put("post_action", TableInfo.Column("post_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipmentTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEquipmentTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEquipmentTask: TableInfo = TableInfo("equipment_task_table", _columnsEquipmentTask, _foreignKeysEquipmentTask, _indicesEquipmentTask)
        val _existingEquipmentTask: TableInfo = read(connection, "equipment_task_table")
        if (!_infoEquipmentTask.equals(_existingEquipmentTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_task_table(ru.x5.mrm.database.entities.EquipmentTaskEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentTask + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentTask)
        }
        val _columnsEquipmentTaskItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEquipmentTaskItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEquipmentTaskItem.put("sub_task_type", TableInfo.Column("sub_task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEquipmentTaskItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEquipmentTaskItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEquipmentTaskItem: TableInfo = TableInfo("equipment_task_item", _columnsEquipmentTaskItem, _foreignKeysEquipmentTaskItem, _indicesEquipmentTaskItem)
        val _existingEquipmentTaskItem: TableInfo = read(connection, "equipment_task_item")
        if (!_infoEquipmentTaskItem.equals(_existingEquipmentTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |equipment_task_item(ru.x5.mrm.database.entities.EquipmentTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoEquipmentTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingEquipmentTaskItem)
        }
        val _columnsMarkdownIndigoApplication: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplication.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("state", TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("ext_id", TableInfo.Column("ext_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplication.put("last_state_history_time", TableInfo.Column("last_state_history_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplication: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplication: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplication: TableInfo = TableInfo("markdown_indigo_app", _columnsMarkdownIndigoApplication, _foreignKeysMarkdownIndigoApplication, _indicesMarkdownIndigoApplication)
        val _existingMarkdownIndigoApplication: TableInfo = read(connection, "markdown_indigo_app")
        if (!_infoMarkdownIndigoApplication.equals(_existingMarkdownIndigoApplication)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_app(ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplication + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplication)
        }
        val _columnsMarkdownIndigoApplicationState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("short_name", TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationState.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationState: TableInfo = TableInfo("markdown_indigo_application_state", _columnsMarkdownIndigoApplicationState, _foreignKeysMarkdownIndigoApplicationState, _indicesMarkdownIndigoApplicationState)
        val _existingMarkdownIndigoApplicationState: TableInfo = read(connection, "markdown_indigo_application_state")
        if (!_infoMarkdownIndigoApplicationState.equals(_existingMarkdownIndigoApplicationState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_state(ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationState + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationState)
        }
        val _columnsMarkdownIndigoApplicationProductState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProductState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductState.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductState.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationProductState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationProductState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationProductState: TableInfo = TableInfo("markdown_indigo_application_product_state", _columnsMarkdownIndigoApplicationProductState, _foreignKeysMarkdownIndigoApplicationProductState, _indicesMarkdownIndigoApplicationProductState)
        val _existingMarkdownIndigoApplicationProductState: TableInfo = read(connection, "markdown_indigo_application_product_state")
        if (!_infoMarkdownIndigoApplicationProductState.equals(_existingMarkdownIndigoApplicationProductState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_product_state(ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProductState + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProductState)
        }
        val _columnsMarkdownIndigoApplicationProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProduct.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProduct.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
        val _infoMarkdownIndigoApplicationProduct: TableInfo = TableInfo("markdown_indigo_application_app_product", _columnsMarkdownIndigoApplicationProduct, _foreignKeysMarkdownIndigoApplicationProduct, _indicesMarkdownIndigoApplicationProduct)
        val _existingMarkdownIndigoApplicationProduct: TableInfo = read(connection, "markdown_indigo_application_app_product")
        if (!_infoMarkdownIndigoApplicationProduct.equals(_existingMarkdownIndigoApplicationProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_app_product(ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProduct + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProduct)
        }
        val _columnsMarkdownIndigoApplicationProductPromotion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationProductPromotion.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationProductPromotion.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
              |markdown_indigo_application_product_promotion(ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationProductPromotion + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationProductPromotion)
        }
        val _columnsMarkdownIndigoApplicationApprovalStep: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationApprovalStep.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApprovalStep.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationApprovalStep: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationApprovalStep: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationApprovalStep: TableInfo = TableInfo("markdown_indigo_application_approval_steps", _columnsMarkdownIndigoApplicationApprovalStep, _foreignKeysMarkdownIndigoApplicationApprovalStep, _indicesMarkdownIndigoApplicationApprovalStep)
        val _existingMarkdownIndigoApplicationApprovalStep: TableInfo = read(connection, "markdown_indigo_application_approval_steps")
        if (!_infoMarkdownIndigoApplicationApprovalStep.equals(_existingMarkdownIndigoApplicationApprovalStep)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_approval_steps(ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationApprovalStep + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationApprovalStep)
        }
        val _columnsMarkdownIndigoApplicationApproval: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationApproval.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationApproval.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationApproval: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationApproval: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationApproval: TableInfo = TableInfo("markdown_indigo_application_state_approval", _columnsMarkdownIndigoApplicationApproval, _foreignKeysMarkdownIndigoApplicationApproval, _indicesMarkdownIndigoApplicationApproval)
        val _existingMarkdownIndigoApplicationApproval: TableInfo = read(connection, "markdown_indigo_application_state_approval")
        if (!_infoMarkdownIndigoApplicationApproval.equals(_existingMarkdownIndigoApplicationApproval)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_state_approval(ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationApproval + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationApproval)
        }
        val _columnsMarkdownIndigoScheduleItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoScheduleItem.put("code", TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoScheduleItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoScheduleItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoScheduleItem: TableInfo = TableInfo("markdown_indigo_schedule", _columnsMarkdownIndigoScheduleItem, _foreignKeysMarkdownIndigoScheduleItem, _indicesMarkdownIndigoScheduleItem)
        val _existingMarkdownIndigoScheduleItem: TableInfo = read(connection, "markdown_indigo_schedule")
        if (!_infoMarkdownIndigoScheduleItem.equals(_existingMarkdownIndigoScheduleItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_schedule(ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoScheduleItem + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoScheduleItem)
        }
        val _columnsMarkdownIndigoScheduleWeekDay: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoScheduleWeekDay.put("item_code", TableInfo.Column("item_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleWeekDay.put("number", TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoScheduleWeekDay.put("time", TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoScheduleWeekDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoScheduleWeekDay: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoScheduleWeekDay: TableInfo = TableInfo("markdown_indigo_schedule_week_day", _columnsMarkdownIndigoScheduleWeekDay, _foreignKeysMarkdownIndigoScheduleWeekDay, _indicesMarkdownIndigoScheduleWeekDay)
        val _existingMarkdownIndigoScheduleWeekDay: TableInfo = read(connection, "markdown_indigo_schedule_week_day")
        if (!_infoMarkdownIndigoScheduleWeekDay.equals(_existingMarkdownIndigoScheduleWeekDay)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_schedule_week_day(ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoScheduleWeekDay + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoScheduleWeekDay)
        }
        val _columnsMarkdownIndigoApplicationStateHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMarkdownIndigoApplicationStateHistory.put("application_id", TableInfo.Column("application_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationStateHistory.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkdownIndigoApplicationStateHistory.put("date", TableInfo.Column("date", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkdownIndigoApplicationStateHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarkdownIndigoApplicationStateHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarkdownIndigoApplicationStateHistory: TableInfo = TableInfo("markdown_indigo_application_state_history", _columnsMarkdownIndigoApplicationStateHistory, _foreignKeysMarkdownIndigoApplicationStateHistory, _indicesMarkdownIndigoApplicationStateHistory)
        val _existingMarkdownIndigoApplicationStateHistory: TableInfo = read(connection, "markdown_indigo_application_state_history")
        if (!_infoMarkdownIndigoApplicationStateHistory.equals(_existingMarkdownIndigoApplicationStateHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |markdown_indigo_application_state_history(ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoMarkdownIndigoApplicationStateHistory + """
              |
              | Found:
              |""".trimMargin() + _existingMarkdownIndigoApplicationStateHistory)
        }
        val _columnsStoreCounters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoreCounters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreCounters.put("employees_in_store", TableInfo.Column("employees_in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreCounters.put("planned_shift", TableInfo.Column("planned_shift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreCounters.put("employees_count", TableInfo.Column("employees_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreCounters.put("departments_count", TableInfo.Column("departments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoreCounters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoreCounters: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoreCounters: TableInfo = TableInfo("store_counters", _columnsStoreCounters, _foreignKeysStoreCounters, _indicesStoreCounters)
        val _existingStoreCounters: TableInfo = read(connection, "store_counters")
        if (!_infoStoreCounters.equals(_existingStoreCounters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |store_counters(ru.x5.mrm.database.entities.StoreCounterEntity).
              | Expected:
              |""".trimMargin() + _infoStoreCounters + """
              |
              | Found:
              |""".trimMargin() + _existingStoreCounters)
        }
        val _columnsPlanningTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanningTask.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("employee_id", TableInfo.Column("employee_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTask.put("isExecuted", TableInfo.Column("isExecuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanningTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanningTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanningTask: TableInfo = TableInfo("planning_task", _columnsPlanningTask, _foreignKeysPlanningTask, _indicesPlanningTask)
        val _existingPlanningTask: TableInfo = read(connection, "planning_task")
        if (!_infoPlanningTask.equals(_existingPlanningTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planning_task(ru.x5.mrm.database.entities.PlanningTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPlanningTask + """
              |
              | Found:
              |""".trimMargin() + _existingPlanningTask)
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
        _columnsManualTask.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_attachment_required", TableInfo.Column("is_attachment_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_commentary_required", TableInfo.Column("is_commentary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_review_required", TableInfo.Column("is_review_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("assigned_to", TableInfo.Column("assigned_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsManualTask.put("is_auto_closeable", TableInfo.Column("is_auto_closeable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysManualTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManualTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoManualTask: TableInfo = TableInfo("manual_task", _columnsManualTask, _foreignKeysManualTask, _indicesManualTask)
        val _existingManualTask: TableInfo = read(connection, "manual_task")
        if (!_infoManualTask.equals(_existingManualTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |manual_task(ru.x5.mrm.database.entities.ManualTaskEntity).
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
        val _infoManualTaskItem: TableInfo = TableInfo("manual_task_item", _columnsManualTaskItem, _foreignKeysManualTaskItem, _indicesManualTaskItem)
        val _existingManualTaskItem: TableInfo = read(connection, "manual_task_item")
        if (!_infoManualTaskItem.equals(_existingManualTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |manual_task_item(ru.x5.mrm.database.entities.ManualTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoManualTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingManualTaskItem)
        }
        val _columnsPlanningTaskHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanningTaskHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanningTaskHistory.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanningTaskHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanningTaskHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanningTaskHistory: TableInfo = TableInfo("planning_task_history", _columnsPlanningTaskHistory, _foreignKeysPlanningTaskHistory, _indicesPlanningTaskHistory)
        val _existingPlanningTaskHistory: TableInfo = read(connection, "planning_task_history")
        if (!_infoPlanningTaskHistory.equals(_existingPlanningTaskHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planning_task_history(ru.x5.mrm.database.entities.PlanningTaskHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoPlanningTaskHistory + """
              |
              | Found:
              |""".trimMargin() + _existingPlanningTaskHistory)
        }
        val _columnsLayoutItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("price_tag_state", TableInfo.Column("price_tag_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutItem.put("item_state", TableInfo.Column("item_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLayoutItem: TableInfo = TableInfo("layout_item", _columnsLayoutItem, _foreignKeysLayoutItem, _indicesLayoutItem)
        val _existingLayoutItem: TableInfo = read(connection, "layout_item")
        if (!_infoLayoutItem.equals(_existingLayoutItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_item(ru.x5.mrm.database.entities.LayoutItemEntity).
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
        val _infoLayoutMode: TableInfo = TableInfo("layout_mode", _columnsLayoutMode, _foreignKeysLayoutMode, _indicesLayoutMode)
        val _existingLayoutMode: TableInfo = read(connection, "layout_mode")
        if (!_infoLayoutMode.equals(_existingLayoutMode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_mode(ru.x5.mrm.database.entities.LayoutModeEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutMode + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutMode)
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
        _indicesInventoryLocalItem.add(TableInfo.Index("index_inventory_local_item_id", false, listOf("id"), listOf("ASC")))
        _indicesInventoryLocalItem.add(TableInfo.Index("index_inventory_local_item_plu", false, listOf("plu"), listOf("ASC")))
        val _infoInventoryLocalItem: TableInfo = TableInfo("inventory_local_item", _columnsInventoryLocalItem, _foreignKeysInventoryLocalItem, _indicesInventoryLocalItem)
        val _existingInventoryLocalItem: TableInfo = read(connection, "inventory_local_item")
        if (!_infoInventoryLocalItem.equals(_existingInventoryLocalItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local_item(ru.x5.mrm.database.entities.InventoryLocalItemEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryLocalItem + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryLocalItem)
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
              |act_disagreement(ru.x5.mrm.database.entities.ActDisagreementEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreement + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreement)
        }
        val _columnsActDisagreementQuantity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementQuantity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("ttnNumber", TableInfo.Column("ttnNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("invoiceId", TableInfo.Column("invoiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("creationDate", TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("supplier", TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("is_entrusted", TableInfo.Column("is_entrusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("need_input_shelf_life", TableInfo.Column("need_input_shelf_life", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementQuantity.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementQuantity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActDisagreementQuantity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActDisagreementQuantity: TableInfo = TableInfo("incoming", _columnsActDisagreementQuantity, _foreignKeysActDisagreementQuantity, _indicesActDisagreementQuantity)
        val _existingActDisagreementQuantity: TableInfo = read(connection, "incoming")
        if (!_infoActDisagreementQuantity.equals(_existingActDisagreementQuantity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |incoming(ru.x5.mrm.database.entities.IncomingEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementQuantity + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementQuantity)
        }
        val _columnsActDisagreementDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementDetails.put("incoming_id", TableInfo.Column("incoming_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
              |act_disagreement_details(ru.x5.mrm.database.entities.ActDisagreementDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementDetails + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementDetails)
        }
        val _columnsActDisagreementDefect: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementDefect.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("server_id", TableInfo.Column("server_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("act_details_id", TableInfo.Column("act_details_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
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
        _columnsActDisagreementDefect.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("expiration_unit_count", TableInfo.Column("expiration_unit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("expiration_unit_type", TableInfo.Column("expiration_unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementDefect.put("act_disagreement_id", TableInfo.Column("act_disagreement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementDefect: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysActDisagreementDefect.add(TableInfo.ForeignKey("act_disagreement_details", "NO ACTION", "NO ACTION", listOf("act_details_id"), listOf("incoming_id")))
        val _indicesActDisagreementDefect: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActDisagreementDefect.add(TableInfo.Index("index_act_disagreement_defect_act_details_id", false, listOf("act_details_id"), listOf("ASC")))
        val _infoActDisagreementDefect: TableInfo = TableInfo("act_disagreement_defect", _columnsActDisagreementDefect, _foreignKeysActDisagreementDefect, _indicesActDisagreementDefect)
        val _existingActDisagreementDefect: TableInfo = read(connection, "act_disagreement_defect")
        if (!_infoActDisagreementDefect.equals(_existingActDisagreementDefect)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_defect(ru.x5.mrm.database.entities.ActDisagreementDefectEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementDefect + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementDefect)
        }
        val _columnsActDisagreementAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActDisagreementAttachment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("act_details_id", TableInfo.Column("act_details_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActDisagreementAttachment.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActDisagreementAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysActDisagreementAttachment.add(TableInfo.ForeignKey("act_disagreement_details", "NO ACTION", "NO ACTION", listOf("act_details_id"), listOf("incoming_id")))
        val _indicesActDisagreementAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActDisagreementAttachment.add(TableInfo.Index("index_act_disagreement_attachment_act_details_id", false, listOf("act_details_id"), listOf("ASC")))
        val _infoActDisagreementAttachment: TableInfo = TableInfo("act_disagreement_attachment", _columnsActDisagreementAttachment, _foreignKeysActDisagreementAttachment, _indicesActDisagreementAttachment)
        val _existingActDisagreementAttachment: TableInfo = read(connection, "act_disagreement_attachment")
        if (!_infoActDisagreementAttachment.equals(_existingActDisagreementAttachment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_disagreement_attachment(ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity).
              | Expected:
              |""".trimMargin() + _infoActDisagreementAttachment + """
              |
              | Found:
              |""".trimMargin() + _existingActDisagreementAttachment)
        }
        val _columnsInvoicesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInvoicesTable.put("invoice_number", TableInfo.Column("invoice_number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoicesTable.put("ttnNumber", TableInfo.Column("ttnNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoicesTable.put("releaseDate", TableInfo.Column("releaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoicesTable.put("supplier", TableInfo.Column("supplier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoicesTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvoicesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInvoicesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInvoicesTable: TableInfo = TableInfo("invoices_table", _columnsInvoicesTable, _foreignKeysInvoicesTable, _indicesInvoicesTable)
        val _existingInvoicesTable: TableInfo = read(connection, "invoices_table")
        if (!_infoInvoicesTable.equals(_existingInvoicesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |invoices_table(ru.x5.mrm.database.entities.InvoiceEntity).
              | Expected:
              |""".trimMargin() + _infoInvoicesTable + """
              |
              | Found:
              |""".trimMargin() + _existingInvoicesTable)
        }
        val _columnsInvoiceProductTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInvoiceProductTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("defect_types", TableInfo.Column("defect_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("available_quantity", TableInfo.Column("available_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoiceProductTable.put("full_size_photo_url", TableInfo.Column("full_size_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvoiceProductTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInvoiceProductTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInvoiceProductTable: TableInfo = TableInfo("invoice_product_table", _columnsInvoiceProductTable, _foreignKeysInvoiceProductTable, _indicesInvoiceProductTable)
        val _existingInvoiceProductTable: TableInfo = read(connection, "invoice_product_table")
        if (!_infoInvoiceProductTable.equals(_existingInvoiceProductTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |invoice_product_table(ru.x5.mrm.database.entities.InvoiceProductEntity).
              | Expected:
              |""".trimMargin() + _infoInvoiceProductTable + """
              |
              | Found:
              |""".trimMargin() + _existingInvoiceProductTable)
        }
        val _columnsPalletTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPalletTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletTable.put("invoiceId", TableInfo.Column("invoiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPalletTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPalletTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPalletTable: TableInfo = TableInfo("pallet", _columnsPalletTable, _foreignKeysPalletTable, _indicesPalletTable)
        val _existingPalletTable: TableInfo = read(connection, "pallet")
        if (!_infoPalletTable.equals(_existingPalletTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pallet(ru.x5.mrm.database.entities.PalletEntity).
              | Expected:
              |""".trimMargin() + _infoPalletTable + """
              |
              | Found:
              |""".trimMargin() + _existingPalletTable)
        }
        val _columnsPalletWithCountPositionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPalletWithCountPositionTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("incoming_id", TableInfo.Column("incoming_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPalletWithCountPositionTable.put("pallet_entrusted_flag", TableInfo.Column("pallet_entrusted_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPalletWithCountPositionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPalletWithCountPositionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPalletWithCountPositionTable: TableInfo = TableInfo("pallet_with_count_position_table", _columnsPalletWithCountPositionTable, _foreignKeysPalletWithCountPositionTable, _indicesPalletWithCountPositionTable)
        val _existingPalletWithCountPositionTable: TableInfo = read(connection, "pallet_with_count_position_table")
        if (!_infoPalletWithCountPositionTable.equals(_existingPalletWithCountPositionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pallet_with_count_position_table(ru.x5.mrm.database.entities.PalletWithCountPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPalletWithCountPositionTable + """
              |
              | Found:
              |""".trimMargin() + _existingPalletWithCountPositionTable)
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
        val _infoPendingSealAction: TableInfo = TableInfo("pending_seal_action", _columnsPendingSealAction, _foreignKeysPendingSealAction, _indicesPendingSealAction)
        val _existingPendingSealAction: TableInfo = read(connection, "pending_seal_action")
        if (!_infoPendingSealAction.equals(_existingPendingSealAction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pending_seal_action(ru.x5.mrm.database.entities.PendingSealActionEntity).
              | Expected:
              |""".trimMargin() + _infoPendingSealAction + """
              |
              | Found:
              |""".trimMargin() + _existingPendingSealAction)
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
              |seal_action(ru.x5.mrm.database.entities.SealActionEntity).
              | Expected:
              |""".trimMargin() + _infoSealAction + """
              |
              | Found:
              |""".trimMargin() + _existingSealAction)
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
              |seal(ru.x5.mrm.database.entities.SealEntity).
              | Expected:
              |""".trimMargin() + _infoSeal + """
              |
              | Found:
              |""".trimMargin() + _existingSeal)
        }
        val _columnsSealActionSealJunction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSealActionSealJunction.put("seal_action_id", TableInfo.Column("seal_action_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSealActionSealJunction.put("seal_id", TableInfo.Column("seal_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSealActionSealJunction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSealActionSealJunction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSealActionSealJunction: TableInfo = TableInfo("seal_action_seal_junction", _columnsSealActionSealJunction, _foreignKeysSealActionSealJunction, _indicesSealActionSealJunction)
        val _existingSealActionSealJunction: TableInfo = read(connection, "seal_action_seal_junction")
        if (!_infoSealActionSealJunction.equals(_existingSealActionSealJunction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |seal_action_seal_junction(ru.x5.mrm.database.entities.SealActionSealJunctionEntity).
              | Expected:
              |""".trimMargin() + _infoSealActionSealJunction + """
              |
              | Found:
              |""".trimMargin() + _existingSealActionSealJunction)
        }
        val _columnsPlanogramEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("item_count", TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("categories_ids", TableInfo.Column("categories_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramEntity.put("completed_at", TableInfo.Column("completed_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramEntity: TableInfo = TableInfo("PlanogramEntity", _columnsPlanogramEntity, _foreignKeysPlanogramEntity, _indicesPlanogramEntity)
        val _existingPlanogramEntity: TableInfo = read(connection, "PlanogramEntity")
        if (!_infoPlanogramEntity.equals(_existingPlanogramEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlanogramEntity(ru.x5.mrm.database.entities.PlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramEntity)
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
        val _infoPlanogramDetailsTable: TableInfo = TableInfo("PlanogramDetailsEntity", _columnsPlanogramDetailsTable, _foreignKeysPlanogramDetailsTable, _indicesPlanogramDetailsTable)
        val _existingPlanogramDetailsTable: TableInfo = read(connection, "PlanogramDetailsEntity")
        if (!_infoPlanogramDetailsTable.equals(_existingPlanogramDetailsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlanogramDetailsEntity(ru.x5.mrm.database.entities.PlanogramDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramDetailsTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramDetailsTable)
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
              |planogram_item_table(ru.x5.mrm.database.entities.PlanogramItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramItemTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramItemTable)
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
              |planogram_segment_table(ru.x5.mrm.database.entities.PlanogramSegmentEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramSegmentTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramSegmentTable)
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
              |planogram_position_table(ru.x5.mrm.database.entities.PlanogramPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramPositionTable + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramPositionTable)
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
        val _infoArrivalsPallet: TableInfo = TableInfo("arrivals_pallet", _columnsArrivalsPallet, _foreignKeysArrivalsPallet, _indicesArrivalsPallet)
        val _existingArrivalsPallet: TableInfo = read(connection, "arrivals_pallet")
        if (!_infoArrivalsPallet.equals(_existingArrivalsPallet)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrivals_pallet(ru.x5.mrm.database.entities.ArrivalsPalletEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalsPallet + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalsPallet)
        }
        val _columnsArrival: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArrival.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("electronic_number", TableInfo.Column("electronic_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("delivery_date_time", TableInfo.Column("delivery_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("consignment_note", TableInfo.Column("consignment_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("is_blocked", TableInfo.Column("is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("supplier_name", TableInfo.Column("supplier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("pallets_count", TableInfo.Column("pallets_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("positions_count", TableInfo.Column("positions_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("alcohol_code", TableInfo.Column("alcohol_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("order_number", TableInfo.Column("order_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("packing_number", TableInfo.Column("packing_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("waybill_number", TableInfo.Column("waybill_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("veterinary_status", TableInfo.Column("veterinary_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("veterinary_status_type", TableInfo.Column("veterinary_status_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrival.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrival: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrival: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArrival: TableInfo = TableInfo("arrival", _columnsArrival, _foreignKeysArrival, _indicesArrival)
        val _existingArrival: TableInfo = read(connection, "arrival")
        if (!_infoArrival.equals(_existingArrival)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrival(ru.x5.mrm.database.entities.ArrivalEntity).
              | Expected:
              |""".trimMargin() + _infoArrival + """
              |
              | Found:
              |""".trimMargin() + _existingArrival)
        }
        val _columnsInventoryLocalTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryLocalTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("documentId", TableInfo.Column("documentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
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
        _columnsInventoryLocalTask.put("assignedTo", TableInfo.Column("assignedTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryLocalTask.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryLocalTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryLocalTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesInventoryLocalTask.add(TableInfo.Index("index_inventory_local_task_id", false, listOf("id"), listOf("ASC")))
        val _infoInventoryLocalTask: TableInfo = TableInfo("inventory_local_task", _columnsInventoryLocalTask, _foreignKeysInventoryLocalTask, _indicesInventoryLocalTask)
        val _existingInventoryLocalTask: TableInfo = read(connection, "inventory_local_task")
        if (!_infoInventoryLocalTask.equals(_existingInventoryLocalTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local_task(ru.x5.mrm.database.entities.InventoryLocalTaskEntity).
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
        _indicesInventoryLocalTaskItem.add(TableInfo.Index("index_inventory_local_task_item_id", false, listOf("id"), listOf("ASC")))
        _indicesInventoryLocalTaskItem.add(TableInfo.Index("index_inventory_local_task_item_task_id", false, listOf("task_id"), listOf("ASC")))
        val _infoInventoryLocalTaskItem: TableInfo = TableInfo("inventory_local_task_item", _columnsInventoryLocalTaskItem, _foreignKeysInventoryLocalTaskItem, _indicesInventoryLocalTaskItem)
        val _existingInventoryLocalTaskItem: TableInfo = read(connection, "inventory_local_task_item")
        if (!_infoInventoryLocalTaskItem.equals(_existingInventoryLocalTaskItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_local_task_item(ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryLocalTaskItem + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryLocalTaskItem)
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
        _columnsArrivalPosition.put("target_net_weight_kg", TableInfo.Column("target_net_weight_kg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("controlCisRequiredQuantity", TableInfo.Column("controlCisRequiredQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("controlCisScannedQuantity", TableInfo.Column("controlCisScannedQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("isControlCisScanRequired", TableInfo.Column("isControlCisScanRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPosition.put("isEditAfterSingleScan", TableInfo.Column("isEditAfterSingleScan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrivalPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrivalPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArrivalPosition: TableInfo = TableInfo("arrival_position", _columnsArrivalPosition, _foreignKeysArrivalPosition, _indicesArrivalPosition)
        val _existingArrivalPosition: TableInfo = read(connection, "arrival_position")
        if (!_infoArrivalPosition.equals(_existingArrivalPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrival_position(ru.x5.mrm.database.entities.ArrivalPositionEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalPosition + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalPosition)
        }
        val _infoPackages: ViewInfo = ViewInfo("packages", "CREATE VIEW `packages` AS SELECT *, '' AS parentId, id AS itemId FROM arrival_position")
        val _existingPackages: ViewInfo = ViewInfo.read(connection, "packages")
        if (!_infoPackages.equals(_existingPackages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |packages(ru.x5.mrm.database.entities.PackagesView).
              | Expected:
              |""".trimMargin() + _infoPackages + """
              |
              | Found:
              |""".trimMargin() + _existingPackages)
        }
        val _columnsPrinter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPrinter.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("isDefaultPrinter", TableInfo.Column("isDefaultPrinter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("isThermo", TableInfo.Column("isThermo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("isAggregated", TableInfo.Column("isAggregated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrinter.put("isMarkdown", TableInfo.Column("isMarkdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrinter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrinter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPrinter: TableInfo = TableInfo("printers", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter)
        val _existingPrinter: TableInfo = read(connection, "printers")
        if (!_infoPrinter.equals(_existingPrinter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |printers(ru.x5.mrm.database.entities.PrinterEntity).
              | Expected:
              |""".trimMargin() + _infoPrinter + """
              |
              | Found:
              |""".trimMargin() + _existingPrinter)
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
              |layout(ru.x5.mrm.database.entities.LayoutEntity).
              | Expected:
              |""".trimMargin() + _infoLayout + """
              |
              | Found:
              |""".trimMargin() + _existingLayout)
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
        _indicesAlcoholPackage.add(TableInfo.Index("index_alcohol_package_item_id", false, listOf("item_id"), listOf("ASC")))
        _indicesAlcoholPackage.add(TableInfo.Index("index_alcohol_package_box_id", false, listOf("box_id"), listOf("ASC")))
        val _infoAlcoholPackage: TableInfo = TableInfo("alcohol_package", _columnsAlcoholPackage, _foreignKeysAlcoholPackage, _indicesAlcoholPackage)
        val _existingAlcoholPackage: TableInfo = read(connection, "alcohol_package")
        if (!_infoAlcoholPackage.equals(_existingAlcoholPackage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |alcohol_package(ru.x5.mrm.database.entities.AlcoholPackageEntity).
              | Expected:
              |""".trimMargin() + _infoAlcoholPackage + """
              |
              | Found:
              |""".trimMargin() + _existingAlcoholPackage)
        }
        val _columnsAlcoholSet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlcoholSet.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholSet.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlcoholSet.put("stampId", TableInfo.Column("stampId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlcoholSet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlcoholSet: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlcoholSet.add(TableInfo.Index("index_alcohol_set_stamp_itemId", false, listOf("itemId"), listOf("ASC")))
        val _infoAlcoholSet: TableInfo = TableInfo("alcohol_set_stamp", _columnsAlcoholSet, _foreignKeysAlcoholSet, _indicesAlcoholSet)
        val _existingAlcoholSet: TableInfo = read(connection, "alcohol_set_stamp")
        if (!_infoAlcoholSet.equals(_existingAlcoholSet)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |alcohol_set_stamp(ru.x5.mrm.database.entities.AlcoholSetStampEntity).
              | Expected:
              |""".trimMargin() + _infoAlcoholSet + """
              |
              | Found:
              |""".trimMargin() + _existingAlcoholSet)
        }
        val _columnsQualityHourDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQualityHourDepartment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourDepartment.put("is_my", TableInfo.Column("is_my", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourDepartment.put("total_count", TableInfo.Column("total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourDepartment.put("markdown_count", TableInfo.Column("markdown_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityHourDepartment.put("write_off_count", TableInfo.Column("write_off_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQualityHourDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQualityHourDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQualityHourDepartment: TableInfo = TableInfo("departments", _columnsQualityHourDepartment, _foreignKeysQualityHourDepartment, _indicesQualityHourDepartment)
        val _existingQualityHourDepartment: TableInfo = read(connection, "departments")
        if (!_infoQualityHourDepartment.equals(_existingQualityHourDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |departments(ru.x5.mrm.database.entities.QualityHourDepartmentEntity).
              | Expected:
              |""".trimMargin() + _infoQualityHourDepartment + """
              |
              | Found:
              |""".trimMargin() + _existingQualityHourDepartment)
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
        val _infoFivePostPointInfo: TableInfo = TableInfo("five_post_point_info", _columnsFivePostPointInfo, _foreignKeysFivePostPointInfo, _indicesFivePostPointInfo)
        val _existingFivePostPointInfo: TableInfo = read(connection, "five_post_point_info")
        if (!_infoFivePostPointInfo.equals(_existingFivePostPointInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_point_info(ru.x5.mrm.database.entities.FivePostPointInfoEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostPointInfo + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostPointInfo)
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
              |five_post_store_summary(ru.x5.mrm.database.entities.FivePostStoreSummaryEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostStoreSummary + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostStoreSummary)
        }
        val _columnsFivePostBagWaitingReceiptTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostBagWaitingReceiptTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("masked_barcode", TableInfo.Column("masked_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("cargoes_count", TableInfo.Column("cargoes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("sender_location_id", TableInfo.Column("sender_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("store_planned_arrival_date_time", TableInfo.Column("store_planned_arrival_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("warehouse_name", TableInfo.Column("warehouse_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("incident_number", TableInfo.Column("incident_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("tag_value", TableInfo.Column("tag_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagWaitingReceiptTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostBagWaitingReceiptTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostBagWaitingReceiptTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagWaitingReceiptTable: TableInfo = TableInfo("five_post_bag_waiting_receipt_table", _columnsFivePostBagWaitingReceiptTable, _foreignKeysFivePostBagWaitingReceiptTable, _indicesFivePostBagWaitingReceiptTable)
        val _existingFivePostBagWaitingReceiptTable: TableInfo = read(connection, "five_post_bag_waiting_receipt_table")
        if (!_infoFivePostBagWaitingReceiptTable.equals(_existingFivePostBagWaitingReceiptTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_bag_waiting_receipt_table(ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagWaitingReceiptTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagWaitingReceiptTable)
        }
        val _columnsFivePostBagToObtainTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostBagToObtainTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("localized_point_type", TableInfo.Column("localized_point_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("can_be_placed", TableInfo.Column("can_be_placed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("cargoes_count", TableInfo.Column("cargoes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("rank", TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("serial_number", TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostBagToObtainTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostBagToObtainTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostBagToObtainTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagToObtainTable: TableInfo = TableInfo("five_post_bag_to_obtain_table", _columnsFivePostBagToObtainTable, _foreignKeysFivePostBagToObtainTable, _indicesFivePostBagToObtainTable)
        val _existingFivePostBagToObtainTable: TableInfo = read(connection, "five_post_bag_to_obtain_table")
        if (!_infoFivePostBagToObtainTable.equals(_existingFivePostBagToObtainTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_bag_to_obtain_table(ru.x5.mrm.database.entities.FivePostBagToObtainEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainTable)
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
              |five_post_bag_to_obtain_details_table(ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainDetailsTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainDetailsTable)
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
        _foreignKeysFivePostBagToObtainCargoTable.add(TableInfo.ForeignKey("five_post_bag_to_obtain_details_table", "CASCADE", "NO ACTION", listOf("details_id"), listOf("id")))
        val _indicesFivePostBagToObtainCargoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostBagToObtainCargoTable: TableInfo = TableInfo("five_post_bag_to_obtain_cargo_table", _columnsFivePostBagToObtainCargoTable, _foreignKeysFivePostBagToObtainCargoTable, _indicesFivePostBagToObtainCargoTable)
        val _existingFivePostBagToObtainCargoTable: TableInfo = read(connection, "five_post_bag_to_obtain_cargo_table")
        if (!_infoFivePostBagToObtainCargoTable.equals(_existingFivePostBagToObtainCargoTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_bag_to_obtain_cargo_table(ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostBagToObtainCargoTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostBagToObtainCargoTable)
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
              |five_post_cargo_to_obtain_table(ru.x5.mrm.database.entities.FivePostCargoToObtainEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostCargoToObtainTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostCargoToObtainTable)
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
        val _infoFivePostReturnToDistributionParcelTable: TableInfo = TableInfo("five_post_return_to_distribution_parcels", _columnsFivePostReturnToDistributionParcelTable, _foreignKeysFivePostReturnToDistributionParcelTable, _indicesFivePostReturnToDistributionParcelTable)
        val _existingFivePostReturnToDistributionParcelTable: TableInfo = read(connection, "five_post_return_to_distribution_parcels")
        if (!_infoFivePostReturnToDistributionParcelTable.equals(_existingFivePostReturnToDistributionParcelTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_return_to_distribution_parcels(ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostReturnToDistributionParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostReturnToDistributionParcelTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      private fun onValidateSchema3(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFivePostReturnToDistributionBagTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostReturnToDistributionBagTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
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
        _columnsFivePostReturnToDistributionBagTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostReturnToDistributionBagTable.put("is_open", TableInfo.Column("is_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostReturnToDistributionBagTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostReturnToDistributionBagTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostReturnToDistributionBagTable: TableInfo = TableInfo("five_post_return_to_distribution_bags", _columnsFivePostReturnToDistributionBagTable, _foreignKeysFivePostReturnToDistributionBagTable, _indicesFivePostReturnToDistributionBagTable)
        val _existingFivePostReturnToDistributionBagTable: TableInfo = read(connection, "five_post_return_to_distribution_bags")
        if (!_infoFivePostReturnToDistributionBagTable.equals(_existingFivePostReturnToDistributionBagTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_return_to_distribution_bags(ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity).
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
              |five_post_return_to_distribution_bag_parcel_table(ru.x5.mrm.database.entities.FivePostReturnToDistributionBagParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostReturnToDistributionBagParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostReturnToDistributionBagParcelTable)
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
              |five_post_inventory_table(ru.x5.mrm.database.entities.FivePostInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostInventoryTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostInventoryTable)
        }
        val _columnsFivePostInventoryParcelTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFivePostInventoryParcelTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("inventory_id", TableInfo.Column("inventory_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("announcement_id", TableInfo.Column("announcement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("cargo_id", TableInfo.Column("cargo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("close_cargo_status", TableInfo.Column("close_cargo_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("incident_id", TableInfo.Column("incident_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("incident_num", TableInfo.Column("incident_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("initial_cargo_status", TableInfo.Column("initial_cargo_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("last_update_time", TableInfo.Column("last_update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("pickup_cargo_id", TableInfo.Column("pickup_cargo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("problem_type", TableInfo.Column("problem_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("scan_id", TableInfo.Column("scan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFivePostInventoryParcelTable.put("scan_status", TableInfo.Column("scan_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFivePostInventoryParcelTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFivePostInventoryParcelTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFivePostInventoryParcelTable: TableInfo = TableInfo("five_post_inventory_parcel_table", _columnsFivePostInventoryParcelTable, _foreignKeysFivePostInventoryParcelTable, _indicesFivePostInventoryParcelTable)
        val _existingFivePostInventoryParcelTable: TableInfo = read(connection, "five_post_inventory_parcel_table")
        if (!_infoFivePostInventoryParcelTable.equals(_existingFivePostInventoryParcelTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |five_post_inventory_parcel_table(ru.x5.mrm.database.entities.FivePostInventoryParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostInventoryParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostInventoryParcelTable)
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
              |five_post_inventory_unscanned_parcel_table(ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity).
              | Expected:
              |""".trimMargin() + _infoFivePostInventoryUnscannedParcelTable + """
              |
              | Found:
              |""".trimMargin() + _existingFivePostInventoryUnscannedParcelTable)
        }
        val _columnsActPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActPosition.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("position_id", TableInfo.Column("position_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("act_incoming_id", TableInfo.Column("act_incoming_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("incomingQuantity", TableInfo.Column("incomingQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("countedQuantity", TableInfo.Column("countedQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("expiration_date_time", TableInfo.Column("expiration_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("is_entrusted", TableInfo.Column("is_entrusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPosition.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActPosition.add(TableInfo.Index("index_act_position_act_incoming_id", false, listOf("act_incoming_id"), listOf("ASC")))
        val _infoActPosition: TableInfo = TableInfo("act_position", _columnsActPosition, _foreignKeysActPosition, _indicesActPosition)
        val _existingActPosition: TableInfo = read(connection, "act_position")
        if (!_infoActPosition.equals(_existingActPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_position(ru.x5.mrm.database.entities.ActPositionEntity).
              | Expected:
              |""".trimMargin() + _infoActPosition + """
              |
              | Found:
              |""".trimMargin() + _existingActPosition)
        }
        val _columnsInventory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("docNumber", TableInfo.Column("docNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("typeCode", TableInfo.Column("typeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("originCode", TableInfo.Column("originCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("statusCode", TableInfo.Column("statusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("positionsCount", TableInfo.Column("positionsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("totalSum", TableInfo.Column("totalSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("createdFromSap", TableInfo.Column("createdFromSap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventory.put("affordances", TableInfo.Column("affordances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventory: TableInfo = TableInfo("inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory)
        val _existingInventory: TableInfo = read(connection, "inventory")
        if (!_infoInventory.equals(_existingInventory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory(ru.x5.mrm.database.entities.InventoryEntity).
              | Expected:
              |""".trimMargin() + _infoInventory + """
              |
              | Found:
              |""".trimMargin() + _existingInventory)
        }
        val _columnsInventoryPositions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryPositions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("regularPrice", TableInfo.Column("regularPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("inventory_id", TableInfo.Column("inventory_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("counted_quantity", TableInfo.Column("counted_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("quantum", TableInfo.Column("quantum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("merchandise_group_id", TableInfo.Column("merchandise_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("merchandise_group_name", TableInfo.Column("merchandise_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("item_Ids", TableInfo.Column("item_Ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("fullSize", TableInfo.Column("fullSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryPositions.put("lastChangeForCurrentDevice", TableInfo.Column("lastChangeForCurrentDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryPositions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryPositions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryPositions: TableInfo = TableInfo("inventory_positions", _columnsInventoryPositions, _foreignKeysInventoryPositions, _indicesInventoryPositions)
        val _existingInventoryPositions: TableInfo = read(connection, "inventory_positions")
        if (!_infoInventoryPositions.equals(_existingInventoryPositions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_positions(ru.x5.mrm.database.entities.InventoryPositionEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryPositions + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryPositions)
        }
        val _columnsInventoryItemPlanogramTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryItemPlanogramTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("position_id", TableInfo.Column("position_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("merchandise_group_name", TableInfo.Column("merchandise_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("rack_number", TableInfo.Column("rack_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("shelf_number", TableInfo.Column("shelf_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("position_number", TableInfo.Column("position_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("quantity_on_shelf", TableInfo.Column("quantity_on_shelf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryItemPlanogramTable.put("style", TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryItemPlanogramTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryItemPlanogramTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryItemPlanogramTable: TableInfo = TableInfo("inventory_position_planograms", _columnsInventoryItemPlanogramTable, _foreignKeysInventoryItemPlanogramTable, _indicesInventoryItemPlanogramTable)
        val _existingInventoryItemPlanogramTable: TableInfo = read(connection, "inventory_position_planograms")
        if (!_infoInventoryItemPlanogramTable.equals(_existingInventoryItemPlanogramTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inventory_position_planograms(ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryItemPlanogramTable + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryItemPlanogramTable)
        }
        val _columnsRollCagePalletTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRollCagePalletTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("release_date", TableInfo.Column("release_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("dc_name", TableInfo.Column("dc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("item_quantity", TableInfo.Column("item_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("total_scanned", TableInfo.Column("total_scanned", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCagePalletTable.put("is_completion_available", TableInfo.Column("is_completion_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRollCagePalletTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRollCagePalletTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRollCagePalletTable: TableInfo = TableInfo("roll_cage_pallet", _columnsRollCagePalletTable, _foreignKeysRollCagePalletTable, _indicesRollCagePalletTable)
        val _existingRollCagePalletTable: TableInfo = read(connection, "roll_cage_pallet")
        if (!_infoRollCagePalletTable.equals(_existingRollCagePalletTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |roll_cage_pallet(ru.x5.mrm.database.entities.RollCagePalletEntity).
              | Expected:
              |""".trimMargin() + _infoRollCagePalletTable + """
              |
              | Found:
              |""".trimMargin() + _existingRollCagePalletTable)
        }
        val _columnsRollCageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRollCageTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("pallet_id", TableInfo.Column("pallet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("number", TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("sub_categories", TableInfo.Column("sub_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageTable.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRollCageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRollCageTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRollCageTable: TableInfo = TableInfo("roll_cage_table", _columnsRollCageTable, _foreignKeysRollCageTable, _indicesRollCageTable)
        val _existingRollCageTable: TableInfo = read(connection, "roll_cage_table")
        if (!_infoRollCageTable.equals(_existingRollCageTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |roll_cage_table(ru.x5.mrm.database.entities.RollCageEntity).
              | Expected:
              |""".trimMargin() + _infoRollCageTable + """
              |
              | Found:
              |""".trimMargin() + _existingRollCageTable)
        }
        val _columnsRollCageItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRollCageItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("roll_cage_id", TableInfo.Column("roll_cage_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRollCageItem.put("release_date", TableInfo.Column("release_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRollCageItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRollCageItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRollCageItem: TableInfo = TableInfo("roll_cage_item", _columnsRollCageItem, _foreignKeysRollCageItem, _indicesRollCageItem)
        val _existingRollCageItem: TableInfo = read(connection, "roll_cage_item")
        if (!_infoRollCageItem.equals(_existingRollCageItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |roll_cage_item(ru.x5.mrm.database.entities.RollCageItemEntity).
              | Expected:
              |""".trimMargin() + _infoRollCageItem + """
              |
              | Found:
              |""".trimMargin() + _existingRollCageItem)
        }
        val _infoFastRcItemScan: ViewInfo = ViewInfo("fast_rc_item_scan", "CREATE VIEW `fast_rc_item_scan` AS SELECT *, id AS ean13 FROM roll_cage_item")
        val _existingFastRcItemScan: ViewInfo = ViewInfo.read(connection, "fast_rc_item_scan")
        if (!_infoFastRcItemScan.equals(_existingFastRcItemScan)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fast_rc_item_scan(ru.x5.mrm.database.entities.FastRcItemScanView).
              | Expected:
              |""".trimMargin() + _infoFastRcItemScan + """
              |
              | Found:
              |""".trimMargin() + _existingFastRcItemScan)
        }
        val _columnsLayoutRcDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutRcDepartment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcDepartment.put("roll_cage_count", TableInfo.Column("roll_cage_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutRcDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutRcDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLayoutRcDepartment: TableInfo = TableInfo("layout_rc_department", _columnsLayoutRcDepartment, _foreignKeysLayoutRcDepartment, _indicesLayoutRcDepartment)
        val _existingLayoutRcDepartment: TableInfo = read(connection, "layout_rc_department")
        if (!_infoLayoutRcDepartment.equals(_existingLayoutRcDepartment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_rc_department(ru.x5.mrm.database.entities.LayoutRcDepartmentEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutRcDepartment + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutRcDepartment)
        }
        val _columnsLayoutRcRollCage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutRcRollCage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("department_id", TableInfo.Column("department_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("number", TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("ui3", TableInfo.Column("ui3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("occupancy_rate", TableInfo.Column("occupancy_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcRollCage.put("days_on_stock", TableInfo.Column("days_on_stock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutRcRollCage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLayoutRcRollCage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLayoutRcRollCage.add(TableInfo.Index("index_layout_rc_roll_cage_department_id", false, listOf("department_id"), listOf("ASC")))
        val _infoLayoutRcRollCage: TableInfo = TableInfo("layout_rc_roll_cage", _columnsLayoutRcRollCage, _foreignKeysLayoutRcRollCage, _indicesLayoutRcRollCage)
        val _existingLayoutRcRollCage: TableInfo = read(connection, "layout_rc_roll_cage")
        if (!_infoLayoutRcRollCage.equals(_existingLayoutRcRollCage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_rc_roll_cage(ru.x5.mrm.database.entities.LayoutRcRollCageEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutRcRollCage + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutRcRollCage)
        }
        val _columnsLayoutRcProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLayoutRcProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("merch_group_id", TableInfo.Column("merch_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("ui3", TableInfo.Column("ui3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("roll_cage_id", TableInfo.Column("roll_cage_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("posted_quantity", TableInfo.Column("posted_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLayoutRcProduct.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLayoutRcProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLayoutRcProduct.add(TableInfo.ForeignKey("layout_rc_roll_cage", "CASCADE", "NO ACTION", listOf("roll_cage_id"), listOf("id")))
        val _indicesLayoutRcProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLayoutRcProduct.add(TableInfo.Index("index_layout_rc_product_plu", false, listOf("plu"), listOf("ASC")))
        _indicesLayoutRcProduct.add(TableInfo.Index("index_layout_rc_product_roll_cage_id", false, listOf("roll_cage_id"), listOf("ASC")))
        val _infoLayoutRcProduct: TableInfo = TableInfo("layout_rc_product", _columnsLayoutRcProduct, _foreignKeysLayoutRcProduct, _indicesLayoutRcProduct)
        val _existingLayoutRcProduct: TableInfo = read(connection, "layout_rc_product")
        if (!_infoLayoutRcProduct.equals(_existingLayoutRcProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |layout_rc_product(ru.x5.mrm.database.entities.LayoutRcProductEntity).
              | Expected:
              |""".trimMargin() + _infoLayoutRcProduct + """
              |
              | Found:
              |""".trimMargin() + _existingLayoutRcProduct)
        }
        val _columnsTaskGk: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskGk.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("creationDateTime", TableInfo.Column("creationDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskGk.put("completionDateTime", TableInfo.Column("completionDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskGk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskGk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskGk: TableInfo = TableInfo("task_gk", _columnsTaskGk, _foreignKeysTaskGk, _indicesTaskGk)
        val _existingTaskGk: TableInfo = read(connection, "task_gk")
        if (!_infoTaskGk.equals(_existingTaskGk)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |task_gk(ru.x5.mrm.database.entities.TaskGkEntity).
              | Expected:
              |""".trimMargin() + _infoTaskGk + """
              |
              | Found:
              |""".trimMargin() + _existingTaskGk)
        }
        val _columnsInnerMarkingReceipt: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInnerMarkingReceipt.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingReceipt.put("doc_number", TableInfo.Column("doc_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingReceipt.put("supplier", TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingReceipt.put("ttn", TableInfo.Column("ttn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingReceipt.put("receive_date", TableInfo.Column("receive_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingReceipt.put("position_count", TableInfo.Column("position_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInnerMarkingReceipt: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInnerMarkingReceipt: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInnerMarkingReceipt: TableInfo = TableInfo("inner_marking_receipt", _columnsInnerMarkingReceipt, _foreignKeysInnerMarkingReceipt, _indicesInnerMarkingReceipt)
        val _existingInnerMarkingReceipt: TableInfo = read(connection, "inner_marking_receipt")
        if (!_infoInnerMarkingReceipt.equals(_existingInnerMarkingReceipt)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inner_marking_receipt(ru.x5.mrm.database.entities.InnerMarkingReceiptEntity).
              | Expected:
              |""".trimMargin() + _infoInnerMarkingReceipt + """
              |
              | Found:
              |""".trimMargin() + _existingInnerMarkingReceipt)
        }
        val _columnsInnerMarkingProductTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInnerMarkingProductTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("barcode", TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("unit", TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("required_quantity", TableInfo.Column("required_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("marked_quantity", TableInfo.Column("marked_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("expiration_date", TableInfo.Column("expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInnerMarkingProductTable.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInnerMarkingProductTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInnerMarkingProductTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInnerMarkingProductTable: TableInfo = TableInfo("inner_marking_product", _columnsInnerMarkingProductTable, _foreignKeysInnerMarkingProductTable, _indicesInnerMarkingProductTable)
        val _existingInnerMarkingProductTable: TableInfo = read(connection, "inner_marking_product")
        if (!_infoInnerMarkingProductTable.equals(_existingInnerMarkingProductTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |inner_marking_product(ru.x5.mrm.database.entities.InnerMarkingProductEntity).
              | Expected:
              |""".trimMargin() + _infoInnerMarkingProductTable + """
              |
              | Found:
              |""".trimMargin() + _existingInnerMarkingProductTable)
        }
        val _columnsPermissionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPermissionTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPermissionTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPermissionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPermissionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPermissionTable.add(TableInfo.Index("index_permission_table_name", true, listOf("name"), listOf("ASC")))
        val _infoPermissionTable: TableInfo = TableInfo("permission_table", _columnsPermissionTable, _foreignKeysPermissionTable, _indicesPermissionTable)
        val _existingPermissionTable: TableInfo = read(connection, "permission_table")
        if (!_infoPermissionTable.equals(_existingPermissionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |permission_table(ru.x5.mrm.database.entities.UserPermissionEntity).
              | Expected:
              |""".trimMargin() + _infoPermissionTable + """
              |
              | Found:
              |""".trimMargin() + _existingPermissionTable)
        }
        val _columnsPlanogramTasks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTasks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("type_name", TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("type_description", TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("deadline", TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("short_description", TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("full_description", TableInfo.Column("full_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("creator", TableInfo.Column("creator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("department", TableInfo.Column("department", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTasks.put("executorId", TableInfo.Column("executorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTasks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTasks: TableInfo = TableInfo("planogram_tasks", _columnsPlanogramTasks, _foreignKeysPlanogramTasks, _indicesPlanogramTasks)
        val _existingPlanogramTasks: TableInfo = read(connection, "planogram_tasks")
        if (!_infoPlanogramTasks.equals(_existingPlanogramTasks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_tasks(ru.x5.mrm.database.entities.PlanogramTaskEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTasks + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTasks)
        }
        val _columnsPlanogramTaskItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskItems.put("planogramTaskId", TableInfo.Column("planogramTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("id", TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("plu", TableInfo.Column("plu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("merch_group_name", TableInfo.Column("merch_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("stock", TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("selling_price", TableInfo.Column("selling_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskItems.put("regular_price", TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlanogramTaskItems.add(TableInfo.ForeignKey("planogram_tasks", "CASCADE", "CASCADE", listOf("planogramTaskId"), listOf("id")))
        val _indicesPlanogramTaskItems: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlanogramTaskItems.add(TableInfo.Index("index_planogram_task_items_planogramTaskId", false, listOf("planogramTaskId"), listOf("ASC")))
        val _infoPlanogramTaskItems: TableInfo = TableInfo("planogram_task_items", _columnsPlanogramTaskItems, _foreignKeysPlanogramTaskItems, _indicesPlanogramTaskItems)
        val _existingPlanogramTaskItems: TableInfo = read(connection, "planogram_task_items")
        if (!_infoPlanogramTaskItems.equals(_existingPlanogramTaskItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_items(ru.x5.mrm.database.entities.PlanogramTaskItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskItems + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskItems)
        }
        val _columnsPlanogramTaskPlanogram: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogram.put("task_id", TableInfo.Column("task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogram.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogram: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlanogramTaskPlanogram.add(TableInfo.ForeignKey("planogram_tasks", "CASCADE", "CASCADE", listOf("task_id"), listOf("id")))
        val _indicesPlanogramTaskPlanogram: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlanogramTaskPlanogram.add(TableInfo.Index("index_planogram_task_planogram_task_id", false, listOf("task_id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogram.add(TableInfo.Index("index_planogram_task_planogram_id", false, listOf("id"), listOf("ASC")))
        _indicesPlanogramTaskPlanogram.add(TableInfo.Index("index_planogram_task_planogram_name", false, listOf("name"), listOf("ASC")))
        _indicesPlanogramTaskPlanogram.add(TableInfo.Index("index_planogram_task_planogram_composite_id", false, listOf("composite_id"), listOf("ASC")))
        val _infoPlanogramTaskPlanogram: TableInfo = TableInfo("planogram_task_planogram", _columnsPlanogramTaskPlanogram, _foreignKeysPlanogramTaskPlanogram, _indicesPlanogramTaskPlanogram)
        val _existingPlanogramTaskPlanogram: TableInfo = read(connection, "planogram_task_planogram")
        if (!_infoPlanogramTaskPlanogram.equals(_existingPlanogramTaskPlanogram)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram(ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogram + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogram)
        }
        val _columnsPlanogramTaskPlanogramSegment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogramSegment.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("planogram_id", TableInfo.Column("planogram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramSegment.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramSegment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramSegment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskPlanogramSegment: TableInfo = TableInfo("planogram_task_planogram_segment", _columnsPlanogramTaskPlanogramSegment, _foreignKeysPlanogramTaskPlanogramSegment, _indicesPlanogramTaskPlanogramSegment)
        val _existingPlanogramTaskPlanogramSegment: TableInfo = read(connection, "planogram_task_planogram_segment")
        if (!_infoPlanogramTaskPlanogramSegment.equals(_existingPlanogramTaskPlanogramSegment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram_segment(ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity).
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
        _columnsPlanogramTaskPlanogramShelf.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("composite_id", TableInfo.Column("composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramShelf.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskPlanogramShelf: TableInfo = TableInfo("planogram_task_planogram_shelf", _columnsPlanogramTaskPlanogramShelf, _foreignKeysPlanogramTaskPlanogramShelf, _indicesPlanogramTaskPlanogramShelf)
        val _existingPlanogramTaskPlanogramShelf: TableInfo = read(connection, "planogram_task_planogram_shelf")
        if (!_infoPlanogramTaskPlanogramShelf.equals(_existingPlanogramTaskPlanogramShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram_shelf(ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogramShelf + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogramShelf)
        }
        val _columnsPlanogramTaskPlanogramPositions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlanogramTaskPlanogramPositions.put("planogramTaskId", TableInfo.Column("planogramTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("planogramId", TableInfo.Column("planogramId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("segment_id", TableInfo.Column("segment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("segment_id_old", TableInfo.Column("segment_id_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("shelf_id", TableInfo.Column("shelf_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("shelf_id_old", TableInfo.Column("shelf_id_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("itemPlu", TableInfo.Column("itemPlu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("number_old", TableInfo.Column("number_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("actual_number", TableInfo.Column("actual_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("merch_group_code", TableInfo.Column("merch_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("merch_group_code_old", TableInfo.Column("merch_group_code_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("face_width", TableInfo.Column("face_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("face_width_old", TableInfo.Column("face_width_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("face_height", TableInfo.Column("face_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("face_height_old", TableInfo.Column("face_height_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("face_depth", TableInfo.Column("face_depth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("item_count", TableInfo.Column("item_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("item_count_old", TableInfo.Column("item_count_old", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("display_style", TableInfo.Column("display_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("display_style_old", TableInfo.Column("display_style_old", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlanogramTaskPlanogramPositions.put("parent_composite_id", TableInfo.Column("parent_composite_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlanogramTaskPlanogramPositions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlanogramTaskPlanogramPositions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlanogramTaskPlanogramPositions: TableInfo = TableInfo("planogram_task_planogram_positions", _columnsPlanogramTaskPlanogramPositions, _foreignKeysPlanogramTaskPlanogramPositions, _indicesPlanogramTaskPlanogramPositions)
        val _existingPlanogramTaskPlanogramPositions: TableInfo = read(connection, "planogram_task_planogram_positions")
        if (!_infoPlanogramTaskPlanogramPositions.equals(_existingPlanogramTaskPlanogramPositions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |planogram_task_planogram_positions(ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPlanogramTaskPlanogramPositions + """
              |
              | Found:
              |""".trimMargin() + _existingPlanogramTaskPlanogramPositions)
        }
        val _columnsActPalletPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActPalletPosition.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("article", TableInfo.Column("article", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("item_name", TableInfo.Column("item_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("unit_of_measure_code", TableInfo.Column("unit_of_measure_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("incoming_quantity", TableInfo.Column("incoming_quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("expiration_date_time", TableInfo.Column("expiration_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("counted_quantity", TableInfo.Column("counted_quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("shelfLifeForOverDeliveredRequired", TableInfo.Column("shelfLifeForOverDeliveredRequired", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("is_entrusted", TableInfo.Column("is_entrusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("photo_thumbnail", TableInfo.Column("photo_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("photo_full_size", TableInfo.Column("photo_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("box_id", TableInfo.Column("box_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("box_number", TableInfo.Column("box_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("box_check_status", TableInfo.Column("box_check_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("box_is_virtual", TableInfo.Column("box_is_virtual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActPalletPosition.put("affordances", TableInfo.Column("affordances", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActPalletPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActPalletPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActPalletPosition.add(TableInfo.Index("index_act_pallet_position_pallet_id", false, listOf("pallet_id"), listOf("ASC")))
        val _infoActPalletPosition: TableInfo = TableInfo("act_pallet_position", _columnsActPalletPosition, _foreignKeysActPalletPosition, _indicesActPalletPosition)
        val _existingActPalletPosition: TableInfo = read(connection, "act_pallet_position")
        if (!_infoActPalletPosition.equals(_existingActPalletPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |act_pallet_position(ru.x5.mrm.database.entities.ActPalletPositionEntity).
              | Expected:
              |""".trimMargin() + _infoActPalletPosition + """
              |
              | Found:
              |""".trimMargin() + _existingActPalletPosition)
        }
        val _columnsDbPalletOfAcceptanceTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPalletOfAcceptanceTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPalletOfAcceptanceTable.put("incoming_id", TableInfo.Column("incoming_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPalletOfAcceptanceTable.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPalletOfAcceptanceTable.put("pallet_number", TableInfo.Column("pallet_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPalletOfAcceptanceTable.put("pallet_entrusted_flag", TableInfo.Column("pallet_entrusted_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPalletOfAcceptanceTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPalletOfAcceptanceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPalletOfAcceptanceTable: TableInfo = TableInfo("db_pallet_of_acceptance_table", _columnsDbPalletOfAcceptanceTable, _foreignKeysDbPalletOfAcceptanceTable, _indicesDbPalletOfAcceptanceTable)
        val _existingDbPalletOfAcceptanceTable: TableInfo = read(connection, "db_pallet_of_acceptance_table")
        if (!_infoDbPalletOfAcceptanceTable.equals(_existingDbPalletOfAcceptanceTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |db_pallet_of_acceptance_table(ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity).
              | Expected:
              |""".trimMargin() + _infoDbPalletOfAcceptanceTable + """
              |
              | Found:
              |""".trimMargin() + _existingDbPalletOfAcceptanceTable)
        }
        val _columnsArrivalPalletPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArrivalPalletPosition.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("pallet_id", TableInfo.Column("pallet_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("article", TableInfo.Column("article", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("item_name", TableInfo.Column("item_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("target_quantity", TableInfo.Column("target_quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("image_thumbnail", TableInfo.Column("image_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArrivalPalletPosition.put("image_full_size", TableInfo.Column("image_full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArrivalPalletPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArrivalPalletPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArrivalPalletPosition.add(TableInfo.Index("index_arrival_pallet_position_pallet_id", false, listOf("pallet_id"), listOf("ASC")))
        val _infoArrivalPalletPosition: TableInfo = TableInfo("arrival_pallet_position", _columnsArrivalPalletPosition, _foreignKeysArrivalPalletPosition, _indicesArrivalPalletPosition)
        val _existingArrivalPalletPosition: TableInfo = read(connection, "arrival_pallet_position")
        if (!_infoArrivalPalletPosition.equals(_existingArrivalPalletPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |arrival_pallet_position(ru.x5.mrm.database.entities.ArrivalPalletPositionEntity).
              | Expected:
              |""".trimMargin() + _infoArrivalPalletPosition + """
              |
              | Found:
              |""".trimMargin() + _existingArrivalPalletPosition)
        }
        val _columnsPhotoItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhotoItem.put("pluUid", TableInfo.Column("pluUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoItem.put("full_size", TableInfo.Column("full_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhotoItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhotoItem: TableInfo = TableInfo("photo_item", _columnsPhotoItem, _foreignKeysPhotoItem, _indicesPhotoItem)
        val _existingPhotoItem: TableInfo = read(connection, "photo_item")
        if (!_infoPhotoItem.equals(_existingPhotoItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |photo_item(ru.x5.mrm.database.entities.PhotoItemEntity).
              | Expected:
              |""".trimMargin() + _infoPhotoItem + """
              |
              | Found:
              |""".trimMargin() + _existingPhotoItem)
        }
        val _columnsOnboardingSlide: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOnboardingSlide.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardingSlide.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardingSlide.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardingSlide.put("mime_type", TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOnboardingSlide: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOnboardingSlide: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOnboardingSlide: TableInfo = TableInfo("onboarding_slide", _columnsOnboardingSlide, _foreignKeysOnboardingSlide, _indicesOnboardingSlide)
        val _existingOnboardingSlide: TableInfo = read(connection, "onboarding_slide")
        if (!_infoOnboardingSlide.equals(_existingOnboardingSlide)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |onboarding_slide(ru.x5.mrm.database.entities.OnboardingSlideEntity).
              | Expected:
              |""".trimMargin() + _infoOnboardingSlide + """
              |
              | Found:
              |""".trimMargin() + _existingOnboardingSlide)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // This is empty because no table is backed by a shadow content table. Writes are therefore
    // tracked against the listed names directly.
    val _shadowTablesMap = mutableMapOf<String, String>()
    // Each view's name is expanded to the table beneath it.
    val _viewTables = mutableMapOf<String, Set<String>>("mytaskview" to setOf("regular_task"),
        "packages" to setOf("arrival_position"), "pricetag_info_table" to setOf("price_tag"),
        "fast_rc_item_scan" to setOf("roll_cage_item"))
    // Every table that observable queries read must be named here. A table left out is never
    // reported as changed, so queries on it would not re-emit after writes. Names are matched as
    // SQLite table names, so they must equal the entity table names exactly.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "section_task_counters",
        "task_counters", "profile", "department", "department_categories_cross", "employee",
        "employee_to_department", "contact", "supermarket", "portal", "task", "filter", "claim",
        "category", "comments", "task_old_price", "old_price_product", "vacation_table", "expiration_date",
        "expiration_date_item", "expiration_date_item_stack", "expiration_date_task",
        "expiration_date_task_item", "expiration_date_task_item_stack", "quality_hour_items",
        "quality_hour_item_stack", "price_tag", "top_item", "task_top", "task_top_item",
        "schedule", "assign_stuff", "regular_task", "cotask", "day_schedule",
        "day_schedule_point", "attachment", "settings", "markdown_product", "poll_task", "question",
        "poll_answers", "cotask_items", "statistics", "write_off_reason", "write_off_defects",
        "writeoff_item", "write_off_item_stack", "promo_products", "promotions", "equipment",
        "new_planogram", "new_planogram_item", "new_planogram_item_additional_info",
        "new_planogram_local_item", "new_planogram_planogram", "new_planogram_segment",
        "new_planogram_shelf", "new_planogram_position", "equipment_detail", "product_table",
        "control_table", "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_productsexp",
        "statistic_detail_price_tags", "equipment_task_table", "equipment_task_item",
        "markdown_indigo_app", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_app_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_steps", "markdown_indigo_application_state_approval",
        "markdown_indigo_schedule", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "incoming",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoices_table", "invoice_product_table", "pallet", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "PlanogramEntity", "PlanogramDetailsEntity", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printers",
        "layout", "alcohol_package", "alcohol_set_stamp", "departments",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcels",
        "five_post_return_to_distribution_bags",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory", "inventory_positions",
        "inventory_position_planograms", "roll_cage_pallet", "roll_cage_table",
        "roll_cage_item", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt", "inner_marking_product",
        "permission_table", "planogram_tasks", "planogram_task_items",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_positions",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide")
  }

  /**
   * Deletes every row from every table listed below and keeps the schema in place. A table left
   * out of this list keeps its rows after a clear. Any table added to the tracker list above needs
   * to be added here too.
   */
  public override fun clearAllTables() {
    // The leading true tells performClear that the schema has foreign keys, so it relaxes foreign
    // key enforcement while deleting. That is why this list need not run from child tables to
    // parents: promotions is cleared before promo_products here, the reverse of the tracker's order,
    // and both orders work.
    super.performClear(true, "section_task_counters", "task_counters", "profile", "department",
        "department_categories_cross", "employee", "employee_to_department", "contact",
        "supermarket", "portal", "task", "filter", "claim", "category", "comments", "task_old_price",
        "old_price_product", "vacation_table", "expiration_date", "expiration_date_item",
        "expiration_date_item_stack", "expiration_date_task", "expiration_date_task_item",
        "expiration_date_task_item_stack", "quality_hour_items", "quality_hour_item_stack",
        "price_tag", "top_item", "task_top", "task_top_item", "schedule", "assign_stuff",
        "regular_task", "cotask", "day_schedule", "day_schedule_point", "attachment",
        "settings", "markdown_product", "poll_task", "question", "poll_answers", "cotask_items",
        "statistics", "write_off_reason", "write_off_defects", "writeoff_item",
        "write_off_item_stack", "promotions", "promo_products", "equipment", "new_planogram",
        "new_planogram_item", "new_planogram_item_additional_info", "new_planogram_local_item",
        "new_planogram_planogram", "new_planogram_segment", "new_planogram_shelf",
        "new_planogram_position", "equipment_detail", "product_table", "control_table",
        "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_productsexp",
        "statistic_detail_price_tags", "equipment_task_table", "equipment_task_item",
        "markdown_indigo_app", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_app_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_steps", "markdown_indigo_application_state_approval",
        "markdown_indigo_schedule", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "incoming",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoices_table", "invoice_product_table", "pallet", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "PlanogramEntity", "PlanogramDetailsEntity", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printers",
        "layout", "alcohol_package", "alcohol_set_stamp", "departments",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcels",
        "five_post_return_to_distribution_bags",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory", "inventory_positions",
        "inventory_position_planograms", "roll_cage_pallet", "roll_cage_table",
        "roll_cage_item", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt", "inner_marking_product",
        "permission_table", "planogram_tasks", "planogram_task_items",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_positions",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide")
  }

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

  /**
   * An empty set tells Room that no AutoMigrationSpec classes are required. Nothing has to be
   * registered on the builder for them, and Room has no spec to look up when it builds auto
   * migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses():
      Set<KClass<out AutoMigrationSpec>> {
    // The set is mutable only by its declared type. It is returned empty and read by Room as a
    // plain Set.
    val autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return autoMigrationSpecsSet
  }

  /**
   * No auto migrations are produced. Any schema version change must therefore be covered by
   * migrations added on the builder. Otherwise Room fails when it opens an older database, unless
   * a destructive fallback is configured. The specs map is never read, so passing specs in changes
   * nothing.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returned empty, so Room combines only the builder's own migrations with this list.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  /**
   * Every accessor returns the same DAO instance for the lifetime of this database object. Callers
   * may keep the reference or call again freely, because repeated calls create nothing new. A
   * second AppDatabase_Impl has its own separate set of DAOs.
   */
  public override fun sectionTaskCounterDao(): SectionTaskCounterDao = _sectionTaskCounterDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun departmentDao(): DepartmentDao = _departmentDao.value

  public override fun contactDao(): ContactDao = _contactDao.value

  /**
   * Like every accessor here, this triggers construction on its first call only. Later calls just
   * read the cached value.
   */
  public override fun supermarketDao(): SupermarketDao = _supermarketDao.value

  public override fun portalDao(): PortalDao = _portalDao.value

  public override fun employeeDao(): EmployeeDao = _employeeDao.value

  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun filterDao(): FilterDao = _filterDao.value

  public override fun claimDao(): ClaimDao = _claimDao.value

  public override fun taskCommentDao(): TaskCommentDao = _taskCommentDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun oldPriceDao(): OldPriceDao = _oldPriceDao.value

  public override fun oldPriceProductDao(): OldPriceProductDao = _oldPriceProductDao.value

  public override fun expirationDateDao(): ExpirationDateDao = _expirationDateDao.value

  public override fun expirationDateTaskDao(): ExpirationDateTaskDao = _expirationDateTaskDao.value

  public override fun vacationDao(): VacationDao = _vacationDao.value

  public override fun priceTagDao(): PriceTagDao = _priceTagDao.value

  public override fun topDao(): TopDao = _topDao.value

  public override fun topTaskDao(): TopTaskDao = _topTaskDao.value

  public override fun scheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun assignStuffDao(): AssignStuffDao = _assignStuffDao.value

  public override fun regularTaskDao(): RegularTaskDao = _regularTaskDao.value

  /**
   * The accessor name uses coTask, while the field keeps the capitalised cOTask form. Both refer
   * to the same COTaskDao instance.
   */
  public override fun coTaskDao(): COTaskDao = _cOTaskDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun dayScheduleDao(): DayScheduleDao = _dayScheduleDao.value

  public override fun settingsDao(): SettingsDao = _settingsDao.value

  public override fun markdownDao(): MarkdownDao = _markdownDao.value

  public override fun writeOffItemDao(): WriteOffItemDao = _writeOffItemDao.value

  public override fun pollTaskDao(): PollTaskDao = _pollTaskDao.value

  public override fun statisticsDao(): StatisticsDao = _statisticsDao.value

  public override fun writeOffReasonDao(): WriteOffReasonDao = _writeOffReasonDao.value

  public override fun writeOffDefectDao(): WriteOffDefectDao = _writeOffDefectDao.value

  public override fun promoDao(): PromoDao = _promoDao.value

  public override fun equipmentDao(): EquipmentDao = _equipmentDao.value

  /**
   * Reading .value from any of these fields is the only way its DAO gets created. A DAO that is
   * never requested is never constructed.
   */
  public override fun newPlanogramDao(): NewPlanogramDao = _newPlanogramDao.value

  public override fun equipmentDetailDao(): EquipmentDetailDao = _equipmentDetailDao.value

  public override fun equipmentProductDao(): EquipmentProductDao = _equipmentProductDao.value

  public override fun equipmentControlDao(): EquipmentControlDao = _equipmentControlDao.value

  public override fun statisticDao(): StatisticDao = _statisticDao.value

  public override fun statisticDetailCheckShelfDao(): StatisticDetailCheckShelfDao = _statisticDetailCheckShelfDao.value

  public override fun statisticDetailCheckExpDao(): StatisticDetailCheckExpDao = _statisticDetailCheckExpDao.value

  public override fun statisticDetailPriceTagsDao(): StatisticDetailPriceTagsDao = _statisticDetailPriceTagsDao.value

  public override fun statisticCheckShelfDao(): StatisticCheckShelfDao = _statisticCheckShelfDao.value

  public override fun statisticCheckExpirationDao(): StatisticCheckExpirationDao = _statisticCheckExpirationDao.value

  public override fun statisticPriceTagDao(): StatisticPriceTagDao = _statisticPriceTagDao.value

  public override fun equipmentTaskDao(): EquipmentTaskDao = _equipmentTaskDao.value

  public override fun equipmentTaskItemDao(): EquipmentTaskItemDao = _equipmentTaskItemDao.value

  public override fun markdownIndigoDao(): MarkdownIndigoDao = _markdownIndigoDao.value

  public override fun planningTaskDao(): PlanningTaskDao = _planningTaskDao.value

  public override fun storeCounterDao(): StoreCounterDao = _storeCounterDao.value

  public override fun manualTaskDao(): ManualTaskDao = _manualTaskDao.value

  public override fun layoutItemDao(): LayoutItemDao = _layoutItemDao.value

  public override fun actsDisagreementDao(): ActsDisagreementDao = _actsDisagreementDao.value

  /**
   * Declared under this name, it returns an IncomingDao rather than a DAO of the acts type.
   * Callers receive whatever the backing field holds.
   */
  public override fun actsDisagreementQuantityDao(): IncomingDao = _incomingDao.value

  public override fun actDisagreementDetailsDao(): ActDisagreementDetailsDao = _actDisagreementDetailsDao.value

  public override fun invoiceListDao(): InvoiceListDao = _invoiceListDao.value

  public override fun invoiceProductDao(): InvoiceProductDao = _invoiceProductDao.value

  public override fun palletDao(): PalletDao = _palletDao.value

  public override fun palletWithCountPositionDao(): PalletWithCountPositionDao = _palletWithCountPositionDao.value

  public override fun actDisagreementDefectDao(): ActDisagreementDefectDao = _actDisagreementDefectDao.value

  /**
   * Do not call these accessors from the AppDatabase constructor. The backing fields are assigned
   * only after that constructor returns, so such a call would read a null field and throw
   * NullPointerException.
   */
  override fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao =
      _actDisagreementAttachmentDao.value

  /**
   * The accessor name and the DAO type are worded differently: localInventoryDao returns
   * InventoryLocalDao. Callers use the name declared in AppDatabase.
   */
  override fun localInventoryDao(): InventoryLocalDao = _inventoryLocalDao.value

  override fun sealActionDao(): SealActionDao = _sealActionDao.value

  override fun pendingSealOperationDao(): PendingSealOperationDao = _pendingSealOperationDao.value

  override fun planogramDao(): PlanogramDao = _planogramDao.value

  override fun planogramDetailsDao(): PlanogramDetailsDao = _planogramDetailsDao.value

  override fun arrivalDao(): ArrivalDao = _arrivalDao.value

  /**
   * localInventoryTaskDao returns InventoryLocalTaskDao, with the word order swapped in the same
   * way as localInventoryDao.
   */
  override fun localInventoryTaskDao(): InventoryLocalTaskDao = _inventoryLocalTaskDao.value

  override fun printerDao(): PrinterDao = _printerDao.value

  override fun layoutDao(): LayoutDao = _layoutDao.value

  override fun fivePostPointInfoDao(): FivePostPointInfoDao = _fivePostPointInfoDao.value

  override fun fivePostStoreSummaryDao(): FivePostStoreSummaryDao = _fivePostStoreSummaryDao.value

  override fun fivePostBagsWaitingReceiptDao(): FivePostBagsWaitingReceiptDao =
      _fivePostBagsWaitingReceiptDao.value

  override fun fivePostBagToObtainDao(): FivePostBagToObtainDao = _fivePostBagToObtainDao.value

  override fun fivePostCargoToObtainDao(): FivePostCargoToObtainDao = _fivePostCargoToObtainDao.value

  override fun fivePostReturnToDistributionParcelsDao(): FivePostReturnToDistributionParcelsDao =
      _fivePostReturnToDistributionParcelsDao.value

  override fun fivePostReturnToDistributionBagsDao(): FivePostReturnToDistributionBagsDao =
      _fivePostReturnToDistributionBagsDao.value

  override fun fivePostInventoryDao(): FivePostInventoryDao = _fivePostInventoryDao.value

  override fun alcoholPackageDao(): AlcoholPackageDao = _alcoholPackageDao.value

  /**
   * alcoholSetDao returns AlcoholSetStampDao from _alcoholSetStampDao. The shorter accessor name
   * comes from AppDatabase, so search by the type name when tracing its callers.
   */
  override fun alcoholSetDao(): AlcoholSetStampDao = _alcoholSetStampDao.value

  override fun qualityHourDao(): QualityHourDao = _qualityHourDao.value

  override fun actPositionDao(): ActPositionDao = _actPositionDao.value

  /**
   * inventoryDao and localInventoryDao are separate fields holding different DAO types, so each
   * one keeps its own cached instance.
   */
  override fun inventoryDao(): InventoryDao = _inventoryDao.value

  override fun inventoryPositionDao(): InventoryPositionDao = _inventoryPositionDao.value

  override fun inventoryPositionPlanogramDao(): InventoryPositionPlanogramDao =
      _inventoryPositionPlanogramDao.value

  override fun rollCagePalletDao(): RollCagePalletDao = _rollCagePalletDao.value

  override fun rollCageDao(): RollCageDao = _rollCageDao.value

  override fun rollCageItemDao(): RollCageItemDao = _rollCageItemDao.value

  override fun layoutRcDepartmentDao(): LayoutRcDepartmentDao = _layoutRcDepartmentDao.value

  override fun layoutRcRollCageDao(): LayoutRcRollCageDao = _layoutRcRollCageDao.value

  override fun taskGkDao(): TaskGkDao = _taskGkDao.value

  override fun innerMarkingReceiptDao(): InnerMarkingReceiptDao = _innerMarkingReceiptDao.value

  override fun innerMarkingProductDao(): InnerMarkingProductDao = _innerMarkingProductDao.value

  override fun userPermissionDao(): UserPermissionDao = _userPermissionDao.value

  override fun planogramTaskDao(): PlanogramTaskDao = _planogramTaskDao.value

  override fun palletsOfAcceptanceDao(): PalletsOfAcceptanceDao = _palletsOfAcceptanceDao.value

  override fun actPalletPositionDao(): ActPalletPositionDao = _actPalletPositionDao.value

  override fun photoItemDao(): PhotoItemDao = _photoItemDao.value

  override fun onboardingSlideDao(): OnboardingSlideDao = _onboardingSlideDao.value
}
