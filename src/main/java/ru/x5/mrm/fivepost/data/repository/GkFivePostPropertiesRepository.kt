/*
 * Keeps the latest five-post properties in a state flow that starts at the default value; each
 * update call fetches them from the auth API, maps them and publishes the result.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.x5.mrm.fivepost.data.mapper.FivePostPropertiesMapper
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

class GkFivePostPropertiesRepository(private val gkAuthApi: GkKtorAuthApi) {
    private val mutableFivePostProperties: MutableStateFlow<FivePostProperties> =
        MutableStateFlow(FivePostProperties.DEFAULT)

    val fivePostProperties: StateFlow<FivePostProperties> =
        mutableFivePostProperties

    /**
     * Returns the caught result itself, so callers still get the failure after subscribers have
     * been reset to the default.
     */
    suspend fun updateFivePostProperties(): Result<Unit> {
        val from = runCatching {
            val props = gkAuthApi.getFivePostProperties()
                .let(FivePostPropertiesMapper)

            // Runs only after both the fetch and the mapping succeed, so a failed step never
            // publishes a partly built value.
            mutableFivePostProperties.emit(props)

            Unit
        }

        // On failure fall back to the default properties
        from.exceptionOrNull()
            ?.let {
                mutableFivePostProperties.emit(FivePostProperties.DEFAULT)
            }

        return from
    }
}
