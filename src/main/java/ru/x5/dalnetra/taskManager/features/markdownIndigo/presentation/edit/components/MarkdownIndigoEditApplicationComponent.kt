/*
 * Declares the contract for a screen that edits one application's product list: the state it
 * renders, the user intents it accepts and the routes it can ask navigation to take. Most intents
 * name the product row they change by a plu string, while Load starts from an application id.
 * Routes carry only the data the next screen needs. Effects use the shared UiEffect type and have
 * no screen-specific kinds.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.FooterData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

private const val KEY_SCAN_HARDWARE = "scanHardware"

@Deprecated("")
interface MarkdownIndigoEditApplicationComponent : ScreenMviComponent<MarkdownIndigoEditApplicationComponent.Intent, MarkdownIndigoEditApplicationComponent.State, UiEffect, MarkdownIndigoEditApplicationComponent.Route> {

    /**
     * creationDate, products and footerData default to null, so a state that has not been filled
     * yet can be told apart from an application with an empty product list.
     */
    data class State(
        val creationDate: String? = null,
        val products: List<UiApplicationProduct>? = null,
        val footerData: FooterData? = null,
        val isLoading: Boolean = false,
        val isDirector: Boolean = false,
        val steps: List<Step> = emptyList(),
        val isProductsChanged: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {

        class DeleteProduct(val plu: String) : Intent
        class ScannedBarcodeList(val barcodeList: List<UiBarcode>) : Intent
        /**
         * Price and percent travel in one intent and either may be null, so the screen can send
         * one value without the other.
         */
        class ChangeNewPriceAndMarkdownPercent(val plu: String, val newPrice: Float?, val markdownPercent: Float?) : Intent
        class ChangeMarkdownQuantity(val plu: String, val markdownQuantity: Float?) : Intent
        class ChangeComment(val plu: String, val comment: String?) : Intent
        /**
         * The date and nullable shelf life here have the same types as the second and third values
         * of Route.ShowExpirationDate.
         */
        class ExpirationDateSelected(val plu: String, val date: LocalDateTime, val shelfLife: ShelfLife?) : Intent
        class ExpirationDateClick(val plu: String) : Intent
        /**
         * Both the current comment type and its text are nullable, so a row with no comment yet
         * can still open the choice.
         */
        class CommentTypeClick(val plu: String, val commentType: CommentType?, val comment: String?) : Intent
        class Load(val applicationId: Int) : Intent

        /**
         * Intents with no parameters are data objects, which gives each a readable toString and
         * equality by type.
         */
        data object StepsClick : Intent
        data object Reject : Intent
        data object Approve : Intent
        data object Scan : Intent
        data object Save : Intent
        data object ShowDeleteDialog : Intent
        data object Delete : Intent
        data object Cancel : Intent
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * The Triple holds a String, a LocalDateTime and a nullable ShelfLife, in that order.
         */
        class ShowExpirationDate(val data: Triple<String, LocalDateTime, ShelfLife?>) : Route
        object Rejected : Route
        object Approved : Route
        object Scan : Route
        object Deleted : Route
        data object Back : Route
        /**
         * StateHistory takes an Int application id, the same type that Load receives.
         */
        class StateHistory(val applicationId: Int) : Route
    }
}
