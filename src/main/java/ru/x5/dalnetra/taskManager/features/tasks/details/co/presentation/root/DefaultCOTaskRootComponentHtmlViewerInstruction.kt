package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_instruction
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

// Resolves the instruction string resource for the HTML viewer.
internal val htmlViewerInstruction: suspend CoroutineScope.() -> String = {
    getString(Res.string.features_co_instruction)
}
