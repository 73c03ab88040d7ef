/*
 * Adapts onAddClient on the held scope into a suspend function value taking each ApplicationCall.
 */
package io.github.evvenex

import io.ktor.server.application.ApplicationCall
import kotlinx.coroutines.CoroutineScope

internal class OnAddClientHandler(private val scope: CoroutineScope) : suspend (ApplicationCall) -> Unit {

    override suspend operator fun invoke(call: ApplicationCall) {
        scope.onAddClient(call)
    }
}
