/*
 * Declares a host for a single bottom sheet that shows either a sort picker or a create-position
 * form, picked by a serializable SheetConfig passed to show and dismissed with hide; Route values
 * describe the outcomes the sheets report back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualitySortType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.ReclamationQualityCreatePositionComponent

interface ReclamationQualityPositionsBSHostComponent {

    /**
     * Decompose's ChildSlot holds at most one child, so only one sheet is open at a time and the
     * child is null while hidden.
     */
    val bottomSheetSlot: Value<ChildSlot<*, SheetChild>>

    /**
     * Marked serializable so Decompose can save and restore the open sheet's configuration.
     */
    @Serializable
    sealed interface SheetConfig {

        @Serializable
        data class Sort(
            val sortType: ReclamationQualitySortType,
            val orderType: OrderType,
        ) : SheetConfig

        @Serializable
        data class CreatePosition(
            val reclamationId: Long,
            val palletId: Long,
            val goodsItem: ReclamationGoodsItem,
        ): SheetConfig
    }

    /**
     * Each child wraps the component created for the matching SheetConfig variant.
     */
    sealed class SheetChild {
        class Sort(val component: IncomingsSortComponent) : SheetChild()
        class CreatePosition(val component: ReclamationQualityCreatePositionComponent) : SheetChild()
    }

    fun show(config: SheetConfig)

    fun hide()

    sealed interface Route {
        // Mirrors the fields of SheetConfig.Sort, carrying the sort and order that were picked.
        data class SortResult(
            val sortType: ReclamationQualitySortType,
            val orderType: OrderType,
        ) : Route

        data object PositionCreated : Route
    }
}
