/*
 * Declares the contract for a Decompose root that hosts the shop-equipment filter: a navigation
 * stack whose only child type is the Filter screen, plus a slot that holds either a categories or
 * a statuses bottom sheet. It extends BackHandlerOwner so the UI can tie back-gesture animations
 * to its backHandler, and onBackClicked is the back action the UI invokes.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.UnaMigrationShopEquipmentFilterComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationDefaultEquipmentStatusesComponent

interface UnaMigrationShopEquipmentFilterRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>
    /**
     * A slot holds at most one child, so only one of the two sheets can be shown at a time, and an
     * empty slot means no sheet is open.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    fun onBackClicked()

    sealed class Child {
        class Filter(val component: UnaMigrationShopEquipmentFilterComponent) : Child()
    }

    sealed class BottomSheetChild {
        data class Categories(
            val component: UnaMigrationEquipmentCategoriesComponent
        ) : BottomSheetChild()

        data class Statuses(
            val component: UnaMigrationDefaultEquipmentStatusesComponent
        ) : BottomSheetChild()
    }
}
