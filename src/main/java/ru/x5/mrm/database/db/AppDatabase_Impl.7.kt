/*
 * Supplies the concrete database subclass that hands out DAO objects through overridden accessor
 * methods. Each DAO field shown is a private Kotlin Lazy whose initializer passes this database
 * instance to a matching factory function, so no DAO is built until its accessor is first called.
 * Accessors only read .value: for a Lazy field that runs the factory on the first read and returns
 * the stored object on every later read. Accessors can be called in any order, and all callers
 * share a single instance per DAO held in a Lazy field for the life of this database object.
 */
package ru.x5.mrm.database.db

import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.database.dao.ActPositionDao
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.dao.FivePostBagToObtainDao
import ru.x5.mrm.database.dao.FivePostBagsWaitingReceiptDao
import ru.x5.mrm.database.dao.FivePostCargoToObtainDao
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.dao.FivePostPointInfoDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao
import ru.x5.mrm.database.dao.InnerMarkingProductDao
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.dao.InventoryLocalTaskDao
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao
import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.database.dao.OnboardingSlideDao
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao
import ru.x5.mrm.database.dao.PendingSealOperationDao
import ru.x5.mrm.database.dao.PhotoItemDao
import ru.x5.mrm.database.dao.PlanogramDao
import ru.x5.mrm.database.dao.PlanogramDetailsDao
import ru.x5.mrm.database.dao.PlanogramTaskDao
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.database.dao.UserPermissionDao

