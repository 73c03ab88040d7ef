/*
 * Forwards status names to the counts API and runs the request on Dispatchers.IO instead of the
 * caller's dispatcher.
 */
package ru.x5.mrm.actsDisagreement.sections.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActDisagreementSectionsRepository(
    private val api: ActDisagreementSectionsApi
) {
    suspend fun getCounts(statuses: Array<String>) = withContext(Dispatchers.IO) {
        api.getActsCounts(statuses)
    }
}
