/*
 * Implements FivePostApi on top of a Ktor HttpClient. Each call is described by a FivePostRequest
 * value stored as a request attribute, and the URL, auth header and timeouts are filled in later
 * by an HttpSend interceptor registered in init. Each public method builds a request that carries
 * that attribute and the descriptor's HTTP method, plus a JSON body where one is needed, then
 * sends it and decodes the response into the declared type. The interceptor reads the current
 * FivePostProperties from the flow, resolves the endpoint path through toPath, substitutes path
 * parameters, appends query parameters and sets the header before executing. Requests without the
 * attribute pass through untouched. Several private helpers wrap the same attribute-and-method
 * step in different shapes, and a private setBody takes precedence over Ktor's so every body set
 * here is labelled JSON.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.StateFlow
import ru.x5.mrm.fivepost.BuildConfig
import ru.x5.mrm.fivepost.data.api.request.AcceptBagRequest
import ru.x5.mrm.fivepost.data.api.request.BarcodeGeneratorRequest
import ru.x5.mrm.fivepost.data.api.request.BarcodePrintResultRequest
import ru.x5.mrm.fivepost.data.api.request.CreateIncidentRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryInfoRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainCheckRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainRejectRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryValidateRequest
import ru.x5.mrm.fivepost.data.api.request.ManualReasonRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentConfirmRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentVerificationRequest
import ru.x5.mrm.fivepost.data.api.request.StartNewInventoryRequest
import ru.x5.mrm.fivepost.data.api.response.AcceptBagResponse
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.api.response.AddParcelToBagResponse
import ru.x5.mrm.fivepost.data.api.response.BagLostResponse
import ru.x5.mrm.fivepost.data.api.response.BagOpenCheckResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeGeneratorResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesAcceptanceResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesReturnResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesValidateResponse
import ru.x5.mrm.fivepost.data.api.response.CheckBagLostResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCargoPackingResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.CheckStatusResponse
import ru.x5.mrm.fivepost.data.api.response.CheckWithdrawBagResponse
import ru.x5.mrm.fivepost.data.api.response.CountResponse
import ru.x5.mrm.fivepost.data.api.response.CreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainCheckResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainRejectResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryManualReasonResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.LinkBarcodeResponse
import ru.x5.mrm.fivepost.data.api.response.NewShelfResponse
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse
import ru.x5.mrm.fivepost.data.api.response.RedirectResponse
import ru.x5.mrm.fivepost.data.api.response.RemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.mrm.fivepost.data.api.response.ShelfResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentInfoResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentMessageResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentVerificationResponse
import ru.x5.mrm.fivepost.data.api.response.StatusHistoryResponse
import ru.x5.mrm.fivepost.data.api.response.StatusTranslationResponse
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsCountResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse
import ru.x5.mrm.fivepost.data.api.response.WithdrawBagResponse
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.una.errors.types.FivePostException

/**
 * init calls plugin(HttpSend) on the given client, which Ktor installs by default. Each instance
 * adds its own interceptor to that client, so the FivePost URL and header logic is attached to the
 * client from the moment this object is built.
 */
