/*
 * Implements the obtain-bags network interface by turning each call into a five-post request on
 * one injected Ktor HttpClient and decoding the reply. Each method picks a FivePostRequest
 * variant. The first five send a request object as the body, and the rest pass ids or filters
 * through the variant's constructor. After execute(), body() decodes into the method's declared
 * return type, so that type alone decides the decoding. The class keeps no state besides the
 * client, and no call depends on another having run first.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.StoreSummaryResponse

/**
 * The client comes from outside, so its engine, plugins and serialization setup are decided by
 * whoever builds this class.
 */
internal class ObtainBagsApiImpl(
    private val client: HttpClient
) : ObtainBagsApi {

  /**
   * The redirect check goes through the CheckPermission variant, not a variant named after
   * redirects.
   */
  override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse =
      client.fivePostRequest(FivePostRequest.CheckPermission) {
        // The request object becomes the body as is, and the client's configured serialization
        // decides how it is encoded.
        setBody(request)
      }
      .execute()
      .body()

  override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse =
      client.fivePostRequest(FivePostRequest.Obtain) {
        setBody(request)
      }
      .execute()
      .body()

  override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse =
      client.fivePostRequest(FivePostRequest.ObtainCheck) {
        setBody(request)
      }
      .execute()
      .body()

  override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse =
      client.fivePostRequest(FivePostRequest.ObtainReject) {
        setBody(request)
      }
      .execute()
      .body()

  override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse =
      client.fivePostRequest(FivePostRequest.CreateIncident) {
        setBody(request)
      }
      .execute()
      .body()

  /**
   * Ktor's reified body() keeps the List element type, so each shelf entry is decoded as
   * ShelfResponse.
   */
  override suspend fun getShelfList(storeId: String): List<ShelfResponse> =
      client.fivePostRequest(FivePostRequest.ShelfList(storeId = storeId))
          .execute()
          .body()

  /**
   * The storeId argument fills the variant's storeName field. The nullable size and bagBarcode are
   * forwarded unchanged, so ReportObtain decides what a null filter means.
   */
  override suspend fun getBagsToObtain(
    storeId: String,
    size: Int?,
    bagBarcode: String?
  ): ReportObtainResponse =
      client.fivePostRequest(
        FivePostRequest.ReportObtain(
          storeName = storeId,
          size = size,
          barcode = bagBarcode
        )
      )
          .execute()
          .body()

  override suspend fun getPointInfo(storeId: String): PointInfoResponse =
      client.fivePostRequest(FivePostRequest.PointInfo(storeId = storeId))
          .execute()
          .body()

  override suspend fun getStoreSummary(storeId: String): StoreSummaryResponse =
      client.fivePostRequest(FivePostRequest.InfoStoreSummary(storeId = storeId))
          .execute()
          .body()

  /**
   * The lookup key here is a message code rather than a store id, and it is passed through the
   * ShipmentMessage variant.
   */
  override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse =
      client.fivePostRequest(FivePostRequest.ShipmentMessage(messageCode = messageCode))
          .execute()
          .body()
}
