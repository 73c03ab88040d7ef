/*
 * Declares the navigation and dialog requests the profile screen can raise, where object cases
 * carry no data and class cases carry a message, employee id or print settings type.
 */
package ru.x5.mrm.profile.ui.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType

@Stable
sealed class ProfileRouteEvent {

    object ShowConfirmedActivateEmployee : ProfileRouteEvent()

    object OpenCamera : ProfileRouteEvent()
    class QRPrintConfirmationMessage(val message: String): ProfileRouteEvent()
    class OpenSchedule(val employeeId: Int) : ProfileRouteEvent()
    class ShowPrintSettings(val type: PrintSettingsType) : ProfileRouteEvent()
    object OpenSettings : ProfileRouteEvent()
}
