/*
 * Function that ignores its argument and returns the configuration supplied at construction,
 * whatever it is passed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ProductRecountActivate3(
    private val configuration: DefaultLocalInventoryRootComponent.Config,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = configuration
}
