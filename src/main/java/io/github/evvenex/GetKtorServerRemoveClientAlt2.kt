/*
 * Wraps a CoroutineScope so any ApplicationCall invoked on it reaches getKtorServerOnRemoveClient
 * with that scope.
 */
package io.github.evvenex

import io.ktor.server.application.ApplicationCall

import kotlinx.coroutines.CoroutineScope

class GetKtorServerRemoveClientAlt2(private val scope: CoroutineScope): (ApplicationCall) -> Unit{
    override fun invoke(p1: ApplicationCall){
        getKtorServerOnRemoveClient( scope,p1)
    }
}
