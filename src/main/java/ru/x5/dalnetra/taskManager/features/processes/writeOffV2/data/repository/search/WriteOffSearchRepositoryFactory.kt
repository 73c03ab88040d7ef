/*
 * Picks a write-off search implementation from the stored user's commercial network and passes it
 * the shared API.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api

class WriteOffSearchRepositoryFactory(private val userInfoStorage: UserInfoFlowStorage, private val writeOffApi: WriteOffV2Api) {

    fun create(): WriteOffSearchRepository {
        // Blocks the caller while user info is read; a missing user or network gives null.
        val commercialNetwork = runBlocking {
            userInfoStorage.getOrNull()?.commercialNetwork
        }?.uppercase()
        // The value is uppercased, so "tshd" selects TSHD; null or any other value gets TSX.
        return when (commercialNetwork) {
            "TSHD" -> TSHDWriteOffSearchRepository(writeOffApi)
            "TS5" -> TS5WriteOffSearchRepository(writeOffApi)
            else -> TSXWriteOffSearchRepository(writeOffApi)
        }
    }
}
