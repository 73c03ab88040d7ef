/*
 * Declares the contract of a paged screen component that takes Intent values, keeps a State with
 * only a loading flag, and sends Route values out for navigation. Its pages are Child entries, and
 * each one wraps a quality list component. A separate slot holds an invoice list bottom sheet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.InvoiceListComponent

@Deprecated("")
interface ActDisagreementSectionPagerComponent : ScreenMviComponent<ActDisagreementSectionPagerComponent.Intent, ActDisagreementSectionPagerComponent.State, UiEffect,
    ActDisagreementSectionPagerComponent.Route> {

    /**
     * The pager reads these pages, and pageContent renders each Child.
     */
    val pages: Value<ChildPages<*, Child>>

    /**
     * The slot holds an invoice list component only while the bottom sheet is shown; otherwise it
     * is empty.
     */
    val invoiceListSlot: Value<ChildSlot<*, InvoiceListComponent>>

    sealed class Child {
        // This is the only variant, so a when over Child needs just one branch. Adding a variant
        // forces a new branch wherever Child is matched.
        class List(val component: ActDisagreementQualityListComponent) : Child()
    }

    data class State(
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        object Load : Intent

        /**
         * The index is a position in pages.
         */
        data class PageSelect(val index: Int) : Intent

        data object Back : Intent

        object CreateAct: Intent

        data class CreateNewAct(val invoiceId: Long, val positionType: ActPositionType) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * This is a plain class rather than a data class, so two instances with the same ids are
         * not equal.
         */
        class OpenNewAct(val actId: Long, val invoiceId: Long): Route

        data class Details(val actId: Long): Route

        data class DetailsEdit(val actId: Long, val invoiceId: Long): Route
    }

}
