/*
 * Hosts a Decompose child stack for the police report screens: the list of all reports, the
 * archive list and a single report. The stack starts from the route passed in. Each child gets an
 * onRoute callback that pushes or pops configurations on one shared StackNavigation. Popping past
 * the bottom of the stack hands control to the parent's onBack. When a report screen goes back,
 * the list it reveals reloads its data and may show a snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.AllReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.ArchiveReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.DefaultAllReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.DefaultArchiveReportsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.DefaultReportRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.ReportRootComponent

internal class DefaultPoliceReportsRootComponent(
    componentContext: ComponentContext,
    route: PoliceReportsRoute = PoliceReportsRoute.AllReports,
    private val onBack: () -> Unit,
) : PoliceReportsRootComponent, KoinComponent, ComponentContext by componentContext {

    /**
     * This is the only source of stack changes, and every child callback pushes or pops through
     * it, so the order of its configurations is the screen history.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Configurations go through Config.serializer() so the stack can be saved and restored. With
     * handleBackButton on, a system back press pops a child before the parent gets it.
     */
    override val stack: Value<ChildStack<*, PoliceReportsRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = when (route) {
                // AllReports and ArchiveReports are plain classes, not data classes, so each new
                // instance is unequal to any other.
                PoliceReportsRoute.AllReports -> Config.AllReports()
                PoliceReportsRoute.ArchiveReports -> Config.ArchiveReports()
                is PoliceReportsRoute.ReportDetails -> Config.Report(route.reportId)
            },
            handleBackButton = true,
            childFactory = ::createChild,
        )

    /**
     * pop reports false when only one configuration is left, for example when the flow starts at
     * AllReports with nothing pushed, and then the parent's onBack closes the whole flow.
     */
    override fun onBackClicked() {
        navigation.pop { isPopped -> if (!isPopped) onBack() }
    }

    /**
     * Decompose calls this with a context for each child whenever a configuration enters the stack
     * or is restored.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): PoliceReportsRootComponent.Child {
        return when (config) {
            is Config.Report -> PoliceReportsRootComponent.Child.Report(
                component = reportComponent(componentContext, config),
            )

            is Config.AllReports,
            -> PoliceReportsRootComponent.Child.AllReports(
                component = allReportsComponent(componentContext),
            )

            is Config.ArchiveReports -> PoliceReportsRootComponent.Child.ArchiveReports(
                component = archiveReportsComponent(componentContext),
            )
        }
    }

    private fun reportComponent(
        componentContext: ComponentContext,
        config: Config.Report,
    ): ReportRootComponent {
        return DefaultReportRootComponent(
            componentContext = componentContext,
            reportId = config.reportId,
            onRoute = { route ->
                when (route) {
                    is ReportRootComponent.Route.Back -> navigation.pop { isPopped ->
                        if (!isPopped) {
                            onBack()
                        } else {
                            // Once a pop succeeds, stack.value already holds the revealed child.
                            // For a stack of AllReports then Report, popping reveals AllReports,
                            // which reloads and shows a snackbar if snackbarProperties is not
                            // null.
                            when (val revealed = stack.value.active.instance) {
                                is PoliceReportsRootComponent.Child.AllReports -> {
                                    revealed.component.refreshData()
                                    // The cast throws ClassCastException unless the list component
                                    // is also a BaseScreenComponent, which is where showSnackbar
                                    // lives.
                                    route.snackbarProperties?.let { props ->
                                        (revealed.component as BaseScreenComponent<*, *, *, *>).showSnackbar(props)
                                    }
                                }

                                is PoliceReportsRootComponent.Child.ArchiveReports -> {
                                    revealed.component.refreshData()
                                    route.snackbarProperties?.let { props ->
                                        (revealed.component as BaseScreenComponent<*, *, *, *>).showSnackbar(props)
                                    }
                                }

                                is PoliceReportsRootComponent.Child.Report -> Unit
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Back is routed through onBackClicked, so it tries to pop a screen first and leaves the flow
     * only when none is left below.
     */
    private fun allReportsComponent(
        componentContext: ComponentContext,
    ): AllReportsComponent {
        return DefaultAllReportsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is AllReportsComponent.Route.Report -> navigation.push(
                        configuration = Config.Report(route.id),
                    )

                    AllReportsComponent.Route.Back -> onBackClicked()
                    AllReportsComponent.Route.Archive -> navigation.push(Config.ArchiveReports())
                }
            },
        )
    }

    /**
     * The archive can open a report on top of itself. Going back from that report reveals the
     * archive, so the archive is the list that reloads.
     */
    private fun archiveReportsComponent(
        componentContext: ComponentContext,
    ): ArchiveReportsComponent {
        return DefaultArchiveReportsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    ArchiveReportsComponent.Route.Back -> onBackClicked()
                    is ArchiveReportsComponent.Route.Report -> navigation.push(
                        configuration = Config.Report(route.id),
                    )
                }
            },
        )
    }

    /**
     * These are the saved keys of the stack, and only Report carries data: its reportId is all
     * that is needed to rebuild the report screen after a restore.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        class AllReports : Config

        @Serializable
        class ArchiveReports : Config

        @Serializable
        class Report(val reportId: String) : Config
    }
}
