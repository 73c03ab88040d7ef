/*
 * Builds the scan error dialog for the shop equipment task component. It reads the scan-error
 * title and the no-scan-passport message from the feature's generated string resources and hands
 * both to the shared error dialog helper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__no_scan_passport_dto_message
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_error

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog

suspend fun UnaMigrationDefaultEquipmentTaskComponent.showNoScanPassportDtoError() {
    // Each getString call suspends while it reads its resource, so both texts are ready before the
    // dialog is requested, and callers must run this from a coroutine.
    val errorTitle = getString(Res.string.features_shop_equipment__scan_error)
    val errorMessage = getString(Res.string.features_shop_equipment__no_scan_passport_dto_message)
    // message first, then title; remaining parameters keep their defaults
    showErrorDialog(
        errorMessage,
        errorTitle
    )
}
