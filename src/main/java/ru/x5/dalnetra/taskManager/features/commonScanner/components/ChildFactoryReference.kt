/*
 * Wraps DefaultCommonScannerRootComponent.child as a function object of config and
 * ComponentContext to Child.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import com.arkivanov.decompose.ComponentContext

// Child factory for the navigation stack, delegating to DefaultCommonScannerRootComponent.child.
internal class ChildFactoryReference(private val receiver: DefaultCommonScannerRootComponent) :
    (DefaultCommonScannerRootComponent.Config, ComponentContext) -> CommonScannerRootComponent.Child {
    /**
     * Both arguments are passed through unchanged, so each config gets the child built for its own
     * context.
     */
    override operator fun invoke(
        p1: DefaultCommonScannerRootComponent.Config,
        p2: ComponentContext,
    ) = receiver.child(p1, p2)
}
