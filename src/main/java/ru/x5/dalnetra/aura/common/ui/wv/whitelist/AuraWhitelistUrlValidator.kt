/*
 * Decides whether a URL may be opened by checking it against a host list, which defaults to
 * x5WhitelistHosts. The URL is parsed first. "about:blank" is accepted outright, and any non-HTTPS
 * scheme is rejected. Otherwise the host must equal a listed host or be a subdomain of one. Every
 * decision is logged, and any throwable from parsing or checking yields false.
 */
package ru.x5.dalnetra.aura.common.ui.wv.whitelist

import co.touchlab.kermit.Logger
import io.ktor.http.URLProtocol
import io.ktor.http.Url

internal class AuraWhitelistUrlValidator(
    private val whitelistHosts: List<String> = x5WhitelistHosts
) : WhitelistUrlValidator {
    private val logger: Logger = Logger.withTag("AuraWhitelistUrlValidator")

    override fun isValid(url: String): Boolean =
        try {
            val targetUrl = Url(url)

            val validationResult =
                if (url == "about:blank") {
                    true
                } else if (targetUrl.protocol != URLProtocol.HTTPS) {
                    false
                } else {
                    // The leading dot keeps look-alike hosts out: with the default list,
                    // "dev.example" matches through ".example", while "badexample" neither equals
                    // "example" nor ends with ".example".
                    whitelistHosts.any { whitelistHost ->
                        targetUrl.host == whitelistHost ||
                            targetUrl.host.endsWith(suffix = ".$whitelistHost")
                    }
                }

            logger.d {
                "Validation result for \"$url\" and it's host: \"${targetUrl.host}\" is " +
                    "\"$validationResult\", whitelistHosts: \"$whitelistHosts\""
            }

            validationResult
        } catch (t: Throwable) {
            logger.e(t) { "Error while resolving if url \"$url\" in whitelistHosts: " + "\"$whitelistHosts\"" }
            false
        }
}
