/*
 * Copies the six availability flags of a MenuConfiguration into the single-scan screen's
 * UiMenuState.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.MenuConfiguration
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent

internal object UiMenuStateMapper {

    /**
     * Arguments are positional, so this order must match the UiMenuState constructor's parameter
     * order exactly.
     */
    operator fun invoke(configuration: MenuConfiguration) =
        SingleScanComponent.State.UiMenuState(
            configuration.isAvailable,
            configuration.isMarkdownAvailable,
            configuration.isRevaluationAvailable,
            configuration.isWriteOffAvailable,
            configuration.isAddWriteOffAvailable,
            configuration.isAddLiAvailable
        )
}
