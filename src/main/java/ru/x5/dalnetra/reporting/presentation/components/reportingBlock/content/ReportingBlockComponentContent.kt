package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_all_widget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right

/**
 * Held as a top-level lambda so every call site reuses one instance instead of building a new one.
 */
private val chevronRightIcon = @Composable { Icon(HaloIcons.X16.Chevron1Right) }

/**
 * Same reuse as the icon; the label text comes from the generated string resources.
 */
private val allWidgetsText = @Composable { Text(text = stringResource(Res.string.features_all_widget)) }
