/*
 * Defines each span attribute key as a singleton object in a sealed hierarchy, grouped by the
 * key's dotted prefix. Each object fixes its name to a constant, and toString returns that name.
 * Objects serve directly as attribute map keys: ScreenPerformanceTracker passes Screen.Name and
 * Screen.Warm when it starts a screen span.
 */
package com.solteza.observability.core.performance

sealed class SpanAttribute {
    /**
     * The key string recorded on the span, such as "screen.name". Each object holds one constant
     * name, and objects compare by identity, so each object maps to exactly one map entry.
     */
    abstract val name: String

    /**
     * Returning the key means string templates and logs print, for example, "device.id" rather
     * than a generated object name.
     */
    override fun toString(): String = name

    object Emulator : Device() { override val name = "emulator" }

    sealed class Action : SpanAttribute() {
        object Name : Action() { override val name = "action.name" }
    }

    sealed class Cache : SpanAttribute() {
        object Hit : Cache() { override val name = "cache.hit" }
    }

    sealed class Component : SpanAttribute() {
        object Name : Component() { override val name = "component.name" }
    }

    sealed class Deployment : SpanAttribute() {
        object Environment : Deployment() { override val name = "deployment.environment" }
    }

    /**
     * Battery and Model extend SpanAttribute directly, while Emulator, declared at the top level,
     * extends Device, so a `when` over Device subtypes matches Emulator, Id and Manufacturer but
     * not Battery.SaveMode or the Model objects.
     */
    sealed class Device : SpanAttribute() {
        sealed class Battery : SpanAttribute() {
            object SaveMode : Device.Battery() { override val name = "device.battery.save_mode" }
        }

        sealed class Model : SpanAttribute() {
            object Identifier : Device.Model() { override val name = "device.model.identifier" }
            object Name : Model() { override val name = "device.model.name"}
        }

        object Id : Device() { override val name = "device.id" }

        object Manufacturer : Device() { override val name = "device.manufacturer" }
    }

    sealed class Http : SpanAttribute() {
        sealed class Request : SpanAttribute() {
            /**
             * Method, Body.Size, StatusCode and the Server objects extend Url, so a `when` that
             * checks for Url subtypes also matches these HTTP and server keys.
             */
            object Method : Url() { override val name = "http.request.method" }

        }

        sealed class Response : SpanAttribute() {
            sealed class Body : SpanAttribute() {
                object Size : Url() { override val name = "http.response.body.size" }
            }

            object StatusCode : Url() { override val name = "http.response.status_code" }
        }
    }

    sealed class Os : SpanAttribute() {
        object ApiLevel : Os() { override val name = "os.api_level" }
        object BuildId : Os() { override val name = "os.build_id" }
        object Name : Os() { override val name = "os.name" }
        object Version : Os() { override val name = "os.version" }
    }

    sealed class Request : SpanAttribute() {
        object CancelReason : Request() { override val name = "request.cancel_reason" }
        object Cancelled : Request() { override val name = "request.cancelled" }
    }

    /**
     * startSpan maps Name to ScreenName.value and Warm to ScreenWarm.value, which is "cold" or
     * "warm".
     */
    sealed class Screen : SpanAttribute() {
        object Name : Screen() { override val name = "screen.name" }
        object Warm : Screen() { override val name = "screen.warm" }
    }

    sealed class Server : SpanAttribute() {
        object Address : Url() { override val name = "server.address" }
        object Port : Url() { override val name = "server.port" }
    }

    sealed class Service : SpanAttribute() {
        object VersionCode : Service() { override val name = "service.version_code" }
    }

    sealed class Url : SpanAttribute() {
        object Fragment : Url() { override val name = "url.fragment" }
        object Full : Url() { override val name = "url.full" }
        object Path : Url() { override val name = "url.path" }
        object Query : Url() { override val name = "url.query" }
        object Scheme : Url() { override val name = "url.scheme" }
    }

    sealed class User : SpanAttribute() {
        object Id : User() { override val name = "user.id" }
    }
}
