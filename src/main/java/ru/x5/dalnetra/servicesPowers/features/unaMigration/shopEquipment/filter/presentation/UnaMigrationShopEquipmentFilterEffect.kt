/*
 * Applies a filter component effect to Compose UI state, so that the matching date picker opens
 * preset to the date carried by the effect.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalDate

internal suspend fun handleFilterEffect(
    effect: UnaMigrationShopEquipmentFilterComponent.Effect,
    pickerDate: MutableState<LocalDate?>,
    showStartDatePicker: MutableState<Boolean>,
    dateWasPicked: MutableState<Boolean>,
    showEndDatePicker: MutableState<Boolean>,
) {
    when (effect) {
        is UnaMigrationShopEquipmentFilterComponent.Effect.OpenStartDate -> {
            pickerDate.value = effect.startDate
            showStartDatePicker.value = true
            // Both branches reset this flag, so an earlier pick does not carry over to the newly
            // opened picker.
            dateWasPicked.value = false
        }

        is UnaMigrationShopEquipmentFilterComponent.Effect.OpenEndDate -> {
            // Mirrors the start branch, but takes endDate and raises the end picker's flag
            // instead.
            pickerDate.value = effect.endDate
            showEndDatePicker.value = true
            dateWasPicked.value = false
        }
    }
}
