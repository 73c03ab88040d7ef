/*
 * Routes between the markdown Indigo screens with one Decompose child stack: the application list,
 * create, edit, view, filters, schedule, state history, scanner and expiration calculator.
 * childFactory turns each Config entry into a child component, and each child reports routes
 * through a callback that this class maps to stack operations on a single StackNavigation. The
 * scanner, filter and expiration calculator screens return results by popping themselves first.
 * The pop callback then posts an intent to whichever list, create or edit component has become
 * active. Back presses pop one entry, and the outer onBack runs when pop reports that nothing
 * could be removed, or directly from the list's own Back route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.DefaultMarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.DefaultMarkdownIndigoFilterComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.DefaultMarkdownIndigoStateHistoryComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.MarkdownIndigoStateHistoryComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.DefaultMarkdownIndigoScheduleComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.DefaultMarkdownIndigoViewApplicationComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.DefaultExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.ApplicationFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.DefaultMarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.DefaultMarkdownIndigoCreateApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent

/**
 * Delegates ComponentContext to the given context, so childStack and the scope below share its
 * lifecycle, state keeper and back handling; onBack is how this feature hands control back to its
 * owner.
 */
class DefaultMarkdownIndigoComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : MarkdownIndigoComponent,
    ComponentContext by componentContext {

    /**
     * Created once when the component is built and exposed through the interface.
     */
    override val scope: Scope = createScope()

    /**
     * Every route in this class changes the stack only through this one navigation source, so the
     * stack and the active* lookups below always agree.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack starts with the list alone, and Config.serializer() lets Decompose save and
     * restore the entries, which is why every Config and its fields are serializable. With
     * handleBackButton = true the system back button pops the top entry while more than one entry
     * remains.
     */
    override val stack: Value<ChildStack<Config, MarkdownIndigoComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.MarkdownIndigoList,
        childFactory = { child, context ->
            when(child) {
                is Config.MarkdownIndigoCreateApplication -> MarkdownIndigoComponent.Child.MarkdownIndigoCreateApplication(
                    markdownIndigoCreateApplicationComponent(child, context)
                )

                is Config.MarkdownIndigoEditApplication -> MarkdownIndigoComponent.Child.MarkdownIndigoEditApplication(
                    markdownIndigoEditApplicationComponent(child, context)
                )

                is Config.MarkdownIndigoFilters -> MarkdownIndigoComponent.Child.MarkdownIndigoFilters(
                    markdownIndigoFiltersComponent(child, context)
                )

                is Config.MarkdownIndigoList -> MarkdownIndigoComponent.Child.MarkdownIndigoList(
                    markdownIndigoApplicationListComponent(context)
                )

                is Config.MarkdownIndigoSchedule -> MarkdownIndigoComponent.Child.MarkdownIndigoSchedule(
                    markdownIndigoScheduleComponent(context)
                )

                is Config.MarkdownIndigoStateHistory -> MarkdownIndigoComponent.Child.MarkdownIndigoStateHistory(
                    markdownIndigoStateHistoryComponent(child, context)
                )

                is Config.MarkdownIndigoViewApplication -> MarkdownIndigoComponent.Child.MarkdownIndigoViewApplication(
                    markdownIndigoViewApplicationComponent(child, context)
                )
                is Config.ExpirationCalculator -> MarkdownIndigoComponent.Child.ExpirationCalculator(
                    expirationCalculatorComponent(child, context)
                )

                is Config.Scanner -> MarkdownIndigoComponent.Child.Scanner(
                    scannerComponent(child, context)
                )
            }
        },
        handleBackButton = true,
    )

    /**
     * replaceAll discards the whole stack, so Create becomes the only entry. For example, stack
     * [List, Edit] becomes [Create], and a later back press from it cannot pop and exits the
     * feature through onBack.
     */
    override fun onNavigateMarkdownIndigoCreateApplication(
        params: MarkdownIndigoApplicationCreationParameters
    ) {
        navigation.replaceAll(
            Config.MarkdownIndigoCreateApplication(params = params)
        )
    }

    /**
     * pop reports isSuccess = false when the stack holds a single entry, so back from the root
     * screen leaves the feature instead of emptying the stack.
     */
    override fun onBackClicked() {
       navigation.pop { isSuccess ->
            if(!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * Back goes through onBackClicked, so it pops to the screen below or exits the feature when
     * Create is the only entry, as after onNavigateMarkdownIndigoCreateApplication.
     */
    private fun markdownIndigoCreateApplicationComponent(
        config: Config.MarkdownIndigoCreateApplication,
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoCreateApplicationComponent {
        return DefaultMarkdownIndigoCreateApplicationComponent(
            params = config.params,
            componentContext = componentContext,
        ) { route ->
            when(route) {
                is MarkdownIndigoCreateApplicationComponent.Route.Back -> {
                    onBackClicked()
                }
                is MarkdownIndigoCreateApplicationComponent.Route.Scanner -> {
                    // Scanner settings are read each time this route fires, blocking until they
                    // are available.
                    navigation.pushNew(Config.Scanner(markdownIndigoScannerSettings()))
                }
                is MarkdownIndigoCreateApplicationComponent.Route.ExpirationCalculator -> {
                    // No current date is passed here, so currentExpirationDate keeps its null
                    // default, unlike the edit route.
                    navigation.pushNew(Config.ExpirationCalculator(route.shelfLife, route.plu))
                }
                is MarkdownIndigoCreateApplicationComponent.Route.ApplicationList -> {
                    // replaceAll leaves a single list entry in place of the create entry, so back
                    // from that list never reopens the create form.
                    navigation.replaceAll(Config.MarkdownIndigoList)
                }
            }
        }
    }

    /**
     * Back, Deleted, Approved and Rejected all end the same way, with a single pop; the screen
     * below receives no intent from these outcomes here.
     */
    private fun markdownIndigoEditApplicationComponent(
        config: Config.MarkdownIndigoEditApplication,
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoEditApplicationComponent {
        return DefaultMarkdownIndigoEditApplicationComponent(
            applicationId = config.applicationId,
            componentContext = componentContext,
        ) { route ->
            when(route) {
                is MarkdownIndigoEditApplicationComponent.Route.Back -> {
                    onBackClicked()
                }
                is MarkdownIndigoEditApplicationComponent.Route.Deleted -> {
                    onBackClicked()
                }
                is MarkdownIndigoEditApplicationComponent.Route.Approved -> {
                    onBackClicked()
                }
                is MarkdownIndigoEditApplicationComponent.Route.Rejected -> {
                    onBackClicked()
                }
                is MarkdownIndigoEditApplicationComponent.Route.Scan -> {
                    // Scan results come back through scannerComponent, which posts them to this
                    // edit component once the scanner is popped.
                    navigation.pushNew(Config.Scanner(markdownIndigoScannerSettings()))
                }
                is MarkdownIndigoEditApplicationComponent.Route.StateHistory -> {
                    navigation.pushNew(Config.MarkdownIndigoStateHistory(route.applicationId))
                }
                is MarkdownIndigoEditApplicationComponent.Route.ShowExpirationDate -> {
                    // The destructuring is positional, taking the first three components of
                    // route.data in the order plu, expiration date, shelf life, so changing the
                    // field order of that data class changes what lands in each name.
                    val (plu, expirationDate, shelfLife) = route.data
                    // Unlike the create route, the existing expiration date is carried in the
                    // config.
                    navigation.pushNew(
                        Config.ExpirationCalculator(shelfLife, plu, expirationDate))
                }
            }
        }
    }

    /**
     * Back from the list calls onBack directly rather than popping, so it always leaves the
     * feature regardless of how deep the stack is.
     */
    private fun markdownIndigoApplicationListComponent(
        componentContext: ComponentContext
    ): MarkdownIndigoApplicationListComponent {
        return DefaultMarkdownIndigoApplicationListComponent(
            componentContext = componentContext
        ) { route ->
            when(route) {
                is MarkdownIndigoApplicationListComponent.Route.Back -> {
                    onBack()
                }
                is MarkdownIndigoApplicationListComponent.Route.CreateApplication -> {
                    // pushNew adds the entry only when it is not equal to the current top, so a
                    // repeated tap cannot stack two identical create screens.
                    navigation.pushNew(Config.MarkdownIndigoCreateApplication(route.parameters))
                }
                is MarkdownIndigoApplicationListComponent.Route.EditApplication -> {
                    navigation.pushNew(Config.MarkdownIndigoEditApplication(route.applicationId))
                }
                is MarkdownIndigoApplicationListComponent.Route.OpenFilters -> {
                    // The list's current filters are passed along so the filter screen opens with
                    // them preselected.
                    navigation.pushNew(Config.MarkdownIndigoFilters(route.filters))
                }
                is MarkdownIndigoApplicationListComponent.Route.Schedule -> {
                    navigation.pushNew(Config.MarkdownIndigoSchedule)
                }
                is MarkdownIndigoApplicationListComponent.Route.ViewApplication -> {
                    navigation.pushNew(Config.MarkdownIndigoViewApplication(applicationId = route.applicationId))
                }
                is MarkdownIndigoApplicationListComponent.Route.Scanner -> {
                    navigation.pushNew(Config.Scanner(markdownIndigoScannerSettings()))
                }
            }
        }
    }

    private fun markdownIndigoFiltersComponent(
        config: Config.MarkdownIndigoFilters,
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoFilterComponent {
        // The filter screen is given initialFilters from its config, so a restored stack reopens
        // it with the same selection.
        return DefaultMarkdownIndigoFilterComponent(
            componentContext = componentContext,
            initialFilters = config.filters,
        ) { route ->
            when(route) {
                is MarkdownIndigoFilterComponent.Route.Result -> {
                    // The pop has to finish first, because only then is the list the active child
                    // and able to receive the result. If something other than the list is under
                    // the filters, the lookup returns null and the selection is dropped.
                    navigation.pop {
                        // Only the states and creationDate of the chosen filters are forwarded to
                        // the list.
                        activeApplicationListComponent()?.postIntent(
                            MarkdownIndigoApplicationListComponent.Intent.FiltersSelected(route.filters.states, route.filters.creationDate)
                        )
                    }
                }
            }
        }
    }

    private fun markdownIndigoStateHistoryComponent(
        config: Config.MarkdownIndigoStateHistory,
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoStateHistoryComponent {
        // State history is reached from both the edit and view screens, and its Back returns to
        // whichever of them pushed it.
        return DefaultMarkdownIndigoStateHistoryComponent(
            componentContext = componentContext,
            applicationId = config.applicationId,
        ) { route ->
            when(route) {
                is MarkdownIndigoStateHistoryComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    }

    private fun markdownIndigoViewApplicationComponent(
        config: Config.MarkdownIndigoViewApplication,
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoViewApplicationComponent {
        // The view screen only offers back and state history, while editing, scanning and
        // expiration dates go through the edit component.
        return DefaultMarkdownIndigoViewApplicationComponent(
            componentContext = componentContext,
            applicationId = config.applicationId,
        ) { route ->
            when(route) {
                is MarkdownIndigoViewApplicationComponent.Route.Back -> {
                    onBackClicked()
                }
                is MarkdownIndigoViewApplicationComponent.Route.StateHistory -> {
                    navigation.pushNew(Config.MarkdownIndigoStateHistory(route.applicationId))
                }
            }
        }
    }

    private fun markdownIndigoScheduleComponent(
        componentContext: ComponentContext
    ): DefaultMarkdownIndigoScheduleComponent {
        // The schedule takes no parameters, and its Config is a data object, so pushNew never
        // stacks two schedule screens on top of each other.
        return DefaultMarkdownIndigoScheduleComponent(
            componentContext = componentContext,
        ) { route ->
            when(route) {
                is MarkdownIndigoScheduleComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    }

    private fun scannerComponent(
        config: Config.Scanner,
        componentContext: ComponentContext
    ): ScannerComponent {
        // Back uses the shared pop-or-exit rule. The result lambda pops the scanner and then
        // offers the codes to the list, create and edit components in turn. Since the active child
        // has one type, at most one of the three calls receives them. For example, [List, Edit,
        // Scanner] pops to Edit, so only the edit component gets ScannedBarcodeList.
        return DefaultScannerComponent(
            componentContext,
            ::onBackClicked,
            settings = config.params,
        ) { codes ->
            navigation.pop {
                activeApplicationListComponent()?.postIntent(MarkdownIndigoApplicationListComponent.Intent.ScannedBarcodeList(codes))
                activeApplicationCreateComponent()?.postIntent(MarkdownIndigoCreateApplicationComponent.Intent.ScanResult(codes))
                activeEditApplicationComponent()?.postIntent(MarkdownIndigoEditApplicationComponent.Intent.ScannedBarcodeList(codes))
            }
        }
    }

    /**
     * runBlocking holds the calling thread, which is the one handling the route, until the
     * settings are produced.
     */
    private fun markdownIndigoScannerSettings(): ScannerSettings {
        return runBlocking {
            // The fully qualified name selects the top-level function of this package. An
            // unqualified call would resolve to this private member and recurse into itself.
            ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.markdownIndigoScannerSettings()
        }
    }

    private fun expirationCalculatorComponent(
        config: Config.ExpirationCalculator,
        componentContext: ComponentContext
    ): ExpirationCalculatorRootComponent {
        // isFromIndigo is fixed to true for every calculator opened from here, and only the shelf
        // life from the config is handed to the calculator.
        return DefaultExpirationCalculatorRootComponent(
            componentContext,
            ::onBackClicked,
            isFromIndigo = true,
            shelfLife = config.shelfLife,
            onBackWithResult = { shelfLife: ShelfLife?, localDateTime: LocalDateTime ->
                navigation.pop {
                    // Only one of these two lookups can be non-null at a time; if the calculator
                    // sat above any other screen, the chosen date is discarded.
                    activeApplicationCreateComponent()?.postIntent(
                        MarkdownIndigoCreateApplicationComponent.Intent.ExpirationDateSelected(config.plu, localDateTime, shelfLife)
                    )
                    activeEditApplicationComponent()?.postIntent(
                        MarkdownIndigoEditApplicationComponent.Intent.ExpirationDateSelected(config.plu, localDateTime, shelfLife)
                    )
                }
            }
        )
    }

    /**
     * The configs identify stack entries and are saved with the stack. Their data class and data
     * object equality is what pushNew compares against the current top.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object MarkdownIndigoList : Config

        @Serializable
        data object MarkdownIndigoSchedule : Config

        @Serializable
        data class MarkdownIndigoEditApplication(
            val applicationId: Int,
        ) : Config

        @Serializable
        data class MarkdownIndigoViewApplication(
            val applicationId: Int,
        ) : Config

        /**
         * The creation parameters travel inside the config, so they must stay serializable for the
         * stack to be saved and restored.
         */
        @Serializable
        data class MarkdownIndigoCreateApplication(
            val params: MarkdownIndigoApplicationCreationParameters,
        ) : Config

        @Serializable
        data class MarkdownIndigoStateHistory(
            val applicationId: Int,
        ) : Config

        @Serializable
        data class MarkdownIndigoFilters(
            val filters: ApplicationFilters,
        ) : Config

        /**
         * Scanner settings are stored in the config itself, so a restored scanner reopens with the
         * settings it was first given.
         */
        @Serializable
        data class Scanner(
            val params: ScannerSettings
        ) : Config

        /**
         * shelfLife may be null, and currentExpirationDate is set only by the edit route; the
         * create route leaves it null.
         */
        @Serializable
        data class ExpirationCalculator(
            val shelfLife: ShelfLife?,
            val plu: String,
            val currentExpirationDate: LocalDateTime? = null
        ) : Config
    }

    /**
     * These lookups return the typed component only when the active child is of that exact kind,
     * and null otherwise. That null makes the result hand-offs after a pop reach only the intended
     * screen.
     */
    internal fun activeEditApplicationComponent(): MarkdownIndigoEditApplicationComponent? {
        return (stack.active.instance as? MarkdownIndigoComponent.Child.MarkdownIndigoEditApplication)?.component
    }

    /**
     * Used after the filter and scanner screens pop, to hand their results to the list when it is
     * on top.
     */
    internal fun activeApplicationListComponent(): MarkdownIndigoApplicationListComponent? {
        return (stack.active.instance as? MarkdownIndigoComponent.Child.MarkdownIndigoList)?.component
    }

    /**
     * Used after the scanner and calculator pops, so scan codes and chosen dates reach the create
     * form only when it is the active screen.
     */
    internal fun activeApplicationCreateComponent(): MarkdownIndigoCreateApplicationComponent? {
        return (stack.active.instance as? MarkdownIndigoComponent.Child.MarkdownIndigoCreateApplication)?.component
    }

    private fun activeFilterComponent(): MarkdownIndigoFilterComponent? {
        return (stack.active.instance as? MarkdownIndigoComponent.Child.MarkdownIndigoFilters)?.component
    }
}
