/*
 * Contract for the root of the expiration-dates feature. It exposes an observable stack of child
 * screens, each wrapping one feature component, and accepts back clicks and results returned from
 * children. As a BackHandlerOwner it also supplies the back handler that a host can bind system
 * back to. Child is sealed, so a when over it must cover all seven cases.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent
import ru.x5.una.kmp.features.products.movements.presentation.MovementListComponent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent

/**
 * Корневой компонент сроков годности
 */
interface ExpirationDatesRootComponent : BackHandlerOwner {

    /**
     * Стек дочерних экранов
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Обработка возвращаемого результата из дочерних компонентов [Child]
     */
    fun onMarkdownResult()

    /**
     * Обработка возвращаемого результата из дочерних компонентов [Child]
     * @param position позиция товара
     * @param positionHasBeenRemoved true, если позиция была удалена
     */
    fun onWriteOffResult(position: Long?, positionHasBeenRemoved: Boolean)

    /**
     * This is a separate entry point from the BackHandler that the interface inherits as a
     * BackHandlerOwner.
     */
    fun onBackClicked()

    /** Дочерние компоненты */
    sealed class Child {

        class MarkingCheck(val component: MarkingCheckRootComponent) : Child()

        // ExpirationDatesScanner and MarkingCheckScanner both wrap ScannerComponent. Code that
        // renders the screen must therefore branch on the Child subtype, not the component type,
        // to know which scanning mode is shown.
        class ExpirationDatesScanner(val component: ScannerComponent) : Child()

        class ExpirationDatesProductList(val component: ExpirationDateProductListComponent) : Child()

        class ExpirationDatesProductInfo(val component: ExpirationDateProductInfoComponent) : Child()

        class ExpirationDatesFilter(val component: ExpirationDateFilterComponent) : Child()

        class MovementList(val component: MovementListComponent) : Child()

        /** Сканнер в режиме проверки маркировки*/
        class MarkingCheckScanner(val component: ScannerComponent) : Child()
    }
}
