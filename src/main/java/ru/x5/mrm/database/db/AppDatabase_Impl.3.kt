/*
 * Keeps one lazily built DAO implementation for each of the 57 DAO interfaces imported above, all
 * tied to a single AppDatabase subclass object. Each field wraps a Kotlin lazy whose initializer
 * passes the enclosing database object to the matching _Impl constructor, so every DAO works
 * against this database object and not some other one. Constructing the database builds no DAO. An
 * implementation is created on the first read of its field's value and then reused for the rest of
 * this object's life. The fields do not depend on one another, so the order of first reads, not
 * the order of declaration, decides which DAOs get built and when.
 */
package ru.x5.mrm.database.db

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
import ru.x5.mrm.database.dao.EquipmentTaskDao
import ru.x5.mrm.database.dao.EquipmentTaskDao_Impl
import ru.x5.mrm.database.dao.EquipmentTaskItemDao
import ru.x5.mrm.database.dao.EquipmentTaskItemDao_Impl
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
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao_Impl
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
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.PrinterDao_Impl
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.dao.QualityHourDao_Impl
import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCageDao_Impl
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.database.dao.RollCageItemDao_Impl
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.dao.RollCagePalletDao_Impl
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.database.dao.SealActionDao_Impl
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao
import ru.x5.mrm.database.dao.StatisticCheckExpirationDao_Impl
import ru.x5.mrm.database.dao.StatisticCheckShelfDao
import ru.x5.mrm.database.dao.StatisticCheckShelfDao_Impl
import ru.x5.mrm.database.dao.StatisticPriceTagDao
import ru.x5.mrm.database.dao.StatisticPriceTagDao_Impl
import ru.x5.mrm.database.dao.StoreCounterDao
import ru.x5.mrm.database.dao.StoreCounterDao_Impl
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.database.dao.TaskGkDao_Impl
import ru.x5.mrm.database.dao.UserPermissionDao
import ru.x5.mrm.database.dao.UserPermissionDao_Impl

// DAO implementations, each created lazily from this database instance on first access.
internal class AppDatabase_Impl : AppDatabase() {

  /**
   * The field's type is Lazy of the interface, so code reading it sees only the ArrivalDao
   * contract, while the lambda alone picks the concrete ArrivalDao_Impl. The default lazy mode is
   * synchronized, so two threads reading the value at the same moment still get one shared
   * instance rather than two.
   */
  private val _arrivalDao: Lazy<ArrivalDao> = lazy {
    ArrivalDao_Impl(this)
  }

  /**
   * Inside this plain lambda, this refers to the AppDatabase_Impl object, because the lambda has
   * no receiver of its own. That is how every DAO here is handed the database it belongs to.
   */
  private val _inventoryLocalDao: Lazy<InventoryLocalDao> = lazy {
    InventoryLocalDao_Impl(this)
  }

  /**
   * Kotlin assigns these initializer fields only after AppDatabase's constructor has returned, so
   * the properties are still unset while the superclass constructor runs. Only reads made after
   * construction reach a working Lazy.
   */
  private val _inventoryLocalTaskDao: Lazy<InventoryLocalTaskDao> = lazy {
    InventoryLocalTaskDao_Impl(this)
  }

  /**
   * If the constructor call inside the lambda throws, the exception reaches the reader and nothing
   * is cached. The next read of the value runs the lambda again instead of returning a half-built
   * or null DAO.
   */
  private val _sealActionDao: Lazy<SealActionDao> = lazy {
    SealActionDao_Impl(this)
  }

  private val _pendingSealOperationDao: Lazy<PendingSealOperationDao> = lazy {
    PendingSealOperationDao_Impl(this)
  }

  /**
   * Calling isInitialized on this Lazy tells whether the DAO has been built without building it.
   * Reading value instead would force construction as a side effect.
   */
  private val _inventoryDao: Lazy<InventoryDao> = lazy {
    InventoryDao_Impl(this)
  }

  private val _invoiceListDao: Lazy<InvoiceListDao> = lazy {
    InvoiceListDao_Impl(this)
  }

  private val _invoiceProductDao: Lazy<InvoiceProductDao> = lazy {
    InvoiceProductDao_Impl(this)
  }

  /**
   * A synchronized Lazy keeps its lambda only until the value is built, then drops it, so after
   * first use the field holds just the cached PalletDao_Impl.
   */
  private val _palletDao: Lazy<PalletDao> = lazy {
    PalletDao_Impl(this)
  }

  private val _palletWithCountPositionDao: Lazy<PalletWithCountPositionDao> = lazy {
    PalletWithCountPositionDao_Impl(this)
  }