class FivePostKtorApi(
    private val client: HttpClient,
    private val fivePostPropertiesFlow: StateFlow<FivePostProperties>
): FivePostApi {

    /**
     * Read from the StateFlow on every access instead of being cached, so a configuration change
     * takes effect on the next request. The interceptor and toPath each read it again rather than
     * sharing one snapshot.
     */
    private val properties: FivePostProperties
        get() = fivePostPropertiesFlow.value

    companion object {
        /**
         * Name of the attribute that carries the FivePostRequest. Most methods write this name as
         * a string literal, and the interceptor finds the descriptor only when both the name and
         * the FivePostRequest type match, so every literal must stay equal to this value.
         */
        private const val ATTRIBUTE_FIVEPOST_REQUEST = "ATTRIBUTE_FIVEPOST_REQUEST"
    }

    /**
     * Registered once per instance. HttpSend interceptors see every request sent through this
     * client, including ones built elsewhere, so only tagged requests are rewritten.
     */
    init {
        // Requests tagged with a FivePostRequest get the base URL, auth header and timeouts here
        client.plugin(HttpSend).intercept { request ->
            val fivePostRequest = request.attributes.getOrNull(AttributeKey<FivePostRequest>(
                ATTRIBUTE_FIVEPOST_REQUEST
            )) ?: return@intercept execute(request)
            // All three settings are checked before the debug override below. A missing base URL,
            // header name or token therefore throws InvalidConfiguration even in debug builds, and
            // the request is never executed.
            var urlString = properties.urlMainOms ?: throw FivePostException.InvalidConfiguration()
            var headerName = properties.omsHeader?: throw FivePostException.InvalidConfiguration()
            var header = properties.omsTkn?: throw FivePostException.InvalidConfiguration()
            // Debug builds always go to the test environment
            if (BuildConfig.DEBUG) {
                urlString = "https://api-test.example/tobacco-gk/v5"
                headerName = "x-apikey"
                header = "TEST_API_KEY_PLACEHOLDER"
            }
            // Starts from the base URL and keeps its own path and query. Example: a base ending in
            // /v5 plus a toPath result of delivery/check gives /v5/delivery/check. With
            // encodeSlash false, every "/" in the path starts a new segment, including a "/" that
            // came from a substituted path parameter.
            val url = URLBuilder(urlString).apply {
                appendPathSegments(toPath(fivePostRequest), encodeSlash = false)
                // append adds rather than replaces. A name that is already in the base URL, or
                // that repeats in queryParameters, is sent once per occurrence.
                fivePostRequest.queryParameters.forEach { (k, v) -> parameters.append(k, v) }
            }.build()
            // Overwrites whatever URL the method's builder had. None of the public methods set
            // one, so this is the only place a FivePost URL is produced.
            request.url(url)
            // The header name and value come from configuration or from the debug override above,
            // so the header key itself is configurable.
            request.header(headerName, header)
            // Only timeouts present in properties are applied; a null value leaves that timeout as
            // the client configures it. The numbers are used as milliseconds, so connectionTimeOut
            // 5000 gives a 5 second connect timeout.
            request.timeout {
                properties.connectionTimeOut?.let { t -> connectTimeoutMillis = t.toLong() }
                properties.timeOut?.let { t -> socketTimeoutMillis = t.toLong() }
            }
            // Passes the rewritten request on to the next interceptor or the engine. The call
            // returned here is the one the public method later decodes.
            execute(request)
        }
    }

    /**
     * The body is serialized as JSON through the private setBody. body() then decodes into
     * CargoesAcceptanceResponse, the type inferred from the return type.
     */
    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse {
        val requestToSend = FivePostRequest.Obtain
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), requestToSend)
            method = requestToSend.method
            setBody(request)
        }.body()
    }

    // Tags the call with its FivePostRequest, sends the body and decodes the response.
    private suspend inline fun <reified T: Any, reified B> HttpClient.executeFivePostRequest(
        request: FivePostRequest,
        body: B
    ): T = this.request {
        // Inline and reified, so body() keeps the real T for decoding and setBody keeps B for
        // serialization. The literal key name must match ATTRIBUTE_FIVEPOST_REQUEST for the
        // interceptor to see the descriptor.
        this.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        method = request.method
        // Resolves to the private JSON setBody at the end of the class, not Ktor's import, because
        // the class-level extension sits in a nearer scope.
        setBody(body)
    }.body()

    /**
     * T is fixed by the declared return type and B by the argument, so no explicit type arguments
     * are needed.
     */
    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse =
        client.executeFivePostRequest(FivePostRequest.ObtainCheck, request)

    /**
     * Same helper with the ObtainReject descriptor; its path comes from urlDeliveryObtainReject in
     * toPath.
     */
    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse =
        client.executeFivePostRequest(FivePostRequest.ObtainReject, request)

    /**
     * Written inline, but equivalent to executeFivePostRequest with CheckPermission, whose path is
     * urlDeliveryCheckPermission.
     */
    override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.CheckPermission
        val response = client.request {
            // Mark the call with the FivePostRequest it was built from
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
        // The response has already been received. Decoding into RedirectResponse happens only
        // here, so a content mismatch surfaces at this call.
        return response.body()
    }

    /**
     * Validate resolves to urlDeliveryValidate in toPath; the request object is sent as the JSON
     * body.
     */
    override suspend fun validate(request: DeliveryValidateRequest): CargoesValidateResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.Validate
        val response = client.request {
            // Mark the call with the FivePostRequest it was built from
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
        return response.body()
    }

    /** Возврат в РЦ */
    override suspend fun returnToDC(
        request: DeliveryIdentityRequest,
    ): CargoesReturnResponse = client.request {
        // The constant is used for both the attribute and the method, so the interceptor and the
        // HTTP verb always agree on the Return descriptor.
        attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), FivePostRequest.Return)
        method = FivePostRequest.Return.method
        setBody(request)
    }.body()

    /** Информация об одном отправлении (без списка грузомест) */
    override suspend fun getShipmentInfoExcludeCargoes(
        request: ShipmentInfoExcludeCargoesRequest,
    ): ShipmentInfoResponse = client.request {
        // Resolves to urlDeliveryExcludeCargoes. The request object becomes the JSON body.
        attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), FivePostRequest.ShipmentInfoExcludeCargoes)
        method = FivePostRequest.ShipmentInfoExcludeCargoes.method
        setBody(request)
    }.body()

    override suspend fun getShipmentInfo(storeName: String, accessCode: String): ShipmentInfoResponse {
        // toPath ends this descriptor's path with "{storeId}/{accessCode}", and the interceptor
        // fills those placeholders from the descriptor's pathParameters.
        val request: FivePostRequest = FivePostRequest.ShipmentInfo(storeName, accessCode)
        // HttpStatement over a hand-built builder sends the same request as client.request.
        // execute() without a block reads the response body into memory, so body() can still be
        // called afterwards.
        return HttpStatement(
            builder = HttpRequestBuilder()
                .also {
                    it.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                    it.method = request.method
                }
                .also { it.setBody(storeName) },
            client = client,
        ).execute().body()
    }

    /**
     * No body is set, so the private setBody never runs and no JSON content type is added to this
     * request.
     */
    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse {
        val request: FivePostRequest = FivePostRequest.ShipmentMessage(messageCode)
        return HttpStatement(
            builder = HttpRequestBuilder()
                .also {
                    it.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                    it.method = request.method
                },
            client = client,
        ).execute().body()
    }

    /**
     * ShipmentVerify has no configured property in toPath. Its path always comes from the
     * descriptor's defaultPath, with an info log when a Timber tree is planted.
     */
    override suspend fun verifyShipment(
        request: ShipmentVerificationRequest
    ): ShipmentVerificationResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.ShipmentVerify
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }.body()
    }

    /**
     * The response is received but never read; the method returns Unit once the exchange
     * completes.
     */
    override suspend fun confirmShipment(request: ShipmentConfirmRequest) {
        val fivePostRequest: FivePostRequest = FivePostRequest.ShipmentConfirm
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
    }

    /**
     * run makes the new builder the receiver, so attributes, method and setBody all apply to it,
     * and the statement is executed inside the same block.
     */
    override suspend fun checkStatus(request: DeliveryIdentityRequest): CheckStatusResponse =
        HttpRequestBuilder().run {
            // The FivePost request descriptor travels with the call as a request attribute
            attributes.put(
                AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                FivePostRequest.CheckStatus,
            )
            method = FivePostRequest.CheckStatus.method
            setBody(request)
            HttpStatement(this, client).execute().body<CheckStatusResponse>()
        }

    /**
     * Same shape as checkStatus. DeliveryInfo resolves to urlDeliveryInfo, and the request object
     * is the JSON body.
     */
    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse =
        HttpRequestBuilder().run {
            attributes.put(
                AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                FivePostRequest.DeliveryInfo,
            )
            method = FivePostRequest.DeliveryInfo.method
            setBody(request)
            HttpStatement(this, client).execute().body<DeliveryInfoResponse>()
        }

    /**
     * There is no body. The barcode travels only inside the History descriptor, whose
     * pathParameters or queryParameters the interceptor turns into URL parts.
     */
    override suspend fun getStatusHistoryByBarcode(barcode: String): StatusHistoryResponse {
        val request: FivePostRequest = FivePostRequest.History(barcode)
        return client.request {
            // The request description travels with the call as an attribute
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

    /**
     * Decoded as a JSON list. The element type is kept because body() is reified over the declared
     * List type.
     */
    override suspend fun getStatusTranslations(): List<StatusTranslationResponse> {
        val request: FivePostRequest = FivePostRequest.StatusTranslations
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

    /**
     * storeName reaches the server only through the ObtainCount descriptor, which resolves to
     * urlDeliveryCountObtain.
     */
    override suspend fun getObtainParcelCount(storeName: String): CountResponse {
        val request: FivePostRequest = FivePostRequest.ObtainCount(storeName)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

    /**
     * Named arguments for key and value; the effect is identical to the positional form used
     * elsewhere.
     */
    override suspend fun getReturnParcelCount(storeName: String): CountResponse {
        val request = FivePostRequest.ReturnCount(storeName)
        return client.request {
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }

    /**
     * ReturnList resolves to urlUnscannedParcels in toPath and is decoded as a list.
     */
    override suspend fun getReturnToDistributionParcels(storeName: String): List<ReturnToDistributionParcelResponse> {
        val request = FivePostRequest.ReturnList(storeName)
        return client.request {
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }

    /**
     * ObtainList resolves to urlDeliveryObtainList; an empty JSON array yields an empty list.
     */
    override suspend fun getObtainParcelList(storeName: String): List<BarcodeInfoResponse> {
        val request = FivePostRequest.ObtainList(storeName)
        return client.request {
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }

    /**
     * Uses the shared constant as the key name, which is the same key as the literal form.
     */
    override suspend fun getShelfList(storeName: String): List<ShelfResponse> {
        val request: FivePostRequest = FivePostRequest.ShelfList(storeName)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

    /**
     * Both barcode and shelf number travel inside the ShelfChange descriptor, which resolves to
     * shelfChangeNumber.
     */
    override suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse {
        val request: FivePostRequest = FivePostRequest.ShelfChange(barcode, shelfNo)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

    /**
     * size is carried by the PrepareBags descriptor; the interceptor turns it into a URL part,
     * never a body.
     */
    override suspend fun getPrepareBagsList(storeName: String, size: Int): ActualBagsResponse {
        val request: FivePostRequest = FivePostRequest.PrepareBags(storeName, size)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

    /**
     * Goes through the private reified request helper, with Params inferred as ActualBagsResponse
     * from the return type.
     */
    override suspend fun getReturnBagsList(storeName: String, size: Int): ActualBagsResponse {
        return request(
            fivePostRequest = FivePostRequest.ReturnBags(
                storeId = storeName,
                size = size
            )
        )
    }

    override suspend fun getOpenedBags(
        storeName: String,
        size: Int
    ): ActualBagsResponse {
        // Same helper; the OpenedBags descriptor resolves to bagOpenedListInfo.
        return request(
            fivePostRequest = FivePostRequest.OpenedBags(
                storeId = storeName,
                size = size
            )
        )
    }

    override suspend fun getBagInfo(bagId: String): ActualBagsResponse.Content {
        // Params is inferred as the nested Content type, so the response is decoded directly into
        // one bag's content.
        return request(
            fivePostRequest = FivePostRequest.BagInfo(
                id = bagId
            )
        )
    }

    // Attaches the request description to the call attributes, uses its HTTP method and reads the typed body.
    private suspend inline fun <reified Params: Any> request(fivePostRequest: FivePostRequest): Params {
        // Inside the class, client.request with a lone lambda resolves to Ktor's builder overload.
        // The private FivePostRequest overload requires a descriptor argument and cannot match.
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

    /**
     * The descriptor is typed as FivePostRequest, so the attribute value has the exact type the
     * interceptor looks up.
     */
    override suspend fun openBagCheck(bagId: String): BagOpenCheckResponse {
        val request: FivePostRequest = FivePostRequest.BagOpenCheck(bagId)
        return client
            .request {
                // The request object travels in the attributes; the method comes from it
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }
            .body()
    }

    /**
     * The response is not read; only completion of the exchange matters to the caller.
     */
    override suspend fun openBag(bagId: String) {
        val request: FivePostRequest = FivePostRequest.BagOpen(bagId)
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
    }

    /**
     * The seal value travels inside the BagClose descriptor; there is no body.
     */
    override suspend fun closeBag(bagId: String, seal: String) {
        val request: FivePostRequest = FivePostRequest.BagClose(bagId, seal)
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
    }

    /**
     * inStore may be null. It is handed to the descriptor unchanged, and how a null is represented
     * in the URL is up to BagAddParcel.
     */
    override suspend fun addParcelToBag(
        parcelBarcode: String,
        storeId: String,
        entryMode: String,
        inStore: Boolean?,
    ): AddParcelToBagResponse {
        val request: FivePostRequest = FivePostRequest.BagAddParcel(
            barcode = parcelBarcode,
            storeId = storeId,
            entryMode = entryMode,
            inStore = inStore
        )
        // The request object travels with the call as an attribute; the method comes from it.
        val builder = HttpRequestBuilder()
        // The attribute is set on a builder created here rather than inside a lambda; the result
        // is the same.
        builder.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        builder.method = request.method
        return HttpStatement(builder, client).execute().body<AddParcelToBagResponse>()
    }

    override suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String,
    ): CheckRemoveParcelFromBagResponse {
        // Both identifiers go into the descriptor, which resolves to bagDeleteParcelCheck.
        val request: FivePostRequest = FivePostRequest.BagRemoveParcelCheck(
            id = bagId,
            barcode = parcelBarcode
        )
        val builder = HttpRequestBuilder()
        builder.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        builder.method = request.method
        return HttpStatement(builder, client).execute().body<CheckRemoveParcelFromBagResponse>()
    }

    override suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse {
        // Uses the private HttpClient.request overload. A FivePostRequest argument selects it over
        // Ktor's overloads that take a URL or a builder.
        return client.request(FivePostRequest.BagWithdrawCheck(bagId)).body()
    }

    override suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
        sourceName: String
    ): RemoveParcelFromBagResponse {
        // sourceName is carried in the BagRemoveParcel descriptor next to the bag id and barcode.
        return client.request(FivePostRequest.BagRemoveParcel(bagId, parcelBarcode, sourceName)).body()
    }

    // Only sends the request; the response body is not read.
    override suspend fun attachBagToCar(bagId: String, carNumber: String) {
        client.request(FivePostRequest.BagAttachToCar(bagId, carNumber))
    }

    /**
     * carNumber may be null, and force is passed as is. Both go into the BagWithdraw descriptor.
     */
    override suspend fun withdrawBag(
        bagId: String,
        force: Boolean,
        carNumber: String?,
    ): WithdrawBagResponse {
        return client.request {
            // The descriptor is created inside the builder lambda, so it is new for each call.
            val fivePostRequest: FivePostRequest = FivePostRequest.BagWithdraw(bagId, force, carNumber)
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

    /**
     * The decoded value is held in a typed local only to fix the body() type.
     */
    override suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse {
        val response: CheckCreateIncidentResponse = client.request {
            val fivePostRequest: FivePostRequest = FivePostRequest.CreateIncidentCheck(parcelBarcode)
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
        return response
    }

    override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse {
        // CreateIncident resolves to the incident property. The request object becomes the JSON
        // body.
        return client.request {
            val fivePostRequest: FivePostRequest = FivePostRequest.CreateIncident
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }.body()
    }

    // A body that cannot be transformed into the response type yields null.
    override suspend fun getActiveInventory(storeName: String): InventoryResponse? =
        try {
            // Only NoTransformationFoundException becomes null. Network errors and other decoding
            // failures still reach the caller.
            val request: FivePostRequest = FivePostRequest.InventoryActive(storeName)
            client.request {
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }.body<InventoryResponse?>()
        } catch (e: NoTransformationFoundException) {
            null
        }

    /**
     * Handles errors like getActiveInventory. Without an active inventory response body the caller
     * gets null instead of an exception only for this one exception type.
     */
    override suspend fun getInventoryDetails(inventoryId: String): InventoryFullDetailsResponse? =
        try {
            val request: FivePostRequest = FivePostRequest.InventoryFullDetails(inventoryId)
            client.request {
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }.body<InventoryFullDetailsResponse?>()
        } catch (e: NoTransformationFoundException) {
            null
        }

    /**
     * The explicit type argument matches the return type, so the body is decoded as a list.
     */
    override suspend fun getUnscannedInventoryParcels(inventoryId: String): List<UnscannedInventoryParcelResponse> {
        val request: FivePostRequest = FivePostRequest.InventoryParcelsUnscanned(inventoryId)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body<List<UnscannedInventoryParcelResponse>>()
    }

    override suspend fun startInventory(startNewInventoryRequest: StartNewInventoryRequest): InventoryResponse {
        // The block adds the JSON body after the helper has set the attribute and method; the
        // response is decoded afterwards.
        val httpResponse = client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryNew
        ) {
            setBody(startNewInventoryRequest)
        }
        return httpResponse.body()
    }

    override suspend fun cancelInventory(inventoryId: String) {
        // No body and no decoding; the call completes once the response arrives.
        client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryCancel(
                inventoryId = inventoryId
            )
        )
    }

    /**
     * Returns the raw HttpResponse, so status and body handling are left to the caller.
     */
    override suspend fun scanParcelForInventory(inventoryId: String, scanId: String): HttpResponse {
        return client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryScanParcel(
                inventoryId = inventoryId,
                scanId = scanId
            )
        )
    }

    override suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse> {
        // The trailing comma leaves block at its default empty value.
        val response = client.sendGetFivePostRequest(
            fpRequest = FivePostRequest.InventoryManualReason,
        )
        return response.body()
    }

    // The HTTP method is taken from the FivePostRequest itself; the request is stored
    // as an attribute so that plugins can read it.
    private suspend fun HttpClient.sendGetFivePostRequest(
        fpRequest: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = this
        .request {
            // block runs last, so a caller's block may override the method or attributes set just
            // above.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fpRequest)
            method = fpRequest.method
            block()
        }

    /**
     * Has the same body as sendGetFivePostRequest. The HTTP method still comes from
     * fpRequest.method, so the name does not force POST.
     */
    private suspend fun HttpClient.sendPostFivePostRequest(
        fpRequest: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = this
        .request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fpRequest)
            method = fpRequest.method
            block()
        }

    /**
     * force travels inside the InventoryClose descriptor. The response is executed but not read.
     */
    override suspend fun closeInventory(inventoryId: String, force: Boolean) {
        val request: FivePostRequest = FivePostRequest.InventoryClose(inventoryId, force)
        val builder = HttpRequestBuilder().apply {
            // Attach the request descriptor and use its HTTP method
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
        HttpStatement(builder, client).execute()
    }

    override suspend fun setManualReason(request: ManualReasonRequest) {
        // The request object is sent as the JSON body of the InventorySetManualReason call.
        val fivePostRequest: FivePostRequest = FivePostRequest.InventorySetManualReason
        val builder = HttpRequestBuilder().apply {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
        HttpStatement(builder, client).execute()
    }

    /**
     * PointInfo resolves to urlPointInfo; storeId reaches the server only through the descriptor.
     */
    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        val request: FivePostRequest = FivePostRequest.PointInfo(storeId)
        val builder = HttpRequestBuilder().apply {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
        return HttpStatement(builder, client).execute().body()
    }

    override suspend fun getBagsWaitingForReceiptCount(storeId: String): WaitingReceiptBagsCountResponse {
        val request: FivePostRequest = FivePostRequest.BagWaitingReceiptCount(storeId)
        val builder = HttpRequestBuilder()
        // The request itself travels in the attributes so client plugins can build the call from it
        builder.attributes.put(
            AttributeKey<FivePostRequest>(
                "ATTRIBUTE_FIVEPOST_REQUEST",
                TypeInfo(FivePostRequest::class, typeOf<FivePostRequest>())
            ),
            request
        )
        builder.method = request.method
        return HttpStatement(builder, client).execute().body()
    }

    /**
     * Same explicit-TypeInfo key as the count call. size travels inside the BagWaitingReceipt
     * descriptor.
     */
    override suspend fun getBagsWaitingForReceipt(storeId: String, size: Int): WaitingReceiptBagsResponse {
        val request: FivePostRequest = FivePostRequest.BagWaitingReceipt(storeId, size)
        val builder = HttpRequestBuilder()
        // The request itself travels in the attributes so client plugins can build the call from it
        builder.attributes.put(
            AttributeKey<FivePostRequest>(
                "ATTRIBUTE_FIVEPOST_REQUEST",
                TypeInfo(FivePostRequest::class, typeOf<FivePostRequest>())
            ),
            request
        )
        builder.method = request.method
        return HttpStatement(builder, client).execute().body()
    }

    /**
     * BagAccept resolves to urlBagAccept. The request object is the JSON body.
     */
    override suspend fun acceptBag(request: AcceptBagRequest): AcceptBagResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BagAccept
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }.body()
    }

    /**
     * The bag barcode is carried by the BagLostCheck descriptor, and there is no body.
     */
    override suspend fun checkBagLost(bagBarcode: String): CheckBagLostResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BagLostCheck(bagBarcode)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

    /**
     * Same pattern as checkBagLost, resolved to urlBagLost.
     */
    override suspend fun bagLost(bagBarcode: String): BagLostResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BagLost(bagBarcode)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

    override suspend fun getReportObtain(
        storeName: String,
        size: Int?,
        barcode: String?,
    ): ReportObtainResponse {
        // size and barcode may be null and are passed to the ReportObtain descriptor unchanged.
        val fivePostRequest: FivePostRequest = FivePostRequest.ReportObtain(storeName, size, barcode)
        val builder = HttpRequestBuilder()
        // The request descriptor travels with the call so that client plugins can read it
        builder.attributes.put(
            AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
            fivePostRequest,
        )
        builder.method = fivePostRequest.method
        val response: HttpResponse = HttpStatement(builder, client).execute()
        return response.body()
    }

    /**
     * InfoStoreSummary resolves to urlInfoStoreSummary. The response is read in full by execute()
     * before decoding.
     */
    override suspend fun getStoreSummary(storeName: String): StoreSummaryResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.InfoStoreSummary(storeName)
        val builder = HttpRequestBuilder()
        builder.attributes.put(
            AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
            fivePostRequest,
        )
        builder.method = fivePostRequest.method
        val response: HttpResponse = HttpStatement(builder, client).execute()
        return response.body()
    }

    /**
     * The builder-based form allows setBody to run on the builder before the statement is
     * executed.
     */
    override suspend fun generateBarcode(request: BarcodeGeneratorRequest): BarcodeGeneratorResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BarcodeGenerator
        val builder = HttpRequestBuilder()
        builder.attributes.put(
            AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST", typeInfo<FivePostRequest>()),
            fivePostRequest,
        )
        builder.method = fivePostRequest.method
        // Sets the JSON content type and keeps BarcodeGeneratorRequest's type info for
        // serialization.
        builder.setBody(request)
        val response: HttpResponse = HttpStatement(builder, client).execute()
        return response.body()
    }

    override suspend fun checkCargoPacking(
        storeId: String
    ): CheckCargoPackingResponse {
        val request = FivePostRequest.CargoPackagingCheck(
            storeId = storeId
        )
        // The private FivePostRequest overload builds and executes the statement, and body() then
        // decodes the saved response.
        return client.request(request).body()
    }

    override suspend fun barcodePrintResult(
        request: BarcodePrintResultRequest
    ): HttpResponse = client.request(
        request = FivePostRequest.BarcodePrintResult
    ) {
        // setBody sets the same JSON content type again, so the result does not depend on this
        // line.
        contentType(ContentType.Application.Json)
        setBody(request)
    }

    override suspend fun linkBarcode(
        cargoId: String,
        barcode: String,
        storeId: String
    ): LinkBarcodeResponse {
        val request = FivePostRequest.CargoBarcodeLink(
            cargoId = cargoId,
            barcode = barcode,
            storeId = storeId
        )
        // All three identifiers travel in the CargoBarcodeLink descriptor.
        return client.request(request).body()
    }

    override suspend fun unlinkBarcode(cargoId: String, storeId: String) {
        val request = FivePostRequest.CargoBarcodeUnlink(
            cargoId = cargoId,
            storeId = storeId
        )
        // The response is not read; the method returns once the exchange completes.
        client.request(request)
    }

    // Stores the FivePost request in the call attributes and takes the HTTP method from it
    // before the caller's block configures the rest of the request.
    private suspend inline fun HttpClient.request(
        request: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        // block runs after the attribute and method, so callers can add a body or headers.
        // execute() reads the whole response before returning, which leaves it decodable later.
        val builder = HttpRequestBuilder().apply {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
            block()
        }
        return HttpStatement(builder, this).execute()
    }

    /**
     * Assigning body and bodyType directly is marked internal in Ktor and needs this opt-in.
     */
    @OptIn(InternalAPI::class)
    private inline fun <reified T> HttpRequestBuilder.setBody(body: T) {
        // Every body set through this helper is labelled JSON, including OutgoingContent that may
        // carry its own type.
        contentType(ContentType.Application.Json)
        when (body) {
            // A null value is sent as NullBody while still recording T's type info.
            null -> {
                this@setBody.body = NullBody
                bodyType = typeInfo<T>()
            }
            is OutgoingContent -> {
                this@setBody.body = body
                bodyType = null
            }
            else -> {
                // this@setBody points at the builder's body, because the parameter has the same
                // name. T's type info lets a serializer installed on the client convert the value.
                this@setBody.body = body
                bodyType = typeInfo<T>()
            }
        }
    }

    /**
     * Maps each descriptor to its configured path and is called only from the interceptor. The
     * when has no else branch and is used as a value, so a new FivePostRequest subtype will not
     * compile until it gets a branch here.
     */
    private fun toPath(request: FivePostRequest): String {
        val path = properties.let {
            // Each branch yields a nullable configured path, and null falls back below. For
            // ShipmentInfo the suffix "{storeId}/{accessCode}" is appended unless already present,
            // so "shipment/" becomes "shipment/{storeId}/{accessCode}". ShipmentVerify always
            // yields null.
            when (request) {
                is FivePostRequest.CheckStatus -> it.urlDeliveryCheckStatus
                is FivePostRequest.Obtain -> it.urlDeliveryObtain
                is FivePostRequest.ObtainCheck -> it.urlDeliveryObtainCheck
                is FivePostRequest.ObtainReject -> it.urlDeliveryObtainReject
                is FivePostRequest.Return -> it.urlDeliveryReturn
                is FivePostRequest.DeliveryInfo -> it.urlDeliveryInfo
                is FivePostRequest.StatusTranslations -> it.urlDeliveryStatusTranslations
                is FivePostRequest.History -> it.urlDeliveryStatusHistory
                is FivePostRequest.ShipmentInfoExcludeCargoes -> it.urlDeliveryExcludeCargoes
                is FivePostRequest.ShipmentInfo -> it.urlShipmentInfo?.let { url ->
                    if (url.endsWith("{storeId}/{accessCode}")) url else "$url{storeId}/{accessCode}"
                }
                is FivePostRequest.ShipmentMessage -> it.urlShipmentMessage
                is FivePostRequest.ShipmentVerify -> null
                is FivePostRequest.ShipmentConfirm -> it.urlShipmentConfirm
                is FivePostRequest.Validate -> it.urlDeliveryValidate
                is FivePostRequest.CheckPermission -> it.urlDeliveryCheckPermission
                is FivePostRequest.ObtainCount -> it.urlDeliveryCountObtain
                is FivePostRequest.ReturnCount -> it.urlDeliveryCountReturn
                is FivePostRequest.ReturnList -> it.urlUnscannedParcels
                is FivePostRequest.ObtainList -> it.urlDeliveryObtainList
                is FivePostRequest.ShelfList -> it.shelfListInfo
                is FivePostRequest.ShelfChange -> it.shelfChangeNumber
                is FivePostRequest.PrepareBags -> it.bagPrepareListInfo
                is FivePostRequest.ReturnBags -> it.bagReturnListInfo
                is FivePostRequest.OpenedBags -> it.bagOpenedListInfo
                is FivePostRequest.BagInfo -> it.bagGetInfo
                is FivePostRequest.BagOpenCheck -> it.bagOpenCheck
                is FivePostRequest.BagOpen -> it.bagOpen
                is FivePostRequest.BagClose -> it.bagClose
                is FivePostRequest.BagAddParcel -> it.bagPutParcel
                is FivePostRequest.BagRemoveParcelCheck -> it.bagDeleteParcelCheck
                is FivePostRequest.BagRemoveParcel -> it.bagDeleteParcel
                is FivePostRequest.BagAttachToCar -> it.bagAttachToCar
                is FivePostRequest.BagWithdrawCheck -> it.bagWithdrawCheck
                is FivePostRequest.BagWithdraw -> it.bagWithdraw
                is FivePostRequest.CreateIncidentCheck -> it.checkCreateIncident
                is FivePostRequest.CreateIncident -> it.incident
                is FivePostRequest.InventoryActive -> it.urlInventoryActive
                is FivePostRequest.InventoryFullDetails -> it.urlInventoryFullDetails
                is FivePostRequest.InventoryNew -> it.urlInventoryNew
                is FivePostRequest.InventoryCancel -> it.urlInventoryCancel
                is FivePostRequest.InventoryParcelsUnscanned -> it.urlInventoryUnscannedParcels
                is FivePostRequest.InventoryScanParcel -> it.urlInventoryScanParcel
                is FivePostRequest.InventoryManualReason -> it.urlInventoryManualReason
                is FivePostRequest.InventorySetManualReason -> it.urlDeliveryCheckStatus
                is FivePostRequest.InventoryClose -> it.urlInventoryClose

                is FivePostRequest.PointInfo -> it.urlPointInfo
                is FivePostRequest.BagWaitingReceiptCount -> it.urlBagsWaitingReceiptCount
                is FivePostRequest.BagWaitingReceipt -> it.urlBagsWaitingReceipt
                is FivePostRequest.BagAccept -> it.urlBagAccept
                is FivePostRequest.BagLostCheck -> it.urlBagLostCheck
                is FivePostRequest.BagLost -> it.urlBagLost
                is FivePostRequest.ReportObtain -> it.urlReportObtain
                is FivePostRequest.InfoStoreSummary -> it.urlInfoStoreSummary

                is FivePostRequest.BarcodeGenerator -> it.urlBarcodeGenerator
                is FivePostRequest.BarcodePrintResult -> it.urlBarcodePrintResult
                is FivePostRequest.CargoPackagingCheck -> it.urlCargoPackingCheck
                is FivePostRequest.CargoBarcodeLink -> it.urlCargoBarcodeLink
                is FivePostRequest.CargoBarcodeUnlink -> it.urlCargoBarcodeUnlink
            }
        }
        // A missing path falls back to the descriptor's defaultPath. The log runs only when a
        // Timber tree is planted.
        val url = path ?: run {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.i(null as Throwable?, "Default url was taken for key: $request")
            }
            request.defaultPath
        }
        // Every "{key}" from pathParameters is replaced by its value across the whole path.
        // Example: "bag/{id}/open" with id mapped to "B7" becomes "bag/B7/open". A placeholder
        // with no entry stays as literal text.
        return request.pathParameters.entries.fold(url) { path, (key, value) ->
            path.replace("{$key}", value)
        }
    }
}
