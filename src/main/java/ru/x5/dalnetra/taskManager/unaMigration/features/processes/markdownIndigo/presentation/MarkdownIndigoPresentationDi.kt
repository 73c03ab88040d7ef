/*
 * Registers Koin bindings that give each markdown screen component its own set of domain use
 * cases. Every block is a scope keyed by a component class, so its definitions resolve only inside
 * a Koin scope created for an instance of that class. Each use case is built with one constructor
 * argument, resolved by type through get() from that scope or from definitions it can see. The
 * module must be loaded into Koin before any component opens its scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.DefaultMarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.DefaultMarkdownIndigoFilterComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.DefaultMarkdownIndigoStateHistoryComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.DefaultMarkdownIndigoScheduleComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.DefaultMarkdownIndigoViewApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AddPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AppendApplicationsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ApproveApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ChangeApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.CreateMarkdownIndigoApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.DeleteApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetApplicationStatusesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetApplicationsPagerUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetStateHistoryUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationWithUpdateFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadScheduleUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.RejectApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnScheduleUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.DefaultMarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.DefaultMarkdownIndigoCreateApplicationComponent

@Deprecated("")
val markdownIndigoPresentationModule = module {
    // A scoped definition yields one instance per scope instance. Two create components therefore
    // get two separate use case objects, and each is released when that component's scope is
    // closed.
    scope<DefaultMarkdownIndigoCreateApplicationComponent> {
        // The same use case type is declared in three scopes without clashing, because each
        // declaration is bound to a different scope qualifier and instances are not shared across
        // components.
        scoped { GetProductsFromGkWithPhotoUseCase(get()) }
        scoped { CreateMarkdownIndigoApplicationUseCase(get()) }
        scoped { ApproveApplicationUseCase(get()) }
        scoped { AddPhotosUseCase(get()) }
    }

    // This scope does not declare the create or approve use cases, so looking them up from the
    // list component finds none of the definitions made in the create or edit scopes.
    scope<DefaultMarkdownIndigoApplicationListComponent> {
        scoped { GetProductsFromGkWithPhotoUseCase(get()) }
        scoped { LoadApplicationsUseCase(get()) }
        scoped { GetApplicationsPagerUseCase(get()) }
        scoped { AppendApplicationsUseCase(get()) }
    }

    // The filter and history scopes each hold a single use case, so those components get nothing
    // else from this module.
    scope<DefaultMarkdownIndigoFilterComponent> {
        scoped { GetApplicationStatusesUseCase(get()) }
    }

    scope<DefaultMarkdownIndigoStateHistoryComponent> {
        scoped { GetStateHistoryUseCase(get()) }
    }

    // The edit scope combines the state-changing actions (reject, change, approve, delete) with
    // subscription and loading. Its ApproveApplicationUseCase is a separate instance from the one
    // in the create scope.
    scope<DefaultMarkdownIndigoEditApplicationComponent> {
        scoped { RejectApplicationUseCase(get()) }
        scoped { ChangeApplicationUseCase(get()) }
        scoped { ApproveApplicationUseCase(get()) }
        scoped { DeleteApplicationUseCase(get()) }
        scoped { SubscribeOnApplicationUseCase(get()) }
        scoped { LoadApplicationWithUpdateFromGkUseCase(get()) }
        scoped { GetProductsFromGkWithPhotoUseCase(get()) }
    }

    // The view scope is a read-only subset of the edit scope: it loads and subscribes, with no use
    // case that changes an application.
    scope<DefaultMarkdownIndigoViewApplicationComponent> {
        scoped { LoadApplicationWithUpdateFromGkUseCase(get()) }
        scoped { SubscribeOnApplicationUseCase(get()) }
    }

    // Subscription and loading are declared together so the schedule component can obtain both
    // from its one scope. Scoped definitions are created lazily, on the first get.
    scope<DefaultMarkdownIndigoScheduleComponent> {
        scoped { SubscribeOnScheduleUseCase(get()) }
        scoped { LoadScheduleUseCase(get()) }
    }
}
