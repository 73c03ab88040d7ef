/*
 * Holds a nullable PLU and name together with a required ProductUnit that has no default.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import ru.x5.mrm.core.model.ProductUnit

data class DataProductInfo(
  val plu: String? = null,
  val name: String? = null,
  val unit: ProductUnit
)
