/*
 * Shows a weekday schedule table for a screen, fed by a subscribed stream of schedule items while
 * a separate load call runs alongside it. On every lifecycle start it restarts the subscription
 * and then starts a load. Each emitted list is mapped into rows of five Monday-to-Friday cells and
 * written to state. The loading flag is raised around the load and is also cleared whenever items
 * arrive; the Back intent only routes back.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__before
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent.Effect
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent.Intent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent.Route
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.MarkdownIndigoScheduleComponent.State
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataCellItem
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataRowViewItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleWeekDay
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadScheduleUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnScheduleUseCase

@Deprecated("")
internal class DefaultMarkdownIndigoScheduleComponent(
    componentContext: ComponentContext,
    initialState: MarkdownIndigoScheduleComponent.State = MarkdownIndigoScheduleComponent.State(),
    onRoute: (MarkdownIndigoScheduleComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = initialState,
    onRoute = onRoute,
), MarkdownIndigoScheduleComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registers this component's lifecycle and concrete class with the telemetry recorder so
        // screen lifecycle traces are recorded.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val loadScheduleUseCase: LoadScheduleUseCase by inject()
    private val subscribeOnScheduleUseCase: SubscribeOnScheduleUseCase by inject()
    /**
     * Holds the running collection so a later start can cancel it; it stays null until the first
     * start.
     */
    private var subscribeJob: Job? = null

    init {
        // With isOneTime = false, handleLoad runs on every start, such as returning to the screen,
        // not just the first one.
        lifecycle.doOnStart(isOneTime = false) {
            handleLoad()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> handleBack()
        }
    }

    private fun handleBack() {
        route(Route.Back)
    }

    private fun handleLoad() {
        // Subscribing first means the collector is already running when the load begins.
        subscribeOnSchedule()
        loadSchedule()
    }

    private fun subscribeOnSchedule() {
        // Cancelling the previous job keeps repeated starts from leaving two collectors writing
        // the same state.
        subscribeJob?.cancel()
        subscribeJob = launch {
            subscribeOnScheduleUseCase().collect { updateItems(scheduleItems = it) }
        }
    }

    private fun loadSchedule() {
        launch {
            runCatching {
                withLoading { loadScheduleUseCase() }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // runCatching also catches cancellation. ensureActive rethrows when this coroutine
                // itself was cancelled, so a closed screen shows no snackbar. A
                // CancellationException raised while the coroutine is still active falls through
                // to the message.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                // The throwable's message may be null and is passed on as is.
                postMessage(SnackbarMessage(message = throwable.message))
            }
        }
    }

    private fun updateItems(scheduleItems: List<MarkdownScheduleItem>) {
        val items = createItems(scheduleItems = scheduleItems)
        // Clearing isLoading here hides the loading state as soon as data arrives, even if the
        // load is still running.
        updateState { it.copy(items = items, isLoading = false) }
    }

    private fun createItems(scheduleItems: List<MarkdownScheduleItem>): List<DataRowViewItem> {
        // An empty list yields no rows. With three items, indices 0 and 1 get a bottom separator
        // and index 2, the last index, does not.
        return scheduleItems.mapIndexed { index, item ->
            DataRowViewItem(
                message = "${item.code.orEmpty()} ${item.name.orEmpty()}",
                items = getScheduleRowItems(item = item),
                isVisibleBottomSeparator = index < scheduleItems.lastIndex,
                isVisibleCellSeparator = true,
            )
        }
    }

    private fun getScheduleRowItems(item: MarkdownScheduleItem): List<DataCellItem> {
        // runBlocking lets the suspending getString be called from this non-suspending mapping,
        // blocking the caller once per item.
        return runBlocking {
            val beforePrefix = getString(Res.string.features_markdown_indigo__before)
            // For each weekday only the first matching entry is used and later duplicates are
            // ignored. A missing day gives a cell with null text; entries for days other than
            // these five are never shown.
            val mondayText = item.weekDays
                .firstOrNull { it.weekDay == MarkdownScheduleWeekDay.MONDAY }
                ?.let { "$beforePrefix\n${it.time}" }
            val tuesdayText = item.weekDays
                .firstOrNull { it.weekDay == MarkdownScheduleWeekDay.TUESDAY }
                ?.let { "$beforePrefix\n${it.time}" }
            val wednesdayText = item.weekDays
                .firstOrNull { it.weekDay == MarkdownScheduleWeekDay.WEDNESDAY }
                ?.let { "$beforePrefix\n${it.time}" }
            val thursdayText = item.weekDays
                .firstOrNull { it.weekDay == MarkdownScheduleWeekDay.THURSDAY }
                ?.let { "$beforePrefix\n${it.time}" }
            val fridayText = item.weekDays
                .firstOrNull { it.weekDay == MarkdownScheduleWeekDay.FRIDAY }
                ?.let { "$beforePrefix\n${it.time}" }
            // Always exactly five cells, in Monday-to-Friday order, matching the table's columns.
            listOf(
                DataCellItem(text = mondayText),
                DataCellItem(text = tuesdayText),
                DataCellItem(text = wednesdayText),
                DataCellItem(text = thursdayText),
                DataCellItem(text = fridayText),
            )
        }
    }

    /**
     * Being inline lets the block call suspend functions from the calling coroutine. The finally
     * clause clears isLoading even when the block throws or is cancelled.
     */
    private inline fun <T> withLoading(block: () -> T): T {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
