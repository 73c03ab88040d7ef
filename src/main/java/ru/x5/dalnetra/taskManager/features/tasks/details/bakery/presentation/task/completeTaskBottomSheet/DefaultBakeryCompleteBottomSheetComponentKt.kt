/*
 * Builds the first state of the completion bottom sheet. It creates one UiReason per
 * BakeryNotFilledReason entry, in the enum's declaration order, and pairs each with the string
 * resource for its label. Only reasons is passed, so every other State field takes its constructor
 * default. The when has no else branch, so a new enum entry stops compilation until it is given a
 * resource.
 */
@file:JvmName("DefaultBakeryCompleteBottomSheetComponentKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

import androidx.compose.runtime.toMutableStateList

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_emergency
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_equipment_broken
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_detergent
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_other
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_raw_material_shortage

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason

/**
 * Called as the component's initialState, so each new component starts with a fresh list rather
 * than a shared one.
 */
internal fun createInitialState(): BakeryCompleteBottomSheetComponent.State {
    return BakeryCompleteBottomSheetComponent.State(
        reasons = BakeryNotFilledReason.entries.toList().map { reason ->
            UiReason(
                reason = reason,
                strResource = when (reason) {
                    BakeryNotFilledReason.EQUIPMENT_BROKEN -> Res.string.on_select_reason_bottom_sheet_reason_equipment_broken
                    BakeryNotFilledReason.RAW_MATERIAL_SHORTAGE -> Res.string.on_select_reason_bottom_sheet_reason_raw_material_shortage
                    BakeryNotFilledReason.NO_TIME -> Res.string.on_select_reason_bottom_sheet_reason_no_time
                    BakeryNotFilledReason.NO_DETERGENT -> Res.string.on_select_reason_bottom_sheet_reason_no_detergent
                    BakeryNotFilledReason.EMERGENCY -> Res.string.on_select_reason_bottom_sheet_reason_emergency
                    BakeryNotFilledReason.OTHER -> Res.string.on_select_reason_bottom_sheet_reason_other
                }
            )
        }.toMutableStateList(),
    )
}
