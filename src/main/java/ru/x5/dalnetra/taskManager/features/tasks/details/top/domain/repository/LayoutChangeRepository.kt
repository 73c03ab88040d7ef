/*
 * Contract pairing a Flow of Layout values with a suspending call that updates the layout.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout

@Deprecated("")
interface LayoutChangeRepository {
    fun getChangeFlow(): Flow<Layout>
    suspend fun updateLayout(layout: Layout)
}
