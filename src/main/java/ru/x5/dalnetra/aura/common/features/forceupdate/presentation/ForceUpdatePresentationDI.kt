/*
 * Registers the force-update feature's presentation dependencies in Koin, grouped into one scope
 * per component type. Each definition is a scoped singleton that lives only as long as its
 * component's scope.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetForceUpdateStatusUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetSuggestedAppStoreUriUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.RecordLastSoftUpdateDisplayInstantUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics.ForceUpdateCheckAnalytics
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics.ForceUpdateScreenAnalytics
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultForceUpdateCheckComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultForceUpdateScreenComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultSoftUpdateBottomSheetComponent

/**
 * Each read of this property builds a new module value from the block below.
 */
val Module.forceUpdatePresentationModule: Module
    get() = module {
        scope<DefaultForceUpdateCheckComponent> {
            scopedOf(::ForceUpdateCheckAnalytics)
            scopedOf(::GetForceUpdateStatusUseCase)

            // The explicit type argument registers the factory function's result under
            // GetSuggestedAppStoreUriUseCase.
            scoped<GetSuggestedAppStoreUriUseCase> {
                createGetSuggestedAppStoreLinkUseCase()
            }
        }

        scope<DefaultForceUpdateScreenComponent> {
            // params.get() takes a value the caller must pass through parametersOf when resolving;
            // the other argument comes from the container.
            scoped<ForceUpdateScreenAnalytics> { params -> ForceUpdateScreenAnalytics(get(), params.get()) }
        }

        scope<DefaultSoftUpdateBottomSheetComponent> {
            // Repeated here because scoped definitions are visible only inside their own scope.
            scoped<ForceUpdateScreenAnalytics> { params -> ForceUpdateScreenAnalytics(get(), params.get()) }
            scopedOf(::RecordLastSoftUpdateDisplayInstantUseCase)
        }
    }
