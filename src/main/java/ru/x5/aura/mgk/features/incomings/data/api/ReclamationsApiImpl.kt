/*
 * Implements the reclamation endpoints of ReclamationsApi over a Ktor HttpClient handed to
 * BaseApiImpl and used here as gkClient. Each method builds its URL from ReclamationsApi.Urls,
 * passes its query pairs to the inherited setup helper, attaches any request object with setBody,
 * and reads the reply with body or bodyNullable. Requests are built either with the client's
 * get/post/patch/put/delete/request builders or on a standalone HttpRequestBuilder run through
 * HttpStatement with gkClient. Each GET method treats a 204 No Content reply as an error and
 * throws instead of returning an empty result.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import ru.x5.aura.mgk.features.incomings.data.api.ReclamationsApi.Urls
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.model.SingleMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCreationPartRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationUpdatingPartRequest
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentResponse
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import io.ktor.client.request.delete
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationDeleteResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionAndMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse
import io.ktor.client.request.put
import kotlinx.datetime.format
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxUpdatingPartRequest
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse

/**
 * Holds no fields of its own. The client given here goes to BaseApiImpl, and every method below
 * reaches the network through the inherited gkClient. Each method shapes its request with the
 * inherited setup helper, called either with the builder as receiver or with the builder passed
 * explicitly.
 */
class ReclamationsApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), ReclamationsApi {

    /**
     * Fetches reclamations matching optional filters. Wire names differ from parameter names:
     * creationPeriodFrom/To go out as creationFromDate/creationToDate and commitPeriodFrom/To as
     * bookingFromDate/bookingToDate, each date turned into text by formatDate. All thirteen pairs
     * are passed to setup, including null ones; for example, limit 50 with only reclamationNumber
     * set yields thirteen pairs, eleven of them null, and what happens to the null values is up to
     * setup.
     */
    override suspend fun getReclamationList(
        limit: Int,
        supplierNumber: String?,
        reclamationInfoCompletenessStatus: String?,
        reclamationNumber: String?,
        creationPeriodFrom: LocalDate?,
        creationPeriodTo: LocalDate?,
        ttnNumber: String?,
        commitPeriodFrom: LocalDate?,
        commitPeriodTo: LocalDate?,
        statuses: String?,
        type: String?,
        incomingId: Long?,
        palletNumber: String?
    ): List<ReclamationResponse> {
        val response = gkClient.get(ReclamationsApi.Urls.reclamations()) {
            setup(
                listOf(
                    "limit" to limit,
                    "supplierNumber" to supplierNumber,
                    "reclamationInfoCompletenessStatus" to reclamationInfoCompletenessStatus,
                    "reclamationNumber" to reclamationNumber,
                    "creationFromDate" to creationPeriodFrom?.formatDate(),
                    "creationToDate" to creationPeriodTo?.formatDate(),
                    "ttnNumber" to ttnNumber,
                    "bookingFromDate" to commitPeriodFrom?.formatDate(),
                    "bookingToDate" to commitPeriodTo?.formatDate(),
                    "statuses" to statuses,
                    "type" to type,
                    "incomingId" to incomingId,
                    "palletNumber" to palletNumber
                )
            )
        }
        // A 204 response has no body; casting the missing body to a non-null list fails
        @Suppress("CAST_NEVER_SUCCEEDS")
        return if (response.status == HttpStatusCode.NoContent) {
            null as List<ReclamationResponse>
        } else {
            // Any status other than 204 reaches body(), which deserializes the reply into the list
            // type inferred from the return type.
            response.body()
        }
    }

    /**
     * Creates a reclamation by posting the request object as the body with no query parameters,
     * and returns the server's representation of it.
     */
    override suspend fun createReclamation(reclamation: ReclamationCreationPartRequest): ReclamationResponse =
        gkClient.post(ReclamationsApi.Urls.reclamations()) {
            setup(this, emptyList())
            setBody(reclamation)
        }.body<ReclamationResponse>()

