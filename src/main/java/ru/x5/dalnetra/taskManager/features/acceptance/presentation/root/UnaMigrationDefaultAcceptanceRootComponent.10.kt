/*
 * Acceptance root component whose lifecycle and other context come from the given ComponentContext
 * by delegation; it declares four private serializable screen configurations.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.PrinterListScreenData

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    @Serializable
    private sealed interface Config {

        @Serializable
        data class PrinterList(val screenData: PrinterListScreenData) : Config

        /**
         * Plain class, not data class, so two instances with equal ids are not equal.
         */
        @Serializable
        class PalletsOverview(val arrivalId: Long) : Config

        @Serializable
        class PalletsDetails(val palletId: Long) : Config

        @Serializable
        data class PrintReports(val incomingId: Long) : Config
    }
}
