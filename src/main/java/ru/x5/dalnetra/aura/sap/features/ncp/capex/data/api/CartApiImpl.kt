/*
 * Reads and changes one store's basket over HTTP. Two GET calls return the basket's products and
 * its summary info, two PATCH calls change a single item's quantity or write-off request number,
 * and a POST submits the basket. Each path is built from the store's sapId, with itemId added for
 * item-level calls, and responses are converted by body() into each method's declared return type.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartInfoDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartProductsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductWriteOffNumberDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductWriteOffRequest

class CartApiImpl(
  private val client: HttpClient
) : CartApi {

  /**
   * Only this endpoint uses the v2 path; the other calls use the unversioned api prefix.
   */
  override suspend fun fetchCartItems(sapId: String): List<CartProductsDto> =
    client.get {
      url("aura-capex/api/v2/stores/$sapId/basket/")
    }.body()

  override suspend fun fetchCartInfo(sapId: String): CartInfoDto =
    client.get {
      url("aura-capex/api/stores/$sapId/basket/info/")
    }.body()

  override suspend fun updateQuantity(sapId: String, itemId: String, newQuantity: Double): UpdatedProductDto =
    client.patch {
      url("aura-capex/api/stores/$sapId/basket/items/$itemId/")

      // The new quantity is sent as a Double, so fractional amounts can be passed through.
      setBody(UpdateQuantityRequest(newQuantity))
    }.body()

  override suspend fun updateWriteOffRequestNumber(
    sapId: String,
    itemId: String,
    number: String,
  ): UpdatedProductWriteOffNumberDto =
    client.patch {
      url("aura-capex/api/stores/$sapId/basket/items/$itemId/writeoff-request-number/")

      setBody(UpdatedProductWriteOffRequest(number))
    }.body()

  /**
   * No response body is read here, so the call returns Unit and the caller gets no confirmation
   * data.
   */
  override suspend fun sendRequest(sapId: String) {
    client.post {
      url("aura-capex/api/stores/$sapId/basket/send-request/")
    }
  }
}
