/*
 * Ties a Koin scope's lifetime to a lifecycle owner and lets scope components link to it by id to
 * resolve its definitions; setupScope creates the scope that connectScope looks up.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.utils

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatform
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent

fun LifecycleOwner.setupScope(scopeId: String, scopeQualifier: Qualifier) {
    val capexScope = KoinPlatform.getKoin().createScope(scopeId, scopeQualifier)
    val lifecycle = this.lifecycle
    // A destroyed owner sends no onDestroy, so the scope is closed at once.
    if (lifecycle.state == Lifecycle.State.DESTROYED) {
        capexScope.close()
    } else {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    capexScope.close()
                }
            }
        )
    }
}

fun KoinScopeComponent.connectScope(scopeId: String) {
    val capexScope = getKoin().getScope(scopeId)
    scope.linkTo(capexScope)
}
