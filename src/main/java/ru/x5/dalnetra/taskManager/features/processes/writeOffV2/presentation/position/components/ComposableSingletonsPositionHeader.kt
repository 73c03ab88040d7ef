package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__no_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model.UiWriteOffProduct

/**
 * ComposableSingletons class for composable lambdas that don't capture anything.
 * These are hoisted to reuse the same lambda instance.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPositionHeader {
    /**
     * HaloAsyncImage slot content
     * Icon(imageCrossed)
     */
    internal val lambda_1399587203: @Composable (BoxScope.() -> Unit) =
        {
            Icon(
                icon = HaloIcons.X24.imageCrossed,
                color = HaloTheme.colors.onSurfaceVariant,
                contentDescription = null,
            )
        }

    /**
     * HaloAsyncImage slot content
     * Icon(image)
     */
    internal val lambda_740521122: @Composable (BoxScope.() -> Unit) =
        {
            Icon(
                icon = HaloIcons.X24.image,
                color = HaloTheme.colors.onSurfaceVariant,
                contentDescription = null,
            )
        }

    /**
     * HaloAsyncImage placeholder text
     * Text(stringResource(Res.string.features_write_off_v2__no_photo).uppercase())
     */
    internal val lambda_2058653284: @Composable (BoxScope.() -> Unit) =
        {
            Text(
                text = stringResource(Res.string.features_write_off_v2__no_photo).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.labelMedium,
            )
        }

    /**
     * Preview content in a flow column
     * PositionHeader(...) PositionHeader(isEditReason = true)
     */
    internal val lambda_2074511013: @Composable (FlowColumnScope.() -> Unit) =
        {
            PositionHeader(
                position =
                    UiWriteOffProduct(
                        ean = "80103808",
                        name = "Яблоки гренни Смит",
                        price = 99997.78f,
                    ),
                isEditReason = false,
            )
            PositionHeader(
                position =
                    UiWriteOffProduct(
                        ean = "80103808",
                        name = "Яблоки гренни Смит",
                        price = 99997.78f,
                    ),
                isEditReason = true,
            )
        }
}
