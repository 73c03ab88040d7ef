/*
 * Drives a stack of screens for the acceptance flow with Decompose's StackNavigation, where each
 * stack entry is a serializable Config. Route callbacks from the print-reports and printer-list
 * components either push a printer-list entry, hand Back to onBackClicked, or pop two entries once
 * a result arrives.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.DefaultPrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.PrinterListScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent

@Deprecated(message = "")
class UnaMigrationDefaultAcceptanceRootComponent internal constructor(
    componentContext: ComponentContext,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * Every screen change in this class goes through this single stack, so the order of push and
     * pop calls decides what is shown.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * Choosing a printer pushes a PrinterList entry built from the route's printer type and list.
     */
    private fun getOnPrintReportsRoute(): (PrintReportsComponent.Route) -> Unit = { route ->
        when (route) {
            PrintReportsComponent.Route.Back -> onBackClicked()
            is PrintReportsComponent.Route.ChoicePrinter -> navigation.push(
                Config.PrinterList(
                    PrinterListScreenData(route.printerType, route.printerList)
                )
            )
            is PrintReportsComponent.Route.Result -> navigation.pop { _ ->
                navigation.pop()
            }
        }
    }

    /**
     * Builds the printer-list screen from its screen data and wires its routes back into the
     * shared navigation stack.
     */
    private fun printerListComponent(
        componentContext: ComponentContext,
        screenData: PrinterListScreenData
    ): PrinterListComponent = DefaultPrinterListComponent(
        componentContext,
        screenData
    ) { route ->
        when (route) {
            PrinterListComponent.Route.Back -> onBackClicked()
            is PrinterListComponent.Route.Result -> navigation.pop { _ ->
                navigation.pop()
            }
        }
    }

    // Entries of the navigation stack
    @Serializable
    private sealed interface Config {

        @Serializable
        data class Acceptance(val positionId: String) : Config

        @Serializable
        data class AlcoholAcceptance(val positionId: String, val arrivalId: Long) : Config

        @Serializable
        data class PrinterList(val screenData: PrinterListScreenData) : Config
    }
}
