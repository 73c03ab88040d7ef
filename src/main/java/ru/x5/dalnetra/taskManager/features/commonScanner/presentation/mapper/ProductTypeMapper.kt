/*
 * Translates the scanner's markdown product type into the markdown process's enum of the same
 * name, mapping each constant to its namesake.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MarkdownProductType as DomainMarkdownProductType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType

internal object ProductTypeMapper {

    /**
     * The when has no else branch, so it must cover every domain constant, and adding a constant
     * to the domain enum stops this compiling until a branch is added.
     */
    operator fun invoke(
        type: DomainMarkdownProductType
    ): ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType =
        when (type) {
            DomainMarkdownProductType.PIECE_PRODUCT -> MarkdownProductType.PIECE_PRODUCT
            DomainMarkdownProductType.WEIGHT_PRODUCT -> MarkdownProductType.WEIGHT_PRODUCT
            DomainMarkdownProductType.PIECE_CIS_PRODUCT -> MarkdownProductType.PIECE_CIS_PRODUCT
            DomainMarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT -> MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT
            DomainMarkdownProductType.WEIGHT_CIS_PRODUCT -> MarkdownProductType.WEIGHT_CIS_PRODUCT
            DomainMarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT -> MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT
            DomainMarkdownProductType.ALCOHOL -> MarkdownProductType.ALCOHOL
            DomainMarkdownProductType.ALCOHOL_SET -> MarkdownProductType.ALCOHOL_SET
        }
}
