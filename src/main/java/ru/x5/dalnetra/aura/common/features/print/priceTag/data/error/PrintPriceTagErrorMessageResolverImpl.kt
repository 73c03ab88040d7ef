/*
 * Turns a price tag print failure into text for the user, trying several sources in order and
 * returning the first non-empty one, with unknownError as the fallback.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.error

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver
import ru.x5.dalnetra.platform.common.exceptions.AuraException

class PrintPriceTagErrorMessageResolverImpl : PrintPriceTagErrorMessageResolver {

    override suspend fun invoke(
        error: Throwable?,
        platformDescription: String?,
        unknownError: String,
    ): String {
        error?.toGkClientRequestMessage()?.let { return it }
        error?.toLegacyCyrillicMessage()?.let { return it }

        // The platform description is used only for AuraException errors; a blank description
        // falls through to unknownError.
        if (error is AuraException) {
            platformDescription?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        }

        return unknownError
    }
}
