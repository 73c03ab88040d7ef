/*
 * Removes the last configuration when the stack holds more than one, so [A, B, C] gives [A, B];
 * otherwise the input is returned unchanged.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal object CreationScannerPopStack : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
