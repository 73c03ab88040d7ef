/*
 * Declares one suspending call that returns the main top bar block's configuration.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.domain.repository

import ru.x5.dalnetra.aura.features.main.topBar.block.domain.model.MainTopBarBlockConfiguration

interface MainTopBarBlockRepository {

    suspend fun getConfiguration(): MainTopBarBlockConfiguration
}
