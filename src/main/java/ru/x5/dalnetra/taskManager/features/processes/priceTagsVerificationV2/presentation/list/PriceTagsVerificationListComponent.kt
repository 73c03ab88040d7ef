/*
 * Declares the MVI contract for a screen that lists price-tag verification documents. The State
 * holds the documents and a loading flag, Intents are the user's actions and Routes are where the
 * screen can navigate. A DocumentClick intent carries only a document number, while the
 * OpenDocument route also needs a creation time and a PLU count.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model.UiVerifyPriceDocument

interface PriceTagsVerificationListComponent :
    BaseScreenComponent<PriceTagsVerificationListComponent.Intent, PriceTagsVerificationListComponent.State, PriceTagsVerificationListComponent.Effect, PriceTagsVerificationListComponent.Route> {

    /**
     * Both defaults are set, so a State built with no arguments is an empty list that is not
     * loading.
     */
    data class State(
        val documents: List<UiVerifyPriceDocument> = listOf(),
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object CreateDocument : Intent
        /**
         * The document is named only by its number; the creation time and PLU count of the
         * matching OpenDocument route are not in the intent.
         */
        data class DocumentClick(val documentNumber: String) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object CreateDocument : Route
        data class OpenDocument(
            val documentNumber: String,
            val createdAt: LocalDateTime?,
            val pluCount: Int,
        ) : Route
    }

    sealed interface Effect : UiEffect

}
