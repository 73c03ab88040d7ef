/*
 * Opts the whole file into the experimental Material3 API, which TopAppBarScrollBehavior requires.
 * The interface below restates that type's five members, so app bar code can depend on its own
 * behavior type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

interface UnaTopAppBarScrollBehavior : TopAppBarScrollBehavior {
    override val isPinned: Boolean
    override val nestedScrollConnection: NestedScrollConnection
    override val state: TopAppBarState
    override val snapAnimationSpec: AnimationSpec<Float>?
    override val flingAnimationSpec: DecayAnimationSpec<Float>?
}
