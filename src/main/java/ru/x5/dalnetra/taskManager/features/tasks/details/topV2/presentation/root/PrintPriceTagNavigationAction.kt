/*
 * No-argument action that pops the stack with PopPrintPriceTagStack and passes a new
 * PrintPriceTagPopCallback to each navigate call as its completion callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import com.arkivanov.decompose.router.stack.StackNavigation

private class PrintPriceTagNavigationAction(
    private val navigation: StackNavigation<DefaultTopTaskV2RootComponent.Config>,
) : () -> Unit {

    override fun invoke() {
        navigation.navigate(transformer = PopPrintPriceTagStack, onComplete = PrintPriceTagPopCallback())
    }
}
