/*
 * Runs the support requests tab, which holds a list child and a slot that shows the request
 * catalog on demand. List routes are passed up through onRoute, open the catalog slot, or become
 * full-screen destinations. Catalog routes close the slot, and a catalog result then forwards a
 * creation destination. Both creation paths share creationDestination, which turns UI theme and
 * level models into SapRoute models. Refresh events are sent on to the list component.
 */
package ru.x5.dalnetra.aura.sap.root.components

import ru.x5.dalnetra.aura.sap.root.components.ReMainSupportRequestsTabComponent.Route
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.DefaultSupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.DefaultSupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

class DefaultReMainSupportRequestsTabComponent(
  componentContext: ComponentContext,
  private val onRoute: (ReMainSupportRequestsTabComponent.Route) -> Unit,
) : ReMainSupportRequestsTabComponent, ComponentContext by componentContext {

  /**
   * The list route handler uses this to show the catalog with activate, and the catalog's own
   * routes use it to hide the catalog with dismiss.
   */
  private val catalogNavigation = SlotNavigation<CatalogConfig>()

  /**
   * The key must stay unique among this context's children. The serializer lets the active config
   * be saved and restored. Because handleBackButton is true, system back closes the catalog while
   * it is shown.
   */
  override val catalogSlot: Value<ChildSlot<*, ReMainSupportRequestsTabComponent.CatalogChild>> =
    childSlot(
      source = catalogNavigation,
      serializer = CatalogConfig.serializer(),
      key = "supportRequestsCatalog",
      handleBackButton = true,
      childFactory = { config, childComponentContext ->
        when (config) {
          CatalogConfig.RequestsCatalog -> {
            // The catalog always opens empty here, with no theme and no levels already chosen.
            ReMainSupportRequestsTabComponent.CatalogChild.RequestsCatalog(
              component = DefaultSupportRequestsCatalogComponent(
                componentContext = childComponentContext,
                initialTheme = null,
                initialCatalogLevels = emptyList(),
                onRoute = { route ->
                  when (route) {
                    SupportRequestsCatalogComponent.Route.Back -> {
                      // Back from the catalog only closes the sheet; the tab stays and nothing
                      // goes to the parent.
                      catalogNavigation.dismiss()
                    }

                    is SupportRequestsCatalogComponent.Route.Result -> {
                      // Open the creation screen once the catalog sheet is dismissed
                      catalogNavigation.dismiss {
                        // The call to onRoute sits in the dismiss completion callback, so it runs
                        // only after the slot has changed.
                        onRoute(Route.OpenFullScreen(route.toCreationDestination()))
                      }
                    }
                  }
                },
              )
            )
          }
        }
      }
    )

  /**
   * Created once, together with the tab, under the child context name "supportRequestsList", which
   * must not clash with other children of this context.
   */
  override val supportRequestsListComponent: DefaultSupportRequestsListComponent =
    DefaultSupportRequestsListComponent(
      childContext("supportRequestsList"),
      { route ->
        when (route) {
          SupportRequestsListComponent.Route.Back -> {
            // Back from the list is not handled inside the tab; it goes to the parent.
            onRoute(Route.Back)
          }

          SupportRequestsListComponent.Route.OpenCreateSupportRequestBottomSheet -> {
            // Only the sheet is shown here; what follows depends on the catalog's own Back or
            // Result route.
            catalogNavigation.activate(CatalogConfig.RequestsCatalog)
          }

          is SupportRequestsListComponent.Route.SupportRequestsCreation -> {
            // The list can start creation directly without the catalog, using the same conversion
            // as a catalog result.
            onRoute(Route.OpenFullScreen(route.toCreationDestination()))
          }

          is SupportRequestsListComponent.Route.OpenSupportRequestDetailed -> {
            // Details are opened by request ID alone; no other list data goes into the
            // destination.
            onRoute(
              Route.OpenFullScreen(
                SapRoute.SupportRequests.InitialDestination.Details(route.supportRequestId)
              )
            )
          }
        }
      },
      false,
    )

  /**
   * The when has no else branch, so adding a new incoming event means adding a branch here.
   */
  override fun sendIncomingEvent(event: ReMainSupportRequestsTabComponent.Events.IncomingEvent) {
    when (event) {
      ReMainSupportRequestsTabComponent.Events.IncomingEvent.Refresh -> {
        supportRequestsListComponent.refresh()
      }
    }
  }

  /**
   * This and the next extension only pull theme and catalogLevels out of two route types, so both
   * lead to one mapping.
   */
  private fun SupportRequestsCatalogComponent.Route.Result.toCreationDestination(): SapRoute.SupportRequests.InitialDestination.Creation =
    creationDestination(theme = theme, catalogLevels = catalogLevels)

  private fun SupportRequestsListComponent.Route.SupportRequestsCreation.toCreationDestination(): SapRoute.SupportRequests.InitialDestination.Creation =
    creationDestination(theme = theme, catalogLevels = catalogLevels)

  private fun creationDestination(
    theme: UiSupportRequestsCatalogTheme,
    catalogLevels: List<UiSupportRequestsCatalogLevel>
  ): SapRoute.SupportRequests.InitialDestination.Creation {
    // Theme fields are passed by position, and each level is copied in order. For example, three
    // UI levels give three CatalogLevel entries in the same order, each with hasChild and
    // blockedText unchanged.
    return SapRoute.SupportRequests.InitialDestination.Creation(
      theme = SapRoute.SupportRequests.Theme(
        theme.id,
        theme.name,
        theme.mrmAdminParentId,
      ),
      catalogLevels = catalogLevels.map { catalogLevel ->
        SapRoute.SupportRequests.CatalogLevel(
          catalogLevel.id,
          catalogLevel.parentId,
          catalogLevel.name,
          hasChild = catalogLevel.hasChild,
          blockedText = catalogLevel.blockedText,
        )
      },
    )
  }

  /**
   * The config must be serializable so the slot can save which child is active. With a single
   * object, the slot is either empty or shows the catalog.
   */
  @Serializable
  private sealed interface CatalogConfig {
    @Serializable
    data object RequestsCatalog : CatalogConfig
  }
}
