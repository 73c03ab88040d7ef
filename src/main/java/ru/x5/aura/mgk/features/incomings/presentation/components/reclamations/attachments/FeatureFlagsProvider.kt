/*
 * Gives a function that fetches FeatureFlags through a KoinComponent, choosing the scope at call
 * time rather than at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

internal class FeatureFlagsProvider(
  private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> FeatureFlags {
  // Scoped components resolve from their own scope, others from the root scope.
  override fun invoke(): FeatureFlags {
    // The `is` check below smart-casts this local to KoinScopeComponent, giving access to its
    // scope.
    val component = koinComponent
    return if (component is KoinScopeComponent) {
      component.scope.get(
        FeatureFlags::class, qualifier, parameters
      )
    } else {
      // getKoin() supplies the Koin instance whose registry holds the root scope.
      component.getKoin().scopeRegistry.rootScope.get(
        FeatureFlags::class, qualifier, parameters
      )
    }
  }
}
