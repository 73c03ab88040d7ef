package ru.x5.dalnetra.aura.common.database

import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.COTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskItemDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ExpirationDateTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostBagToObtainDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostInventoryDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionBagsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionParcelsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.LocalInventoryTaskCacheDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.MarkdownDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PalletDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PhotoItemDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramDetailsDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PlanogramTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PollTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PortalDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.PromoDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.TopTaskDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationPalletWithCountPositionDao_Impl
import ru.x5.dalnetra.aura.common.database.dao.VacationDao_Impl

/**
 * Database_Impl is a Database, and every factory below takes one as its only argument. Each DAO is
 * built on the instance passed in, so DAOs made from two different Database_Impl objects work on
 * two different databases.
 */
public class Database_Impl : Database() {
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
