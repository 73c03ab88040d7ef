/*
 * Declares the MVI contract for the screen that builds a markdown application. State holds the
 * product rows, footer data and the loading and director flags. Intents carry user actions and
 * results into the component, and Routes name the navigation targets. ShowLoading, HideLoading and
 * DoOnStartCallback all work against this contract.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.FooterData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

private const val KEY_SCAN_HARDWARE = "scanHardware"

@Deprecated("")
interface MarkdownIndigoCreateApplicationComponent :
    ScreenMviComponent<
            MarkdownIndigoCreateApplicationComponent.Intent,
            MarkdownIndigoCreateApplicationComponent.State,
    UiEffect,
            MarkdownIndigoCreateApplicationComponent.Route
            > {

    // The defaults describe an empty, idle screen. Updates are made by copying the state, as
    // ShowLoading and HideLoading do.
    data class State(
        val products: List<UiApplicationProduct> = emptyList(),
        val footerData: FooterData? = null,
        val isLoading: Boolean = false,
        val isDirector: Boolean = false
    ) : UiState

    // Intents that edit a row carry its plu, which selects the product they apply to.
    sealed interface Intent : UiIntent {
        data object Create : Intent
        data object Scan : Intent
        data object Send : Intent
        /**
         * The parameters are nullable here, although DoOnStartCallback always passes a non-null
         * value.
         */
        data class Load(val creationParameters: MarkdownIndigoApplicationCreationParameters?) : Intent

        data class DeleteProduct(
            val plu: String
        ) : Intent

        /**
         * The comment text travels with its type, so both can change in a single intent.
         */
        data class ChangeCommentType(
            val plu: String,
            val commentType: CommentType?,
            val comment: String?
        ) : Intent

        data class ChangeComment(
            val plu: String,
            val comment: String?
        ) : Intent

        /**
         * The new price and the markdown percent arrive together, and either one may be null.
         */
        data class ChangeNewPriceAndMarkdownPercent(
            val plu: String,
            val newPrice: Float?,
            val markdownPercent: Float?
        ) : Intent

        data class ChangeMarkdownQuantity(
            val plu: String, val markdownQuantity: Float?
        ) : Intent

        /**
         * The selected date is paired with the shelf life, which may be absent.
         */
        data class ExpirationDateSelected(
            val plu: String,
            val date: LocalDateTime,
            val shelfLife: ShelfLife?
        ) : Intent

        /**
         * Carries the barcodes that a scan produced.
         */
        data class ScanResult(val barcodes: List<UiBarcode>) : Intent
        data object BackClick : Intent

        data class ExpirationDateClick(
            val plu: String
        ) : Intent
    }

    sealed interface Route : UiRoute {
        data object Scanner : Route
        data object ApplicationList : Route
        /**
         * Opens the calculator for the product given by plu, passing its optional shelf life.
         */
        data class ExpirationCalculator(
            val shelfLife: ShelfLife?,
            val plu: String,
        ) : Route

        data object Back : Route
    }
}
