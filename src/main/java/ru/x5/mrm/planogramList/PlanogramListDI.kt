/*
 * Registers a Koin module with three named scopes for the planogram list, planogram details and
 * filter screens. Each scope wires a repository, interactor and state manager through constructor
 * injection, and each instance lives as long as its scope instance. Retrofit is resolved from the
 * container rather than declared here.
 */
package ru.x5.mrm.planogramList

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.planogramList.data.PlanogramListApi
import ru.x5.mrm.planogramList.data.PlanogramListRepository
import ru.x5.mrm.planogramList.details.PlanogramDetailsStateManager
import ru.x5.mrm.planogramList.details.data.PlanogramDetailsRepository
import ru.x5.mrm.planogramList.details.domain.PlanogramDetailsInteractor
import ru.x5.mrm.planogramList.domain.PlanogramListInteractor
import ru.x5.mrm.planogramList.filter.data.CategoryRepository
import ru.x5.mrm.planogramList.filter.domain.PlanogramListFilterInteractor
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterStateManager
import ru.x5.mrm.planogramList.ui.model.PlanogramListStateManager

val planogramListModule = module {

    scope(named("PLANOGRAM_LIST")) {
        // Scoped, so one Retrofit proxy per scope instance, recreated whenever the scope is
        // reopened.
        scoped<PlanogramListApi> { get<Retrofit>().create(PlanogramListApi::class.java) }
        scoped<GkApi> { get<Retrofit>().create(GkApi::class.java) }

        // Each bare get() is resolved by the constructor parameter's type, checked in this scope
        // before root definitions.
        scoped<PlanogramListStateManager> { PlanogramListStateManager(get()) }

        scoped<PlanogramListInteractor> { PlanogramListInteractor(get()) }

        scoped<PlanogramListRepository> { PlanogramListRepository(get(), get()) }
    }

    scope(named("PLANOGRAM_DETAIL")) {

        // Scoped definitions are not shared across scopes, so this scope builds its own API
        // instance rather than reusing the list scope's.
        scoped<PlanogramListApi> { get<Retrofit>().create(PlanogramListApi::class.java) }

        scoped<PlanogramDetailsRepository> {
            PlanogramDetailsRepository(get(), get(), get(), get())
        }

        scoped<PlanogramDetailsInteractor> { PlanogramDetailsInteractor(get(), get()) }

        scoped<PlanogramDetailsStateManager> { PlanogramDetailsStateManager(get()) }
    }

    scope(named("FILTER")) {
        scoped<CategoryRepository> { CategoryRepository(get()) }

        scoped<PlanogramListFilterInteractor> { PlanogramListFilterInteractor(get()) }

        scoped<PlanogramListFilterStateManager> { PlanogramListFilterStateManager(get()) }
    }
}
