/*
 * Declares the contract for the AI chat feature's navigation root: an observable stack of
 * children, where each child wraps one screen component. Because it extends BackHandlerOwner,
 * implementations expose a back handler for back presses. Because it extends KoinComponent, they
 * can resolve dependencies from Koin. AiChatRootComponentContent switches over the sealed Child
 * type to pick what to draw, so a new subclass needs a matching branch there.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import org.koin.core.component.KoinComponent

import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.AiChatGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.AiChatOnboardingComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory.AiDialogsHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade.AiMessageGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.webview.WebViewScreenComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent

interface AiChatRootComponent : BackHandlerOwner, KoinComponent {

    /**
     * The stack is observable, so the UI updates when navigation changes. The configuration type
     * is a star projection, so consumers can only read the Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    sealed class Child{
        class AiChat(val component: AiChatComponent): Child()
        class AiChatGrade(val component: AiChatGradeComponent): Child()
        class AiMessageGrade(val component: AiMessageGradeComponent): Child()
        class Onboarding(val component: AiChatOnboardingComponent): Child()
        class WebView(val component: WebViewScreenComponent): Child()
        class ChatHistory(val component: AiChatHistoryComponent): Child()
        class DialogsHistory(val component: AiDialogsHistoryComponent): Child()
        class PdfViewer(val component: PdfViewerComponent): Child()
    }
}
