/*
 * Asks the user whether to continue an existing encashment and shows its creation date and time in
 * the message. Both buttons call handleContinueEncashmentConfirmed with the same encashment: yes
 * passes true and no passes false. The message and button labels come from string resources.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.encashment_continue_confirmation
import brilerel.features.maincash.presentation.generated.resources.txt_no
import brilerel.features.maincash.presentation.generated.resources.txt_yes
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal suspend fun DefaultEncashmentComponent.showContinueEncashmentConfirmDialog(encashment: Encashment) {
    // The suspending getString calls load all three texts before the dialog is built, which is why
    // this function suspends.
    showConfirmationDialog(
        message = getString(
            Res.string.encashment_continue_confirmation,
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(encashment.createDateTime)
        ),
        onYesClickListener = { handleContinueEncashmentConfirmed(encashment, true) },
        onNoClickListener = { handleContinueEncashmentConfirmed(encashment, false) },
        labelYes = getString(Res.string.txt_yes),
        labelNo = getString(Res.string.txt_no)
    )
}
