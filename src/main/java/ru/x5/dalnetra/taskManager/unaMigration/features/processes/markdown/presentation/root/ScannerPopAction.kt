/*
 * Zero-argument action that pops the top screen through the given navigator, using
 * ScannerPopStackDefault and a listener that ignores the result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import com.arkivanov.decompose.router.stack.StackNavigator

/**
 * Pops the current scanner screen from the navigation stack.
 */
internal class ScannerPopAction(
    private val navigator: StackNavigator<DefaultMarkdownRootComponent.Config>,
) : () -> Unit {

    override fun invoke() {
        // The pop never empties the stack, because the transformer returns a single-entry stack
        // unchanged.
        navigator.navigate(
            transformer = ScannerPopStackDefault,
            onComplete = ScannerNoOpListener(),
        )
    }
}
