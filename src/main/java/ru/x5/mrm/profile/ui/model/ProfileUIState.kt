/*
 * Immutable profile screen state, where a null field means not yet set, which differs from an
 * empty Optional or list.
 */
package ru.x5.mrm.profile.ui.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.types.Optional

@Stable
data class ProfileUIState(
    val employeeId: Optional<Int>? = null,
    val data: List<AdapterItem>? = null
)
