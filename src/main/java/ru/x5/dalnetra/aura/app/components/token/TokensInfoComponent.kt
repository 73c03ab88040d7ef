/*
 * Screen contract exposing the decoded token text and a back action.
 */
package ru.x5.dalnetra.aura.app.components.token

import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

interface TokensInfoComponent : BackHandlerOwner {

    val state: Value<String>

    fun backButtonClicked()
}
