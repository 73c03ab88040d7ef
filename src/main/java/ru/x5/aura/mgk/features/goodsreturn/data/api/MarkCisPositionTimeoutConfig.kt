package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.plugins.HttpTimeoutConfig

// Extended socket timeout used for CIS marking requests.
internal object MarkCisPositionTimeoutConfig : (HttpTimeoutConfig) -> Unit {

    override fun invoke(timeout: HttpTimeoutConfig) {
        // 60_000 ms is 60 seconds. The other timeout fields are not touched.
        timeout.socketTimeoutMillis = 60_000
    }
}
