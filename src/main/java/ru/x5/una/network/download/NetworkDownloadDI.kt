package ru.x5.una.network.download

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.dsl.module

val networkDownloadModule = module {
    // Factory scope: each injection builds a new HttpClient with its own OkHttp engine.
    factory {
        StreamingHttpClient(
            HttpClient(OkHttp)
        )
    }
}
