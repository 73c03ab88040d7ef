/*
 * Registers the Koin definitions for the support request details data layer: the API
 * implementation, the repository, and one shared Json instance under a string qualifier. The API
 * factory is given the private HTTP client and that Json, both looked up by name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data

import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.SupportRequestDetailedApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.SupportRequestDetailedApiImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.repository.SupportRequestDetailedRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

/**
 * Qualifier used both to register the Json singleton and to resolve it for the API, so the two
 * must stay identical.
 */
const val JSON_FOR_SUPPORT_REQUESTS = "JSON_FOR_SUPPORT_REQUESTS"
/**
 * Data layer dependencies for support request details
 */
val supportRequestsDetailedDataModule = module {
    factoryOf(::SupportRequestDetailedApiImpl) bind SupportRequestDetailedApi::class
    factory<SupportRequestDetailedApiImpl> {
        // Both arguments are resolved by qualifier, so Koin fails if either named definition is
        // missing.
        SupportRequestDetailedApiImpl(get(named("AuraHttpPrivateApiClient")), get (named(JSON_FOR_SUPPORT_REQUESTS)))
    } bind SupportRequestDetailedApi::class
    /** Repository **/
    factoryOf(::SupportRequestDetailedRepositoryImpl) bind SupportRequestDetailedRepository::class
    /** JSON for all support requests **/
    single(named(JSON_FOR_SUPPORT_REQUESTS)) {
        // Built once, so every API instance shares the same decoding settings.
        getJsonForSupport()
    }

}

private fun getJsonForSupport(): Json = Json {
    // Response fields with no matching property are skipped instead of making decoding throw.
    ignoreUnknownKeys = true
    // Lenient mode also accepts relaxed JSON, such as unquoted string values.
    isLenient = true
}
