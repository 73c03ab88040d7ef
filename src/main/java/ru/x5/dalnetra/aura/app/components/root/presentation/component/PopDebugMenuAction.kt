/*
 * Zero-argument action that pops the debug menu by navigating the given stack navigator with the
 * debug menu pop transform.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.router.stack.StackNavigator
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal class PopDebugMenuAction(
    private val navigator: StackNavigator<Config>
):() -> Unit{
    override fun invoke() {
        // The navigator applies the transformer to the current stack, then calls onComplete with
        // the resulting and previous stacks.
        navigator.navigate(
            transformer = DebugMenuPopTransform,
            onComplete = { newStack, oldStack ->
                if (newStack.size < oldStack.size) {
                }
            },
        )
    }
}
