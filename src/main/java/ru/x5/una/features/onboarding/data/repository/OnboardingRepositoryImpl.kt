/*
 * Keeps a local table of onboarding slides in step with the backend and serves them as domain
 * objects. load fetches the list over HTTP, maps each item to an entity, then clears the table and
 * inserts the new rows. getOnboardingList reads only that table, so it reflects whatever load last
 * stored. markAsRead reports ids to the backend and then empties the table.
 */
package ru.x5.una.features.onboarding.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.OnboardingSlideDao
import ru.x5.mrm.database.entities.OnboardingSlideEntity
import ru.x5.una.features.onboarding.data.api.model.MarkAsReadRequest
import ru.x5.una.features.onboarding.data.api.model.OnboardingResponse
import ru.x5.una.features.onboarding.domain.model.OnboardingSlide
import ru.x5.una.features.onboarding.domain.repository.LoadOnboardingRepository
import ru.x5.una.features.onboarding.domain.repository.OnboardingRepository

class OnboardingRepositoryImpl(
    private val dao: OnboardingSlideDao,
    private val backendHttpPrivateApiClient: HttpClient
) : LoadOnboardingRepository, OnboardingRepository {
    /**
     * If the request or body decoding throws, nukeTable is never reached, so the previous cache
     * survives.
     */
    override suspend fun load(): Unit = withContext(Dispatchers.IO) {
        val response = backendHttpPrivateApiClient.request {
            url("api/onboarding/")
            method = HttpMethod.Get
        }.body<List<OnboardingResponse>>()

        val entities = response.map {
            OnboardingSlideEntity(
                id = it.id,
                name = it.name,
                url = it.url,
                mime = it.mime
            )
        }
        // Replace the cached slides with the freshly loaded ones
        dao.nukeTable()
        dao.insert(entities)
    }

    /**
     * Never calls the network; row order is whatever dao.getList returns.
     */
    override suspend fun getOnboardingList() = withContext(Dispatchers.IO) {
        dao.getList().map {
            OnboardingSlide(
                id = it.id,
                name = it.name,
                url = it.url,
                mime = it.mime
            )
        }
    }

    override suspend fun markAsRead(ids: List<Int>): Unit = withContext(Dispatchers.IO) {
        backendHttpPrivateApiClient.request {
            method = HttpMethod.Post
            url("api/onboarding/mark-as-read/")
            setBody(MarkAsReadRequest(ids))
        }
        // Runs only after the POST returns, and clears every slide, not just the given ids.
        dao.nukeTable()
    }
}
