/*
 * Defines a host component whose Decompose child stack holds scanner, selection or detail
 * children, each wrapping its own component. A renderer reads the stack and picks the UI from the
 * active child's type, and back presses go to onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.ManufactureScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.ManufactureSelectionComponent

@Deprecated("")
interface ManufactureRootComponent : CoroutineScopeComponent {

    /**
     * Sealed, so a when over Child can be exhaustive without an else branch, and adding a subclass
     * forces every such when to handle it.
     */
    sealed class Child {
        class Scanner(val component: ManufactureScanComponent) : Child()
        class Selection(val component: ManufactureSelectionComponent) : Child()
        class Detail(val component: ManufactureDetailComponent) : Child()
    }

    /**
     * The star projection leaves the configuration type open, so consumers read only the Child
     * instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

}
