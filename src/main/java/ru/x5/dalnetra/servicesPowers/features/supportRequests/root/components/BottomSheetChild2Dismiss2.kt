/*
 * Completion callback holding the employee search route. When it runs, it looks up the active
 * child of the root stack. Only if that child is the creation screen does it post an
 * EmployeeSearchResult with the route's field id and the found id and full name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch.EmployeeIdSearchComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent.Child

// After the employee search sheet is dismissed, passes the found employee to the active creation screen.
internal class BottomSheetChild2Dismiss2(private val component: DefaultSupportRequestsRootComponent, private val route: EmployeeIdSearchComponent.Route): (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    /**
     * If the active screen is not SupportRequestCreation, the ?. chain stops, nothing is posted
     * and the route cast never runs; otherwise route must be Route.Result or the cast throws.
     */
    override fun invoke(
        newConfiguration: BottomSheetConfig?,
        oldConfiguration: BottomSheetConfig?
    ) {
        (component.stack.value.active.instance as? Child.SupportRequestCreation)?.component?.postIntent(
            SupportRequestsCreationComponent.Intent.EmployeeSearchResult(
                (route as EmployeeIdSearchComponent.Route.Result).fieldId,
                route.idAndFullName,
            )
        )
    }
}
