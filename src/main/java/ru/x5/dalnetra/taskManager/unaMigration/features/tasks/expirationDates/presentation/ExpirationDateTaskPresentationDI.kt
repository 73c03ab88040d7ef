/*
 * Registers in a Koin module the use cases that the expiration date task and product components
 * resolve from their own scopes. A scoped instance lives as long as its component's scope. Each
 * new component therefore gets fresh use cases, and the two screens do not share instances even
 * where both declare the same class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.AddProductToWriteOffBasketUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.GetScannedProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateProductStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.DefaultExpirationDateProductComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.DefaultExpirationDateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * The use cases of the expiration date task's screens, each in the scope of the component that
 * injects it (the task and the product screen).
 */
val expirationDateTaskPresentationModule = module {
    // scopedOf builds one instance per scope, on first request, and drops it when the scope
    // closes. Koin resolves the constructor parameters from this scope or the root it is linked
    // to.
    scope<DefaultExpirationDateTaskComponent> {
        scopedOf(::SubscribeOnTaskUseCase)
        scopedOf(::ReassignUseCase)
        scopedOf(::LoadTaskUseCase)
        scopedOf(::UpdateTaskAfterReassignedUseCase)
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::UpdateProductStateUseCase)
        scopedOf(::GetScannedProductUseCase)
    }
    // SubscribeOnTaskUseCase, ChangeTaskStateUseCase and UpdateProductStateUseCase are declared
    // again here. Without these lines the product component could not resolve them, since the task
    // component's definitions are visible only inside that scope.
    scope<DefaultExpirationDateProductComponent> {
        scopedOf(::SubscribeOnTaskUseCase)
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::UpdateProductStateUseCase)
        // Only the product scope can resolve this use case; the task component cannot inject it.
        scopedOf(::AddProductToWriteOffBasketUseCase)
    }
}
