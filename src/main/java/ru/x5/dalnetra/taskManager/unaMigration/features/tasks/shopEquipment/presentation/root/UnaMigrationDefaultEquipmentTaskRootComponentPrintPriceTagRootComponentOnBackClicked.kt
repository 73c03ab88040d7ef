/*
 * Wraps the root's onBackClicked as a no-argument function, so the price-tag print back action
 * goes through root back handling.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

internal class UnaMigrationDefaultEquipmentTaskRootComponentPrintPriceTagRootComponentOnBackClicked(
    private val receiver: UnaMigrationDefaultEquipmentTaskRootComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }

}