    /**
     * Sends the update request as a PATCH to the reclamation's own URL and returns the server's
     * message object.
     */
    override suspend fun patchReclamation(reclamationId: Long, request: ReclamationUpdatingPartRequest): SingleMessageResponse =
        gkClient.patch(ReclamationsApi.Urls.reclamation(reclamationId = reclamationId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<SingleMessageResponse>()

    /**
     * Finishes a reclamation with a bodiless PUT to its finish URL and returns the reclamation
     * read from the reply.
     */
    override suspend fun finishReclamation(reclamationId: Long): ReclamationResponse {
        return gkClient.request {
            method = HttpMethod.Put
            url(ReclamationsApi.Urls.finishReclamation(reclamationId))
            setup(emptyList())
            // The verb is assigned again after setup; as the last assignment, it keeps the request
            // a PUT whatever setup may have left.
            method = HttpMethod.Put
        }.body()
    }

    /**
     * Lists the pallets of a reclamation, built with the generic request builder and with the verb
     * set after setup.
     */
    override suspend fun getReclamationPallets(reclamationId: Long): List<ReclamationPalletResponse> {
        val response = gkClient.request {
            url(ReclamationsApi.Urls.pallets(reclamationId))
            setup(emptyList())
            method = HttpMethod.Get
        }
        // A 204 response has no body and fails the non-null cast
        if (response.status == HttpStatusCode.NoContent) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as List<ReclamationPalletResponse>
        }
        return response.body()
    }

    /**
     * Posts a pallet to the given reclamation and reads back the list of responses.
     */
    override suspend fun addReclamationPallet(
        reclamationId: Long,
        request: ReclamationPalletRequest,
    ): List<SingleMessageResponse> {
        // The pallet request is posted as the body, and the reply is read as a list of message
        // objects rather than a single one.
        return gkClient.post(ReclamationsApi.Urls.pallets(reclamationId)) {
            setup(emptyList())
            setBody(request)
        }.body()
    }

    // Posts a tobacco stamp for a pallet position of a reclamation; the response body may be absent.
    override suspend fun addReclamationPalletExciseTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        request: ReclamationTobaccoCisRequest
    ): ReclamationTobaccoCisResponse? = gkClient.post(ReclamationsApi.Urls.tobaccoCises(reclamationId, palletId, positionId)) {
        setup(this, emptyList())
        setBody(request)
    }.body<ReclamationTobaccoCisResponse?>()

