/*
 * Models three backend environments with fixed default urls and ordinals, plus one process-wide
 * custom url. Once that custom url is stored, it replaces the url of every environment. Lookups by
 * url or ordinal go through entries, and host and scheme are parsed from the effective url on each
 * access.
 */
package ru.x5.mrm.network.environment

import java.net.URI
import kotlin.jvm.Volatile

sealed class Environment private constructor(private val defaultUrl: String, val ordinal: Int) {
    data object TEST : Environment("https://test.backend.example/", 0)
    data object PRE_PROD : Environment("https://preprod.backend.example/", 1)
    data object PROD : Environment("https://prod.backend.example/", 2)

    companion object {
        @Volatile
        private var customUrl: String? = null

        val entries: List<Environment> by lazy {
            listOf(
                TEST,
                PRE_PROD,
                PROD
            )
        }

        // Сохраняется только url, не совпадающий ни с одним url по умолчанию
        fun setCustomUrl(updateUrl: String) {
            if (customUrl == updateUrl) return

            // A url equal to one of the defaults, or a blank string, is dropped here, and any
            // earlier custom url stays in place.
            val isNotDefaultUrl = of(updateUrl).isFailure
            if (isNotDefaultUrl && !updateUrl.isBlank()) {
                customUrl = updateUrl
            }
        }

        fun of(url: String): Result<Environment> {
            return runCatching {
                entries.first {
                    it.defaultUrl == url
                }
            }
        }

        /**
         * Throws NoSuchElementException for an ordinal outside 0..2.
         */
        fun of(ordinal: Int) = entries.first { it.ordinal == ordinal }
    }

    val url: String
        get() = customUrl ?: defaultUrl

    val name: String
        get() = when (this) {
            TEST -> "TEST"
            PRE_PROD -> "PRE_PROD"
            PROD -> "PROD"
        }

    val host: String
        get() = URI(url).host

    val scheme: String
        get() = URI(url).scheme
}
