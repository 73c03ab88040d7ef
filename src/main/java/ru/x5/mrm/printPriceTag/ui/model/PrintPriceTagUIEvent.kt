/*
 * Actions sent into the price tag printing screen: setup with products, printing, back, settings,
 * item deletion, layout choice and sign-in success.
 */
package ru.x5.mrm.printPriceTag.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget

sealed class PrintPriceTagUIEvent {

  /**
   * taskId defaults to null, so Init can be sent with only the product list.
   */
  class Init(
    val taskId: Long? = null,
    val productPriceTagList: List<ProductPriceTag>
  ) : PrintPriceTagUIEvent()

  data object PrintStandard : PrintPriceTagUIEvent()
  data object PrintPromo : PrintPriceTagUIEvent()
  data object Print : PrintPriceTagUIEvent()
  data object BackClick : PrintPriceTagUIEvent()

  // Settings
  data object PrintSettings : PrintPriceTagUIEvent()

  class Delete(val id: String) : PrintPriceTagUIEvent()
  class OpenLayoutList(val itemId: String? = null) : PrintPriceTagUIEvent()
  /**
   * The layout is nullable, so a selection for a target may carry no layout.
   */
  class SelectedLayout(val target: LayoutTarget, val layout: String?) : PrintPriceTagUIEvent()

  data object GkAuthSuccess : PrintPriceTagUIEvent()
}
