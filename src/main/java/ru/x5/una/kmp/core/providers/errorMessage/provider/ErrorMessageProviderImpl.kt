/*
 * Turns a Throwable into text for the user by matching its concrete type against the app's
 * exception hierarchy and loading a string resource through the suspending Compose Multiplatform
 * getString. errorMessageFor yields the main message, sometimes the exception's own message with a
 * resource as fallback. errorSourceFor yields an optional label for where the error came from, or
 * null when none is shown. The two methods share no state and can be called in any order; each
 * depends only on the throwable's type and, in errorMessageFor, its message. Any type added under
 * UnaException needs a branch in both methods.
 */
package ru.x5.una.kmp.core.providers.errorMessage.provider

import taltavel.una_kmp.core.providers.errormessage.generated.resources.Res
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__access_denied
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__access_time_expired_log_in_again
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__bad_request
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__camera_could_not_be_opened_by_do_not_disturb
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__camera_disabled_by_device_policy
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__camera_fatal_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__camera_is_already_in_use
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__camera_recovery_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__configuring_camera_has_failed
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__connection_error_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__connection_error_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__connection_error_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__contact_director_to_solve_problem
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__internal_server_error_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__internal_server_error_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__internal_server_error_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__internal_server_error_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__invalid_configuration_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__invalid_format_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__invalid_format_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__invalid_format_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__invalid_format_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__keycloak_auth_screen_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__network_no_connection_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__new_app_version_is_released
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__open_cameras_limit_reached
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__resource_not_found
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_backend_unavailable
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_five_post_unavailable
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_gk_unavailable
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_keycloak_unavailable
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_no_connection_error_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_no_connection_error_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_no_connection_error_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__server_no_connection_error_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_camera
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_five_post_system
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_gk_system
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_scan
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__source_x5_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__timeout_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__timeout_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__timeout_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__timeout_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_2D_scanner_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_business_process_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_camera_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_camera_scanning_error
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_client_error_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_client_error_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_client_error_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_client_error_keycloak
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_error_message
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_server_error_backend
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_server_error_five_post
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_server_error_gk
import taltavel.una_kmp.core.providers.errormessage.generated.resources.errors__unknown_server_error_keycloak
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.core.errors.types.BackendException.BackendConnectionErrorException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpBadGatewayException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpBadRequestException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpClientErrorException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpCustomForbiddenException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpForbiddenException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpGatewayTimeoutException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpInternalServerErrorException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpLockedException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpNotFoundException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpServerErrorException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpServiceUnavailableException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpUnauthorizedException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendHttpException.BackendHttpUnprocessableEntityException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendInvalidFormatException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendNoConnectionException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendTimeoutException
import ru.x5.una.kmp.core.errors.types.BackendException.BackendUnknownHostException
import ru.x5.una.kmp.core.errors.types.CameraException
import ru.x5.una.kmp.core.errors.types.FivePostException
import ru.x5.una.kmp.core.errors.types.GkException
import ru.x5.una.kmp.core.errors.types.KeycloakException
import ru.x5.una.kmp.core.errors.types.ScanException
import ru.x5.una.kmp.core.errors.types.UnaException
import ru.x5.una.kmp.core.errors.types.UnsupportedAppVersionException

/**
 * Holds no fields or mutable state, so one instance can serve every caller and concurrent calls
 * cannot interfere; all behaviour lives in the two type-dispatch methods below.
 */
class ErrorMessageProviderImpl : ErrorMessageProvider {

