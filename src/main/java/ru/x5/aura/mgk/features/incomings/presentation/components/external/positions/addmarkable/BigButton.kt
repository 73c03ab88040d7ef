/*
 * Holds the data for one large action button: label resource, primary style flag, enabled flag and
 * click callback.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.jetbrains.compose.resources.StringResource

internal data class BigButton(
    val name: StringResource,
    val isPrimary: Boolean,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
