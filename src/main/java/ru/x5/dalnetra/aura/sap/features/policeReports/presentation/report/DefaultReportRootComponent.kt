/*
 * Runs the police-report flow as a Decompose child stack that starts on the details screen of the
 * given report. Each child gets a route callback, and this class turns those routes into pushes
 * and pops on one shared navigation, or passes them up through onRoute. Configurations are
 * serializable so the stack can be saved and restored. Every explicit back path ends in a pop, and
 * the flow is left only when nothing remains to pop.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.DefaultInventoriesComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.InventoriesComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.DefaultReportDetailsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.DefaultPrintIncidentDocumentsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsParams
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent

/**
 * The parent receives Route.Back through onRoute when the flow should close, either from the
 * details screen or from a back press on the last entry.
 */
class DefaultReportRootComponent(
    componentContext: ComponentContext,
    reportId: String,
    private val onRoute: (ReportRootComponent.Route) -> Unit,
) : ReportRootComponent,
    KoinComponent,
    ComponentContext by componentContext {

    /**
     * Every child callback changes the stack only through this one navigation object, so all
     * screens edit the same history.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The first entry is always ReportDetails for the constructor's reportId. With
     * handleBackButton set, system back pops entries above that first one without calling
     * onBackClicked.
     */
    override val stack: Value<ChildStack<*, ReportRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ReportDetails(reportId),
        handleBackButton = true,
        childFactory = ::createChild,
    )

    override fun onBackClicked() {
        // With stack [ReportDetails, Inventory] the pop succeeds and the details screen returns.
        // With only [ReportDetails] left, nothing is popped, isPopped is false and the parent is
        // told to go back.
        navigation.pop(
            onComplete = { isPopped ->
                // Nothing left to pop inside this stack, so leave the report flow
                if (!isPopped) {
                    onRoute(ReportRootComponent.Route.Back())
                }
            }
        )
    }

    /**
     * childStack calls this for each configuration it needs to build, and the when must cover
     * every Config subtype.
     */
    internal fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): ReportRootComponent.Child = when (config) {
        is Config.ReportDetails -> ReportRootComponent.Child.ReportDetails(
            component = reportDetailsComponent(componentContext, config.reportId)
        )

        is Config.Inventory -> ReportRootComponent.Child.Inventories(
            component = inventoryComponent(componentContext, config.incidentId)
        )

        is Config.PrintIncidentDocuments -> ReportRootComponent.Child.PrintIncidentDocuments(
            component = printIncidentDocumentsComponent(componentContext, config.params)
        )

        is Config.PdfViewer -> ReportRootComponent.Child.PdfViewer(
            component = pdfViewerComponent(componentContext, config.uri, config.title)
        )
    }

    /**
     * From details, Inventories and Print add a screen on top, while Back leaves the flow at once
     * and hands the route's snackbarProperties up to the parent.
     */
    private fun reportDetailsComponent(
        componentContext: ComponentContext,
        reportId: String
    ) = DefaultReportDetailsComponent(
        componentContext = componentContext,
        reportId = reportId,
        onRoute = { route ->
            when (route) {
                // The report id of this details screen is passed on as the incidentId of the
                // inventory screen.
                ReportDetailsComponent.Route.Inventories -> navigation.push(
                    Config.Inventory(
                        incidentId = reportId
                    )
                )

                is ReportDetailsComponent.Route.Print -> navigation.push(
                    Config.PrintIncidentDocuments(
                        params = route.params
                    )
                )

                is ReportDetailsComponent.Route.Back -> onRoute(
                    ReportRootComponent.Route.Back(
                        snackbarProperties = route.snackbarProperties
                    )
                )
            }
        },
    )

    private fun inventoryComponent(
        componentContext: ComponentContext,
        incidentId: String,
    ) = DefaultInventoriesComponent(
        componentContext = componentContext,
        incidentId = incidentId,
        onRoute = { route ->
            when (route) {
                // Going back from inventories reuses onBackClicked, so it pops to the details
                // screen below.
                InventoriesComponent.Route.Back -> onBackClicked()
            }
        }
    )

    private fun printIncidentDocumentsComponent(
        componentContext: ComponentContext,
        params: PrintIncidentDocumentsParams
    ) = DefaultPrintIncidentDocumentsComponent(
        componentContext = componentContext,
        params = params,
        onRoute = { route ->
            when (route) {
                is PrintIncidentDocumentsComponent.Route.Back -> {
                    // The lookup runs in the pop's completion, after the stack has changed. If
                    // there are no properties, or the new active child is not ReportDetails, no
                    // snackbar is shown.
                    navigation.pop {
                        // Show the snackbar on the details screen that is active after the pop
                        route.snackbarProperties?.let { properties ->
                            (stack.value.active.instance as? ReportRootComponent.Child.ReportDetails)
                                ?.component
                                ?.showSnackbar(properties)
                        }
                    }
                }

                is PrintIncidentDocumentsComponent.Route.OpenDocument -> {
                    // pushNew adds the viewer only when it is not equal to the active
                    // configuration. Because PdfViewer is a data class, opening the same uri and
                    // title twice in a row does not stack two viewers.
                    navigation.pushNew(
                        Config.PdfViewer(
                            uri = route.uri,
                            title = route.title,
                        )
                    )
                }
            }
        }
    )

    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String
    ) = DefaultPdfViewerComponent(
        componentContext = componentContext,
        uri = uri,
        title = title,
        onRoute = { route ->
            when (route) {
                // This pops back to the print screen, or leaves the flow if the viewer were
                // somehow the only entry.
                PdfViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    )

    /**
     * ReportDetails and Inventory compare by identity, while the two data classes compare by
     * value.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        class ReportDetails(val reportId: String) : Config

        @Serializable
        class Inventory(val incidentId: String) : Config

        // Because params is stored in a serializable config, PrintIncidentDocumentsParams must
        // itself be serializable for the stack to be saved.
        @Serializable
        data class PrintIncidentDocuments(val params: PrintIncidentDocumentsParams) : Config

        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config
    }

}
