package ru.x5.aura.mgk.features.goodsreturn.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.CreateGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnListUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionAlcoholStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.DefaultGoodsReturnCreateComponent

/**
 * The goods return screens' use cases: those the components take from Koin directly, and those a
 * component takes from its own scope.
 */
val goodsReturnPresentationModule = module {
    factoryOf(::GetGoodsReturnListUseCase)
    factoryOf(::DeleteGoodsReturnClaimUseCase)
    factoryOf(::ApplyGoodsReturnClaimUseCase)
    factoryOf(::GetShipmentPositionByIdUseCase)
    factoryOf(::ClearShipmentPositionCisUseCase)
    factoryOf(::ClearShipmentPositionAlcoholStampUseCase)

    scope<DefaultGoodsReturnCreateComponent> {
        scopedOf(::CreateGoodsReturnClaimUseCase)
    }
}
