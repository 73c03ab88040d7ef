/*
 * Root component that delegates ComponentContext to the given context and describes its screens
 * with serializable configs, exposing the filter child's component only while that child is
 * active.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent

class DefaultGoodsReturnRootComponent(
  private val componentContext: ComponentContext
) : GoodsReturnRootComponent, ComponentContext by componentContext
{
  // Configs are serializable so Decompose can save and restore the navigation stack.
  @Serializable
  private sealed interface Config
  {
    @Serializable
    data class Filter(val filter: GoodsReturnFilter) : Config

    @Serializable
    data object DeleteCisScanner : Config

    @Serializable
    data class Create(val recreateClaimId: Long? = null) : Config
  }

  // Reads the active child of the stack on each access; any other active child yields null.
  internal val shipmentLinkIncomingFilterComponent: ShipmentLinkIncomingFilterComponent?
    get() = (stack.value.active.instance as? Child.ShipmentLinkIncomingFilter)
      ?.component

}
