/*
 * Passes a back click on to the root component's onBackClicked, nothing more.
 */
package ru.x5.dalnetra.taskManager.root

internal class IctTaskComponentBackClick(
    private val root: DefaultTaskManagerRootComponent
) : () -> Unit {
    override fun invoke() {
        root.onBackClicked()
    }
}
