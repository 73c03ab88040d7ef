/*
 * Groups twelve callbacks, three for each of the Heavy, Light, Outlined and White label variants:
 * one for the label itself, one for its single preview and one for its column preview. Each
 * callback forwards its captured arguments in order to the matching composable, passes along the
 * composer it receives and changes only the changed flags. The label callbacks also pass the
 * defaults mask through as given, so the set of parameters that fall back to defaults stays the
 * same across restarts. Every callback returns Unit.
 */
package ru.x5.una.ui.components.label.v2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.icon.UnaIcon

// Restart callbacks: when a recompose scope is restarted, each one re-invokes its label or
// preview composable with the captured arguments and the updated changed flags.

internal fun `UnaLabelV2HeavyColumnPreview$lambda$1`(
    labelSize: UnaLabelSize,
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    // ORing with 1 sets the lowest bit of the changed flags before updateChangedFlags processes
    // them. For example, 6 becomes 7 and 7 stays 7, so repeated restarts leave that bit set.
    UnaLabelV2HeavyColumnPreview(labelSize, composer, updateChangedFlags(changed or 1))
    return Unit
}

/**
 * This preview has no captured arguments, so only the composer and the adjusted flags are
 * forwarded.
 */
internal fun `UnaLabelV2HeavyPreview$lambda$0`(
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2HeavyPreview(composer, updateChangedFlags(changed or 1))
    return Unit
}

/**
 * Heavy is the only variant with an elevation argument. It is forwarded between color and the
 * composer, matching the order of the target's parameters.
 */
internal fun `UnaLabelV2Heavy_jgcpOPg$lambda$1`(
    text: AnnotatedString,
    modifier: Modifier,
    labelSize: UnaLabelSize,
    icon: UnaIcon,
    color: Long,
    elevation: Float,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    // Unlike changed, defaults is neither ORed nor updated, so it reaches the label exactly as
    // captured.
    UnaLabelV2Heavy_jgcpOPg(
        text, modifier, labelSize, icon, color, elevation, composer,
        updateChangedFlags(changed or 1), defaults,
    )
    return Unit
}

internal fun `UnaLabelV2LightColumnPreview$lambda$1`(
    labelSize: UnaLabelSize,
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2LightColumnPreview(labelSize, composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2LightPreview$lambda$0`(
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2LightPreview(composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2Light_yrwZFoE$lambda$1`(
    text: AnnotatedString,
    modifier: Modifier,
    labelSize: UnaLabelSize,
    icon: UnaIcon,
    color: Long,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    // Light, Outlined and White share one signature, so their callbacks differ only in the
    // composable they call.
    UnaLabelV2Light_yrwZFoE(
        text, modifier, labelSize, icon, color, composer,
        updateChangedFlags(changed or 1), defaults,
    )
    return Unit
}

internal fun `UnaLabelV2OutlinedColumnPreview$lambda$1`(
    labelSize: UnaLabelSize,
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    // labelSize is the only captured value the column previews take, and it is passed ahead of the
    // composer.
    UnaLabelV2OutlinedColumnPreview(labelSize, composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2OutlinedPreview$lambda$0`(
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2OutlinedPreview(composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2Outlined_yrwZFoE$lambda$1`(
    text: AnnotatedString,
    modifier: Modifier,
    labelSize: UnaLabelSize,
    icon: UnaIcon,
    color: Long,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2Outlined_yrwZFoE(
        text, modifier, labelSize, icon, color, composer,
        updateChangedFlags(changed or 1), defaults,
    )
    return Unit
}

internal fun `UnaLabelV2WhiteColumnPreview$lambda$1`(
    labelSize: UnaLabelSize,
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2WhiteColumnPreview(labelSize, composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2WhitePreview$lambda$0`(
    changed: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    UnaLabelV2WhitePreview(composer, updateChangedFlags(changed or 1))
    return Unit
}

internal fun `UnaLabelV2White_yrwZFoE$lambda$1`(
    text: AnnotatedString,
    modifier: Modifier,
    labelSize: UnaLabelSize,
    icon: UnaIcon,
    color: Long,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignored: Int,
): Unit {
    // As in the Light and Outlined callbacks, color stays a raw Long and is handed through without
    // conversion.
    UnaLabelV2White_yrwZFoE(
        text, modifier, labelSize, icon, color, composer,
        updateChangedFlags(changed or 1), defaults,
    )
    return Unit
}
