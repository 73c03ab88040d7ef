/*
 * Parcelable state of the stacks tab: the stacks, an optional stack id to highlight, and error and
 * loading flags, with only the stacks and loading required.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.composeUiComponents.stack.UiStack

@Parcelize
data class StacksTabScreenState(
    val stacks: List<UiStack>,
    val highlightStackId: String? = null,
    val isError: Boolean = false,
    val isLoading: Boolean
) : Parcelable
