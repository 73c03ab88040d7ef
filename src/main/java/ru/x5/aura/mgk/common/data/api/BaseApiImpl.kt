/*
 * Builds and sends HTTP requests on a shared Ktor HttpClient for subclasses, with one protected
 * helper per HTTP verb. Each helper makes a fresh HttpRequestBuilder, parses the URL string,
 * appends the non-null query pairs through the setup extensions, attaches any body, runs the
 * caller's block, then sets the verb again. It then executes the request through HttpStatement and
 * decodes the response into the reified type. Only get maps a 204 response to null.
 */
package ru.x5.aura.mgk.common.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.Source

@OptIn(InternalAPI::class)
abstract class BaseApiImpl (val gkClient: HttpClient) {
    /**
     * Appends rather than replaces, so calling it twice with one name sends that name twice; the
     * value is sent as its toString() text.
     */
    fun URLBuilder.addQuery(name: String, value: Any) {
        apply {
            parameters.append(name, value.toString())
        }
    }

    /**
     * Pairs with a null value are skipped, so [("page", 2), ("q", null)] adds only page=2 to the
     * URL.
     */
    fun HttpRequestBuilder.setupQueries(queries: List<Pair<String, Any?>>) {
        url {
            queries.forEach { (key, value) ->
                if (value != null) {
                    addQuery(key, value)
                }
            }
        }
    }

    fun HttpRequestBuilder.setup(queries: List<Pair<String, Any?>>) {
        setupQueries(queries)
    }

    /**
     * The JVM name is needed because the extension above also compiles to
     * setup(HttpRequestBuilder, List), and the two signatures would clash.
     */
    @JvmName("setupRequest")
    fun setup(builder: HttpRequestBuilder, queries: List<Pair<String, Any?>>) {
        builder.setup(queries)
    }

    protected suspend inline fun <reified TResponse> get(
        urlString: String,
        queries: List<Pair<String, Any?>> = emptyList(),
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        // The URL is parsed before the queries are added, so any query already in urlString is
        // kept and the pairs are appended after it.
        builder.url(urlString)
        builder.setup(queries)
        // The caller's block runs after the URL and queries are set, so it can add headers or
        // change parameters, but its method choice is overwritten on the next line.
        builder.block()
        builder.method = HttpMethod.Get

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        // A 204 response has no content, so null is returned instead of decoding an empty body.
        if (response.status == HttpStatusCode.NoContent) {
            return null
        }
        return response.body<TResponse>()
    }

    protected suspend inline fun <reified TResponse, reified TBody> post(
        urlString: String,
        queries: List<Pair<String, Any?>> = emptyList(),
        body: TBody? = null,
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(urlString)
        builder.setup(queries)
        // With a null body nothing is assigned, and the builder keeps its default empty content.
        if (body != null) {
            // OutgoingContent is already encoded, so bodyType is cleared and the client sends it
            // as it is.
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                // For other objects, the static type is recorded so the client's body conversion
                // can serialize the value.
                builder.bodyType = typeInfo<TBody>()
            }
        }
        builder.block()
        // The verb is set again after the block so the request always goes out as POST.
        builder.method = HttpMethod.Post

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        // Unlike get, a 204 response is not turned into null, and decoding is attempted for every
        // status.
        return response.body<TResponse>()
    }

    protected suspend inline fun <reified TResponse> postMultipart(
        urlString: String,
        fileFieldName: String,
        fileName: String,
        mimeType: String,
        source: Source,
        queries: List<Pair<String, Any?>> = emptyList(),
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(urlString)
        builder.setup(queries)
        val multiPartData = formData {
            append(
                key = fileFieldName,
                value = ChannelProvider { ByteReadChannel(source) },
                headers = HeadersBuilder().apply {
                    append("Content-Type", mimeType)
                    // The file name is placed between quotes in Content-Disposition, and the form
                    // key is passed separately as fileFieldName.
                    append("Content-Disposition", "filename=\"$fileName\"")
                }.build()
            )
        }
        val body = MultiPartFormDataContent(multiPartData)
        if (body is OutgoingContent) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            builder.bodyType = typeInfo<MultiPartFormDataContent>()
        }
        builder.block()
        builder.method = HttpMethod.Post

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        return response.body<TResponse>()
    }

    protected suspend inline fun <reified TResponse, reified TBody> put(
        urlString: String,
        queries: List<Pair<String, Any?>> = emptyList(),
        body: TBody? = null,
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url(urlString)
        builder.setup(queries)
        if (body != null) {
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                builder.bodyType = typeInfo<TBody>()
            }
        }
        builder.block()
        // Restores PUT even if the block changed the method.
        builder.method = HttpMethod.Put

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        return response.body<TResponse>()
    }

    protected suspend inline fun <reified TResponse, reified TBody> patch(
        urlString: String,
        queries: List<Pair<String, Any?>> = emptyList(),
        body: TBody? = null,
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Patch
        builder.url(urlString)
        builder.setup(queries)
        if (body != null) {
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                builder.bodyType = typeInfo<TBody>()
            }
        }
        builder.block()
        // Restores PATCH even if the block changed the method.
        builder.method = HttpMethod.Patch

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        return response.body<TResponse>()
    }

    protected suspend inline fun <reified TResponse, reified TBody> delete(
        urlString: String,
        queries: List<Pair<String, Any?>> = emptyList(),
        body: TBody? = null,
        block: HttpRequestBuilder.() -> Unit = {}
    ): TResponse? {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(urlString)
        builder.setup(queries)
        // A body is optional for DELETE, and a null body sends the builder's default empty
        // content.
        if (body != null) {
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                builder.bodyType = typeInfo<TBody>()
            }
        }
        builder.block()
        builder.method = HttpMethod.Delete

        val response: HttpResponse = HttpStatement(builder, gkClient).execute()
        // The response is decoded whatever its status, so an empty or error body reaches the
        // deserializer.
        return response.body<TResponse>()
    }
}
