/*
 * Builds a stack child for a navigation config and its component context by handing both to the
 * root component's createChild.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext

private fun DefaultRootComponent.createStackChild(
    config: DefaultRootComponent.Config,
    context: ComponentContext,
): RootComponent.Child {
    return createChild(config, context)
}
