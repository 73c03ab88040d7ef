package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import evnetra.features.writeoff.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down

/**
 * A top-level val holds one lambda instance for all uses instead of creating a new one on each
 * composition.
 */
@Suppress("UnusedReceiverParameter", "detekt.LambdaParameterNaming", "detekt_build:violations")
internal val docsFilterChevronIcon: @Composable () -> Unit = {
  Icon(HaloIcons.X16.chevron1Down)
}

/**
 * The RowScope receiver only lets this fit row slots; the body ignores it.
 */
@Suppress("UnusedReceiverParameter", "detekt.LambdaParameterNaming", "detekt_build:violations")
internal val docsFilterStatusLabel: @Composable RowScope.() -> Unit = {
  Text(stringResource(Res.string.features_sap_write_off__status))
}
