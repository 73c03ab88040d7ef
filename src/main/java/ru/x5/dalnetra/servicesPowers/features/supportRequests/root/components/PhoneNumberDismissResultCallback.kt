/*
 * Reads the root component's child stack when invoked, not when it is built, so the number goes to
 * whichever screen is active at that moment. If that screen is not a creation screen, or its
 * component is null, the phone number is dropped.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber.EnterPhoneNumberComponent

// Passes the entered phone number to the active creation screen once the sheet is dismissed.
private class PhoneNumberDismissResultCallback(
    private val rootComponent: DefaultSupportRequestsRootComponent,
    private val route: EnterPhoneNumberComponent.Route
) : (Any?, Any?) -> Unit {
    /**
     * Both configuration arguments are ignored. Precondition: route must be a Route.Result, or the
     * cast throws ClassCastException.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        (rootComponent.stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)?.component?.postIntent(
            SupportRequestsCreationComponent.Intent.InitiatorAdditionalPhoneNumberChanged(
                (route as EnterPhoneNumberComponent.Route.Result).phoneNumber
            )
        )
    }
}
