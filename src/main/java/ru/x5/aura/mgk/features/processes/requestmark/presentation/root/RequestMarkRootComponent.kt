/*
 * Declares the root of the request-mark flow: an owner of back handling that exposes an observable
 * child stack and a back action. Each stack entry is one of seven Child variants, each wrapping
 * one screen's component, so a UI can switch on the variant to render it.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.RequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.RequestMarkListComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

interface RequestMarkRootComponent : BackHandlerOwner {

    /**
     * The star projection hides the configuration type, so consumers see only Child instances,
     * with the active one on top.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Handles a user back action. The shown back-click pop function drops the top entry only when
     * more than one remains.
     */
    fun onBackClicked()

    /**
     * Because Child is sealed, a when over it can cover all seven variants without an else branch.
     */
    sealed class Child {

        class List(val component: RequestMarkListComponent) : Child()

        class Creation(val component: RequestMarkCreationComponent) : Child()

        class GroupSelector(val component: MerchandiseGroupSelectorComponent) : Child()

        class TypeSelector(val component: RequestMarkTypeSelectorComponent) : Child()

        class PrintSettings(val component: PrintSettingsRootComponent) : Child()

        class Filter(val component: RequestMarkFilterComponent) : Child()

        class Scanner(val component: ScannerComponent) : Child()
    }
}
