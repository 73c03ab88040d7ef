/*
 * Declares the contract for a host that shows bottom sheets over the reclamations home screen.
 * Callers pass a config to show, which is either a sort picker or an additional menu for one
 * reclamation, and read the active sheet from the slot. hide closes the sheet. Route values name
 * the outcomes the sheets produce.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu.ReclamationAdditionalMenuComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationSortType

interface ReclamationsHomeBSHostComponent {
    /**
     * A Decompose ChildSlot holds at most one active child, so only one sheet is visible at a
     * time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, SheetChild>>

    fun postIntent(intent: Intent)

    fun show(config: SheetConfig)

    fun hide()

    /**
     * These configs are serializable so that Decompose can save and restore the open sheet.
     */
    @Serializable
    sealed interface SheetConfig {
        @Serializable
        data class Sort(val sortType: Pair<ReclamationSortType, OrderType>) : SheetConfig

        @Serializable
        data class AdditionalMenu(val reclamation: Reclamation) : SheetConfig
    }

    interface Intent

    sealed interface Route {
        data class ApplyReclamation(val reclamation: Reclamation) : Route

        data class DeleteReclamation(val reclamation: Reclamation) : Route

        data class FinishReclamation(val reclamation: Reclamation) : Route

        data class ReclamationInfo(val reclamation: Reclamation) : Route

        data class ReclamationAttachments(val reclamation: Reclamation) : Route

        /**
         * Uses the same sort type and order pair as SheetConfig.Sort.
         */
        data class ApplySort(val sortType: Pair<ReclamationSortType, OrderType>) : Route
    }

    sealed class SheetChild{
        class ReclamationSort(val component: IncomingsSortComponent): SheetChild()

        class AdditionalMenu(val component: ReclamationAdditionalMenuComponent) : SheetChild()
    }
}
