package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__complete
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The getter returns a new lambda on each read, so the icon is created only when a caller invokes
 * the slot.
 */
internal val ArrowLeftIcon: @Composable () -> Unit
    @Composable get() {
        return { Icon(HaloIcons.X24.ArrowLeft) }
    }

/**
 * The theme color is read when the lambda runs, so it uses the theme in effect where the slot is
 * placed.
 */
internal val ScannerBarcodeIcon: @Composable () -> Unit
    @Composable get() {
        return { Icon(HaloIcons.X24.ScannerBarcodeRay, color = HaloTheme.colors.primary) }
    }

/**
 * The string is resolved when the slot is invoked, not when the property is read.
 */
internal val CompleteText: @Composable () -> Unit
    @Composable get() {
        return { Text(stringResource(Res.string.features_inner_marking__complete)) }
    }
