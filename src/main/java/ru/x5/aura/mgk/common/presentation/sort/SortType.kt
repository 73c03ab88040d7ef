/*
 * A sort option that can name itself in Compose UI, list its sibling options and hide itself by
 * archive mode.
 */
package ru.x5.aura.mgk.common.presentation.sort

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource

interface SortType {
    @Composable
    fun getDisplayName(): StringResource

    fun getAllValues(): List<SortType>

    /**
     * Visible in every mode unless overridden.
     */
    fun needShow(isArchive: Boolean) = true
}
