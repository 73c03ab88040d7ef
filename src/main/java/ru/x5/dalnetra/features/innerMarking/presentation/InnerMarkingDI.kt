/*
 * Registers Koin scoped definitions so that each of three screen components gets its own instances
 * of the use cases it needs, each living as long as that component's scope.
 */
package ru.x5.dalnetra.features.innerMarking.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.innerMarking.domain.usecase.AddMarkToPositionUseCase
import ru.x5.dalnetra.features.innerMarking.domain.usecase.GetProductInfoUseCase
import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptPositionsUseCase
import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptsUseCase
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.DefaultInnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.DefaultInnerMarkingPositionComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.DefaultInnerMarkingReceiptComponent

/**
 * Nothing here is registered outside a scope, so these use cases can only be resolved from an open
 * scope of the matching component type.
 */
val unaMigrationInnerMarkingPresentationModule = module {
    scope<DefaultInnerMarkingMarkBindingComponent> {
        // scopedOf builds the instance through its constructor, resolving the constructor's
        // parameters from Koin, then reuses that one instance within the scope.
        scopedOf(::AddMarkToPositionUseCase)
    }
    scope<DefaultInnerMarkingPositionComponent> {
        scopedOf(::LoadReceiptPositionsUseCase)
        // Both position use cases belong to the same scope, so they are created and released
        // together with it.
        scopedOf(::GetProductInfoUseCase)
    }
    scope<DefaultInnerMarkingReceiptComponent> {
        scopedOf(::LoadReceiptsUseCase)
    }
}
