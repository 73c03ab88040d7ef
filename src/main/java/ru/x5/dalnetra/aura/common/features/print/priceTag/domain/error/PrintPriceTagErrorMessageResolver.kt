package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error

interface PrintPriceTagErrorMessageResolver {
    /**
     * Called directly as resolver(...); error may be null, but a non-null message is always
     * returned.
     */
    suspend operator fun invoke(
        error: Throwable?,
        platformDescription: String,
        unknownError: String,
    ): String
}
