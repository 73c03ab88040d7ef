/*
 * Renders the AI chat root by drawing the active child of the root component's navigation stack
 * across all available space. Each Child variant maps to its own composable. The web view and PDF
 * viewer are drawn through Content extension functions on their components, and the other screens
 * through standalone content functions.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponentContent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.AiChatGradeContent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryContent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.AiChatOnboardingComponentContent
import ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory.AiDialogsHistoryContent
import ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade.AiMessageGradeContent
import ru.x5.aura.support.features.aichat.presentation.components.webview.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content

@Composable
fun AiChatRootComponentContent(
    component: AiChatRootComponent,
    modifier: Modifier = Modifier,
) {
    // Children observes the stack value and redraws when it changes. The caller's modifier comes
    // first in the chain, with fillMaxSize appended after it.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
    ){
        // The when covers every subclass of the sealed Child class, so the compiler flags any new
        // subclass that lacks a branch here.
        when(val child = it.instance){
            is AiChatRootComponent.Child.AiChatGrade -> AiChatGradeContent(child.component)
            is AiChatRootComponent.Child.AiChat -> AiChatComponentContent(child.component)
            is AiChatRootComponent.Child.Onboarding -> AiChatOnboardingComponentContent(child.component)
            is AiChatRootComponent.Child.AiMessageGrade -> AiMessageGradeContent(child.component)
            is AiChatRootComponent.Child.WebView -> child.component.Content()
            is AiChatRootComponent.Child.ChatHistory -> AiChatHistoryContent(child.component)
            is AiChatRootComponent.Child.DialogsHistory -> AiDialogsHistoryContent(child.component)
            is AiChatRootComponent.Child.PdfViewer -> child.component.Content()
        }
    }
}
