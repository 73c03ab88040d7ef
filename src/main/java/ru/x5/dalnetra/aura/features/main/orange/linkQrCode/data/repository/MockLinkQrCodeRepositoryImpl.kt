/*
 * Implements LinkQrCodeRepository without calling the API. Each call waits a fixed time, then
 * returns a randomly chosen outcome and ignores its arguments. The count call returns 0 or 1, or
 * throws. The link call picks one of six fixed results, so both the success branch and every error
 * branch can occur.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.repository

import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeError
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository

internal class MockLinkQrCodeRepositoryImpl : LinkQrCodeRepository {

    override suspend fun getLinkedQrCodesCount(sapCode: String): Int = withContext(Dispatchers.IO) {
        delay(1.seconds)

        // On about half of calls this throws IllegalStateException through error(). Because until
        // is exclusive, a returned count is only 0 or 1.
        return@withContext if (Random.nextBoolean()) {
            Random.nextInt(from = 0, until = 2)
        } else {
            error("Mock error")
        }
    }

    override suspend fun linkQrCode(qrCode: String, sapCode: String): LinkQrCodeResult =
        withContext(Dispatchers.IO) {
            delay(2.seconds)

            // random() picks uniformly from the six entries, so success comes back about once in
            // six calls.
            return@withContext linkResults.random()
        }
}

/**
 * Holds one success with a fixed count of 52, plus one failure for each error value the mapper
 * produces.
 */
private val linkResults = listOf(
    LinkQrCodeResult.Success(linkedCount = 52),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.DUPLICATE_QR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.QR_LINKED),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.INCORRECT_QR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.INTERNAL_ERROR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.UNKNOWN)
)
