/*
 * Translates a domain CIS removal type into the API constant of the same name; the when has no
 * else, so a new domain constant fails compilation until it is mapped here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType

object CisRemovalTypeMapper {

    fun invoke(removalType: CisRemovalType) = when (removalType) {
        CisRemovalType.REMOVE_SELECTED_DM -> MarkdownCisRemovalType.REMOVE_SELECTED_DM
        CisRemovalType.REMOVE_ANY_DM -> MarkdownCisRemovalType.REMOVE_ANY_DM
    }
}
