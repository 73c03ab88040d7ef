/*
 * Turns the app's exception types into user-facing text: a message for every throwable and, for
 * some errors, a label naming the system the error came from. Each string is read from Android
 * resources on first use and then kept by the instance. Throwables outside UnaException get the
 * generic unknown message and no source. For UnaException, both methods switch on the concrete
 * subtype with no else branch, so a new subtype has to be added to both maps. Client-side HTTP
 * errors mostly prefer the exception's own message and fall back to a resource string only when
 * that message is null.
 */
package ru.x5.una.providers.errorMessage.provider

import android.content.Context
import org.json.JSONObject
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.CameraException
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException
import ru.x5.una.errors.types.KeycloakException
import ru.x5.una.errors.types.ScanException
import ru.x5.una.errors.types.UnaException
import ru.x5.una.errors.types.UnsupportedAppVersionException
import ru.x5.una.providers.errorMessage.R

private const val DEPRECATED_CLIENT = "deprecated_client"

class ErrorMessageProviderImpl(
    context: Context,
) : ErrorMessageProvider {

    /**
     * Shown for the UnknownHost exception of every system, so a failed host lookup reads the same
     * whether it hit backend, GK, FivePost or Keycloak.
     */
    private val networkNoConnectionError by lazy {
        context.getString(R.string.errors__network_no_connection_error)
    }
    /**
     * Per-system texts for the NoConnection exceptions. They are kept apart from
     * networkNoConnectionError, which covers UnknownHost.
     */
    private val serverNoConnectionErrorBackend by lazy {
        context.getString(R.string.errors__server_no_connection_error_backend)
    }
    private val serverNoConnectionErrorGk by lazy {
        context.getString(R.string.errors__server_no_connection_error_gk)
    }
    private val serverNoConnectionErrorFivePost by lazy {
        context.getString(R.string.errors__server_no_connection_error_five_post)
    }
    private val serverNoConnectionErrorKeycloak by lazy {
        context.getString(R.string.errors__server_no_connection_error_keycloak)
    }
    /**
     * Used only by the ConnectionError exceptions; FivePost has no such case in either map, and no
     * FivePost variant exists.
     */
    private val connectionErrorBackend by lazy {
        context.getString(R.string.errors__connection_error_backend)
    }
    private val connectionErrorGk by lazy {
        context.getString(R.string.errors__connection_error_gk)
    }
    private val connectionErrorKeycloak by lazy {
        context.getString(R.string.errors__connection_error_keycloak)
    }
    /**
     * Timeout texts, one per system, returned whatever message the exception carries.
     */
    private val timeoutBackend by lazy {
        context.getString(R.string.errors__timeout_backend)
    }
    private val timeoutGk by lazy {
        context.getString(R.string.errors__timeout_gk)
    }
    private val timeoutFivePost by lazy {
        context.getString(R.string.errors__timeout_five_post)
    }
    private val timeoutKeycloak by lazy {
        context.getString(R.string.errors__timeout_keycloak)
    }
    /**
     * Returned for the InvalidFormat exception of the matching system, ignoring its message.
     */
    private val invalidFormatBackend by lazy {
        context.getString(R.string.errors__invalid_format_backend)
    }
    private val invalidFormatGk by lazy {
        context.getString(R.string.errors__invalid_format_gk)
    }
    private val invalidFormatFivePost by lazy {
        context.getString(R.string.errors__invalid_format_five_post)
    }
    private val invalidFormatKeycloak by lazy {
        context.getString(R.string.errors__invalid_format_keycloak)
    }
    /**
     * Only FivePost has an InvalidConfiguration case.
     */
    private val invalidConfigurationFivePost by lazy {
        context.getString(R.string.errors__invalid_configuration_five_post)
    }
    /**
     * Shared fallback for the bad-request exceptions of all four systems when the exception
     * message is null.
     */
    private val invalidRequest by lazy {
        context.getString(R.string.errors__bad_request)
    }
    /**
     * Fallback for the unauthorized exceptions of all four systems when their message is null.
     */
    private val accessTimeExpired by lazy {
        context.getString(R.string.errors__access_time_expired_log_in_again)
    }
    /**
     * Fallback for forbidden exceptions whose message is null; the custom forbidden exceptions
     * never use it.
     */
    private val accessDenied by lazy {
        context.getString(R.string.errors__access_denied)
    }
    /**
     * Returned for the backend and GK custom forbidden exceptions regardless of their message.
     */
    private val contactDirectorToSolveProblem by lazy {
        context.getString(R.string.errors__contact_director_to_solve_problem)
    }
    /**
     * Fallback for not-found exceptions whose message is null.
     */
    private val resourceNotFound by lazy {
        context.getString(R.string.errors__resource_not_found)
    }
    /**
     * Fallback for unprocessable-entity exceptions whose message is null.
     */
    private val unknownBusinessProcessError by lazy {
        context.getString(R.string.errors__unknown_business_process_error)
    }
    /**
     * Returned only for the internal server error exception of the matching system. Other
     * server-side exceptions use the unavailable or unknown-server texts.
     */
    private val internalServerErrorBackend by lazy {
        context.getString(R.string.errors__internal_server_error_backend)
    }
    private val internalServerErrorGk by lazy {
        context.getString(R.string.errors__internal_server_error_gk)
    }
    private val internalServerErrorFivePost by lazy {
        context.getString(R.string.errors__internal_server_error_five_post)
    }
    private val internalServerErrorKeycloak by lazy {
        context.getString(R.string.errors__internal_server_error_keycloak)
    }
    /**
     * Shared by the bad gateway, gateway timeout and service unavailable exceptions of the
     * matching system.
     */
    private val serverBackendUnavailable by lazy {
        context.getString(R.string.errors__server_backend_unavailable)
    }
    private val serverGkUnavailable by lazy {
        context.getString(R.string.errors__server_gk_unavailable)
    }
    private val serverFivePostUnavailable by lazy {
        context.getString(R.string.errors__server_five_post_unavailable)
    }
    private val serverKeycloakUnavailable by lazy {
        context.getString(R.string.errors__server_keycloak_unavailable)
    }
    /**
     * Returned for the generic server-error exception of each system, which never reads the
     * exception message.
     */
    private val unknownServerErrorBackend by lazy {
        context.getString(R.string.errors__unknown_server_error_backend)
    }
    private val unknownServerErrorGk by lazy {
        context.getString(R.string.errors__unknown_server_error_gk)
    }
    private val unknownServerErrorFivePost by lazy {
        context.getString(R.string.errors__unknown_server_error_five_post)
    }
    private val unknownServerErrorKeycloak by lazy {
        context.getString(R.string.errors__unknown_server_error_keycloak)
    }
    /**
     * Fallback for the generic client-error exception. The Keycloak text is returned even when the
     * exception has a message.
     */
    private val unknownClientErrorBackend by lazy {
        context.getString(R.string.errors__unknown_client_error_backend)
    }
    private val unknownClientErrorGk by lazy {
        context.getString(R.string.errors__unknown_client_error_gk)
    }
    private val unknownClientErrorFivePost by lazy {
        context.getString(R.string.errors__unknown_client_error_five_post)
    }
    private val unknownClientErrorKeycloak by lazy {
        context.getString(R.string.errors__unknown_client_error_keycloak)
    }
    /**
     * Returned for KeycloakAuthScreenException, which gets no source label.
     */
    private val keycloakAuthScreenError by lazy {
        context.getString(R.string.errors__keycloak_auth_screen_error)
    }
    /**
     * Fallback for HardwareScanException when it has no message.
     */
    private val unknown2DScannerError by lazy {
        context.getString(R.string.errors__unknown_2D_scanner_error)
    }
    /**
     * Fallback for CameraScanException when it has no message.
     */
    private val unknownCameraScanningError by lazy {
        context.getString(R.string.errors__unknown_camera_scanning_error)
    }
    /**
     * The camera texts from here on map one to one onto CameraException subtypes and ignore the
     * exception message.
     */
    private val cameraDisabledByDevicePolicy by lazy {
        context.getString(R.string.errors__camera_disabled_by_device_policy)
    }
    private val cameraFatalError by lazy {
        context.getString(R.string.errors__camera_fatal_error)
    }
    private val cameraIsAlreadyInUse by lazy {
        context.getString(R.string.errors__camera_is_already_in_use)
    }
    private val cameraCouldNotBeOpenedBecauseDoNotDisturbModeActive by lazy {
        context.getString(R.string.errors__camera_could_not_be_opened_because_do_not_disturb_mode_active)
    }
    private val openCamerasLimitReached by lazy {
        context.getString(R.string.errors__open_cameras_limit_reached)
    }
    private val cameraRecoveryError by lazy {
        context.getString(R.string.errors__camera_recovery_error)
    }
    private val configuringCameraHasFailed by lazy {
        context.getString(R.string.errors__configuring_camera_has_failed)
    }
    private val unknownCameraError by lazy {
        context.getString(R.string.errors__unknown_camera_error)
    }
    /**
     * Returned for throwables outside UnaException, for UnsupportedAppVersionException, and for
     * FivePost Expected errors without a message.
     */
    private val unknownError by lazy {
        context.getString(R.string.errors__unknown_error_message)
    }
    /**
     * The source labels from here on are read only by errorSourceFor.
     */
    private val sourceBackend by lazy {
        context.getString(R.string.errors__source_backend)
    }
    private val sourceGkSystem by lazy {
        context.getString(R.string.errors__source_gk_system)
    }
    private val sourceFivePostSystem by lazy {
        context.getString(R.string.errors__source_five_post_system)
    }
    private val sourceX5Keycloak by lazy {
        context.getString(R.string.errors__source_x5_keycloak)
    }
    private val sourceCamera by lazy {
        context.getString(R.string.errors__source_camera)
    }
    private val sourceScan by lazy {
        context.getString(R.string.errors__source_scan)
    }
    /**
     * This text and the next are chosen only in the locked-response branch, according to the code
     * field of its JSON body.
     */
    private val newAppVersionIsReleased by lazy {
        context.getString(R.string.errors__new_app_version_is_released)
    }
    private val unaNoLongerAvailable by lazy {
        context.getString(R.string.errors__una_no_longer_available)
    }

    /**
     * Never returns null: every branch yields either a resource string or a non-null message. For
     * example, a BackendHttpForbiddenException with message "X" yields "X", and the same exception
     * with a null message yields accessDenied.
     */
    override fun errorMessageFor(throwable: Throwable): String {
        // Checked before the when, so the when only has to cover UnaException subtypes; an
        // IllegalStateException, for example, yields unknownError.
        if (throwable !is UnaException) return unknownError
        // Branches are tried top to bottom and the first match wins. Within each system, the
        // internal server error gets its own text; bad gateway, gateway timeout and service
        // unavailable share the unavailable text; other server errors get the generic server text.
        // None of these server-side branches read the exception message.
        return when (throwable) {
            // Backend ошибки по коду статуса
            is BackendException.BackendHttpException.BackendHttpInternalServerErrorException -> internalServerErrorBackend
            is BackendException.BackendHttpException.BackendHttpBadGatewayException,
            is BackendException.BackendHttpException.BackendHttpGatewayTimeoutException,
            is BackendException.BackendHttpException.BackendHttpServiceUnavailableException -> serverBackendUnavailable
            is BackendException.BackendHttpException.BackendHttpServerErrorException -> unknownServerErrorBackend
            is BackendException.BackendHttpException.BackendHttpBadRequestException ->
                throwable.message ?: invalidRequest
            is BackendException.BackendHttpException.BackendHttpForbiddenException ->
                throwable.message ?: accessDenied
            is BackendException.BackendHttpException.BackendHttpCustomForbiddenException ->
                contactDirectorToSolveProblem
            is BackendException.BackendHttpException.BackendHttpNotFoundException ->
                throwable.message ?: resourceNotFound
            is BackendException.BackendHttpException.BackendHttpUnauthorizedException ->
                throwable.message ?: accessTimeExpired
            is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException ->
                throwable.message ?: unknownBusinessProcessError
            is BackendException.BackendHttpException.BackendHttpLockedException -> {
                // A null body skips parsing. A body that is not valid JSON makes the JSONObject
                // constructor throw, and runCatching turns that into null; both cases end with a
                // null code.
                val body = runCatching { throwable.responseBody?.let { JSONObject(it) } }
                    .getOrNull()
                // optString does not throw when "code" is absent, so a JSON body without that key
                // still reaches the comparison below.
                val code = body?.optString("code")
                // Kotlin's String?.equals is null-safe and returns false for a null code. Matching
                // ignores case, so {"code":"DEPRECATED_CLIENT"} selects unaNoLongerAvailable.
                if (code.equals("deprecated_client", ignoreCase = true)) {
                    unaNoLongerAvailable
                } else {
                    // Any other locked response, including one with no readable code, tells the
                    // user that a new app version is out.
                    newAppVersionIsReleased
                }
            }
            is BackendException.BackendHttpException.BackendHttpClientErrorException -> {
                // A backend client-error message, when present, is shown as is; a null message
                // gives unknownClientErrorBackend.
                throwable.message ?: unknownClientErrorBackend
            }
            is BackendException.BackendInvalidFormatException -> invalidFormatBackend
            is BackendException.BackendNoConnectionException -> serverNoConnectionErrorBackend
            is BackendException.BackendConnectionErrorException -> connectionErrorBackend
            is BackendException.BackendTimeoutException -> timeoutBackend
            is BackendException.BackendUnknownHostException -> networkNoConnectionError

            // FivePost ошибки по коду статуса
            is FivePostException.HttpException.InternalServerError -> internalServerErrorFivePost
            is FivePostException.HttpException.BadGateway,
            is FivePostException.HttpException.GatewayTimeout,
            is FivePostException.HttpException.ServiceUnavailable -> serverFivePostUnavailable
            is FivePostException.HttpException.ServerError -> unknownServerErrorFivePost
            is FivePostException.HttpException.BadRequest ->
                throwable.message ?: invalidRequest
            is FivePostException.HttpException.Forbidden ->
                throwable.message ?: accessDenied
            is FivePostException.HttpException.NotFound ->
                throwable.message ?: resourceNotFound
            is FivePostException.HttpException.Unauthorized ->
                throwable.message ?: accessTimeExpired
            is FivePostException.HttpException.UnprocessableEntity ->
                throwable.message ?: unknownBusinessProcessError
            is FivePostException.HttpException.ClientError -> {
                // Same rule as the backend client-error branch, with the FivePost fallback text.
                throwable.message ?: unknownClientErrorFivePost
            }

            is FivePostException.InvalidConfiguration -> invalidConfigurationFivePost
            is FivePostException.InvalidFormat -> invalidFormatFivePost
            is FivePostException.NoConnection -> serverNoConnectionErrorFivePost
            is FivePostException.Timeout -> timeoutFivePost
            is FivePostException.UnknownHost -> networkNoConnectionError
            is FivePostException.Expected -> throwable.message ?: unknownError

            // GK ошибки по коду статуса
            is GkException.GkHttpException.GkHttpInternalServerErrorException -> internalServerErrorGk
            is GkException.GkHttpException.GkHttpBadGatewayException,
            is GkException.GkHttpException.GkHttpGatewayTimeoutException,
            is GkException.GkHttpException.GkHttpServiceUnavailableException -> serverGkUnavailable
            is GkException.GkHttpException.GkHttpServerErrorException -> unknownServerErrorGk
            is GkException.GkHttpException.GkHttpBadRequestException ->
                throwable.message ?: invalidRequest
            is GkException.GkHttpException.GkHttpForbiddenException ->
                throwable.message ?: accessDenied
            is GkException.GkHttpException.GkHttpCustomForbiddenException ->
                contactDirectorToSolveProblem
            is GkException.GkHttpException.GkHttpNotFoundException ->
                throwable.message ?: resourceNotFound
            is GkException.GkHttpException.GkHttpUnauthorizedException ->
                throwable.message ?: accessTimeExpired
            is GkException.GkHttpException.GkHttpUnprocessableEntityException ->
                throwable.message ?: unknownBusinessProcessError
            is GkException.GkHttpException.GkHttpClientErrorException -> {
                // Same rule as the backend client-error branch, with the GK fallback text.
                throwable.message ?: unknownClientErrorGk
            }

            is GkException.GkInvalidFormatException -> invalidFormatGk
            is GkException.GkNoConnectionException -> serverNoConnectionErrorGk
            is GkException.GkConnectionErrorException -> connectionErrorGk
            is GkException.GkTimeoutException -> timeoutGk
            is GkException.GkUnknownHostException -> networkNoConnectionError

            // Keycloak ошибки по коду статуса
            is KeycloakException.KeycloakAuthScreenException -> keycloakAuthScreenError
            is KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException ->
                throwable.message ?: invalidRequest
            is KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException -> {
                // Unlike the other systems, a Keycloak client error ignores the exception message
                // and always shows the fixed text.
                unknownClientErrorKeycloak
            }
            is KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException ->
                throwable.message ?: accessDenied
            is KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException -> {
                // Keycloak server-side branches return fixed text whatever the exception carries.
                internalServerErrorKeycloak
            }
            is KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException ->
                throwable.message ?: resourceNotFound
            is KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException -> {
                unknownServerErrorKeycloak
            }
            is KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException -> {
                // As for the other systems, these three gateway and availability exceptions share
                // one text.
                serverKeycloakUnavailable
            }

            is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException ->
                throwable.message ?: accessTimeExpired
            is KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException ->
                throwable.message ?: unknownBusinessProcessError
            is KeycloakException.KeycloakInvalidFormatException -> invalidFormatKeycloak
            is KeycloakException.KeycloakConnectionErrorException -> connectionErrorKeycloak
            is KeycloakException.KeycloakNoConnectionException -> serverNoConnectionErrorKeycloak
            is KeycloakException.KeycloakTimeoutException -> timeoutKeycloak
            is KeycloakException.KeycloakUnknownHostException -> networkNoConnectionError

            // Scan exceptions
            is ScanException.CameraScanException -> throwable.message ?: unknownCameraScanningError
            is ScanException.HardwareScanException -> throwable.message ?: unknown2DScannerError

            // Camera exceptions
            is CameraException.CameraDisabledException -> cameraDisabledByDevicePolicy
            is CameraException.CameraFatalException -> cameraFatalError
            is CameraException.CameraInUseException -> cameraIsAlreadyInUse
            is CameraException.DoNotDisturbModeEnabledException -> cameraCouldNotBeOpenedBecauseDoNotDisturbModeActive
            is CameraException.MaxCamerasInUseException -> openCamerasLimitReached
            is CameraException.OtherRecoverableException -> cameraRecoveryError
            is CameraException.StreamConfigException -> configuringCameraHasFailed
            is CameraException.UnknownException -> unknownCameraError

            // Other
            is UnsupportedAppVersionException -> unknownError
        }
    }

    /**
     * Returns a label only for bad request, client error, forbidden, custom forbidden, not found
     * and unauthorized from the HTTP systems, and for every camera and scan error. Timeouts,
     * connection and format problems, server and gateway errors, unprocessable, locked, FivePost
     * configuration and Expected, and the Keycloak auth screen all yield null.
     */
    override fun errorSourceFor(throwable: Throwable): String? {
        // Non-Una throwables have no source, which matches the unknownError message they receive.
        if (throwable !is UnaException) return null

        // Only some errors report a source; the rest yield null
        val source = when (throwable) {
            // Backend
            is BackendException.BackendHttpException.BackendHttpBadGatewayException -> null
            is BackendException.BackendHttpException.BackendHttpBadRequestException,
            is BackendException.BackendHttpException.BackendHttpClientErrorException,
            is BackendException.BackendHttpException.BackendHttpForbiddenException,
            is BackendException.BackendHttpException.BackendHttpCustomForbiddenException,
            -> sourceBackend
            is BackendException.BackendHttpException.BackendHttpGatewayTimeoutException,
            is BackendException.BackendHttpException.BackendHttpInternalServerErrorException,
            -> null
            is BackendException.BackendHttpException.BackendHttpNotFoundException -> sourceBackend
            is BackendException.BackendHttpException.BackendHttpServerErrorException,
            is BackendException.BackendHttpException.BackendHttpServiceUnavailableException,
            -> null
            is BackendException.BackendHttpException.BackendHttpUnauthorizedException -> sourceBackend
            is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException,
            is BackendException.BackendHttpException.BackendHttpLockedException,
            is BackendException.BackendConnectionErrorException,
            is BackendException.BackendInvalidFormatException,
            is BackendException.BackendNoConnectionException,
            is BackendException.BackendTimeoutException,
            is BackendException.BackendUnknownHostException,
            -> null
            // GK
            is GkException.GkHttpException.GkHttpBadGatewayException -> null
            is GkException.GkHttpException.GkHttpBadRequestException,
            is GkException.GkHttpException.GkHttpClientErrorException,
            is GkException.GkHttpException.GkHttpForbiddenException,
            is GkException.GkHttpException.GkHttpCustomForbiddenException,
            -> sourceGkSystem
            is GkException.GkHttpException.GkHttpGatewayTimeoutException,
            is GkException.GkHttpException.GkHttpInternalServerErrorException,
            -> null
            is GkException.GkHttpException.GkHttpNotFoundException -> sourceGkSystem
            is GkException.GkHttpException.GkHttpServerErrorException,
            is GkException.GkHttpException.GkHttpServiceUnavailableException,
            -> null
            is GkException.GkHttpException.GkHttpUnauthorizedException -> sourceGkSystem
            is GkException.GkHttpException.GkHttpUnprocessableEntityException,
            is GkException.GkConnectionErrorException,
            is GkException.GkInvalidFormatException,
            is GkException.GkNoConnectionException,
            is GkException.GkTimeoutException,
            is GkException.GkUnknownHostException,
            -> null
            // FivePost
            is FivePostException.HttpException.BadGateway -> null
            is FivePostException.HttpException.BadRequest,
            is FivePostException.HttpException.ClientError,
            is FivePostException.HttpException.Forbidden,
            -> sourceFivePostSystem
            is FivePostException.HttpException.GatewayTimeout,
            is FivePostException.HttpException.InternalServerError,
            -> null
            is FivePostException.HttpException.NotFound -> sourceFivePostSystem
            is FivePostException.HttpException.ServerError,
            is FivePostException.HttpException.ServiceUnavailable,
            -> null
            is FivePostException.HttpException.Unauthorized -> sourceFivePostSystem
            is FivePostException.HttpException.UnprocessableEntity,
            is FivePostException.InvalidConfiguration,
            is FivePostException.NoConnection,
            is FivePostException.InvalidFormat,
            is FivePostException.UnknownHost,
            is FivePostException.Timeout,
            is FivePostException.Expected,
            -> null
            // Keycloak
            is KeycloakException.KeycloakAuthScreenException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException,
            -> null
            is KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException,
            -> sourceX5Keycloak
            is KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException,
            -> null
            is KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException -> sourceX5Keycloak
            is KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException,
            is KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException,
            -> null
            is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException -> sourceX5Keycloak
            is KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException,
            is KeycloakException.KeycloakInvalidFormatException,
            is KeycloakException.KeycloakConnectionErrorException,
            is KeycloakException.KeycloakNoConnectionException,
            is KeycloakException.KeycloakTimeoutException,
            is KeycloakException.KeycloakUnknownHostException,
            -> null
            // Camera
            is CameraException.CameraDisabledException,
            is CameraException.CameraFatalException,
            is CameraException.CameraInUseException,
            is CameraException.DoNotDisturbModeEnabledException,
            is CameraException.MaxCamerasInUseException,
            is CameraException.OtherRecoverableException,
            is CameraException.StreamConfigException,
            is CameraException.UnknownException,
            -> sourceCamera
            // Scan
            is ScanException.CameraScanException,
            is ScanException.HardwareScanException,
            -> sourceScan
            // Other
            is UnsupportedAppVersionException -> null
        }

        // Example: GkHttpNotFoundException yields sourceGkSystem, while
        // GkHttpGatewayTimeoutException yields null, so callers must handle a null source.
        return source
    }
}
