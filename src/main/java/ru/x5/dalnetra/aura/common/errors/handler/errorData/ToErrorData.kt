/*
 * Converts an AuraException into the title and description shown for an error, both read from
 * Compose string resources. toErrorData builds an ErrorData from the caller's id plus the title
 * and description helpers. Titles depend on the exception kind, and for HTTP failures also on the
 * HTTP status code. Network-related titles also include a client name picked by the exception's
 * client type. Descriptions depend on the kind, the HTTP status, or a server-provided error
 * detail. All lookups suspend, so callers must be in a coroutine.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.errors.handler.errorData

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.Res
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__aura_client
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_check_connection_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_bad_request_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_contact_director_to_solve_problem_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_forbidden_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_not_found_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_unauthorized_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_http_unknown_business_process_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_no_connection_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_request_timeout_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_serialization_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_unknown_description
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__client_unknown_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__five_post_client
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__gk_client
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__keycloak_client
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__scan_error_init_failed
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__scan_error_low_battery
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__scan_error_timeout
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__scan_error_title
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__scan_error_unsupported_format
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__try_again_or_go_to_support_description
import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.aura.common.network.keycloak.exception.KeycloakHttpClientException
import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException.HttpException.HttpStatus
import ru.x5.dalnetra.platform.common.exceptions.ScanException

/**
 * Status code that is not one of the named HttpStatus values and therefore arrives as
 * HttpStatus.Other; it selects the "contact director" description instead of the generic unknown
 * one.
 */
private const val CUSTOM_HTTP_CODE_FOR_CONTACT_DIRECTOR = 430

/**
 * The errorId is passed through unchanged; only the title and description are resolved here, title
 * first, then description.
 */
actual suspend fun AuraException.toErrorData(errorId: String): ErrorData {
    return ErrorData(
        title = toErrorTitle(),
        description = toErrorDescription(),
        errorId = errorId
    )
}

/**
 * The when has no else branch, so its cases must cover every AuraException subtype for it to
 * compile. Each HTTP-client title gets the client name as its first format argument. The HTTP
 * title also gets the numeric status as its second argument, for example the name plus 404. Every
 * ScanException shares one title without arguments.
 */
private suspend fun AuraException.toErrorTitle() = when (this) {
    is HttpClientException.NoConnectionException -> getString(Res.string.errors_handler__client_no_connection_title, getClientName())
    is HttpClientException.RequestTimeoutException -> getString(
        Res.string.errors_handler__client_request_timeout_title,
        getClientName()
    )
    is HttpClientException.SerializationException -> getString(
        Res.string.errors_handler__client_serialization_title,
        getClientName()
    )
    is HttpClientException.UnknownException -> getString(Res.string.errors_handler__client_unknown_title, getClientName())
    is HttpClientException.HttpException -> getString(
        Res.string.errors_handler__client_http_title,
        getClientName(),
        payload.httpStatus.code
    )
    is ScanException -> getString(Res.string.errors_handler__scan_error_title)
}

/**
 * Each branch picks a StringResource, and the trailing let resolves it with getString. The one
 * exception is a server-provided detail, which is returned as is.
 */
private suspend fun AuraException.toErrorDescription(): String = when {
    // Connection loss and timeouts share the "check connection" text. Serialization and unknown
    // client errors share the "try again or contact support" text.
    this is HttpClientException.NoConnectionException ||
            this is HttpClientException.RequestTimeoutException -> Res.string.errors_handler__client_check_connection_description

    this is HttpClientException.SerializationException ||
            this is HttpClientException.UnknownException -> Res.string.errors_handler__try_again_or_go_to_support_description

    this is HttpClientException.HttpException -> {
        ((this as? AuraHttpClientException.ClientRequestException)?.errorDetail)?.let { return it }

        // The when has no else branch, so it must cover every HttpStatus. Each named status maps
        // to a fixed text, and the five server-side or locked statuses share the retry/support
        // text.
        when (payload.httpStatus) {
            HttpStatus.Forbidden -> Res.string.errors_handler__client_http_forbidden_description
            HttpStatus.BadRequest -> Res.string.errors_handler__client_http_bad_request_description
            HttpStatus.NotFound -> Res.string.errors_handler__client_http_not_found_description
            HttpStatus.Unauthorized -> Res.string.errors_handler__client_http_unauthorized_description
            HttpStatus.UnprocessableEntity -> Res.string.errors_handler__client_http_unknown_business_process_description
            HttpStatus.BadGateway, HttpStatus.GatewayTimeout, HttpStatus.ServiceUnavailable, HttpStatus.InternalServer, HttpStatus.Locked ->
                Res.string.errors_handler__try_again_or_go_to_support_description
            is HttpStatus.Other -> {
                // Only the code is checked within Other. For example, 430 gives the
                // contact-director text, while any other unnamed code, such as 418, falls to the
                // generic unknown description.
                if (payload.httpStatus.code == CUSTOM_HTTP_CODE_FOR_CONTACT_DIRECTOR) {
                    Res.string.errors_handler__client_http_contact_director_to_solve_problem_description
                } else {
                    Res.string.errors_handler__client_unknown_description
                }
            }
        }
    }

    // Each scanner hardware failure maps to its own text, except UnknownException, which reuses
    // the generic unknown description. Any AuraException not matched by a branch reaches else and
    // throws NoWhenBranchMatchedException instead of returning a description.
    this is ScanException.ScanHardwareException.InitFailedException ->
        Res.string.errors_handler__scan_error_init_failed

    this is ScanException.ScanHardwareException.LowBatteryException ->
        Res.string.errors_handler__scan_error_low_battery

    this is ScanException.ScanHardwareException.ScanTimeoutException ->
        Res.string.errors_handler__scan_error_timeout

    this is ScanException.ScanHardwareException.UnsupportedBarcodeFormatException ->
        Res.string.errors_handler__scan_error_unsupported_format

    this is ScanException.ScanHardwareException.UnknownException ->
        Res.string.errors_handler__client_unknown_description

    else -> throw NoWhenBranchMatchedException()
}.let { getString(it) }

/**
 * Resolves the client name resource and formats it for insertion into a title. By default a
 * non-empty name gets a leading space, so "X" becomes " X", letting the title read naturally. An
 * empty resolved name yields an empty string without calling the transformation.
 */
suspend fun HttpClientException.getClientName(nonEmptyTransformation: (String) -> String = { " $it" }): String =
    getString(clientNameResource()).let { if (it.isNotEmpty()) nonEmptyTransformation(it) else "" }

/**
 * Chooses the name resource by the concrete client exception type, checked in the listed order.
 * Any other HttpClientException subtype makes error() throw an IllegalStateException. Because of
 * that, titles and getClientName fail for such subtypes.
 */
fun HttpClientException.clientNameResource(): StringResource = when (this) {
    is AuraHttpClientException -> Res.string.errors_handler__aura_client
    is GkHttpClientException -> Res.string.errors_handler__gk_client
    is KeycloakHttpClientException -> Res.string.errors_handler__keycloak_client
    is FivePostHttpClientException -> Res.string.errors_handler__five_post_client
    else -> error("Неизвестный тип клиента")
}
