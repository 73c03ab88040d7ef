/*
 * Supplies the concrete implementation of Database: it holds one DAO object for each DAO type and
 * hands each out through an overriding accessor. It also reports that it needs no auto-migration
 * spec classes and registers no automatic migrations. Every field wraps a Kotlin lazy delegate.
 * Its initializer builds the matching _Impl class and passes in this database instance, so all
 * DAOs obtained from one Database_Impl share that object. Constructing the class builds no DAO;
 * the first call to an accessor runs that DAO's initializer, and later calls return the same
 * object, so callers need no particular call order.
 */
package ru.x5.dalnetra.aura.common.database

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
 * Silences the named inspections and warnings by name. It has no effect at run time, so editing or
 * removing it changes only what tooling reports, never behavior.
 */
@Suppress(names = ["ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
public class Database_Impl : Database() {
  /**
   * The DAO is built on the first read of value, not here. Because lazy is called without a mode
   * argument, it uses synchronized initialization, so two threads asking at the same moment still
   * receive a single ItemPhotosDao_Impl. Every field below follows the same pattern.
   */
  private val _itemPhotosDao: Lazy<ItemPhotosDao> = lazy { ItemPhotosDao_Impl(this@Database_Impl) }


  /**
   * Declaration order of these fields does not fix creation order. Each DAO is built when its
   * accessor is first called, so a DAO never requested during a run is never constructed.
   */
  private val _settingsDao: Lazy<SettingsDao> = lazy { SettingsDao_Impl(this@Database_Impl) }

  /**
   * PrinterDao and PrinterV2Dao (declared below) are separate types with separate lazily built
   * instances; nothing in this class links or converts between them.
   */
  private val _printerDao: Lazy<PrinterDao> = lazy { PrinterDao_Impl(this@Database_Impl) }

  /**
   * LayoutDao, LayoutV2Dao and LayoutItemDao each get their own instance. Building one does not
   * build the others, even though they are declared close together.
   */
  private val _layoutDao: Lazy<LayoutDao> = lazy { LayoutDao_Impl(this@Database_Impl) }

  private val _printerV2Dao: Lazy<PrinterV2Dao> = lazy { PrinterV2Dao_Impl(this@Database_Impl) }

  private val _layoutV2Dao: Lazy<LayoutV2Dao> = lazy { LayoutV2Dao_Impl(this@Database_Impl) }

  /**
   * The initializer receives the database and nothing else. No DAO here is handed another DAO, so
   * constructing one never forces another to be constructed first.
   */
  private val _layoutItemDao: Lazy<LayoutItemDao> = lazy { LayoutItemDao_Impl(this@Database_Impl) }

  private val _profileDao: Lazy<ProfileDao> = lazy { ProfileDao_Impl(this@Database_Impl) }

  /**
   * If the AttachmentDao_Impl constructor throws, lazy stores no value and the exception reaches
   * whoever called attachmentDao(). The next call then runs the initializer again rather than
   * returning a cached failure.
   */
  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
      AttachmentDao_Impl(this@Database_Impl) }

  private val _categoryDao: Lazy<CategoryDao> = lazy { CategoryDao_Impl(this@Database_Impl) }

  /**
   * Until the first read, the Lazy keeps the lambda and, through it, a reference to this database.
   * After initialization the lambda is discarded and only the built DAO is held.
   */
  private val _planningTasksDao: Lazy<PlanningTasksDao> = lazy { PlanningTasksDao_Impl(this@Database_Impl) }

  /**
   * Each Lazy belongs to one Database_Impl instance. A second Database_Impl would build its own
   * TaskDao_Impl instead of sharing this one.
   */
  private val _taskDao: Lazy<TaskDao> = lazy { TaskDao_Impl(this@Database_Impl) }

  private val _departmentDao: Lazy<DepartmentDao> = lazy { DepartmentDao_Impl(this@Database_Impl) }

  private val _supermarketDao: Lazy<SupermarketDao> = lazy { SupermarketDao_Impl(this@Database_Impl) }

  private val _scheduleDao: Lazy<ScheduleDao> = lazy { ScheduleDao_Impl(this@Database_Impl) }

  private val _vacationDao: Lazy<VacationDao> = lazy { VacationDao_Impl(this@Database_Impl) }

  /**
   * PlanogramDao, PlanogramDetailsDao and, further down, PlanogramTaskDao are three distinct
   * types, each with its own field and accessor.
   */
  private val _planogramDao: Lazy<PlanogramDao> = lazy { PlanogramDao_Impl(this@Database_Impl) }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
      PlanogramDetailsDao_Impl(this@Database_Impl) }

  private val _expirationDateTaskDao: Lazy<ExpirationDateTaskDao> = lazy {
      ExpirationDateTaskDao_Impl(this@Database_Impl) }

  /**
   * This field is read by the accessor invoiceList(), whose name lacks the Dao suffix. When
   * renaming, search by the InvoiceListDao type rather than by the field name.
   */
  private val _invoiceListDao: Lazy<InvoiceListDao> = lazy { InvoiceListDao_Impl(this@Database_Impl) }

  private val _palletDao: Lazy<PalletDao> = lazy { PalletDao_Impl(this@Database_Impl) }

  private val _invoiceProductDao: Lazy<InvoiceProductDao> = lazy {
      InvoiceProductDao_Impl(this@Database_Impl) }

  /**
   * InventoryLocalDao here and InventoryLocalTaskDao below are separate types. Requesting one does
   * not build the other.
   */
  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy {
      InventoryLocalDao_Impl(this@Database_Impl) }

  private val _inventoryLocalTaskDao: Lazy<InventoryLocalTaskDao> = lazy {
      InventoryLocalTaskDao_Impl(this@Database_Impl) }

  private val _employeeDao: Lazy<EmployeeDao> = lazy { EmployeeDao_Impl(this@Database_Impl) }

  private val _profileScheduleDao: Lazy<ProfileScheduleDao> = lazy {
      ProfileScheduleDao_Impl(this@Database_Impl) }

  private val _topTaskDao: Lazy<TopTaskDao> = lazy { TopTaskDao_Impl(this@Database_Impl) }

  /**
   * OldPriceDao and OldPriceProductDao (next) are independent instances, even though both are
   * built from this same database.
   */
  private val _oldPriceDao: Lazy<OldPriceDao> = lazy { OldPriceDao_Impl(this@Database_Impl) }

  private val _oldPriceProductDao: Lazy<OldPriceProductDao> = lazy {
      OldPriceProductDao_Impl(this@Database_Impl) }

  private val _taskCommentDao: Lazy<TaskCommentDao> = lazy { TaskCommentDao_Impl(this@Database_Impl) }

  private val _pollTaskDao: Lazy<PollTaskDao> = lazy { PollTaskDao_Impl(this@Database_Impl) }

  /**
   * MarkdownDao and MarkdownIndigoDao (below) are different types, each behind its own Lazy.
   */
  private val _markdownDao: Lazy<MarkdownDao> = lazy { MarkdownDao_Impl(this@Database_Impl) }

  private val _markdownIndigoDao: Lazy<MarkdownIndigoDao> = lazy {
      MarkdownIndigoDao_Impl(this@Database_Impl) }

  private val _priceTagDao: Lazy<PriceTagDao> = lazy { PriceTagDao_Impl(this@Database_Impl) }

  /**
   * The field name keeps the type's COTask capitalization with only the first letter lowered,
   * while its accessor is coTaskDao(). The accessor name is fixed by the abstract member it
   * overrides in Database; the field name is local to this class.
   */
  private val _cOTaskDao: Lazy<COTaskDao> = lazy { COTaskDao_Impl(this@Database_Impl) }

  private val _manualTaskDao: Lazy<ManualTaskDao> = lazy {
      ManualTaskDao_Impl(this@Database_Impl) }

  private val _portalDao: Lazy<PortalDao> = lazy { PortalDao_Impl(this@Database_Impl) }

  /**
   * This field is read by localInventoryTaskDao(). That accessor's name drops the word Cache,
   * although its return type, LocalInventoryTaskCacheDao, keeps it.
   */
  private val _localInventoryTaskCacheDao: Lazy<LocalInventoryTaskCacheDao> = lazy {
      LocalInventoryTaskCacheDao_Impl(this@Database_Impl) }

  private val _planogramTaskDao: Lazy<PlanogramTaskDao> = lazy { PlanogramTaskDao_Impl(this@Database_Impl) }

  private val _arrivalDao: Lazy<ArrivalDao> = lazy { ArrivalDao_Impl(this@Database_Impl) }

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy {
      AlcoholSetStampDao_Impl(this@Database_Impl) }

  private val _alcoholPackageDao: Lazy<AlcoholPackageDao> = lazy {
      AlcoholPackageDao_Impl(this@Database_Impl) }

  /**
   * The UnaMigration prefix appears on the type and on the field, but not on the accessor that
   * returns it, incomingDao().
   */
  private val _unaMigrationIncomingDao: Lazy<UnaMigrationIncomingDao> = lazy {
      UnaMigrationIncomingDao_Impl(this@Database_Impl) }

  /**
   * The declaration is split across two lines only for length; it is the same lazy pattern as the
   * other fields.
   */
  private val _unaMigrationPalletWithCountPositionDao: Lazy<UnaMigrationPalletWithCountPositionDao>
      = lazy { UnaMigrationPalletWithCountPositionDao_Impl(this@Database_Impl) }

  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
      PendingSealOperationDao_Impl(this@Database_Impl) }

  private val _sealActionDao: Lazy<SealActionDao> = lazy { SealActionDao_Impl(this@Database_Impl) }

  /**
   * The four UnaMigrationEquipment* fields that start here are returned by equipmentDao(),
   * equipmentDetailDao(), equipmentProductDao() and equipmentControlDao(), all without the prefix.
   */
  private val _unaMigrationEquipmentDao: Lazy<UnaMigrationEquipmentDao> = lazy {
      UnaMigrationEquipmentDao_Impl(this@Database_Impl) }

  private val _unaMigrationEquipmentDetailDao: Lazy<UnaMigrationEquipmentDetailDao> = lazy {
      UnaMigrationEquipmentDetailDao_Impl(this@Database_Impl) }

  private val _unaMigrationEquipmentProductDao: Lazy<UnaMigrationEquipmentProductDao> = lazy {
      UnaMigrationEquipmentProductDao_Impl(this@Database_Impl) }

  private val _unaMigrationEquipmentControlDao: Lazy<UnaMigrationEquipmentControlDao> = lazy {
      UnaMigrationEquipmentControlDao_Impl(this@Database_Impl) }

  /**
   * EquipmentTaskDao and EquipmentTaskItemDao carry no UnaMigration prefix. Do not confuse
   * equipmentTaskDao() with equipmentDao(), which returns UnaMigrationEquipmentDao.
   */
  private val _equipmentTaskDao: Lazy<EquipmentTaskDao> = lazy {
      EquipmentTaskDao_Impl(this@Database_Impl) }

  private val _equipmentTaskItemDao: Lazy<EquipmentTaskItemDao> = lazy {
      EquipmentTaskItemDao_Impl(this@Database_Impl) }

  /**
   * PhotoItemDao is a different type from ItemPhotosDao declared first in this class; each has its
   * own instance and accessor.
   */
  private val _photoItemDao: Lazy<PhotoItemDao> = lazy { PhotoItemDao_Impl(this@Database_Impl) }

  /**
   * ActDisagreementDao and ActsDisagreementDao (next) differ by one letter but are separate types
   * with separate fields and accessors.
   */
  private val _actDisagreementDao: Lazy<ActDisagreementDao> = lazy {
      ActDisagreementDao_Impl(this@Database_Impl) }

  private val _actsDisagreementDao: Lazy<ActsDisagreementDao> = lazy {
      ActsDisagreementDao_Impl(this@Database_Impl) }

  private val _actDisagreementDetailsDao: Lazy<ActDisagreementDetailsDao> = lazy {
      ActDisagreementDetailsDao_Impl(this@Database_Impl) }

  private val _actDisagreementDefectDao: Lazy<ActDisagreementDefectDao> = lazy {
      ActDisagreementDefectDao_Impl(this@Database_Impl) }

  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
      ActDisagreementAttachmentDao_Impl(this@Database_Impl) }

  /**
   * The seven FivePost* fields from here down are independent of one another. Each is built only
   * when its own accessor is first called.
   */
  private val _fivePostCargoToObtainDao: Lazy<FivePostCargoToObtainDao> = lazy {
      FivePostCargoToObtainDao_Impl(this@Database_Impl) }

  private val _fivePostStoreSummaryDao: Lazy<FivePostStoreSummaryDao> = lazy {
      FivePostStoreSummaryDao_Impl(this@Database_Impl) }

  private val _fivePostPointInfoDao: Lazy<FivePostPointInfoDao> = lazy {
      FivePostPointInfoDao_Impl(this@Database_Impl) }

  /**
   * The type is written on the following line only for length; the initializer still runs on first
   * read, as for every other field.
   */
  private val _fivePostReturnToDistributionBagsDao:
      Lazy<FivePostReturnToDistributionBagsDao> = lazy {
      FivePostReturnToDistributionBagsDao_Impl(this@Database_Impl) }

  private val _fivePostReturnToDistributionParcelsDao:
      Lazy<FivePostReturnToDistributionParcelsDao> = lazy {
      FivePostReturnToDistributionParcelsDao_Impl(this@Database_Impl) }

  private val _fivePostBagToObtainDao: Lazy<FivePostBagToObtainDao> = lazy {
      FivePostBagToObtainDao_Impl(this@Database_Impl) }

  private val _fivePostInventoryDao: Lazy<FivePostInventoryDao> = lazy {
      FivePostInventoryDao_Impl(this@Database_Impl) }

  /**
   * PromoDao is the last lazily built DAO. Every field from the first one down to this one is read
   * by exactly one accessor below.
   */
  private val _promoDao: Lazy<PromoDao> = lazy { PromoDao_Impl(this@Database_Impl) }

  /**
   * Returns a new, empty, mutable set on each call, so no state is shared between callers. An
   * empty result means the database requires no AutoMigrationSpec classes to be supplied when it
   * is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out
      AutoMigrationSpec>> {
    // Nothing is added before the return, so the set handed back always has size 0.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs map is never read. Whatever specs are passed in, the result is an empty
   * list, so this class contributes no automatic migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is new on each call and nothing is appended before returning, so callers always
    // receive a list of size 0.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor overrides an abstract member of Database and only reads value. The first call
   * bears the DAO's construction cost; later calls return the cached object without locking again.
   */
  public override fun itemPhotosDao(): ItemPhotosDao = _itemPhotosDao.value

  public override fun settingsDao(): SettingsDao = _settingsDao.value

  public override fun printerDao(): PrinterDao = _printerDao.value

  public override fun layoutDao(): LayoutDao = _layoutDao.value

  public override fun printerV2Dao(): PrinterV2Dao = _printerV2Dao.value

  public override fun layoutV2Dao(): LayoutV2Dao = _layoutV2Dao.value

  public override fun layoutItemDao(): LayoutItemDao = _layoutItemDao.value

  /**
   * Because each accessor returns the identical object on every call, callers may keep the
   * reference instead of fetching it each time. A repeated fetch yields nothing new.
   */
  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun planningTasksDao(): PlanningTasksDao = _planningTasksDao.value

  /**
   * Two calls compare equal with ===, which makes the shared instance easy to confirm while
   * debugging.
   */
  public override fun taskDao(): TaskDao = _taskDao.value

  public override fun departmentDao(): DepartmentDao = _departmentDao.value

  public override fun supermarketDao(): SupermarketDao = _supermarketDao.value

  public override fun scheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun vacationDao(): VacationDao = _vacationDao.value

  public override fun planogramDao(): PlanogramDao = _planogramDao.value

  public override fun planogramDetailsDao(): PlanogramDetailsDao = _planogramDetailsDao.value

  public override fun expirationDateTaskDao(): ExpirationDateTaskDao = _expirationDateTaskDao.value

  /**
   * The accessor's name must match the member declared in Database, while the field it reads is
   * _invoiceListDao. The two names follow separate rules.
   */
  public override fun invoiceList(): InvoiceListDao = _invoiceListDao.value

  public override fun palletDao(): PalletDao = _palletDao.value

  public override fun invoiceProductDao(): InvoiceProductDao = _invoiceProductDao.value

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
   * The accessor is spelled coTaskDao() even though the field is _cOTaskDao; both return the same
   * COTaskDao_Impl instance.
   */
  public override fun coTaskDao(): COTaskDao = _cOTaskDao.value

  public override fun manualTaskDao(): ManualTaskDao = _manualTaskDao.value

  public override fun portalDao(): PortalDao = _portalDao.value

  /**
   * Returns the LocalInventoryTaskCacheDao instance, despite the shorter accessor name.
   */
  public override fun localInventoryTaskDao(): LocalInventoryTaskCacheDao =
      _localInventoryTaskCacheDao.value

  public override fun planogramTaskDao(): PlanogramTaskDao = _planogramTaskDao.value

  public override fun arrivalDao(): ArrivalDao = _arrivalDao.value

  public override fun alcoholSetStampDao(): AlcoholSetStampDao = _alcoholSetStampDao.value

  public override fun alcoholPackageDao(): AlcoholPackageDao = _alcoholPackageDao.value

  /**
   * Returns the UnaMigrationIncomingDao instance built from this database.
   */
  public override fun incomingDao(): UnaMigrationIncomingDao = _unaMigrationIncomingDao.value

  /**
   * The modifiers and the signature are split across lines; this is the only accessor for
   * _unaMigrationPalletWithCountPositionDao.
   */
  public override
      fun palletWithCountPositionDao(): UnaMigrationPalletWithCountPositionDao =
      _unaMigrationPalletWithCountPositionDao.value

  public override fun pendingSealOperationDao(): PendingSealOperationDao =
      _pendingSealOperationDao.value

  public override fun sealActionDao(): SealActionDao = _sealActionDao.value

  /**
   * The accessors from here through equipmentControlDao() each return an UnaMigrationEquipment*
   * type, under names without that prefix.
   */
  public override fun equipmentDao(): UnaMigrationEquipmentDao = _unaMigrationEquipmentDao.value

  public override fun equipmentDetailDao(): UnaMigrationEquipmentDetailDao =
      _unaMigrationEquipmentDetailDao.value

  public override fun equipmentProductDao(): UnaMigrationEquipmentProductDao =
      _unaMigrationEquipmentProductDao.value

  public override fun equipmentControlDao(): UnaMigrationEquipmentControlDao =
      _unaMigrationEquipmentControlDao.value

  /**
   * Returns the unprefixed EquipmentTaskDao, not one of the UnaMigrationEquipment* types above.
   */
  public override fun equipmentTaskDao(): EquipmentTaskDao = _equipmentTaskDao.value

  public override fun equipmentTaskItemDao(): EquipmentTaskItemDao = _equipmentTaskItemDao.value

  public override fun photoItemDao(): PhotoItemDao = _photoItemDao.value

  /**
   * The act-disagreement accessors from here down each read their own field. Calling one never
   * builds the DAOs behind the others.
   */
  public override fun actDisagreementDao(): ActDisagreementDao = _actDisagreementDao.value

  public override fun actsDisagreementDao(): ActsDisagreementDao = _actsDisagreementDao.value

  public override fun actDisagreementDetailsDao(): ActDisagreementDetailsDao =
      _actDisagreementDetailsDao.value

  public override fun actDisagreementDefectDao(): ActDisagreementDefectDao =
      _actDisagreementDefectDao.value

  public override fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao =
      _actDisagreementAttachmentDao.value

  /**
   * Each FivePost* accessor from here to fivePostInventoryDao() reads only its own field. The
   * first call to any of them builds just that one DAO.
   */
  public override fun fivePostCargoToObtainDao(): FivePostCargoToObtainDao =
      _fivePostCargoToObtainDao.value

  public override fun fivePostStoreSummaryDao(): FivePostStoreSummaryDao =
      _fivePostStoreSummaryDao.value

  public override fun fivePostPointInfoDao(): FivePostPointInfoDao = _fivePostPointInfoDao.value

  public override fun fivePostReturnToDistributionBagsDao(): FivePostReturnToDistributionBagsDao =
      _fivePostReturnToDistributionBagsDao.value

  public override
      fun fivePostReturnToDistributionParcelsDao(): FivePostReturnToDistributionParcelsDao =
      _fivePostReturnToDistributionParcelsDao.value

  public override fun fivePostBagToObtainDao(): FivePostBagToObtainDao = _fivePostBagToObtainDao.value

  public override fun fivePostInventoryDao(): FivePostInventoryDao = _fivePostInventoryDao.value

  /**
   * The last accessor. Like all the others, it only returns its cached DAO and has no side effect
   * after the first call.
   */
  public override fun promoDao(): PromoDao = _promoDao.value
}
