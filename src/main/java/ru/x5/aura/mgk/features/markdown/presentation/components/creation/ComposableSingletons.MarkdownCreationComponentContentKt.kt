/*
 * Holds ready-made Compose content for the markdown creation screen as top-level lambda values,
 * each initialized once when the file loads and then reused wherever that content is passed.
 * Several take an AnimatedVisibilityScope receiver, so they can serve as AnimatedVisibility
 * content, and the last one takes a FlowColumnScope receiver.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_create

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode

/**
 * The two hardware-button values differ only in rotateClock, true here and false in the next one.
 */
internal val lambda776422817: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(
        rotateClock = true,
    )
}

internal val lambda464853864: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(
        rotateClock = false,
    )
}

/**
 * The icon is drawn with no modifier, so the composable that receives this content decides its
 * size and placement.
 */
internal val lambda956961107: @Composable () -> Unit = {
    Icon(
        asset = HaloIcons.X24.arrowLeft,
    )
}

/**
 * Sized to MgkDimens.stepperIconSize, so the loader takes the same space as a stepper icon.
 */
internal val lambda362444783: @Composable AnimatedVisibilityScope.() -> Unit = {
    HaloLoader(
        modifier = Modifier.size(MgkDimens.stepperIconSize),
    )
}

/**
 * A literal "0" rather than a string resource, so this text is the same in every locale.
 */
internal val lambda1027481980: @Composable () -> Unit = {
    Text("0")
}

internal val lambda1277285949: @Composable () -> Unit = {
    Icon(
        asset = HaloIcons.X24.menuKebab,
    )
}

internal val lambda1289063304: @Composable () -> Unit = {
    Icon(
        asset = HaloIcons.X24.scannerBarcode,
    )
}

/**
 * Both creation-label values have identical bodies and read md_creation_create at composition
 * time.
 */
internal val lambda484635241: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.md_creation_create),
    )
}

internal val lambda870591470: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.md_creation_create),
    )
}

/**
 * Stacks InfoCard above QuantityCard, top-start aligned, with sample data built by
 * previewCreator(UomCode.ST).
 */
internal val lambda291783151: @Composable FlowColumnScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // previewCreator is called separately for each card rather than once and shared.
        InfoCard(
            previewCreator(UomCode.ST),
        )
        // All four callbacks are empty lambdas, so interacting with this card has no effect.
        QuantityCard(
            previewCreator(UomCode.ST),
            false,
            {},
            {},
            {},
            {},
        )
    }
}
