/*
 * Maps the domain removal type onto the gateway model type of the same name, one constant to one
 * constant.
 */
package ru.x5.mrm.markdown.data

import ru.x5.mrm.gk.model.markdown.MarkdownCisRemovalType
import ru.x5.mrm.markdown.domain.CisRemovalType

object CisRemovalTypeMapper : (CisRemovalType) -> MarkdownCisRemovalType {

    /**
     * The when has no else branch, so a new CisRemovalType constant breaks compilation until it is
     * mapped here.
     */
    override fun invoke(removalType: CisRemovalType): MarkdownCisRemovalType = when (removalType) {
        CisRemovalType.REMOVE_SELECTED_DM -> MarkdownCisRemovalType.REMOVE_SELECTED_DM
        CisRemovalType.REMOVE_ANY_DM -> MarkdownCisRemovalType.REMOVE_ANY_DM
    }
}
