/*
 * Holds fixed composable lambdas for the task block's content: an empty slot, the localized all,
 * create and refresh labels, and the chevron and plus icons. Because each one is a val on a single
 * object, callers reuse the same lambda instances instead of building new ones.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import evmebex.features.mainblock.presentation.generated.resources.Res
import evmebex.features.mainblock.presentation.generated.resources.all
import evmebex.features.mainblock.presentation.generated.resources.create
import evmebex.features.mainblock.presentation.generated.resources.refresh

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus

internal object ComposableSingletonsTasksBlockContentKt {
    val emptyLambda: @Composable () -> Unit = {}
    val allTextLambda: @Composable () -> Unit = {
        Text(AnnotatedString(org.jetbrains.compose.resources.stringResource(Res.string.all)))
    }
    val chevronIconLambda: @Composable () -> Unit = {
        Icon(HaloIcons.X16.chevron1Right)
    }
    val createTextLambda: @Composable () -> Unit = {
        Text(AnnotatedString(org.jetbrains.compose.resources.stringResource(Res.string.create)))
    }
    val plusIconLambda: @Composable () -> Unit = {
        Icon(HaloIcons.X16.plus)
    }
    /**
     * Unlike the all and create labels, the refresh label passes the plain string to Text instead
     * of wrapping it in an AnnotatedString.
     */
    val refreshLambda: @Composable () -> Unit = {
        Text(org.jetbrains.compose.resources.stringResource(Res.string.refresh))
    }
}
