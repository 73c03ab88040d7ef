/*
 * On completion, asks the root component's navigation to add a WriteOffScanner config for the
 * document id carried by a ChangeQuantitySuccess route. The config is added only if it is not
 * already the top entry, so repeated calls leave a single copy on top. The new and old stacks
 * passed in are not read, and the nested navigation's own completion does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.WriteOffPositionComponent

class WriteOffPositionScannerNavigation(
    private val component: DefaultWriteOffV2RootComponent,
    private val route: WriteOffPositionComponent.Route
) : (
    List<DefaultWriteOffV2RootComponent.Config>, List<DefaultWriteOffV2RootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>
    ) {
        // Any route other than ChangeQuantitySuccess makes this cast throw ClassCastException.
        val documentId = (route as WriteOffPositionComponent.Route.ChangeQuantitySuccess).documentId
        val configuration = DefaultWriteOffV2RootComponent.Config.WriteOffScanner(
            documentId, true
        )

        // Push the scanner unless it is already on top of the stack
        component
            .navigation
            .navigate(
                transformer = { scannerStack ->
                    when {
                        // last() throws NoSuchElementException on an empty stack; the match relies
                        // on Config's equals.
                        scannerStack.last() == configuration ->
                            scannerStack

                        else -> scannerStack + configuration
                    }
                },
                onComplete = { _, _ -> }
            )
    }
}
