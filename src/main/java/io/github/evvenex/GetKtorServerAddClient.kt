/*
 * Adapts getKtorServerOnAddClient into a plain (ApplicationCall) -> Unit, forwarding every call
 * with the stored scope.
 */
package io.github.evvenex

import io.ktor.server.application.ApplicationCall

import kotlinx.coroutines.CoroutineScope

class GetKtorServerAddClient(private val scope: CoroutineScope): (ApplicationCall) -> Unit{
    override fun invoke(p1: ApplicationCall){
        getKtorServerOnAddClient( scope,p1)
    }
}
