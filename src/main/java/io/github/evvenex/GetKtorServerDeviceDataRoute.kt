/*
 * Handles a device-data request by answering 200 with getDeviceData for the readOnly flag fixed at
 * construction.
 */
package io.github.evvenex

import io.github.evvenex.internal.remote.server.getDeviceData
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.*
import io.ktor.server.routing.RoutingContext

class GetKtorServerDeviceDataRoute(
    private val readOnly:Boolean
) {
    suspend operator fun invoke(
        context: RoutingContext
    ){
        try {
            val groupData = getDeviceData(readOnly)
            context.call. respond(
                HttpStatusCode.OK,
                getDeviceData(readOnly)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is printed and answered with status 500 and its message as text; a
            // null message renders as "Error: null".
            context.call.respond(
                HttpStatusCode.InternalServerError,
                "Error: ${e.message}"
            )
        }
    }
}
