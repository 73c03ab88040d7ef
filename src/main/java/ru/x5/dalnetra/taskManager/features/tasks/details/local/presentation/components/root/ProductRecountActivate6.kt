/*
 * Two-argument callback over new and old configurations that returns Unit and reads neither.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ProductRecountActivate6 : Function2<Any?, Any?, Unit> {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
    }
}
