package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.decompose.ComponentContext
import org.koin.core.scope.Scope

interface KoinScopeComponent : org.koin.core.component.KoinScopeComponent, ComponentContext {
    /**
     * Hook receiving the Koin scope being closed; empty by default.
     */
    fun onScopeClose(scope: Scope) {}
}
