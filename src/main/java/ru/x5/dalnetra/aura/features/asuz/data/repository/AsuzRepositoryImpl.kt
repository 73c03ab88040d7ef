/*
 * Builds ASUZ connection settings and saves downloaded attachments to local files.
 * getAsuzConfiguration reads the current environment, then on Dispatchers.IO exchanges tokens
 * through ExternalSystemsApi and splits the configured ASUZ URL into host and path. downloadFile
 * names each file with a random UUID plus an extension taken from the MIME type, writes it through
 * FileDownloadApi, and returns the local path.
 */
package ru.x5.dalnetra.aura.features.asuz.data.repository

import io.ktor.http.Url
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.features.attachmentDownload.data.api.FileDownloadApi
import ru.x5.dalnetra.aura.features.asuz.data.api.ExternalSystemsApi
import ru.x5.dalnetra.aura.features.asuz.data.api.model.TokensResponse
import ru.x5.dalnetra.aura.features.asuz.domain.model.AsuzConfiguration
import ru.x5.dalnetra.aura.features.asuz.domain.repository.AsuzRepository
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

class AsuzRepositoryImpl(
    private val externalSystemsApi: ExternalSystemsApi,
    private val fileDownloadApi: FileDownloadApi,
    private val fileProvider: FileProvider,
    private val appConfig: AppConfig,
) : AsuzRepository {

    override suspend fun getAsuzConfiguration(): AsuzConfiguration {
        // The environment is read once, so url, host and path all come from the same value.
        val environment = appConfig.environment.value
        return withContext(Dispatchers.IO) {
            val tokensResponse: TokensResponse = externalSystemsApi.exchangeTokens()
            // Ktor parses the URL; host and encodedPath fill host and path, and encodedPath keeps
            // percent-escapes as written.
            val asuzUrlKtor = Url(environment.values.asuzUrl)
            AsuzConfiguration(
                url = environment.values.asuzUrl,
                host = asuzUrlKtor.host,
                path = asuzUrlKtor.encodedPath,
                accessToken = tokensResponse.accessToken,
                refreshToken = tokensResponse.refreshToken,
            )
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun downloadFile(url: String, mimetype: String): String {
        val uuid = Uuid.random()
        val fileExtension = getFileExtension(mimetype)
        // A random UUID gives every download its own name, even when the same URL is fetched
        // twice.
        val fileName = "$uuid.$fileExtension"
        val targetFilePath: Path = fileProvider.getPath(fileName)
        fileDownloadApi.downloadFile(url, targetFilePath)
        // The same path that received the download is returned as a string.
        return targetFilePath.toString()
    }

    // Uses the MIME subtype (e.g. "pdf" from "application/pdf") as the file extension
    private fun getFileExtension(mimetype: String): String {
        // Without a '/', substringAfter returns the whole string, so "pdf" stays "pdf". Parameters
        // are kept, so "text/plain; charset=utf-8" gives "plain; charset=utf-8".
        return mimetype.substringAfter('/')
    }
}
