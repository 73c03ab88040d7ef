/*
 * After a pop, passes the applied filter to the DS list screen, but only if that list is now the
 * active child.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private class FilterPopNavigate(
    private val root: UnaMigrationDefaultAcceptanceRootComponent,
    private val route: DSFilterComponent.Route,
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop counts as done only if the stack shrank, for example from 2 to 1; an unchanged
        // size means nothing was removed.
        val isSuccess = newStack.size < oldStack.size

        // Stops here so the filter is never posted after a failed pop; route must be an
        // ApplyFilter, because the cast below is not checked.
        if (!isSuccess) return

        (root.stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DSListChild)
            ?.component
            ?.postIntent(DSListComponent.Intent.FilterApplied((route as DSFilterComponent.Route.ApplyFilter).filter))
    }

}
