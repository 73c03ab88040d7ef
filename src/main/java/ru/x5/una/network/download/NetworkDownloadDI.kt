package ru.x5.una.network.download

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.dsl.module

val networkDownloadModule = module {
    // Single scope: all injections share one HttpClient with its own OkHttp engine.
    single {
        StreamingHttpClient(
            HttpClient(OkHttp)
        )
    }
}
