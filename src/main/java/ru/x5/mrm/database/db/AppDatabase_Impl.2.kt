package ru.x5.mrm.database.db

import ru.x5.mrm.database.dao.ActPalletPositionDao
import ru.x5.mrm.database.dao.ActPalletPositionDao_Impl
import ru.x5.mrm.database.dao.ActPositionDao
import ru.x5.mrm.database.dao.ActPositionDao_Impl
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholPackageDao_Impl
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao_Impl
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
import ru.x5.mrm.database.dao.ExpirationDateDao
import ru.x5.mrm.database.dao.ExpirationDateDao_Impl
import ru.x5.mrm.database.dao.ExpirationDateTaskDao
import ru.x5.mrm.database.dao.ExpirationDateTaskDao_Impl
import ru.x5.mrm.database.dao.FilterDao
import ru.x5.mrm.database.dao.FilterDao_Impl
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.dao.FivePostInventoryDao_Impl
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao_Impl
import ru.x5.mrm.database.dao.InnerMarkingProductDao
import ru.x5.mrm.database.dao.InnerMarkingProductDao_Impl
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao
import ru.x5.mrm.database.dao.InnerMarkingReceiptDao_Impl
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryDao_Impl
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.dao.InventoryPositionDao_Impl
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao_Impl
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao
import ru.x5.mrm.database.dao.LayoutRcDepartmentDao_Impl
import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.database.dao.LayoutRcRollCageDao_Impl
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.dao.MarkdownDao_Impl
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.NewPlanogramDao_Impl
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceDao_Impl
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.OldPriceProductDao_Impl
import ru.x5.mrm.database.dao.OnboardingSlideDao
import ru.x5.mrm.database.dao.OnboardingSlideDao_Impl
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao
import ru.x5.mrm.database.dao.PalletsOfAcceptanceDao_Impl
import ru.x5.mrm.database.dao.PhotoItemDao
import ru.x5.mrm.database.dao.PhotoItemDao_Impl
import ru.x5.mrm.database.dao.PlanogramTaskDao
import ru.x5.mrm.database.dao.PlanogramTaskDao_Impl
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.PollTaskDao_Impl
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.PortalDao_Impl
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.PriceTagDao_Impl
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
import ru.x5.mrm.database.dao.SectionTaskCounterDao
import ru.x5.mrm.database.dao.SectionTaskCounterDao_Impl
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.SettingsDao_Impl
import ru.x5.mrm.database.dao.StatisticDao
import ru.x5.mrm.database.dao.StatisticDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao
import ru.x5.mrm.database.dao.StatisticDetailCheckExpDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao
import ru.x5.mrm.database.dao.StatisticDetailCheckShelfDao_Impl
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao_Impl
import ru.x5.mrm.database.dao.StatisticsDao
import ru.x5.mrm.database.dao.StatisticsDao_Impl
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
 * These suppressions apply to the whole class. Any cast added anywhere in this body that cannot
 * succeed, or that is unchecked, will also compile without a warning.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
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

  private val _alcoholSetStampDao: Lazy<AlcoholSetStampDao> = lazy { AlcoholSetStampDao_Impl(this)
      }

  private val _qualityHourDao: Lazy<QualityHourDao> = lazy { QualityHourDao_Impl(this)
      }

  private val _actPositionDao: Lazy<ActPositionDao> = lazy {
      ActPositionDao_Impl(this)
  }

  /**
   * Declaration order here does not decide creation order. Each DAO is built on its own first
   * access, so one that is never requested is never constructed.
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

  private val _onboardingSlideDao: Lazy<OnboardingSlideDao> = lazy {
      OnboardingSlideDao_Impl(this)
  }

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

  private val _equipmentDetailDao: Lazy<EquipmentDetailDao> = lazy {
      EquipmentDetailDao_Impl(this)
  }

  private val _equipmentProductDao: Lazy<EquipmentProductDao> = lazy {
      EquipmentProductDao_Impl(this)
  }

  private val _equipmentControlDao: Lazy<EquipmentControlDao> = lazy {
      EquipmentControlDao_Impl(this)
  }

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
}
