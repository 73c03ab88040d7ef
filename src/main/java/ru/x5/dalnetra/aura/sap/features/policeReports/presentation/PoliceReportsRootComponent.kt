/*
 * Contract for the root of the police reports flow. It is a back-aware component that exposes an
 * observable stack of child screens and a back action.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.AllReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.ArchiveReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportRootComponent

interface PoliceReportsRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so renderers can branch over all three screens. Each subclass carries only the
     * component that draws that screen.
     */
    sealed class Child {
        class AllReports(val component: AllReportsComponent) : Child()
        class ArchiveReports(val component: ArchiveReportsComponent) : Child()
        class Report(val component: ReportRootComponent) : Child()
    }
}