    /**
     * Returns a non-null String for any input. The bad request, forbidden, not found,
     * unauthorized, unprocessable entity, client error (except Keycloak), FivePost Expected and
     * scan branches prefer the exception's own message. Only a null message falls back to the
     * resource, so a blank but non-null message is returned as it is. Server-side, gateway,
     * connection, format, timeout, host, camera, locked and custom-forbidden branches always use
     * fixed resource text. Example: a BackendHttpNotFoundException whose message is null yields
     * the errors__resource_not_found string.
     */
    override suspend fun errorMessageFor(throwable: Throwable): String {
        // Anything that is not a UnaException, including platform exceptions, gets the generic
        // unknown-error text from the else branch. In the inner when, branches are tried top to
        // bottom and the first matching type wins, so reordering branches can change which text is
        // shown if one listed type extends another. The inner when has no else, which the compiler
        // accepts only while every UnaException subtype is covered. A new subtype therefore fails
        // to compile until it is mapped here.
        return when (throwable) {
            is UnaException -> when (throwable) {
                // Backend
                is BackendHttpInternalServerErrorException -> getString(Res.string.errors__internal_server_error_backend)
                is BackendHttpBadGatewayException, is BackendHttpGatewayTimeoutException, is BackendHttpServiceUnavailableException -> getString(Res.string.errors__server_backend_unavailable)
                is BackendHttpServerErrorException -> getString(Res.string.errors__unknown_server_error_backend)
                is BackendHttpBadRequestException -> throwable.message ?: getString(Res.string.errors__bad_request)
                is BackendHttpForbiddenException -> throwable.message ?: getString(Res.string.errors__access_denied)
                is BackendHttpCustomForbiddenException -> getString(Res.string.errors__contact_director_to_solve_problem)
                is BackendHttpNotFoundException -> throwable.message ?: getString(Res.string.errors__resource_not_found)
                is BackendHttpUnauthorizedException -> throwable.message ?: getString(Res.string.errors__access_time_expired_log_in_again)
                is BackendHttpUnprocessableEntityException -> throwable.message ?: getString(Res.string.errors__unknown_business_process_error)
                is BackendHttpLockedException -> getString(Res.string.errors__new_app_version_is_released)
                is BackendHttpClientErrorException -> throwable.message ?: getString(Res.string.errors__unknown_client_error_backend)
                is BackendInvalidFormatException -> getString(Res.string.errors__invalid_format_backend)
                is BackendNoConnectionException -> getString(Res.string.errors__server_no_connection_error_backend)
                is BackendConnectionErrorException -> getString(Res.string.errors__connection_error_backend)
                is BackendTimeoutException -> getString(Res.string.errors__timeout_backend)
                is BackendUnknownHostException -> getString(Res.string.errors__network_no_connection_error)
                // Five Post
                is FivePostException.HttpException.InternalServerError -> getString(Res.string.errors__internal_server_error_five_post)
                is FivePostException.HttpException.BadGateway, is FivePostException.HttpException.GatewayTimeout, is FivePostException.HttpException.ServiceUnavailable -> getString(Res.string.errors__server_five_post_unavailable)
                is FivePostException.HttpException.ServerError -> getString(Res.string.errors__unknown_server_error_five_post)
                is FivePostException.HttpException.BadRequest -> throwable.message ?: getString(Res.string.errors__bad_request)
                is FivePostException.HttpException.Forbidden -> throwable.message ?: getString(Res.string.errors__access_denied)
                is FivePostException.HttpException.NotFound -> throwable.message ?: getString(Res.string.errors__resource_not_found)
                is FivePostException.HttpException.Unauthorized -> throwable.message ?: getString(Res.string.errors__access_time_expired_log_in_again)
                is FivePostException.HttpException.UnprocessableEntity -> throwable.message ?: getString(Res.string.errors__unknown_business_process_error)
                is FivePostException.HttpException.ClientError -> throwable.message ?: getString(Res.string.errors__unknown_client_error_five_post)
                is FivePostException.InvalidConfiguration -> getString(Res.string.errors__invalid_configuration_five_post)
                is FivePostException.InvalidFormat -> getString(Res.string.errors__invalid_format_five_post)
                is FivePostException.NoConnection -> getString(Res.string.errors__server_no_connection_error_five_post)
                is FivePostException.Timeout -> getString(Res.string.errors__timeout_five_post)
                is FivePostException.UnknownHost -> getString(Res.string.errors__network_no_connection_error)
                is FivePostException.Expected -> throwable.message ?: getString(Res.string.errors__unknown_error_message)
                // GK
                is GkException.GkHttpException.GkHttpInternalServerErrorException -> getString(Res.string.errors__internal_server_error_gk)
                is GkException.GkHttpException.GkHttpBadGatewayException, is GkException.GkHttpException.GkHttpGatewayTimeoutException, is GkException.GkHttpException.GkHttpServiceUnavailableException -> getString(Res.string.errors__server_gk_unavailable)
                is GkException.GkHttpException.GkHttpServerErrorException -> getString(Res.string.errors__unknown_server_error_gk)
                is GkException.GkHttpException.GkHttpBadRequestException -> throwable.message ?: getString(Res.string.errors__bad_request)
                is GkException.GkHttpException.GkHttpForbiddenException -> throwable.message ?: getString(Res.string.errors__access_denied)
                is GkException.GkHttpException.GkHttpCustomForbiddenException -> getString(Res.string.errors__contact_director_to_solve_problem)
                is GkException.GkHttpException.GkHttpNotFoundException -> throwable.message ?: getString(Res.string.errors__resource_not_found)
                is GkException.GkHttpException.GkHttpUnauthorizedException -> throwable.message ?: getString(Res.string.errors__access_time_expired_log_in_again)
                is GkException.GkHttpException.GkHttpUnprocessableEntityException -> throwable.message ?: getString(Res.string.errors__unknown_business_process_error)
                is GkException.GkHttpException.GkHttpClientErrorException -> throwable.message ?: getString(Res.string.errors__unknown_client_error_gk)
                is GkException.GkInvalidFormatException -> getString(Res.string.errors__invalid_format_gk)
                is GkException.GkNoConnectionException -> getString(Res.string.errors__server_no_connection_error_gk)
                is GkException.GkConnectionErrorException -> getString(Res.string.errors__connection_error_gk)
                is GkException.GkTimeoutException -> getString(Res.string.errors__timeout_gk)
                is GkException.GkUnknownHostException -> getString(Res.string.errors__network_no_connection_error)

                // Keycloak
                is KeycloakException.KeycloakAuthScreenException -> {
                    // An auth-screen failure always shows its fixed text and ignores the
                    // exception's message; errorSourceFor returns null for this type, so no source
                    // label goes with it.
                    getString(Res.string.errors__keycloak_auth_screen_error)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException -> {
                    // For a Keycloak bad request the exception's message wins when present; the
                    // fallback bad-request text is the same resource used by the backend, GK and
                    // FivePost branches.
                    throwable.message ?: getString(Res.string.errors__bad_request)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException -> {
                    // Always returns the Keycloak unknown-client-error text and ignores whatever
                    // message the exception carries, while errorSourceFor still gives this type
                    // the Keycloak source label.
                    getString(Res.string.errors__unknown_client_error_keycloak)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException -> {
                    // Forbidden prefers the exception's message and falls back to the
                    // access-denied text; no Keycloak branch here maps to the contact-director
                    // text used for backend and GK custom forbidden.
                    throwable.message ?: getString(Res.string.errors__access_denied)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException -> {
                    // Internal server errors always show the Keycloak-specific text, never the
                    // exception's message; errorSourceFor returns null for this type.
                    getString(Res.string.errors__internal_server_error_keycloak)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException -> {
                    // Not found prefers the exception's message, then the resource-not-found text
                    // shared with the other systems.
                    throwable.message ?: getString(Res.string.errors__resource_not_found)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException -> {
                    // Always returns the Keycloak unknown-server-error text regardless of message;
                    // errorSourceFor also returns null for it.
                    getString(Res.string.errors__unknown_server_error_keycloak)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException,
                is KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException -> {
                    // Bad gateway, gateway timeout and service unavailable share one branch, so
                    // the user sees the same unavailable text for all three.
                    getString(Res.string.errors__server_keycloak_unavailable)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException -> {
                    // Unauthorized prefers the exception's message, else the log-in-again text;
                    // errorSourceFor labels it with the Keycloak source.
                    throwable.message ?: getString(Res.string.errors__access_time_expired_log_in_again)
                }

                is KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException -> {
                    // Unprocessable entity prefers the exception's message, else the unknown
                    // business-process text; unlike unauthorized, errorSourceFor gives it no
                    // source label.
                    throwable.message ?: getString(Res.string.errors__unknown_business_process_error)
                }

                is KeycloakException.KeycloakInvalidFormatException -> {
                    // Format failures always use the Keycloak invalid-format text and never the
                    // exception's message.
                    getString(Res.string.errors__invalid_format_keycloak)
                }

                is KeycloakException.KeycloakConnectionErrorException -> {
                    // Connection errors use their own Keycloak resource, separate from the
                    // no-connection text in the next branch.
                    getString(Res.string.errors__connection_error_keycloak)
                }

                is KeycloakException.KeycloakNoConnectionException -> {
                    // Always the Keycloak no-connection text; errorSourceFor returns null for this
                    // and the other Keycloak network-level types.
                    getString(Res.string.errors__server_no_connection_error_keycloak)
                }

                is KeycloakException.KeycloakTimeoutException -> {
                    // Timeouts always show the Keycloak timeout text, whatever the exception's
                    // message.
                    getString(Res.string.errors__timeout_keycloak)
                }

                is KeycloakException.KeycloakUnknownHostException -> {
                    // Unknown host maps to the shared network-no-connection resource used by the
                    // unknown-host branch of every system, not to a Keycloak-specific one.
                    getString(Res.string.errors__network_no_connection_error)
                }
                // Camera Scan
                is ScanException.CameraScanException -> throwable.message ?: getString(Res.string.errors__unknown_camera_scanning_error)
                is ScanException.HardwareScanException -> throwable.message ?: getString(Res.string.errors__unknown_2D_scanner_error)
                // Internal Camera
                is CameraException.CameraDisabledException -> getString(Res.string.errors__camera_disabled_by_device_policy)
                is CameraException.CameraFatalException -> getString(Res.string.errors__camera_fatal_error)
                is CameraException.CameraInUseException -> getString(Res.string.errors__camera_is_already_in_use)
                is CameraException.DoNotDisturbModeEnabledException -> getString(Res.string.errors__camera_could_not_be_opened_by_do_not_disturb)
                is CameraException.MaxCamerasInUseException -> getString(Res.string.errors__open_cameras_limit_reached)
                is CameraException.OtherRecoverableException -> getString(Res.string.errors__camera_recovery_error)
                is CameraException.StreamConfigException -> getString(Res.string.errors__configuring_camera_has_failed)
                is CameraException.UnknownException -> getString(Res.string.errors__unknown_camera_error)
                // Unsupported app version
                is UnsupportedAppVersionException -> getString(Res.string.errors__unknown_error_message)
            }
            else -> getString(Res.string.errors__unknown_error_message)
        }
    }

    /**
     * Returns a source label, or null when no label applies. Labels go only to bad request, client
     * error, forbidden, custom forbidden where listed, not found and unauthorized HTTP types, plus
     * every camera and scan type. Everything else returns null: server errors, gateway and
     * availability failures, unprocessable entity, locked, format, connection, timeout,
     * unknown-host, FivePost configuration and Expected, auth screen, unsupported version and any
     * non-UnaException. Example: BackendHttpGatewayTimeoutException gets the unavailable message
     * from errorMessageFor but null here, while BackendHttpUnauthorizedException gets the backend
     * label.
     */
    override suspend fun errorSourceFor(throwable: Throwable) : String? {
        // The outer when separates the app's own exceptions from everything else, which falls to
        // the null else branch.
        return when (throwable) {
            is UnaException -> {
                // Like the one in errorMessageFor, this when has no else, so each UnaException
                // subtype must appear in some branch; branches are tried top to bottom and the
                // first match decides the result.
                when (throwable) {
                    // Backend System
                    is BackendHttpBadGatewayException -> {
                        // Bad gateway gets no source label, as do the other gateway and
                        // availability failures of every system in this method.
                        null
                    }

                    is BackendHttpBadRequestException,
                    is BackendHttpClientErrorException,
                    is BackendHttpForbiddenException,
                    is BackendHttpCustomForbiddenException -> {
                        // These four backend HTTP types get the backend source label; the same
                        // four kinds in GK are also labelled, while the FivePost group lists only
                        // three because no FivePost custom-forbidden branch appears.
                        getString(Res.string.errors__source_backend)
                    }

                    is BackendHttpGatewayTimeoutException,
                    is BackendHttpInternalServerErrorException -> {
                        // Gateway timeout and internal server error return null like the other
                        // backend server-side failures.
                        null
                    }

                    is BackendHttpNotFoundException -> {
                        // Not found gets the backend label, so the user sees both the message (the
                        // exception's own or the resource text) and the source.
                        getString(Res.string.errors__source_backend)
                    }

                    is BackendHttpServerErrorException,
                    is BackendHttpServiceUnavailableException -> {
                        // Generic server errors and service unavailable carry no label.
                        null
                    }

                    is BackendHttpUnauthorizedException -> {
                        // Unauthorized gets the backend label alongside its log-in-again or
                        // exception-supplied message.
                        getString(Res.string.errors__source_backend)
                    }

                    is BackendHttpUnprocessableEntityException,
                    is BackendHttpLockedException,
                    is BackendConnectionErrorException,
                    is BackendInvalidFormatException,
                    is BackendNoConnectionException,
                    is BackendTimeoutException,
                    is BackendUnknownHostException -> {
                        // Unprocessable entity, locked and the backend connection, format,
                        // no-connection, timeout and unknown-host failures return null, including
                        // locked, whose message is the new-app-version text.
                        null
                    }

                    // GK System
                    is GkException.GkHttpException.GkHttpBadGatewayException -> {
                        // GK uses the same grouping as the backend, minus the locked case: the
                        // same kinds of failure return null and the same kinds get the GK label.
                        null
                    }

                    is GkException.GkHttpException.GkHttpBadRequestException,
                    is GkException.GkHttpException.GkHttpClientErrorException,
                    is GkException.GkHttpException.GkHttpForbiddenException,
                    is GkException.GkHttpException.GkHttpCustomForbiddenException -> {
                        // The GK label goes with bad request, client error, forbidden and custom
                        // forbidden; for custom forbidden the message is the fixed
                        // contact-director text rather than the exception's own.
                        getString(Res.string.errors__source_gk_system)
                    }

                    is GkException.GkHttpException.GkHttpGatewayTimeoutException,
                    is GkException.GkHttpException.GkHttpInternalServerErrorException -> {
                        // GK gateway timeout and internal server error carry no label.
                        null
                    }

                    is GkException.GkHttpException.GkHttpNotFoundException -> {
                        // GK not found is labelled, matching the backend case.
                        getString(Res.string.errors__source_gk_system)
                    }

                    is GkException.GkHttpException.GkHttpServerErrorException,
                    is GkException.GkHttpException.GkHttpServiceUnavailableException -> {
                        // GK generic server error and service unavailable return null.
                        null
                    }

                    is GkException.GkHttpException.GkHttpUnauthorizedException -> {
                        // GK unauthorized is labelled with the GK source.
                        getString(Res.string.errors__source_gk_system)
                    }

                    is GkException.GkHttpException.GkHttpUnprocessableEntityException,
                    is GkException.GkConnectionErrorException,
                    is GkException.GkInvalidFormatException,
                    is GkException.GkNoConnectionException,
                    is GkException.GkTimeoutException,
                    is GkException.GkUnknownHostException -> {
                        // The remaining GK types, unprocessable entity and the connection, format,
                        // no-connection, timeout and unknown-host failures, return null.
                        null
                    }

                    // FivePost System
                    is FivePostException.HttpException.BadGateway -> {
                        // FivePost bad gateway returns null, as do gateway timeout and service
                        // unavailable further down.
                        null
                    }

                    is FivePostException.HttpException.BadRequest,
                    is FivePostException.HttpException.ClientError,
                    is FivePostException.HttpException.Forbidden -> {
                        // Bad request, client error and forbidden get the FivePost source label.
                        getString(Res.string.errors__source_five_post_system)
                    }

                    is FivePostException.HttpException.GatewayTimeout,
                    is FivePostException.HttpException.InternalServerError -> {
                        // Gateway timeout and internal server error return null.
                        null
                    }

                    is FivePostException.HttpException.NotFound -> {
                        // Not found gets the FivePost label.
                        getString(Res.string.errors__source_five_post_system)
                    }

                    is FivePostException.HttpException.ServerError,
                    is FivePostException.HttpException.ServiceUnavailable -> {
                        // Generic server errors and service unavailable return null.
                        null
                    }

                    is FivePostException.HttpException.Unauthorized -> {
                        // Unauthorized gets the FivePost label.
                        getString(Res.string.errors__source_five_post_system)
                    }

                    is FivePostException.HttpException.UnprocessableEntity,
                    is FivePostException.InvalidConfiguration,
                    is FivePostException.NoConnection,
                    is FivePostException.InvalidFormat,
                    is FivePostException.UnknownHost,
                    is FivePostException.Timeout,
                    is FivePostException.Expected -> {
                        // Null for unprocessable entity, configuration, no-connection, format,
                        // host, timeout and Expected errors; for Expected, errorMessageFor shows
                        // the exception's message when present, with no source added here.
                        null
                    }

                    // Keycloak X5 System
                    is KeycloakException.KeycloakAuthScreenException,
                    is KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException -> {
                        // The auth-screen type and Keycloak bad gateway both return null.
                        null
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException,
                    is KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException,
                    is KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException -> {
                        // Bad request, client error and forbidden get the Keycloak label; client
                        // error is labelled here even though its message in errorMessageFor never
                        // uses the exception's text.
                        getString(Res.string.errors__source_x5_keycloak)
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException,
                    is KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException -> {
                        // Gateway timeout and internal server error carry no label.
                        null
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException -> {
                        // Not found gets the Keycloak label.
                        getString(Res.string.errors__source_x5_keycloak)
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException,
                    is KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException -> {
                        // Generic server error and service unavailable return null.
                        null
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException -> {
                        // Unauthorized gets the Keycloak label.
                        getString(Res.string.errors__source_x5_keycloak)
                    }

                    is KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException,
                    is KeycloakException.KeycloakInvalidFormatException,
                    is KeycloakException.KeycloakConnectionErrorException,
                    is KeycloakException.KeycloakNoConnectionException,
                    is KeycloakException.KeycloakTimeoutException,
                    is KeycloakException.KeycloakUnknownHostException -> {
                        // Unprocessable entity and every Keycloak format, connection,
                        // no-connection, timeout and host failure return null.
                        null
                    }

                    is CameraException.CameraDisabledException,
                    is CameraException.CameraFatalException,
                    is CameraException.CameraInUseException,
                    is CameraException.DoNotDisturbModeEnabledException,
                    is CameraException.MaxCamerasInUseException,
                    is CameraException.OtherRecoverableException,
                    is CameraException.StreamConfigException,
                    is CameraException.UnknownException -> {
                        // Every camera type gets the same camera label whichever failure occurred,
                        // while errorMessageFor gives each its own text.
                        getString(Res.string.errors__source_camera)
                    }

                    is ScanException.CameraScanException,
                    is ScanException.HardwareScanException -> {
                        // Both scan types share the scan label; their messages in errorMessageFor
                        // prefer the exception's own text.
                        getString(Res.string.errors__source_scan)
                    }

                    is UnsupportedAppVersionException -> {
                        // Unsupported app version returns null, and its message is the generic
                        // unknown-error text, so neither method shows anything specific to this
                        // type.
                        null
                    }
                }
            }

            else -> {
                // Throwables outside UnaException never get a source, in line with the generic
                // fallback errorMessageFor gives them.
                null
            }
        }
    }
}
