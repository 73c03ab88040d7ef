/*
 * Adapts the root component's child method into the two-argument factory a Decompose child stack
 * calls to build one child for each configuration.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import com.arkivanov.decompose.ComponentContext

/* Child factory of the stack, delegating to DefaultRequestMarkRootComponent.child */
internal class DefaultRequestMarkRootComponentStackFunction(
    private val rootComponent: DefaultRequestMarkRootComponent
): Function2<DefaultRequestMarkRootComponent.Config, ComponentContext, RequestMarkRootComponent.Child> {
   /**
    * Every call builds a Child from the given config and context. The choice of variant is made in
    * rootComponent.child.
    */
   override fun invoke(config: DefaultRequestMarkRootComponent.Config, componentContext: ComponentContext):
       RequestMarkRootComponent.Child = rootComponent.child(config, componentContext)
}
