package ru.x5.aura.support.features.aichat.presentation.mapper

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ixi_analizer
import talvonia.aichat.presentation.generated.resources.processes_in_store

import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.presentation.model.AiAgentUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.UiText
import ru.x5.aura.support.features.aichat.presentation.ui.XSign
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.book

fun List<AiAgent>.toUiModel(): List<AiAgentUiModel> = this.map { it.toUiModel() }

/**
 * A value added to AiAgentTypes needs its own branch here, since this when expression has no else
 * branch.
 */
fun AiAgent.toUiModel(): AiAgentUiModel = when (this.code) {
    AiAgentTypes.Bz -> AiAgentUiModel.Bz(
        id = this.id,
        code = this.code,
        icon = HaloIcons.X16.book,
        sourceName = UiText.Res(Res.string.processes_in_store)
    )
    AiAgentTypes.Ixi -> AiAgentUiModel.Ixi(
        id = this.id,
        code = this.code,
        icon = XSign,
        sourceName = UiText.Res(Res.string.ixi_analizer)
    )
    // Router reuses the Ixi icon and the same source label string.
    AiAgentTypes.Router -> AiAgentUiModel.Router(
        id = this.id,
        code = this.code,
        icon = XSign,
        sourceName = UiText.Res(Res.string.ixi_analizer)

    )
}

fun AiAgentUiModel.toDomain(): AiAgent {
    return AiAgent(
        id = this.id,
        code = this.code,
    )
}
