/*
 * Keeps the defect list screen's fixed composable pieces as values of one object, so every caller
 * reuses the same lambda instance instead of building a new one on each recomposition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_defect_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The title resolves its text through stringResource while composing, so it follows the current
 * resource environment. The icon passes a null contentDescription, so accessibility services get
 * no label for it. The loader block has a BoxScope receiver but draws nothing.
 */
object `ComposableSingletons$DefectListComponentContentKt` {

    // "Add defect" button title
    internal val `lambda$1065996292`: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_processes_acts_disagreement__add_defect_title))
    }

    // Delete defect icon
    internal val `lambda$-1913808775`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null
        )
    }

    // Empty content of the full screen loader
    internal val `lambda$-86457445`: @Composable BoxScope.() -> Unit = {
    }
}
