/*
 * Declares the navigation host for the markdown screens. It exposes a Decompose child stack whose
 * entries are Child wrappers, each holding one screen's component, plus entry points to open
 * application creation and to go back. The interface extends KoinScopeComponent. The Content
 * extension renders whichever Child is on top of the stack. The callbacks PopStackLast,
 * ReplaceAllConfigurations, ScannedBarcodesUpdate and ScannerBackClicked are typed against
 * DefaultMarkdownIndigoComponent and its Config list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.MarkdownIndigoStateHistoryComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent

@Deprecated("")
interface MarkdownIndigoComponent : KoinScopeComponent {

    /**
     * The configuration type is star-projected, so callers can read only the Child instances and
     * never the configs behind them; observers see a new ChildStack after each navigation.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * The parameters are passed on as given to the creation screen's entry point.
     */
    fun onNavigateMarkdownIndigoCreateApplication(params: MarkdownIndigoApplicationCreationParameters)

    /**
     * ScannerBackClicked calls this, so the scanner's back action takes the same path as this one.
     */
    fun onBackClicked()


    /**
     * Sealed, so the when in Content must cover every variant. A new variant will not compile
     * until it gets a rendering branch there.
     */
    sealed interface Child {
        class MarkdownIndigoList(val component: MarkdownIndigoApplicationListComponent) : Child
        class ExpirationCalculator(val component: ExpirationCalculatorRootComponent) : Child

        class MarkdownIndigoCreateApplication(
            val component: MarkdownIndigoCreateApplicationComponent
        ) : Child

        class MarkdownIndigoEditApplication(
            val component: MarkdownIndigoEditApplicationComponent
        ) : Child

        class MarkdownIndigoStateHistory(val component: MarkdownIndigoStateHistoryComponent) : Child
        class MarkdownIndigoSchedule(val component: MarkdownIndigoScheduleComponent) : Child
        class MarkdownIndigoViewApplication(val component: MarkdownIndigoViewApplicationComponent) : Child
        class MarkdownIndigoFilters(val component: MarkdownIndigoFilterComponent) : Child
        class Scanner(val component: ScannerComponent) : Child
    }
}
