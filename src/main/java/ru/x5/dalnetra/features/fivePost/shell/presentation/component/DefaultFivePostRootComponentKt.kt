/*
 * Public factory that returns the interface type, so callers see only FivePostRootComponent; both
 * arguments pass through unchanged.
 */
@file:JvmName("DefaultFivePostRootComponentKt")

package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import com.arkivanov.decompose.ComponentContext

fun FivePostRootComponent(
    componentContext: ComponentContext,
    onBack: () -> Unit,
): FivePostRootComponent =
    DefaultFivePostRootComponent(
        componentContext = componentContext,
        onBack = onBack,
    )
