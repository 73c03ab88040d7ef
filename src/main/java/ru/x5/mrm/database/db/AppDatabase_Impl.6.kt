package ru.x5.mrm.database.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.Lazy
import kotlin.reflect.KClass
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.dao.ActsDisagreementDao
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
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.database.dao.ManualTaskDao
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.PalletDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.PromoDao
import ru.x5.mrm.database.dao.RegularTaskDao
import ru.x5.mrm.database.dao.ScheduleDao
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
 * Concrete AppDatabase that Room instantiates. It owns one instance of each DAO and hands it out
 * on request. The suppression covers the whole class, so an unchecked cast or an impossible cast
 * added anywhere in it will produce no compiler warning.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built only on first access, not when the database object is constructed, so
   * opening the database does not pay for DAOs that are never used. Kotlin's default lazy is
   * synchronized, so two threads asking for the same DAO at once still get one shared instance.
   * Handing this to the DAO is fine here because the lambda runs only after construction has
   * finished. Every lazy field below follows the same rule.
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

}
