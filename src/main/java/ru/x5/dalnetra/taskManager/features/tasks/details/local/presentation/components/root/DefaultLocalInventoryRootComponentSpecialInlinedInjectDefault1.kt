/*
 * Wraps a Koin lookup of OverlayBannerVisibilityManager in a no-argument function, so the manager
 * is fetched only when the function is called, not when the holder is built. The qualifier and
 * parameters given at construction are passed unchanged to every lookup. Nothing is cached here,
 * so each call repeats the lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager.OverlayBannerVisibilityManager

// Resolves the manager from the component's own scope if it has one, otherwise from the root scope
internal class DefaultLocalInventoryRootComponentSpecialInlinedInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<OverlayBannerVisibilityManager> {
    override fun invoke(): OverlayBannerVisibilityManager =
        if (component is KoinScopeComponent) {
            // Koin's get throws when no definition matches the class and qualifier, so a missing
            // binding shows up at the first call rather than at construction.
            component.scope.get(
                OverlayBannerVisibilityManager::class,
                qualifier,
                parameters,
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                OverlayBannerVisibilityManager::class,
                qualifier,
                parameters,
            )
        }
}
