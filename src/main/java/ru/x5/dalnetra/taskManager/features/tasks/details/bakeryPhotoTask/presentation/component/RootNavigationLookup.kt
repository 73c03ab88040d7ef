/*
 * Acts as a deferred provider that fetches RootNavigation from the captured Koin scope each time
 * it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.navigation.RootNavigation

class RootNavigationLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RootNavigation {
    /**
     * Lookup uses the qualifier and parameters stored at construction, unchanged across calls.
     */
    override fun invoke(): RootNavigation = scope.get(qualifier, parameters)
}
