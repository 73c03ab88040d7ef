/*
 * Prints one badge by sending a single-item list to the API. The QR field of that item is filled
 * from the current backend token supplied by the tokens provider.
 */
package ru.x5.print.qr.data

import ru.x5.mrm.gk.model.badge.PrintBadgeRequestItem
import ru.x5.una.providers.token.provider.TokensProvider

class QrRepositoryImpl(
    private val api: QrApi,
    private val tokensProvider: TokensProvider
) : QrRepository {


    override suspend fun printBadges(
        firstName: String,
        lastName: String,
        middleName: String,
        position: String,
        printerName: String
    ) {
        // The returned Response is not inspected, so an HTTP error status ends this call normally.
        // Network or conversion failures still propagate.
        api.printBadge(
            listOf(
                PrintBadgeRequestItem(
                    firstName = firstName,
                    lastName = lastName,
                    middleName = middleName,
                    position = position,
                    qr =  tokensProvider.getBlocking().backendToken ?: "",
                    printer = printerName,
                )
            )
        )
    }

}
