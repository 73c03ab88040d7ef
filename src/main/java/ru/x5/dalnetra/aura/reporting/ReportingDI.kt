/*
 * Gathers the reporting screens' Koin modules into the single module analyticsBlockModule, so the
 * whole analytics block is loaded through one reference. Most reports add a data-layer module from
 * the ts4, ts5, tsAll or tsx data packages, paired with a presentation-layer module from the
 * presentation components package. The module declares no definitions of its own and keeps no
 * state. It takes effect only once it is passed to Koin's module loading. Koin then registers
 * everything it includes, and builds each definition only when that definition is first requested.
 */
package ru.x5.dalnetra.aura.reporting

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.commonDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.lossesTSHDDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.npsTSHDDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.onlineSalesDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.performanceDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.serviceSpeedDataModule
import ru.x5.dalnetra.reporting.data.ts4.di.srtoDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.apelsinTS5DataModule
import ru.x5.dalnetra.reporting.data.ts5.di.bakeryDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.cashierSpeedDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.defectRateDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.expressDeliveryRtoDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.fivePDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.lossesInterInventoryDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.oosDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.promoDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.resourceRequirementDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.ts5DataModule
import ru.x5.dalnetra.reporting.data.ts5.di.ts5EbitdarDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.ts5MainIndicatorsDataModule
import ru.x5.dalnetra.reporting.data.ts5.di.rtoDailyTS5DataModule
import ru.x5.dalnetra.reporting.data.ts5.di.twoPiDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.apelsinReferralDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.calendarDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.rtoForecastClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.rtoForecastClusterDetailDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.rtoDailyClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.rtoDailyClusterTsxDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.trafficClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.avgCheckClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.apelsinClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.ebitdarPrevClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.ebitdarForecastClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.lossesClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.npsClusterDataModule
import ru.x5.dalnetra.reporting.data.tsAll.di.localInventoryDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.apelsinCardDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.bakeryTSXDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cafeFrontMarginDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cafeLossesDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cafeProductionCompleteDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cafeRtoCompleteDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cafeTrafficDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.coffeeCupsSoldDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.cookingTSXDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.tsxEbitdarDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.expiredProductsDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.expiresProductsDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.fishDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.goodsStockDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.goodsWithoutMovementDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.lossesDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.meatTsxDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.npsDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.poultryDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.priceVerificationDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.quicklyDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.rtoDailyDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.resourceRequirementTsxDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.rtoForecastDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.shareCafeModule
import ru.x5.dalnetra.reporting.data.tsx.di.virtualStockModule
import ru.x5.dalnetra.reporting.data.tsx.di.writeOffDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.avgCheckTSXClusterDataModule
import ru.x5.dalnetra.reporting.data.tsx.di.apelsinTSXClusterDataModule
import ru.x5.dalnetra.reporting.presentation.components.di.analyticsModule
import ru.x5.dalnetra.reporting.presentation.components.di.apelsinCardPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.apelsinReferralPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.bakeryPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.bakeryTSXPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cafeFrontMarginPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cafeLossesPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cafeProductionPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cafeRtoCompletePresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cafeTrafficPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.calendarPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cashierSpeedPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoForecastClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoForecastClusterDetailPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoDailyClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoDailyClusterTsxPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.trafficClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.avgCheckClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.avgCheckClusterTSXPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.apelsinClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.ebitdarPrevClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.ebitdarForecastClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.lossesClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.npsClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.apelsinTSXClusterPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.coffeeSoldPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.cookingPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.defectRatePresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.tsxEbitdarPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.expiredProductsPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.expiresProductsPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.expressDeliveryRtoPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.fishPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.fivePPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.goodsStockPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.goodsWithoutMovementPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.localInventoryPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.lossesInterInventoryPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.lossesPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.lossesTSHDPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.meatTsxPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.npsPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.npsTSHDPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.onlineSalesPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.oosPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.performancePresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.poultryPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.priceVerificationPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.promoPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.quicklyPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.resourceRequirementPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.resourceRequirementTsxPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoDailyPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoRtoForecastPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.serviceSpeedPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.shareCafePresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.srtoPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.ts5MainIndicatorsPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.ts5PresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.rtoDailyTS5PresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.twoPiPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.virtualStockPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.writeOffPresentationModule
import ru.x5.dalnetra.reporting.presentation.components.di.ts5EbitdarPresentationModule

