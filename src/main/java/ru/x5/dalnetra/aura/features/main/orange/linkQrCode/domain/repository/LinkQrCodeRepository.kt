/*
 * Suspending data contract: count the QR codes linked for a sapCode, or link one to it.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult

interface LinkQrCodeRepository {
    suspend fun getLinkedQrCodesCount(sapCode: String): Int

    suspend fun linkQrCode(qrCode: String, sapCode: String): LinkQrCodeResult
}
