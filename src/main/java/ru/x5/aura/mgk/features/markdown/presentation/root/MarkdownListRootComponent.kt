/*
 * Declares the contract of a host screen for the markdown flow. It exposes an observable stack of
 * children, each wrapping one feature component, and a back action. Through BackHandlerOwner it
 * also owns a back handler, so that back gestures can drive navigation.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.MarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.MarkdownFilterComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

interface MarkdownListRootComponent : BackHandlerOwner {

    /**
     * Called by the rendering side when a back gesture completes; how the stack is popped is left
     * to implementations.
     */
    fun onBackClicked()

    /**
     * The configuration type is hidden by the star projection, so callers see only the Child
     * instances to render.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Closed set of six screens; the when in the content composable relies on this class being
     * sealed to stay exhaustive.
     */
    sealed class Child {
        class List(val component: MarkdownListComponent) : Child()
        class Creation(val component: MarkdownCreationComponent) : Child()
        class Filter(val component: MarkdownFilterComponent) : Child()
        class Scanner(val component: ScannerComponent) : Child()
        class GroupSelector(val component: MerchandiseGroupSelectorComponent) : Child()
        class PrintSettings(val component: PrintSettingsRootComponent) : Child()
    }
}
