package ru.x5.mrm.database.db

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
    _actDisagreementAttachmentDaoLambda(this)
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
    _pendingSealOperationDaoLambda(this)
  }

  /**
   * Declaration order has no effect because no DAO is built until it is read, so these fields can
   * be reordered or added in any position.
   */
  private val _planogramDao: Lazy<PlanogramDao> = lazy { _planogramDaoLambda(this) }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    _planogramDetailsDaoLambda(this)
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
    _fivePostStoreSummaryDaoLambda(this)
  }

  private val _fivePostBagsWaitingReceiptDao: Lazy<FivePostBagsWaitingReceiptDao> = lazy {
    _fivePostBagsWaitingReceiptDaoLambda(this)
  }

  private val _fivePostBagToObtainDao: Lazy<FivePostBagToObtainDao> = lazy {
    _fivePostBagToObtainDaoLambda(this)
  }

  private val _fivePostCargoToObtainDao: Lazy<FivePostCargoToObtainDao> = lazy {
    _fivePostCargoToObtainDaoLambda(this)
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
    _alcoholSetStampDaoLambda(this)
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

  /**
   * Builds the tracker that records which tables each write touches. Observers of those tables are
   * notified through it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // This is empty because no table is backed by a shadow content table. Writes are therefore
    // tracked against the listed names directly.
    val _shadowTablesMap = mutableMapOf<String, String>()
    // This is empty because the schema defines no database views. No view name has to be expanded
    // to the tables beneath it.
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Every table that observable queries read must be named here. A table left out is never
    // reported as changed, so queries on it would not re-emit after writes. Names are matched as
    // SQLite table names, so they must equal the entity table names exactly.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "section_task_counters",
        "task_counters", "profile", "department", "department_to_categories_table", "employee",
        "employee_to_department", "contact", "supermarket", "portal", "task", "filter", "claim",
        "category", "comment", "old_price", "old_price_product", "vacation", "expiration_date",
        "expiration_date_item", "expiration_date_item_stack", "expiration_date_task",
        "expiration_date_task_item", "expiration_date_task_item_stack", "quality_hour_item",
        "quality_hour_item_stack", "price_tag", "top", "top_item", "top_task", "top_task_item",
        "schedule", "assign_stuff", "regular_task_table", "co_task", "day_schedule",
        "day_schedule_point", "attachment", "settings", "markdown_product", "poll_task", "question",
        "question_answer", "co_task_item", "statistics", "write_off_reason", "write_off_defect",
        "write_off_item", "write_off_item_stack", "promo_product", "promotion", "equipment",
        "new_planogram", "new_planogram_item", "new_planogram_item_additional_info",
        "new_planogram_local_item", "new_planogram_planogram", "new_planogram_segment",
        "new_planogram_shelf", "new_planogram_position", "equipment_detail", "product_table",
        "control_table", "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_check_exp",
        "statistic_detail_price_tags", "equipment_task", "equipment_task_item",
        "markdown_indigo_application", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_step", "markdown_indigo_application_approval",
        "markdown_indigo_schedule_item", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "act_disagreement_quantity",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "invoice_product_table", "pallet_table", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "pallet_arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printer",
        "layout", "alcohol_package", "alcohol_set", "quality_hour_department",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcel_table",
        "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory_table", "inventory_item_table",
        "inventory_item_planogram_table", "roll_cage_pallet_table", "roll_cage_table",
        "roll_cage_item_table", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt_table", "inner_marking_product_table",
        "user_permission_table", "planogram_task", "planogram_task_item",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_position",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide_table")
  }

  /**
   * Deletes every row from every table listed below and keeps the schema in place. A table left
   * out of this list keeps its rows after a clear. Any table added to the tracker list above needs
   * to be added here too.
   */
  public override fun clearAllTables() {
    // The leading true tells performClear that the schema has foreign keys, so it relaxes foreign
    // key enforcement while deleting. That is why this list need not run from child tables to
    // parents: promotion is cleared before promo_product here, the reverse of the tracker's order,
    // and both orders work.
    super.performClear(true, "section_task_counters", "task_counters", "profile", "department",
        "department_to_categories_table", "employee", "employee_to_department", "contact",
        "supermarket", "portal", "task", "filter", "claim", "category", "comment", "old_price",
        "old_price_product", "vacation", "expiration_date", "expiration_date_item",
        "expiration_date_item_stack", "expiration_date_task", "expiration_date_task_item",
        "expiration_date_task_item_stack", "quality_hour_item", "quality_hour_item_stack",
        "price_tag", "top", "top_item", "top_task", "top_task_item", "schedule", "assign_stuff",
        "regular_task_table", "co_task", "day_schedule", "day_schedule_point", "attachment",
        "settings", "markdown_product", "poll_task", "question", "question_answer", "co_task_item",
        "statistics", "write_off_reason", "write_off_defect", "write_off_item",
        "write_off_item_stack", "promotion", "promo_product", "equipment", "new_planogram",
        "new_planogram_item", "new_planogram_item_additional_info", "new_planogram_local_item",
        "new_planogram_planogram", "new_planogram_segment", "new_planogram_shelf",
        "new_planogram_position", "equipment_detail", "product_table", "control_table",
        "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_check_exp",
        "statistic_detail_price_tags", "equipment_task", "equipment_task_item",
        "markdown_indigo_application", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_step", "markdown_indigo_application_approval",
        "markdown_indigo_schedule_item", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "act_disagreement_quantity",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "invoice_product_table", "pallet_table", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "pallet_arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printer",
        "layout", "alcohol_package", "alcohol_set", "quality_hour_department",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcel_table",
        "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory_table", "inventory_item_table",
        "inventory_item_planogram_table", "roll_cage_pallet_table", "roll_cage_table",
        "roll_cage_item_table", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt_table", "inner_marking_product_table",
        "user_permission_table", "planogram_task", "planogram_task_item",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_position",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide_table")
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
