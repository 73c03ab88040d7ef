/*
 * Defines the MVI contract of a markdown screen: the state it exposes, the user and result intents
 * it accepts, and the routes it can request for navigation, with plain UiEffect as its effect
 * type. Implementations receive Intent values, publish State, and emit Route values that a
 * navigation host acts on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

/**
 * The deprecation message is empty, so callers get no hint about a replacement.
 */
@Deprecated("")
interface MarkdownMainComponent : ScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route> {

    /**
     * The defaults describe a fresh screen: the default filter, Init data, selection mode off and
     * no loading in progress.
     */
    data class State(
        val filter: UiMarkdownFilter = UiMarkdownFilter(),
        val markdownsInGKData: MarkdownsInGKData = MarkdownsInGKData.Init,
        val selectionMode: Boolean = false,
        val isLoading: Boolean = false,
    ): UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries a scanned barcode into the component.
         */
        data class ScanResult(val barcode: UiBarcode): Intent

        data object AddProduct: Intent

        data object DeleteClick: Intent

        data object CheckListClick: Intent

        data object FilterClick: Intent

        data object CloseClick: Intent

        /**
         * Filter item intents identify a category by its Int id.
         */
        data class  FilterItemClick(val categoryId: Int): Intent

        data class  FilterItemDeleteClick(val categoryId: Int): Intent

        data object FilterResetAll: Intent

        data class MarkdownInGKLongClick(val markdownId: Int): Intent

        data class MarkdownInGKClick(val markdownId: Int): Intent

        data class MarkdownInGKCheck(val markdownId: Int): Intent

        data class MarkdownInGKDeleteClick(val markdownId: Int): Intent

        data object MarkdownCreated : Intent

        data object MarkdownDeleted : Intent

        data class MarkdownInGKPhotoClick(val markdownId: Int) : Intent

        /**
         * Carries the card id and whether it is now revealed, so one intent covers both opening
         * and closing a card.
         */
        data class MarkdownInGKCardRevealed(val markdownId: Int, val revealed : Boolean) : Intent

        data object RetryLoadMarkdownsInGk : Intent

        /**
         * Unlike the per-category filter intents, this one carries a whole filter.
         */
        data class ApplyFilter(val filter: UiMarkdownFilter) : Intent
    }

    sealed interface Route : UiRoute {
        data object Scanner : Route

        data object Back : Route

        /**
         * Passes a filter to the filter screen.
         */
        data class Filter(val param: UiMarkdownFilter) : Route

        /**
         * This id is a String, while the markdown intents use Int ids.
         */
        data class MarkdownDetail(val id: String) : Route

        data class MarkdownDeleteScan(val data: MarkdownDeleteScanData) : Route
    }
}

private const val KEY_SCAN_HARDWARE = "scanHardware"
