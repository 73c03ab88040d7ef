/*
 * Turns the root component into a no-argument callback that forwards each call to onBackClicked.
 */
package ru.x5.dalnetra.taskManager.root

internal class EquipmentShopTaskComponentBackClick(
    private val receiver: DefaultTaskManagerRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
