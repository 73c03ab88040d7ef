/*
 * Describes the AI agents the chat screen can show, as a sealed hierarchy with exactly three
 * variants: Bz, Ixi and Router. Each variant takes its representation and code defaults from the
 * matching AiAgentTypes entry, and all three default the header title to the same assistant string
 * resource. Only id, icon and sourceName must always be supplied.
 */
package ru.x5.aura.support.features.aichat.presentation.model

import androidx.compose.ui.graphics.vector.ImageVector
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.aura_assistant
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.presentation.ui.UiText

/**
 * Each subclass overrides every property and also passes it to this constructor, so reading a
 * property through the base type returns the subclass's value.
 */
sealed class AiAgentUiModel(
    open val id: String,
    open val representation: String,
    open val headerTitle: UiText,
    open val icon: ImageVector,
    open val code: AiAgentTypes,
    open val sourceName: UiText,
) {
    /**
     * With defaults, Bz(id, icon = i, sourceName = s) gets code AiAgentTypes.Bz; as a data class,
     * equality compares all six fields, icon included.
     */
    data class Bz(
        override val id: String,
        override val representation: String = AiAgentTypes.Bz.representation,
        override val headerTitle: UiText = UiText.Res(Res.string.aura_assistant),
        override val icon: ImageVector,
        override val code: AiAgentTypes = AiAgentTypes.Bz,
        override val sourceName: UiText,
    ) : AiAgentUiModel(id, representation, headerTitle, icon, code, sourceName)

    data class Ixi(
        override val id: String,
        override val representation: String = AiAgentTypes.Ixi.representation,
        override val headerTitle: UiText = UiText.Res(Res.string.aura_assistant),
        override val icon: ImageVector,
        override val code: AiAgentTypes = AiAgentTypes.Ixi,
        override val sourceName: UiText,
    ) : AiAgentUiModel(id, representation, headerTitle, icon, code, sourceName)

    data class Router(
        override val id: String,
        override val representation: String = AiAgentTypes.Router.representation,
        override val headerTitle: UiText = UiText.Res(Res.string.aura_assistant),
        override val icon: ImageVector,
        override val code: AiAgentTypes = AiAgentTypes.Router,
        override val sourceName: UiText,
    ) : AiAgentUiModel(id, representation, headerTitle, icon, code, sourceName)
}