/**
 * Room-generated database implementation.
 * Holds the lazily created DAO fields for the local inventory, planogram, arrival,
 * FivePost, alcohol, inventory and roll cage tables, and their public accessors.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin lazy with no mode argument uses synchronized initialization, so if several threads
   * request this DAO at the same moment the factory still runs once and every thread receives the
   * same object. If the factory throws, nothing is stored and the next access calls the factory
   * again. The same behaviour applies to every Lazy field below.
   */
  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
    _actDisagreementAttachmentDaoLambda(this)
  }

  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy { _inventoryLocalDaoLambda(this)
      }

  /**
   * Inside these lazy blocks, this is the AppDatabase_Impl instance, not the Lazy. Because the
   * block runs on first access rather than during construction, the factory receives a fully
   * constructed database, unless an accessor is called while the constructor is still running.
   */
  private val _sealActionDao: Lazy<SealActionDao> = lazy { _sealActionDaoLambda(this) }

  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
    _pendingSealOperationDaoLambda(this)
  }

  /**
   * The order of field declarations has no effect on when DAOs are built, since each lazy block
   * runs only when its own accessor is first read.
   */
  private val _planogramDao: Lazy<PlanogramDao> = lazy { _planogramDaoLambda(this) }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    _planogramDetailsDaoLambda(this)
  }

  private val _arrivalDao: Lazy<ArrivalDao> = lazy { _arrivalDaoLambda(this) }

  private val _inventoryLocalTaskDao: Lazy<InventoryLocalTaskDao> = lazy {
    _inventoryLocalTaskDaoLambda(this)
  }

  private val _printerDao: Lazy<PrinterDao> = lazy { _printerDaoLambda(this) }

  private val _layoutDao: Lazy<LayoutDao> = lazy { _layoutDaoLambda(this) }

  private val _fivePostPointInfoDao: Lazy<FivePostPointInfoDao> = lazy {
    _fivePostPointInfoDaoLambda(this)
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

  private val _fivePostReturnToDistributionParcelsDao:
      Lazy<FivePostReturnToDistributionParcelsDao> = lazy {
    _fivePostReturnToDistributionParcelsDaoLambda(this)
  }

  private val _fivePostReturnToDistributionBagsDao: Lazy<FivePostReturnToDistributionBagsDao> =
      lazy {
    _fivePostReturnToDistributionBagsDaoLambda(this)
  }

  private val _fivePostInventoryDao: Lazy<FivePostInventoryDao> = lazy {
    _fivePostInventoryDaoLambda(this)
  }

  private val _alcoholPackageDao: Lazy<AlcoholPackageDao> = lazy { _alcoholPackageDaoLambda(this) }

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy {
    _alcoholSetStampDaoLambda(this)
  }

  private val _qualityHourDao: Lazy<QualityHourDao> = lazy { _qualityHourDaoLambda(this) }

  private val _actPositionDao: Lazy<ActPositionDao> = lazy { _actPositionDaoLambda(this) }

  private val _inventoryDao: Lazy<InventoryDao> = lazy { _inventoryDaoLambda(this) }

  private val _inventoryPositionDao: Lazy<InventoryPositionDao> = lazy {
    _inventoryPositionDaoLambda(this)
  }

  private val _inventoryPositionPlanogramDao: Lazy<InventoryPositionPlanogramDao> = lazy {
    _inventoryPositionPlanogramDaoLambda(this)
  }

  /**
   * A DAO that is never requested is never built, so a field added here costs almost nothing until
   * its accessor is used.
   */
  private val _rollCagePalletDao: Lazy<RollCagePalletDao> = lazy { _rollCagePalletDaoLambda(this)
      }

  private val _rollCageDao: Lazy<RollCageDao> = lazy { _rollCageDaoLambda(this) }

  private val _rollCageItemDao: Lazy<RollCageItemDao> = lazy { _rollCageItemDaoLambda(this) }

  private val _layoutRcDepartmentDao: Lazy<LayoutRcDepartmentDao> = lazy {
    _layoutRcDepartmentDaoLambda(this)
  }

  private val _layoutRcRollCageDao: Lazy<LayoutRcRollCageDao> = lazy {
    _layoutRcRollCageDaoLambda(this)
  }


  /**
   * Overrides an abstract member of AppDatabase. The first call runs the factory and may be
   * slower, and later calls only read the stored value. Replacing .value with a direct factory
   * call would hand out a new DAO on every call, and callers would no longer share one instance.
   */
  override fun actDisagreementAttachmentDao(): ActDisagreementAttachmentDao =
      _actDisagreementAttachmentDao.value

  /**
   * The accessor name comes from AppDatabase and need not match the field name.
   * localInventoryDao() serves the InventoryLocalDao kept in _inventoryLocalDao, and
   * localInventoryTaskDao() serves _inventoryLocalTaskDao, so renaming either side means updating
   * the other by hand.
   */
  override fun localInventoryDao(): InventoryLocalDao = _inventoryLocalDao.value

  override fun sealActionDao(): SealActionDao = _sealActionDao.value

  override fun pendingSealOperationDao(): PendingSealOperationDao = _pendingSealOperationDao.value

  override fun planogramDao(): PlanogramDao = _planogramDao.value

  override fun planogramDetailsDao(): PlanogramDetailsDao = _planogramDetailsDao.value

  override fun arrivalDao(): ArrivalDao = _arrivalDao.value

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
   * alcoholSetDao() returns the AlcoholSetStampDao type, so callers reach the set stamp DAO under
   * this shorter accessor name.
   */
  override fun alcoholSetDao(): AlcoholSetStampDao = _alcoholSetStampDao.value

  override fun qualityHourDao(): QualityHourDao = _qualityHourDao.value

  override fun actPositionDao(): ActPositionDao = _actPositionDao.value

  /**
   * inventoryDao() and localInventoryDao() return different DAO types backed by separate fields.
   * They are not aliases for each other.
   */
  override fun inventoryDao(): InventoryDao = _inventoryDao.value

  override fun inventoryPositionDao(): InventoryPositionDao = _inventoryPositionDao.value

  override fun inventoryPositionPlanogramDao(): InventoryPositionPlanogramDao =
      _inventoryPositionPlanogramDao.value

  override fun rollCagePalletDao(): RollCagePalletDao = _rollCagePalletDao.value

  override fun rollCageDao(): RollCageDao = _rollCageDao.value

  override fun rollCageItemDao(): RollCageItemDao = _rollCageItemDao.value

  override fun layoutRcDepartmentDao(): LayoutRcDepartmentDao = _layoutRcDepartmentDao.value

  /**
   * Reading .value does not check whether the database is open or closed, so this accessor keeps
   * returning the same stored object in either state.
   */
  override fun layoutRcRollCageDao(): LayoutRcRollCageDao = _layoutRcRollCageDao.value

  /**
   * From here on, the accessors follow the same shape as the ones above: no parameters, no checks,
   * and only a read of .value on the matching underscore-prefixed field.
   */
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
