/*
 * Completion callback built from the catalog sheet's config and the catalog's route; it branches
 * on the backend stored in that config. For Expl, it pushes an ExploitationCreation screen onto
 * the main stack through BottomSheetChild10PushNew1, which keeps the stack unchanged when an equal
 * config is already on top. For any other backend, it reads the stack's active child and posts the
 * chosen theme and catalog levels to whichever of the list or creation screens is active.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.Config
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent.Child
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

// After the catalog sheet is dismissed, either opens exploitation creation or passes the result to the active screen.
internal class BottomSheetChild1Dismiss2(
    private val config: BottomSheetConfig,
    private val component: DefaultSupportRequestsRootComponent,
    private val route: SupportRequestsCatalogComponent.Route,
    ) :
    (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    override fun invoke(
        newConfiguration: BottomSheetConfig?,
        oldConfiguration: BottomSheetConfig?
    ) {
        // config must be RequestsCatalog, and route must be Route.Result on every path that reads
        // it, or a cast throws ClassCastException at run time. The new and old sheet configs are
        // not read.
        if((config as BottomSheetConfig.RequestsCatalog).backend == SupportRequestsBackend.Expl){
            // Navigates the screen stack, not the sheet slot; route.catalogLevels compiles because
            // the cast just before it smart-casts route.
            component.navigation.navigate(
                BottomSheetChild10PushNew1(
                    Config.ExploitationCreation((route as SupportRequestsCatalogComponent.Route.Result).theme, route.catalogLevels)
                ),
                BottomSheetChild10PushNew2(),
            )
        } else {
            // At most one of these lookups is non-null, because the active instance has a single
            // type; if the active child is neither list nor creation, both are null and nothing is
            // posted.
            val listComponent = (component.stack.value.active.instance as? Child.SupportRequestList)?.component
            val creationComponent = (component.stack.value.active.instance as? Child.SupportRequestCreation)?.component
            listComponent?.postIntent(
                SupportRequestsListComponent.Intent.SupportRequestsCatalogResult(
                    (route as SupportRequestsCatalogComponent.Route.Result).theme,
                    route.catalogLevels,
                )
            )
            // The cast is repeated here because the cast inside the list call runs only when
            // listComponent is non-null.
            creationComponent?.postIntent(
                SupportRequestsCreationComponent.Intent.CatalogChanged(
                    (route as SupportRequestsCatalogComponent.Route.Result).theme,
                    route.catalogLevels,
                )
            )
        }
    }
}
