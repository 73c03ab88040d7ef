/*
 * Koin wiring for the bakery task feature. It pulls in the data, presentation and short-polling
 * modules. Inside the scope of a DefaultBakeryTaskRootComponent it registers one fact session
 * repository per scope and use cases that are built anew on each request. The use cases resolve
 * their own dependencies from that scope, so a BakeryFactSessionRepository they ask for is the
 * scoped one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.bakeryDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.fact.createBakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FindOrAddBakeryPositionByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FlushBakeryFactUpdatesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ObserveBakeryFactSyncStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ScheduleBakeryPositionFactUpdateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.UpdateBakeryPositionFactUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.GetBakeryTaskDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.bakeryPresentationModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.shortPollingDataModule

/**
 * Модуль пекарни.
 *
 * Репозиторий сессии фактов живёт в scope корневого компонента задачи и требует
 * `CoroutineScope` в параметрах при создании.
 */
val bakeryModule = module {
    // Including these modules means loading bakeryModule alone also registers all of their
    // definitions.
    includes(bakeryDataModule, bakeryPresentationModule, shortPollingDataModule)

    // Definitions in this block can only be resolved through a scope bound to a
    // DefaultBakeryTaskRootComponent instance, and they are dropped when that scope closes.
    scope<DefaultBakeryTaskRootComponent> {
        // The repository is created once per scope, on first resolution. params.get() takes the
        // passed parameter by type, so the first request must supply a CoroutineScope or
        // resolution fails. Later requests reuse the instance.
        scoped<BakeryFactSessionRepository> { params ->
            createBakeryFactSessionRepository(
                get(),
                params.get(),
            )
        }

        // Each factory line builds a fresh use case on every injection. Each get() resolves one
        // constructor argument by its type.
        factory { ObserveBakeryFactSyncStateUseCase(get()) }
        factory { ScheduleBakeryPositionFactUpdateUseCase(get()) }
        factory { UpdateBakeryPositionFactUseCase(get()) }
        factory { FlushBakeryFactUpdatesUseCase(get()) }
        factory { GetBakeryTaskDetailsUseCase(get(), get()) }
        factory { FindOrAddBakeryPositionByBarcodeUseCase(get(), get()) }
    }
}
