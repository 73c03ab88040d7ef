/*
 * Declares the root navigation contract: an observable stack whose entries are Child wrappers,
 * each carrying one screen component, plus back handling inherited from BackHandlerOwner.
 */
package ru.x5.dalnetra.reporting.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent

/**
 * Содержит иерархию компонентов через ChildStack
 * Владеет обработкой системной кнопки "Назад"
 */

interface AnalyticsRootComponent : BackHandlerOwner {

    /**
     * The configuration type is a star projection, so consumers can only read child instances, not
     * stack configurations.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Sealed, so a when over Child is exhaustive, and adding a subclass forces each renderer to
     * handle it.
     */
    sealed class Child {

        class ReportingWidgets(
            val component: ReportingWidgetScreenComponent
        ) : Child()

        class WidgetDetails(
            val component: WidgetDetailsComponent
        ) : Child()
    }
}