    /**
     * Lists positions on one pallet, optionally narrowed by a tobacco stamp sent as the tobaccoCis
     * query. The request is built on a standalone HttpRequestBuilder and run through an
     * HttpStatement bound to gkClient.
     */
    override suspend fun getReclamationPalletPositionList(reclamationId: Long, palletId: Long, tobaccoCis: String?): List<ReclamationPalletPositionResponse> {
        /* Url          */
        val urlPath = ReclamationsApi.Urls.positions(reclamationId, palletId)
        val urlQueries = listOf(
            "tobaccoCis" to tobaccoCis,
        )
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(urlPath)
            setup(this, urlQueries)
            method = HttpMethod.Get
        }
        // execute() sends the request and returns the response, so the status can be inspected
        // before any body is read.
        val statement = HttpStatement(httpRequestBuilder, gkClient)
        val response = statement.execute()
        // A 204 reply throws at once with the same message a failed non-null cast would give, so
        // an empty reply surfaces the same way here as in the methods that cast null.
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse>")
        } else {
            // The TypeInfo carries the full generic type List<ReclamationPalletPositionResponse>,
            // so the body converter can build typed elements. A null body also throws, and the
            // unchecked cast that follows only asserts the type.
            val positionsTypeInfo: TypeInfo = typeInfo<List<ReclamationPalletPositionResponse>>()
            @Suppress("UNCHECKED_CAST")
            val localVarResponse = (response.call.bodyNullable(positionsTypeInfo) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse>")) as List<ReclamationPalletPositionResponse>
            return localVarResponse
        }
    }

    /**
     * Deletes the listed positions from a pallet in one request, with the ids carried in the
     * DELETE body rather than in the URL or query. The InternalAPI opt-in is needed because the
     * builder's body and bodyType properties are assigned directly instead of through setBody.
     */
    @OptIn(InternalAPI::class)
    override suspend fun deletePalletPositions(reclamationId: Long, palletId: Long, positionIds: List<String>) {
        /* Url          */
        val urlPath = ReclamationsApi.Urls.positions(reclamationId, palletId)
        val urlQueries = listOf<Pair<String, Any?>>()
        val httpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Delete
            url(urlPath)
            setup(this, urlQueries)
            val reqBody = positionIds
            if (reqBody is OutgoingContent) {
                body = reqBody
                bodyType = null
            } else {
                // With bodyType set to List<String>, the client serializes the id list according
                // to that type.
                body = reqBody
                bodyType = typeInfo<List<String>>()
            }
            // The verb is assigned a second time after setup, so the request leaves as DELETE.
            method = HttpMethod.Delete
        }
        val statement = HttpStatement(httpRequestBuilder, gkClient)
        // The reply is then read as Unit, which discards its content. If that read yields null the
        // call throws NullPointerException, so the method returns normally only after a non-null
        // read.
        val response = statement.execute()
        (response.call.bodyNullable(typeInfo<Unit>()) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Unit")) as Unit
    }

    /**
     * Lists the attachments of a reclamation; any reply other than 204 is deserialized into the
     * attachment list.
     */
    override suspend fun getReclamationAttachments(
        reclamationId: Long,
    ): List<AttachmentResponse> {
        val url = ReclamationsApi.Urls.reclamationAttachments(reclamationId)
        val response = gkClient.request {
            url(url)
            setup(this, emptyList())
            method = HttpMethod.Get
        }
        // An empty (204) response cannot be turned into a non-null result and fails here
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<AttachmentResponse>
        }
        return response.body()
    }

    /**
     * Downloads one attachment's raw content. body() with ByteArray reads the whole reply into
     * memory rather than streaming it.
     */
    override suspend fun getAttachmentContent(
        reclamationId: Long,
        attachmentId: Long,
    ): ByteArray {
        val url = ReclamationsApi.Urls.reclamationAttachmentContent(
            reclamationId = reclamationId,
            attachmentId = attachmentId,
        )
        val response = gkClient.request {
            url(url)
            setup(this, emptyList())
            method = HttpMethod.Get
        }
        // An empty (204) response cannot be turned into a non-null result and fails here
        @Suppress("CAST_NEVER_SUCCEEDS")
        if (response.status == HttpStatusCode.NoContent) {
            return null as ByteArray
        }
        return response.body()
    }

    /**
     * Uploads a file as multipart form data, with the attachment type in the attachmentTypeCode
     * query and the file bytes taken from the given Source. Reading the Source while the body is
     * written consumes it. Returns the created attachment.
     */
    override suspend fun postReclamationAttachment(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source
    ): AttachmentResponse {
        return gkClient.post(ReclamationsApi.Urls.reclamationAttachments(reclamationId)) {
            setup(
                queries = listOf(
                    "attachmentTypeCode" to attachmentTypeCode
                )
            )
            // The file is sent as a single "content" part with its own type and file name headers
            val multipartData = formData {
                // ChannelProvider wraps the Source in a ByteReadChannel only when the body is
                // written. No size is given, so the part goes out without a known length.
                append(
                    key = "content",
                    value = ChannelProvider { ByteReadChannel(source) },
                    headers = Headers.build {
                        append(HttpHeaders.ContentType, mimeType)
                        // The Content-Disposition value holds only the quoted file name; for a
                        // fileName of report.pdf it reads filename="report.pdf".
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    }
                )
            }
            // MultiPartFormDataContent generates the boundary and gives the whole request its
            // multipart Content-Type.
            setBody(MultiPartFormDataContent(multipartData))
        }.body()
    }

    /**
     * Fetches the attachment types allowed for a reclamation type, which is sent as the
     * reclamationType query. Here setup is called as a plain method with the builder passed in,
     * outside any builder lambda.
     */
    override suspend fun getAttachmentTypes(reclamationType : String): List<AttachmentTypeResponse> {
        val builder = HttpRequestBuilder()
        builder.url(ReclamationsApi.Urls.reclamationAttachmentTypes())
        setup(builder, listOf("reclamationType" to reclamationType))
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse>")
        }
        // bodyNullable returns the converted body or null, and the cast to the non-null list type
        // throws when it is null.
        return response.call.bodyNullable(typeInfo<List<AttachmentTypeResponse>>()) as List<AttachmentTypeResponse>
    }

    /**
     * Removes one pallet with a bodiless DELETE. The verb is set both before and after setup, so
     * the last assignment fixes it as DELETE.
     */
    override suspend fun deleteReclamationPallet(
        reclamationId: Long,
        palletId: Long
    ) {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(ReclamationsApi.Urls.pallet(reclamationId, palletId))
        setup(builder, emptyList())
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, gkClient).execute()
        // The reply is read as Unit only to consume it; a null read makes the cast to Unit throw.
        response.call.bodyNullable(typeInfo<Unit>()) as Unit
    }

    /**
     * Fetches one position of a pallet. Inside with, position refers to
     * ReclamationsApi.Urls.position.
     */
    override suspend fun getReclamationPalletPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ): ReclamationPalletPositionResponse {
        val queries = listOf<Pair<String, Any?>>()
        val builder = HttpRequestBuilder()
        with(ReclamationsApi.Urls) {
            builder.url(position(reclamationId, palletId, positionId))
        }
        setup(builder, queries)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse")
        }
        // typeOf is wrapped in try so that, if it throws, the TypeInfo is still built from the
        // class alone with a null KType; on success the TypeInfo carries the full type.
        val type: KType? = try {
            typeOf<ReclamationPalletPositionResponse>()
        } catch (e: Throwable) {
            null
        }
        // The result is cast to the non-null type, so a null body throws here instead of being
        // returned.
        val body = response.call.bodyNullable(TypeInfo(ReclamationPalletPositionResponse::class, type))
        return body as ReclamationPalletPositionResponse
    }

    /**
     * Reads the defect characteristic names available for a reclamation, as plain strings.
     */
    override suspend fun getAvailableDefectCharacteristics(
        reclamationId: Long
    ): List<String> {
        val queries = listOf<Pair<String, Any?>>()
        val builder = HttpRequestBuilder()
        with(ReclamationsApi.Urls) {
            builder.url(qualityReclamationDefectCharacteristics(reclamationId))
        }
        setup(builder, queries)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }
        val type: KType? = try {
            typeOf<List<String>>()
        } catch (e: Throwable) {
            null
        }
        // TypeInfo names List::class together with the full List<String> type when typeOf
        // succeeded. The cast below cannot check the element type, hence the unchecked
        // suppression.
        val body = response.call.bodyNullable(TypeInfo(List::class, type))
        @Suppress("UNCHECKED_CAST")
        return body as List<String>
    }

    /**
     * Removes the pallet's positions that have no discrepancy. The nullable body type lets a reply
     * that converts to null come back as null instead of failing.
     */
    override suspend fun deletePositionsWithoutDiscrepancy(reclamationId: Long, palletId: Long): ReclamationDeleteResponse? {
        return gkClient.delete(ReclamationsApi.Urls.positionsWithoutDiscrepancy(reclamationId, palletId)) {
            setup(this, emptyList())
        }.body<ReclamationDeleteResponse?>()
    }

    /**
     * Adds quantity positions in bulk and returns the combined positions-and-message object from
     * the reply.
     */
    override suspend fun addQuantityPositions(reclamationId: Long, palletId: Long, request: List<ReclamationQuantityAddPositionRequest>): ReclamationPalletPositionAndMessageResponse {
        val localVariableBody: List<ReclamationQuantityAddPositionRequest>? = request
        return gkClient.post(ReclamationsApi.Urls.quantityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            // The body is only attached when present
            if (localVariableBody != null) {
                setBody(localVariableBody)
            }
        }.body<ReclamationPalletPositionAndMessageResponse>()
    }

    // Sends the new quantities of the pallet's positions as a PATCH request without query parameters.
    override suspend fun patchQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQuantityUpdatePositionRequest>,
    ): SingleMessageResponse =
        gkClient.patch(ReclamationsApi.Urls.quantityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            setBody(positions)
        }.body()

    /**
     * Sends quality updates for the pallet's positions. The inferred return type is Unit, and the
     * reply is read only to consume it.
     */
    override suspend fun patchQualityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityUpdatePositionRequest>
    ) = gkClient.patch(ReclamationsApi.Urls.qualityPositions(reclamationId, palletId)) {
        setup(this, emptyList())
        setBody(positions)
    }.body<Unit>()

    /**
     * Adds quality positions and, unlike the quantity variant, returns a plain list of positions
     * from the reply.
     */
    override suspend fun addQualityPositions(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityAddPositionRequest>
    ): List<ReclamationPalletPositionResponse> =
        gkClient.post(ReclamationsApi.Urls.qualityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            setBody(positions)
        }.body<List<ReclamationPalletPositionResponse>>()

    /**
     * Replaces the excise stamp of a position with a PUT. With a null stamp no body is set and the
     * PUT is sent empty. The verb is assigned both before and after setup, so the request stays a
     * PUT.
     */
    override suspend fun putReclamationPalletExciseStamp(reclamationId: Long, palletId: Long, positionId: String, exciseStamp: ReclamationPalletBoxExciseStampResponse?) {
        val _url = ReclamationsApi.Urls.positionExciseStamps(reclamationId=reclamationId, palletId=palletId, positionId=positionId)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url(_url)
        setup(builder, emptyList())
        if (exciseStamp != null) {
            builder.setBody(exciseStamp)
        }
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, gkClient).execute()
        // Reading the body as Unit consumes the reply; the value itself is discarded.
        return response.body<Unit>()
    }

    /**
     * Removes every tobacco stamp of a position. It uses the same tobaccoCises URL as
     * deleteTobaccoStamp but without the tobaccoCis query that names a single stamp.
     */
    override suspend fun deleteAllTobaccoStamp(reclamationId: Long, palletId: Long, positionId: String) {
        val _url = ReclamationsApi.Urls.tobaccoCises(reclamationId=reclamationId, palletId=palletId, positionId=positionId)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(_url)
        setup(builder, emptyList())
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, gkClient).execute()
        return response.body<Unit>()
    }

    override suspend fun deleteTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String,
    ) {
        // The stamp to delete is passed as the "tobaccoCis" query parameter
        gkClient.delete(Urls.tobaccoCises(reclamationId, palletId, positionId)) {
            setup(listOf("tobaccoCis" to tobaccoCis))
        }.body<Unit>()
    }

    /**
     * Posts the search criteria as the body to the pallet's item search URL and returns the list
     * of matching goods.
     */
    override suspend fun searchReclamationGoodsItems(
        reclamationId: Long,
        palletId: Long,
        request: ReclamationSearchGoodsRequest,
    ): List<ReclamationSearchGoodsResponse> {
        return gkClient.post(
            Urls.itemSearches(reclamationId, palletId),
        ) {
            setup(emptyList())
            setBody(request)
        }.body()
    }

    /**
     * Asks the server to check a Data Matrix code for the reclamation. Only the outcome of the
     * request matters, since the reply is read as Unit and discarded.
     */
    override suspend fun checkDataMatrix(
        reclamationId: Long,
        request: ReclamationCheckDataMatrixRequest
    ) {
        // post without a URL argument already sets the verb, the assignment below repeats it, and
        // the URL is supplied inside the block.
        val localVarResponse = gkClient.post {
            method = HttpMethod.Post
            url(
                ReclamationsApi.Urls.checkDataMatrix(reclamationId)
            )
            setup(this, emptyList())
            setBody(request)
        }
        localVarResponse.body<Unit>()
    }

    /**
     * Fetches one box of a pallet position, addressed by its four ids.
     */
    override suspend fun getReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBoxResponse {
        val localVarResponse = gkClient.get {
            url(
                ReclamationsApi.Urls.box(reclamationId, palletId, positionId, boxId)
            )
            setup(this, emptyList())
        }
        // An empty answer carries no box, which the non-null result cannot hold
        if (localVarResponse.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse")
        }
        return localVarResponse.body<ReclamationPalletBoxResponse>()
    }

    /**
     * Lists the excise stamp sets of one box; any reply other than 204 is deserialized into the
     * list.
     */
    override suspend fun getReclamationPalletBoxExciseStamps(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): List<ReclamationPalletBoxExciseStampSetResponse> {
        val response = gkClient.get {
            url(ReclamationsApi.Urls.boxExciseStamps(reclamationId, palletId, positionId, boxId))
            setup(emptyList())
        }
        // A 204 response carries no body, which the non-null result type cannot hold
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse>")
        }
        return response.body()
    }

    // Sets the excise stamp of a pallet box and reads the list of stamp set responses from the reply.
    override suspend fun putReclamationPalletBoxExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        exciseStamp: ReclamationPalletBoxExciseStampResponse
    ): List<ReclamationPalletBoxExciseStampSetResponse> = gkClient.put {
        url(ReclamationsApi.Urls.boxExciseStamps(reclamationId, palletId, positionId, boxId))
        setup(this, emptyList())
        setBody(exciseStamp)
    }.body()

    /**
     * Sends the box update request as a PATCH to the box URL and returns the box read from the
     * reply.
     */
    override suspend fun patchReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        request: ReclamationPalletBoxUpdatingPartRequest
    ): ReclamationPalletBoxResponse {
        return gkClient.patch(ReclamationsApi.Urls.box(reclamationId, palletId, positionId, boxId)) {
            setup(emptyList())
            setBody(request)
        }.body()
    }

    /**
     * Deletes one attachment. Nothing is returned, and the reply is read as Unit only to consume
     * it.
     */
    override suspend fun deleteReclamationAttachment(reclamationId: Long, attachmentId: Long) {
        gkClient.delete(ReclamationsApi.Urls.reclamationAttachment(
            reclamationId = reclamationId,
            attachmentId = attachmentId,
        )) {
            setup(emptyList())
        }.body<Unit>()
    }

    /**
     * Turns a filter date into query text using the shared dd_MM_yyyy format object. In this class
     * only the four date filters of getReclamationList use it.
     */
    private fun LocalDate.formatDate(): String {
        return this.format(LocalDateTimeFormat.dd_MM_yyyy)
    }

    /**
     * Reads the info record of a reclamation from its info URL; any status other than 204 is
     * deserialized.
     */
    override suspend fun getReclamationInfo(reclamationId: Long): ReclamationInfoResponse {
        val response = gkClient.get(ReclamationsApi.Urls.reclamationInfo(reclamationId)) {
            setup(this, emptyList())
        }
        // An empty answer cannot be turned into a non-null response.
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse")
        }
        return response.body()
    }

    /**
     * Patches the same info URL that getReclamationInfo reads, sending the update request and
     * returning the update response.
     */
    override suspend fun updateReclamationInfo(
        reclamationId: Long,
        request: ReclamationInfoUpdateRequest
    ): ReclamationInfoUpdateResponse =

        gkClient.patch(

            ReclamationsApi.Urls.reclamationInfo(reclamationId)

        ) {

            setup(this, emptyList())

            setBody(request)

        }.body()

    private fun formatDateTime(dateTime: LocalDateTime) =
        dateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)

    /**
     * Lists pallet control numbers. The URL is built without any id and no query is passed, and
     * the request goes through a standalone builder and HttpStatement.
     */
    override suspend fun getPalletControlNumbers(): List<PalletControlNumberResponse> {
        val builder = HttpRequestBuilder()
        builder.url(ReclamationsApi.Urls.palletControlNumbers())
        setup(builder, emptyList())
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse>")
        }
        return response.call.bodyNullable(typeInfo<List<PalletControlNumberResponse>>()) as List<PalletControlNumberResponse>
    }
}
