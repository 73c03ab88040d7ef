package ru.x5.mrm.fivepost.data.api

import io.ktor.client.request.HttpRequestBuilder

// Default request block that leaves the builder unchanged
internal object FivePostKtorApiRequestBlock : (HttpRequestBuilder) -> Unit {

    /**
     * Returns Unit without touching the builder. Because it holds no state, the single object
     * instance can be shared by every call.
     */
    override fun invoke(builder: HttpRequestBuilder) = Unit
}