/**
 * Koin flattens the modules listed in includes into this one at load time. Code that loads
 * analyticsBlockModule therefore gets every data and presentation definition below without naming
 * them. Koin resolves dependencies lazily, when something is requested, so a presentation
 * definition can depend on a data definition wherever that data module sits in the list. The
 * listing order is not a dependency order. It matters only if two included modules define the same
 * type with the same qualifier, because Koin's override rules then decide which definition is used
 * or whether loading fails.
 */
val analyticsBlockModule = module {
    // The first part of the block lists each report as two calls, its data module and then its
    // presentation module. The pairing is only a convention for readability. Removing one half of
    // a pair still compiles, but any presentation definition that asks for a type from the missing
    // data module fails when it is first resolved, not when the block loads.
    includes(rtoDailyDataModule)
    includes(rtoDailyPresentationModule)
    includes(lossesDataModule)
    includes(lossesPresentationModule)
    includes(expiredProductsDataModule)
    includes(expiredProductsPresentationModule)
    includes(quicklyDataModule)
    includes(quicklyPresentationModule)
    includes(goodsWithoutMovementDataModule)
    includes(goodsWithoutMovementPresentationModule)
    includes(goodsStockDataModule)
    includes(goodsStockPresentationModule)
    includes(cafeTrafficDataModule)
    includes(cafeTrafficPresentationModule)
    includes(cafeLossesDataModule)
    includes(cafeLossesPresentationModule)
    // The presentation module comes before its data module here, unlike most neighbouring pairs.
    // Because resolution is lazy, this order changes nothing at runtime. The pair still works as
    // long as both halves stay included.
    includes(cafeRtoCompletePresentationModule)
    includes(cafeRtoCompleteDataModule)
    includes(cafeFrontMarginDataModule)
    includes(cafeFrontMarginPresentationModule)
    includes(rtoForecastDataModule)
    includes(rtoRtoForecastPresentationModule)
    includes(npsDataModule)
    includes(npsPresentationModule)
    includes(writeOffDataModule)
    includes(writeOffPresentationModule)
    includes(ts5DataModule)
    includes(ts5PresentationModule)
    includes(oosDataModule)
    includes(oosPresentationModule)
    includes(priceVerificationDataModule)
    includes(priceVerificationPresentationModule)
    includes(lossesInterInventoryDataModule)
    includes(lossesInterInventoryPresentationModule)
    includes(bakeryDataModule)
    includes(bakeryPresentationModule)
    // Presentation is listed before data again here. The same rule applies as for the other
    // swapped pairs: inclusion order does not affect how dependencies are resolved.
    includes(ts5MainIndicatorsPresentationModule)
    includes(ts5MainIndicatorsDataModule)
    includes(resourceRequirementDataModule)
    includes(resourceRequirementPresentationModule)
    includes(resourceRequirementTsxDataModule)
    includes(resourceRequirementTsxPresentationModule)
    includes(ts5EbitdarDataModule)
    includes(ts5EbitdarPresentationModule)
    includes(srtoDataModule)
    includes(srtoPresentationModule)
    includes(serviceSpeedDataModule)
    includes(serviceSpeedPresentationModule)
    // commonDataModule has no paired presentation module. The common package name suggests it
    // serves several reports. Removing it could therefore break resolution for many presentation
    // definitions at once, not just one report.
    includes(commonDataModule)
    // analyticsModule is included on its own, without a data-layer counterpart. It comes from the
    // presentation components package, so removing it affects presentation definitions rather than
    // data sources.
    includes(analyticsModule)
    includes(promoDataModule)
    includes(promoPresentationModule)
    // apelsinTS5DataModule is included by itself. The two lines after it are a separate
    // apelsinCard data and presentation pair from the tsx package. Any consumer of the ts5 data
    // module's definitions must be provided by some other included module.
    includes(apelsinTS5DataModule)
    includes(apelsinCardDataModule)
    includes(apelsinCardPresentationModule)
    includes(twoPiDataModule)
    includes(twoPiPresentationModule)
    includes(rtoDailyTS5DataModule)
    includes(rtoDailyTS5PresentationModule)
    // virtualStockModule lacks the Data suffix in its name, but it is imported from the tsx data
    // package. It is paired with virtualStockPresentationModule on the next line, like the other
    // data and presentation pairs.
    includes(virtualStockModule)
    includes(virtualStockPresentationModule)
    includes(cashierSpeedDataModule)
    includes(cashierSpeedPresentationModule)
    includes(localInventoryDataModule)
    includes(localInventoryPresentationModule)
    includes(calendarDataModule)
    includes(calendarPresentationModule)
    includes(expressDeliveryRtoDataModule)
    includes(expressDeliveryRtoPresentationModule)
    includes(onlineSalesDataModule)
    includes(onlineSalesPresentationModule)
    // shareCafeModule, like virtualStockModule, is a data-package module without the Data suffix.
    // It pairs with shareCafePresentationModule on the next line.
    includes(shareCafeModule)
    includes(shareCafePresentationModule)
    includes(defectRateDataModule)
    includes(defectRatePresentationModule)
    includes(expiresProductsDataModule)
    includes(expiresProductsPresentationModule)
    includes(apelsinReferralDataModule)
    includes(apelsinReferralPresentationModule)
    // From here on, each pair is passed to a single includes call. includes takes a variable
    // number of modules, so this form registers exactly what two separate single-argument calls
    // would. The trailing comma is allowed by Kotlin and lets a pair be extended without editing
    // the previous line.
    includes(
        coffeeCupsSoldDataModule,
        coffeeSoldPresentationModule,
    )
    includes(
        lossesTSHDDataModule,
        lossesTSHDPresentationModule,
    )
    includes(
        performanceDataModule,
        performancePresentationModule,
    )
    includes(
        fivePDataModule,
        fivePPresentationModule,
    )
    includes(
        bakeryTSXDataModule,
        bakeryTSXPresentationModule,
    )
    includes(
        meatTsxDataModule,
        meatTsxPresentationModule,
    )
    includes(
        npsTSHDDataModule,
        npsTSHDPresentationModule,
    )
    includes(
        tsxEbitdarDataModule,
        tsxEbitdarPresentationModule,
    )
    includes(
        fishDataModule,
        fishPresentationModule,
    )
    includes(
        poultryDataModule,
        poultryPresentationModule,
    )
    includes(
        cookingTSXDataModule,
        cookingPresentationModule,
    )
    // This is a third pair with presentation listed first. Its data half is named
    // cafeProductionCompleteDataModule, and its presentation half is
    // cafeProductionPresentationModule. The two names do not match word for word, so check both
    // imports together when changing either.
    includes(
        cafeProductionPresentationModule,
        cafeProductionCompleteDataModule,
    )
    // The remaining includes come mostly from the tsAll data package, which holds the
    // cluster-level reports. Each one is matched with a presentation module of the same name.
    includes(
        rtoForecastClusterDataModule,
        rtoForecastClusterPresentationModule,
    )
    includes(
        rtoForecastClusterDetailDataModule,
        rtoForecastClusterDetailPresentationModule,
    )
    includes(
        rtoDailyClusterDataModule,
        rtoDailyClusterPresentationModule,
    )
    // This pair uses the tsAll rtoDailyClusterTsx data module, separate from the plain
    // rtoDailyCluster pair above. Both have their own presentation module, so each cluster variant
    // can be removed without touching the other.
    includes(
        rtoDailyClusterTsxDataModule,
        rtoDailyClusterTsxPresentationModule,
    )
    includes(
        trafficClusterDataModule,
        trafficClusterPresentationModule,
    )
    // avgCheckClusterDataModule comes from tsAll. The pair after it uses
    // avgCheckTSXClusterDataModule from the tsx package, with presentation module
    // avgCheckClusterTSXPresentationModule. The word order differs between that data name and that
    // presentation name.
    includes(
        avgCheckClusterDataModule,
        avgCheckClusterPresentationModule,
    )
    includes(
        avgCheckTSXClusterDataModule,
        avgCheckClusterTSXPresentationModule,
    )
    includes(
        apelsinClusterDataModule,
        apelsinClusterPresentationModule,
    )
    includes(
        ebitdarPrevClusterDataModule,
        ebitdarPrevClusterPresentationModule,
    )
    includes(
        ebitdarForecastClusterDataModule,
        ebitdarForecastClusterPresentationModule,
    )
    includes(
        lossesClusterDataModule,
        lossesClusterPresentationModule,
    )
    includes(
        npsClusterDataModule,
        npsClusterPresentationModule,
    )
    // apelsinTSXClusterDataModule is imported from the tsx data package, not tsAll like the other
    // cluster data modules in this part of the list. It still pairs with
    // apelsinTSXClusterPresentationModule in the same way.
    includes(
        apelsinTSXClusterDataModule,
        apelsinTSXClusterPresentationModule,
    )
}
