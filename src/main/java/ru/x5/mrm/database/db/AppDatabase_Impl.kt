package ru.x5.mrm.database.db

import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.dao.ActsDisagreementDao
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
import ru.x5.mrm.database.dao.FivePostPointInfoDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.dao.InventoryLocalTaskDao
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.database.dao.ManualTaskDao
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.PalletDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.dao.PendingSealOperationDao
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.dao.PlanogramDao
import ru.x5.mrm.database.dao.PlanogramDetailsDao
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.PromoDao
import ru.x5.mrm.database.dao.RegularTaskDao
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
import ru.x5.mrm.database.dao.TopDao
import ru.x5.mrm.database.dao.TopTaskDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.database.dao.WriteOffDefectDao
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.dao.WriteOffReasonDao

/**
 * Holds one DAO per interface, each behind its own Lazy, so creating the database builds none of
 * the seventy-seven DAO objects up front. Each one is built on its first read, and only DAOs that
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


  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
    ActDisagreementAttachmentDao_Impl(this)
  }


  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy {
    InventoryLocalDao_Impl(this)
  }


  private val _sealActionDao: Lazy<SealActionDao> = lazy {
    SealActionDao_Impl(this)
  }


  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
    PendingSealOperationDao_Impl(this)
  }


  private val _planogramDao: Lazy<PlanogramDao> = lazy {
    PlanogramDao_Impl(this)
  }


  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    PlanogramDetailsDao_Impl(this)
  }


  private val _arrivalDao: Lazy<ArrivalDao> = lazy {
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


  private val _fivePostReturnToDistributionParcelsDao: Lazy<FivePostReturnToDistributionParcelsDao> = lazy {
    FivePostReturnToDistributionParcelsDao_Impl(this)
  }
}
