/*
 * Requests the merchandise group identifiers used by the expiration-date check from the backend
 * and returns them converted into domain MerchantId values.
 */
package ru.x5.una.features.expirationDates.data.productList.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.una.features.expirationDates.data.productList.mapper.CheckExpirationMapper
import ru.x5.una.features.expirationDates.data.productList.model.MerchantGroupIdsResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.repository.CheckExpirationRepository

internal class CheckExpirationDatesApiImpl(
    private val backendPrivateHttpClient: HttpClient,
): CheckExpirationRepository {

    override suspend fun getMerchantIds(): List<MerchantId> {
        // Suspends until the GET completes; the response body is read as a list of
        // MerchantGroupIdsResponse, and a body that cannot be converted raises an exception to the
        // caller.
        val merchantGroupIdsResponse = backendPrivateHttpClient.get(
            urlString = "api/categories/check-expiration/",
        )
            .body<List<MerchantGroupIdsResponse>>()

        // The mapper turns the response list into the domain list.
        return CheckExpirationMapper.invoke(merchantGroupIdsResponse)

    }
}