  /**
   * Being a private val, this field cannot be pointed at a different Lazy later. A fresh
   * ActsDisagreementDao_Impl therefore needs a fresh database object, since this one never
   * rebuilds a value once it is cached.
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

  private val _actDisagreementDefectDao: Lazy<ActDisagreementDefectDao> = lazy {
    ActDisagreementDefectDao_Impl(this)
  }

  private val _actDisagreementAttachmentDao: Lazy<ActDisagreementAttachmentDao> = lazy {
    ActDisagreementAttachmentDao_Impl(this)
  }

  /**
   * A DAO that is never read costs only its Lazy wrapper and the captured lambda. Its _Impl
   * constructor never runs, so adding fields here does not slow down building the database object.
   */
  private val _planogramDao: Lazy<PlanogramDao> = lazy {
    PlanogramDao_Impl(this)
  }

  private val _planogramDetailsDao: Lazy<PlanogramDetailsDao> = lazy {
    PlanogramDetailsDao_Impl(this)
  }

  private val _printerDao: Lazy<PrinterDao> = lazy {
    PrinterDao_Impl(this)
  }

  private val _layoutDao: Lazy<LayoutDao> = lazy {
    LayoutDao_Impl(this)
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

  /**
   * Each AppDatabase_Impl object owns its own set of these Lazy fields, so two database objects
   * never share DAO instances, even of the same type. Each DAO stays bound to the database that
   * created it.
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

  private val _fivePostReturnToDistributionParcelsDao: Lazy<FivePostReturnToDistributionParcelsDao> = lazy {
    FivePostReturnToDistributionParcelsDao_Impl(this)
  }

  private val _fivePostReturnToDistributionBagsDao: Lazy<FivePostReturnToDistributionBagsDao> = lazy {
    FivePostReturnToDistributionBagsDao_Impl(this)
  }

  private val _fivePostInventoryDao: Lazy<FivePostInventoryDao> = lazy {
    FivePostInventoryDao_Impl(this)
  }

  /**
   * Every read of value after the first returns the identical object. Callers can hold on to the
   * DAO or read the field again and get the same instance either way.
   */
  private val _alcoholPackageDao: Lazy<AlcoholPackageDao> = lazy {
    AlcoholPackageDao_Impl(this)
  }

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy {
    AlcoholSetStampDao_Impl(this)
  }

  private val _qualityHourDao: Lazy<QualityHourDao> = lazy {
    QualityHourDao_Impl(this)
  }

  private val _actPositionDao: Lazy<ActPositionDao> = lazy {
    ActPositionDao_Impl(this)
  }

  private val _inventoryPositionDao: Lazy<InventoryPositionDao> = lazy {
    InventoryPositionDao_Impl(this)
  }

  private val _inventoryPositionPlanogramDao: Lazy<InventoryPositionPlanogramDao> = lazy {
    InventoryPositionPlanogramDao_Impl(this)
  }

  private val _rollCagePalletDao: Lazy<RollCagePalletDao> = lazy {
    RollCagePalletDao_Impl(this)
  }

  /**
   * RollCageDao is declared after RollCagePalletDao, but that order has no effect. Each lambda
   * runs only when its own field is first read, so either DAO may be built first or never.
   */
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
   * As with every field here, the lambda builds exactly one UserPermissionDao_Impl per database
   * object under the synchronized default mode. Identity comparisons between DAOs taken from the
   * same database therefore hold.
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

  private val _photoItemDao: Lazy<PhotoItemDao> = lazy {
    PhotoItemDao_Impl(this)
  }

  private val _equipmentTaskDao: Lazy<EquipmentTaskDao> = lazy {
    EquipmentTaskDao_Impl(this)
  }

  private val _equipmentTaskItemDao: Lazy<EquipmentTaskItemDao> = lazy {
    EquipmentTaskItemDao_Impl(this)
  }

  /**
   * Adding another DAO follows the same shape as this entry. Import the interface and its _Impl,
   * declare a private Lazy of the interface type, and build the _Impl from this inside lazy, so
   * the new DAO shares this database object like the others.
   */
  private val _storeCounterDao: Lazy<StoreCounterDao> = lazy {
    StoreCounterDao_Impl(this)
  }

  private val _layoutItemDao: Lazy<LayoutItemDao> = lazy {
    LayoutItemDao_Impl(this)
  }

  private val _planningTaskDao: Lazy<PlanningTaskDao> = lazy {
    PlanningTaskDao_Impl(this)
  }

  private val _manualTaskDao: Lazy<ManualTaskDao> = lazy {
    ManualTaskDao_Impl(this)
  }

  private val _markdownIndigoDao: Lazy<MarkdownIndigoDao> = lazy {
    MarkdownIndigoDao_Impl(this)
  }

  /**
   * The last field keeps the same rules as the rest: it is built on first read, bound to this
   * database object, cached after success and retried after a thrown constructor.
   */
  private val _onboardingSlideDao: Lazy<OnboardingSlideDao> = lazy {
    OnboardingSlideDao_Impl(this)
  }
}
