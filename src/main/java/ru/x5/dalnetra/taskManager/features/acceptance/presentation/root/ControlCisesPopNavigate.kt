/*
 * Runs after a pop and then starts a new navigation that pushes an Acceptance config built from
 * data.positionId onto the root stack.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

/**
 * Holds the root component so it can navigate again from inside its own completion callback.
 */
private class ControlCisesPopNavigate(
    private val root: UnaMigrationDefaultAcceptanceRootComponent,
    private val data: MarkedProductScanControlCisesScreenData
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isSuccess = (newStack.size < oldStack.size)

        // The acceptance screen is pushed whether or not the pop succeeded
        val configuration: Config = Config.Acceptance(data.positionId)
        // This navigation starts while the pop is completing; its transformer appends to whatever
        // stack exists when it runs, and its own completion is ignored.
        root.navigation.navigate(
            transformer = { stack -> stack + configuration },
            onComplete = { _, _ -> }
        )
    }

}
