/*
 * Declares the contract of a screen that lists processes in primary and other groups, in MVI form:
 * the screen sends Intent values in, observes one State, and receives Effect and Route values as
 * outputs. The state starts as Loading and can become Data, which carries an edit-mode flag for
 * reordering and favorites, or Error, which carries optional texts. Destinations are split between
 * Route and Effect, and a few names appear in both.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The four nested hierarchies are the type arguments to ScreenMviComponent, so each intent, state,
 * effect and route of this screen is a member of a sealed type, and when expressions over them can
 * be exhaustive.
 */
interface UnaMigrationAllProcessesComponent :
    ScreenMviComponent<UnaMigrationAllProcessesComponent.Intent, UnaMigrationAllProcessesComponent.State, UnaMigrationAllProcessesComponent.Effect, UnaMigrationAllProcessesComponent.Route> {

    sealed interface Intent : UiIntent {

        data object Init : Intent

        data object RetryClick : Intent

        data object BackClick : Intent

        data object EditModeClick : Intent

        /**
         * A reorder is given by process ids, not list positions; as a plain class, two instances
         * with the same ids are not equal.
         */
        class ProcessReorder(val fromProcessId: Int, val toProcessId: Int) : Intent

        class AddProcessToFavoriteClick(val processId: Int) : Intent

        class RemoveProcessFromFavoriteClick(val processId: Int) : Intent

        data object ApplyClick : Intent

        data object AcceptanceClick : Intent

        class ProcessClick(val processType: UnaMigrationUiProcessType) : Intent
    }

    /**
     * processesState and isLoading are independent, so isLoading can be true while processesState
     * holds Data or Error.
     */
    data class State(
        val processesState: ProcessesState = ProcessesState.Loading,
        val isLoading: Boolean = false,
    ) : UiState {

        sealed interface ProcessesState {

            data object Loading : ProcessesState

            /**
             * isEditMode lives inside Data, so edit mode exists only while processes are loaded,
             * and leaving Data drops the flag.
             */
            data class Data(
                val primaryProcesses: List<UnaMigrationUiProcess> = emptyList(),
                val otherProcesses: List<UnaMigrationUiProcess> = emptyList(),
                val isEditMode: Boolean = false,
            ) : ProcessesState

            /**
             * Every field is nullable and defaults to null, so Error() with no arguments is valid,
             * and the view must handle a missing title, description or id.
             */
            data class Error(
                val title: String? = null,
                val description: String? = null,
                val id: String? = null,
            ) : ProcessesState
        }
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        data object PostProducts : Route

        data object BasketProducts : Route

        data object PriceTagsVerification : Route

        data object PromoCalendar : Route

        data object Manufacture : Route

        data object SealControl : Route

        data object ActsDisagreements : Route

        data object CheckExpirationDates : Route

        data object Acceptance : Route

        data object Markdown : Route

        /**
         * This route and Effect.MarkdownIndigo are separate types in different hierarchies despite
         * the shared name.
         */
        data object MarkdownIndigo : Route

        data object MarkingCheck : Route

        data object WriteOffGk : Route

        data object InnerMarking : Route

        data object PlanogramList : Route

        data object ShopEquipmentRegistry : Route
    }

    sealed interface Effect : UiEffect {
        data object PersonalSales : Effect

        data object ReturnAndRelocation : Effect

        data object MainCashBox : Effect

        data object ActsDisagreement : Effect

        data object ExpirationDatesCalculator : Effect

        data object OsWriteOff : Effect

        data object QualityHour : Effect

        data object PromoList : Effect

        data object Inventory : Effect

        data object FivePost : Effect

        data object PostRc : Effect

        data object ManageRc : Effect

        data object WriteOffMrm : Effect

        data object PalletSortingRc : Effect

        data object OrderingCapex : Effect

        data object OrderingSupplies : Effect

        data object GkItemStorages : Effect

        data object GkReturnAndRelocation : Effect

        data object AppealsToGovernment : Effect

        data object GkAcceptance : Effect

        data object GkActsDisagreement : Effect

        data object GkMainCashBox : Effect

        data object GkPrintLabelAutoDiscount : Effect

        data object GkMarkdown : Effect

        data object RequestMark : Effect

        data object MarkdownIndigo : Effect
    }
}
