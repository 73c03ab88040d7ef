package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error

interface PrintPriceTagErrorMessageResolver {
    /**
     * Called directly as resolver(...); error and the platform description may be null, but a
     * non-null message is always returned (unknownError when nothing better is known).
     */
    suspend operator fun invoke(
        error: Throwable?,
        platformDescription: String?,
        unknownError: String,
    ): String
}
