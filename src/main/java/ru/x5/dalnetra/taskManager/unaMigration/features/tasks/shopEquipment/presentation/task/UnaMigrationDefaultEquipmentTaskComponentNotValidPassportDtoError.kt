/*
 * Builds the invalid-passport dialog for the shop equipment task component. It reads its own title
 * and message from the feature's generated string resources and passes them to the shared error
 * dialog helper, in the same way as the no-scan-passport dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_valid_passport_dto_message
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_valid_passport_dto_title

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog

suspend fun UnaMigrationDefaultEquipmentTaskComponent.showNotValidPassportDtoError() {
    // Both lookups suspend and finish before showErrorDialog runs, so the dialog always gets
    // complete texts and this function can only be called from a coroutine.
    val errorTitle = getString(Res.string.features_shop_equipment__not_valid_passport_dto_title)
    val errorMessage = getString(Res.string.features_shop_equipment__not_valid_passport_dto_message)
    // message first, then title; remaining parameters keep their defaults
    showErrorDialog(
        errorMessage,
        errorTitle
    )
}
