/*
 * Registers the encashment use cases and the analytics helper in a Koin module, each built once
 * per DefaultEncashmentComponent scope.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.CloseEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.CreateEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetActiveEncashmentsForCurrentDeviceUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetActualBalanceUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetAutoRefundReceiptTaskInfoUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.GetEncashmentByIdUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.encashment.UpdateEncashmentUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.EncashmentAnalytics

internal val encashmentPresentationModule = module {
    // These definitions resolve only inside a scope opened for a DefaultEncashmentComponent; each
    // new scope gets fresh instances, released when it closes.
    scope<DefaultEncashmentComponent> {
        // scopedOf calls the referenced constructor and fills every parameter with get(), so each
        // dependency must be resolvable from this scope or its parents.
        scopedOf(::CreateEncashmentUseCase)
        scopedOf(::UpdateEncashmentUseCase)
        scopedOf(::CloseEncashmentUseCase)
        scopedOf(::GetActualBalanceUseCase)
        scopedOf(::GetEncashmentByIdUseCase)
        scopedOf(::GetActiveEncashmentsForCurrentDeviceUseCase)
        scopedOf(::GetAutoRefundReceiptTaskInfoUseCase)
        scopedOf(::EncashmentAnalytics)
    }
}
