/*
 * Builds the attachment content URL from the network provider's base URL and a reclamation
 * attachment path.
 */
package ru.x5.mrm.actsDisagreement.domain

import kotlinx.coroutines.runBlocking

import ru.x5.mrm.gk.provider.GkNetworkProvider

class AttachmentUrlProviderImpl(
    private val gkNetworkProvider: GkNetworkProvider,
) : AttachmentUrlProvider {
    override fun create(actId: Long, attachmentId: Long): String {
        // runBlocking blocks the calling thread until the suspending base URL lookup returns.
        val baseUrl = runBlocking { gkNetworkProvider.getUrl() }
        return "$baseUrl/api/incomings/reclamations/$actId/attachments/$attachmentId/content"
    }
}
