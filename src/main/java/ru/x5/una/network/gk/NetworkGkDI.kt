package ru.x5.una.network.gk

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import okhttp3.Interceptor

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

import ru.x5.una.network.keycloak.ktor.auth.KeycloakBearerAuthProvider
import ru.x5.una.network.gk.error.GkErrorHandler
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider

const val GK_HTTP_PUBLIC_API_CLIENT = "gkHttpPublicApiClient"
const val GK_HTTP_PRIVATE_API_CLIENT = "gkHttpPrivateApiClient"
/**
 * 20 seconds, used for the request, connect and socket timeouts alike.
 */
private const val TIMEOUT = 20_000L
const val HEADER_EMPLOYEE_NUMBER = "Employee-Number"

val networkGkModule = module {

    // As a factory, each injection builds a new HttpClient with its own Chucker interceptor.
    factory<HttpClient>(named(GK_HTTP_PUBLIC_API_CLIENT)) {
        createHttpGkClient(
            false,
            ChuckerInterceptor.Builder(get<Context>())
                .build()
        )
    }

    factory<HttpClient>(named(GK_HTTP_PRIVATE_API_CLIENT)) {
        createHttpGkClient(
            true,
            ChuckerInterceptor.Builder(get<Context>())
                .build()
        )
    }
}

/**
 * Interceptors are added to OkHttp in the order they are passed.
 */
private fun Scope.createHttpGkClient(
    isPrivateApi: Boolean,
    vararg interceptor: Interceptor,
) =
    HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(
                Json {
                    // Responses may carry fields the models do not declare.
                    ignoreUnknownKeys = true
                    explicitNulls = false // parameters with null values will not be serialized (e.g. {"a":"a", "b":null} will be serialized to {"a":a"} in this case)
                    encodeDefaults = true // Whether default property values should be included during serialization
                    prettyPrint = true // Whether the output json string should be pretty printed
                    isLenient = true
                }
            )
        }
        engine {
            for (elem in interceptor) {
                addInterceptor(elem)
            }
        }
        // Install HttpTimeout plugin for configuring timeout settings
        install(HttpTimeout) {
            // Set the maximum time allowed for the entire request, including connection and response times
            requestTimeoutMillis = TIMEOUT

            // Set the maximum time allowed for establishing a connection
            connectTimeoutMillis = TIMEOUT

            // Set the maximum time allowed for data transfer between the server and client
            socketTimeoutMillis = TIMEOUT
        }

        // Install DefaultRequest plugin for configuring default request settings
        install(DefaultRequest) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }

        // Configure default request options, such as content negotiation and URL
        defaultRequest {
            contentType(ContentType.Application.Json)

            // Set the response content type to JSON
            accept(ContentType.Application.Json)

            url {
                // The environment is read once per client, so a changed backend URL is only seen
                // by clients resolved later.
                get<EnvironmentProvider>().environment.backendURL.let {
                    protocol = URLProtocol.createOrDefault(it.protocol)
                    // Every request goes to the backend host with "/mrm-gk" appended, so GK
                    // endpoints are written relative to that prefix.
                    host = (it.host + "/mrm-gk")
                }
                // The employee number is read with a blocking call once, when the client is built,
                // so it stays fixed for that client's lifetime.
                if (isPrivateApi) {
                    header(
                        HEADER_EMPLOYEE_NUMBER,
                        get<UserInfoProvider>().getBlocking().employeeNumber
                    )
                }
            }
        }
        install(Auth) {
            // Both public and private clients attach the Keycloak bearer token.
            providers.add(get<KeycloakBearerAuthProvider>(named("keycloakAuthProvider")))
        }
        // Any non-2xx response throws, which is what sends failures through the validator below.
        expectSuccess = true
        HttpResponseValidator {
            // Map failed responses to the error produced by GkErrorHandler and rethrow it
            handleResponseExceptionWithRequest { exception, request -> throw GkErrorHandler(exception, request) }
        }
    }

private fun publicGkToken(tokensProvider: TokensProvider) =
    tokensProvider.getBlocking().publicGkToken
