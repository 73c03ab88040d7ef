/*
 * Exposes getKtorServerOnAddClient as an (ApplicationCall) -> Unit, passing each call along with
 * the constructor's scope.
 */
package io.github.evvenex

import io.ktor.server.application.ApplicationCall

import kotlinx.coroutines.CoroutineScope

class GetKtorServerAddClientAlt(private val scope: CoroutineScope): (ApplicationCall) -> Unit{
    override fun invoke(p1: ApplicationCall){
        getKtorServerOnAddClient( scope,p1)
    }
}
