/*
 * Passes a recipient chosen on the selector screen to the view model as RecipientSelected. It then
 * clears the stored result under the given key or, when no key is given, under the result class's
 * canonical name. The clear also runs when the result is null. The !! fails only for classes
 * without a canonical name.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.ShipmentRecipientSelectorScreenResult

@Composable
internal fun ShipmentRequestCreationScreen.HandleResult(
    result: ShipmentRecipientSelectorScreenResult?,
    resultManager: ResultManager,
    resultKey: String? = null,
) {
    LaunchedEffect(result) {
        if (result != null) {
            val (selectedRecipient) = result
            postEvent(ShipmentRequestCreationUIEvent.RecipientSelected(selectedRecipient))
        }
        val key = resultKey ?: ShipmentRecipientSelectorScreenResult::class.java.canonicalName!!
        resultManager.clearResult(key)
    }
}
