/*
 * Creates the CIO server in the given scope, stores it in a shared Ref, optionally sends a started
 * notice, then starts it and suspends the caller until it stops.
 */
package io.github.evvenex

import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.server_started
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

class RunServerIfNotRunningLambda(
    private val ip: String,
    private val port: Int,
    private val server: Ref.ObjectRef<EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration>>,
    private val readOnly: Boolean,
    private val sendInfoMessages: Boolean
){
    suspend operator fun invoke(scope: CoroutineScope): EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration> {
        val startedMsg = getString(
            Res.string.server_started, "$ip:$port"
        )
        // Assigning before start lets other holders of this Ref reach the instance while start
        // blocks.
        server.element = scope.getKtorServer(
            port, readOnly, sendInfoMessages
        )
        // The notice is sent before start runs, so it does not confirm the port was bound.
        if(sendInfoMessages) serverNotify(startedMsg)
        return server.element.start(wait = true)
    }
}
