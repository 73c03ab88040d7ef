/*
 * Declares a navigation root with back handling, whose observable stack holds one of two settings
 * screens, each child wrapping its own component.
 */
package ru.x5.dalnetra.features.settings.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent
import ru.x5.dalnetra.features.settings.presentation.main.SettingsMainComponent

interface UnaMigrationSettingsRootComponent : BackHandlerOwner {

    fun onBackClicked()

    /**
     * Value emits a new ChildStack on each navigation change, and the UI renders its active child.
     */
    val stack: Value<ChildStack<*, Child>>

    sealed class Child {

        class SettingsDelegationEmployeesChild(
            val component: SettingsDelegationEmployeesComponent,
        ) : Child()

        class SettingsMainChild(
            val component: SettingsMainComponent,
        ) : Child()
    }
}
