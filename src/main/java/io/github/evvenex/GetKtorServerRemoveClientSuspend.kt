/*
 * Exposes getKtorServerOnRemoveClient as a suspend (ApplicationCall) -> Unit, forwarding each call
 * together with the scope given at construction.
 */
package io.github.evvenex

import io.ktor.server.application.ApplicationCall

import kotlinx.coroutines.CoroutineScope

class GetKtorServerRemoveClientSuspend(private val scope: CoroutineScope): suspend (ApplicationCall) -> Unit{
    override suspend operator fun invoke(p1: ApplicationCall) {
        getKtorServerOnRemoveClient( scope,p1)
    }
}
