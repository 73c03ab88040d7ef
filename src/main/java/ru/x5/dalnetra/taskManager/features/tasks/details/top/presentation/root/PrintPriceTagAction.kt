/*
 * Pops the top config using PrintPriceTagInvokePop, then passes both stacks to
 * PrintPriceTagInvokeStackChange once the navigation has completed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import com.arkivanov.decompose.router.stack.StackNavigator

@Suppress("TYPE_ALIAS")
internal class PrintPriceTagAction(
    private val navigator: StackNavigator<DefaultTopTaskRootComponent.Config>,
) :
    () -> Unit {
    override operator fun invoke() {
        // A new completion callback is created on each invocation.
        navigator.navigate(
            transformer = PrintPriceTagInvokePop,
            onComplete = PrintPriceTagInvokeStackChange(),
        )
    }
}
