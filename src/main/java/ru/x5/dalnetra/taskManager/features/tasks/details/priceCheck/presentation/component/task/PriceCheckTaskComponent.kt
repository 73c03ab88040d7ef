/*
 * Declares the MVI contract of the price-check task screen: the screen takes Intent values,
 * exposes one State at a time and leaves through Route values, while Effect has no variants. State
 * moves between Loading, Error and Content, and only Content carries the item list with its
 * filter, progress, checkbox selection and print-queue count. The Scanner and Reassign routes hold
 * lambdas that the opened screen can invoke to report back. Header display is delegated to
 * taskInfoComponent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckLoadErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScanResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckItem

/**
 * The four type arguments bind BaseScreenComponent to the nested types below, so the compiler
 * checks this screen's intents, states, effects and routes.
 */
interface PriceCheckTaskComponent : BaseScreenComponent<
    PriceCheckTaskComponent.Intent,
    PriceCheckTaskComponent.State,
    PriceCheckTaskComponent.Effect,
    PriceCheckTaskComponent.Route> {

    /** Компонент шапки задачи. */
    val taskInfoComponent: TaskInfoComponent

    sealed interface State : UiState {
        data object Loading : State
        /**
         * With no reason given, the error falls back to GENERIC.
         */
        data class Error(val reason: PriceCheckLoadErrorReason = PriceCheckLoadErrorReason.GENERIC) : State
        /**
         * progress is the only field without a default, so Content cannot be built without it.
         */
        data class Content(
            val items: List<UiPriceCheckItem> = emptyList(),
            val filter: PriceCheckFilter = PriceCheckFilter.ALL,
            val progress: PriceCheckProgress,
            val isArchived: Boolean = false,
            val hasInstruction: Boolean = false,
            val isSubmitting: Boolean = false,
            /** true — вся страница заблокирована лоадером поверх контента. */
            val fullScreenLoader: Boolean = false,
            val highlightedItemId: String? = null,
            /** Позиции, отмеченные чекбоксом. */
            val selectedItemIds: Set<String> = emptySet(),
            val printQueueCount: Int = 0,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object Retry : Intent
        data object InstructionClicked : Intent
        data class PhotoClicked(val itemId: String) : Intent
        data class NoProductClicked(val itemId: String) : Intent
        data class FilterSelected(val filter: PriceCheckFilter) : Intent
        /**
         * Selection in Content is a Set of ids, so one item can never be counted twice.
         */
        data class ItemCheckToggled(val itemId: String) : Intent
        /**
         * The result has the same type that Route.Scanner.onApplied receives.
         */
        data class ScanApplied(val result: PriceCheckScanResult) : Intent

        data object QueueSelectionCancelled : Intent

        data object PrintQueueClicked : Intent

        data object QueueSelectionClicked : Intent

        /** Отметить или снять все [eligibleItemIds] разом, в зависимости от [select]. */
        data class SelectAllToggled(val eligibleItemIds: Set<String>, val select: Boolean) : Intent

        data object Reassigned : Intent
        data object ScannerClicked : Intent

        /**
         * Printed and deleted ids arrive as two separate lists.
         */
        data class PriceTagsPrinted(val printedIds: List<String>, val deletedIds: List<String>) : Intent
        data object BackClicked : Intent
    }

    /**
     * Effect is sealed with no subtypes, so no effect value can be created.
     */
    sealed interface Effect : UiEffect {
        // No effects yet
    }

    sealed interface Route : UiRoute {
        data class Instruction(val text: String) : Route
        data class Photo(val url: String) : Route
        /**
         * The route carries the whole task together with a callback that receives the scan result.
         */
        data class Scanner(
            val task: PriceCheckTask,
            val onApplied: (PriceCheckScanResult) -> Unit,
        ) : Route
        /**
         * assigneeId is nullable, so the route can be built with no assignee, and onResult passes
         * no data back.
         */
        data class Reassign(
            val taskId: String,
            val assigneeId: Long?,
            val onResult: () -> Unit,
        ) : Route
        /** Экран «Очередь печати». */
        data class PrintQueue(val route: PlatformRoute.PriceTagsV2) : Route
        /**
         * Back carries no data.
         */
        data object Back : Route
    }
}
