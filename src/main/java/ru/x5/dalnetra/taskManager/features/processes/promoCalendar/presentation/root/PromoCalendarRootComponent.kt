/*
 * Declares the contract for a promo calendar screen that hosts a Decompose child stack. Each
 * `Child` wraps one screen component, and the UI renders whichever child is active. The interface
 * extends `BackHandlerOwner`, so implementations also expose a back handler alongside
 * `onBackClicked`.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent

@Deprecated("")
interface PromoCalendarRootComponent : BackHandlerOwner {
    /**
     * The UI observes this `Value`, and the last entry of the `ChildStack` is the visible screen.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Back navigation requested by the UI; what it pops or closes is left to the implementation.
     */
    fun onBackClicked()

    /**
     * Sealed, so any code that switches over `Child` must handle every subclass listed here.
     */
    sealed class Child {
        class Categories(val component: CategoriesSelectorComponent) : Child()
        class Print(val component: PrintPriceTagRootComponent) : Child()
        class Filter(val component: PromoCalendarFilterComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class Layouts(val component: LayoutSelectionComponent) : Child()
        class List(val component: PromoCalendarListComponent) : Child()
    }
}
