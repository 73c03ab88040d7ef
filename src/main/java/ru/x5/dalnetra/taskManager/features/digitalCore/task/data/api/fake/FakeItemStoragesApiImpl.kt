/*
 * Returns item storage details from a local fixture after a fixed delay, optionally narrowed to
 * the storage place named in the request.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.fake

import kotlinx.coroutines.delay

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.ItemStoragesApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.ItemStoragesResponse

class FakeItemStoragesApiImpl : ItemStoragesApi {

    override suspend fun getDetails(request: ItemStoragesRequest): ItemStoragesResponse {
        delay(FAKE_DELAY_MS)
        val fixture = itemStoragesResponseFixture(request)
        // A null or blank place means no filtering, so a request with "  " gets the whole fixture
        // back.
        val requestedPlace = request.targetItemStoragePlace?.takeIf { it.isNotBlank() }
        if (requestedPlace == null) return fixture

        // Keep only items (and their locations) that have the requested place
        val filteredItems = fixture.items.orEmpty().mapNotNull { item ->
            val locations = item.targetLocations.orEmpty().filter { location ->
                location.places.orEmpty().any { it.placeName == requestedPlace }
            }
            if (locations.isEmpty()) null else item.copy(targetLocations = locations)
        }
        return fixture.copy(items = filteredItems)
    }

    private companion object {
        /**
         * The 400 ms delay applies to every response, whether it is filtered or not.
         */
        const val FAKE_DELAY_MS = 400L
    }
}
