/*
 * Registers Koin definitions in the scope of DefaultInformationalBannersComponent, so each
 * component scope creates its own analytics object and use case once and shares them within that
 * scope. The analytics definition needs the banner placement as a String parameter when it is
 * first resolved, and resolution throws if that parameter is missing.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation

import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import org.koin.ext.getFullName
import ru.x5.dalnetra.aura.common.features.infobanner.domain.GetInformationalBannersUseCase
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.analytics.InformationalBannersComponentAnalytics
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.DefaultInformationalBannersComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal val Module.informationalBannersPresentationModule: Module
    get() = module {
        scope<DefaultInformationalBannersComponent> {
            scoped<InformationalBannersComponentAnalytics> { params ->
                val analytics = get<Analytics>()
                // Banner placement is passed as a definition parameter
                val bannersPlacement = params.getOrNull<String>(String::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${String::class.getFullName()}'"
                    )
                InformationalBannersComponentAnalytics(analytics, bannersPlacement)
            }

            // Built by constructor reference, so its repository must be resolvable from this scope
            // or a parent scope.
            scopedOf(::GetInformationalBannersUseCase)
        }
    }
