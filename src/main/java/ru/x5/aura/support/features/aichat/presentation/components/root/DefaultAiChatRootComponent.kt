/*
 * Hosts the AI chat feature as a Decompose child stack whose entries are AiChatRoute
 * configurations, starting from the route passed in. The stack builds each entry's component
 * through createChild. Each child gets a callback that turns its route events into edits of one
 * shared StackNavigation: pushing a screen, replacing the top entry, or popping it. Two helpers
 * end the flow. onBackClicked pops one entry and calls the outer onBack only when nothing could be
 * popped. exitAiFeature cuts the stack down to its first entry and then calls onBack.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.inject
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.usecase.DownloadPdfUseCase
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.DefaultAiChatComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.DefaultAiChatGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.DefaultAiChatHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.DefaultAiChatOnboardingComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory.DefaultAiDialogsHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade.DefaultAiMessageGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.webview.DefaultWebViewScreenComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.AiChatGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.AiChatOnboardingComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory.AiDialogsHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade.AiMessageGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.webview.WebViewScreenComponent
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext

/**
 * route is the first stack configuration, and onBack is how the feature is left. The class
 * delegates ComponentContext to the given context, so lifecycle, state keeping and back handling
 * come from the parent.
 */
class DefaultAiChatRootComponent(
    componentContext: ComponentContext,
    route: AiChatRoute,
    private val onBack: () -> Unit,
) : AiChatRootComponent, CoroutineScopeComponent, ComponentContext by componentContext {

    /**
     * Resolved lazily through Koin's inject delegate, so the lookup happens on first access, not
     * at construction.
     */
    private val downloadPdfUseCase: DownloadPdfUseCase by inject()

    /**
     * Required by CoroutineScopeComponent, which this class implements.
     */
    override val coroutineContext = createCoroutineContext()

    /**
     * The only navigation source for the stack. Every child callback and both exit helpers push
     * their changes through it, so all stack edits go through this one object.
     */
    private val navigation = StackNavigation<AiChatRoute>()

    /**
     * The serializer lets Decompose save and restore the list of configurations. handleBackButton
     * = true lets the system back gesture pop the top child while more than one entry exists.
     * createChild builds a component for each configuration as it becomes part of the stack.
     */
    override val stack: Value<ChildStack<*, AiChatRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = AiChatRoute.serializer(),
            initialConfiguration = route,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    /**
     * Builds the navigation parameter from a domain Dialog. expiredAt, if present, is converted to
     * a local date-time in the device's current zone and stored as its string form, and a null
     * expiredAt stays null. A null dialog id becomes an empty string. agentId and isActive are
     * copied as they are.
     */
    private fun toDialogDetailsParam(dialog: Dialog): DialogDetailsParam {
        return DialogDetailsParam(
            isActive = dialog.isActive,
            expiredAt = dialog.expiredAt?.toLocalDateTime(TimeZone.currentSystemDefault())?.toString(),
            dialogId = dialog.id ?: "",
            agentId = dialog.agentId
        )
    }

    /**
     * Called by childStack with a configuration and that child's own ComponentContext. Each branch
     * wraps a concrete component in the matching Child subtype. The route handlers close over
     * navigation, so children never touch the stack directly.
     */
    private fun createChild(
        route: AiChatRoute,
        componentContext: ComponentContext,
    ): AiChatRootComponent.Child {
        return when (route) {
            is AiChatRoute.MainWithOnboarding -> {
                // The onboarding screen gets its starting question from the route.
                AiChatRootComponent.Child.Onboarding(
                    DefaultAiChatOnboardingComponent(
                        componentContext = componentContext,
                        initialQuestion = route.question,
                        onRoute = { childRoute ->
                            when (childRoute) {
                                is AiChatOnboardingComponent.Route.Back -> onBackClicked()
                                is AiChatOnboardingComponent.Route.DialogsHistory -> {
                                    // Replaces the onboarding entry instead of pushing on top of
                                    // it, so back from the history screen never lands on
                                    // onboarding again. Example: [MainWithOnboarding] becomes
                                    // [DialogsHistory(question)].
                                    navigation.navigate(
                                        transformer = {
                                            it.dropLast(1) + AiChatRoute.DialogsHistory(childRoute.initialQuestion)
                                        },
                                        onComplete = { _, _ -> }
                                    )
                                }

                                is AiChatOnboardingComponent.Route.OpenChatWithQuestion -> {
                                    // Also a replacement, for example [MainWithOnboarding] becomes
                                    // [Chat(initialQuestion = question)]. Other Chat parameters
                                    // keep their defaults.
                                    navigation.navigate(
                                        transformer = {
                                            it.dropLast(1) + AiChatRoute.Chat(
                                                initialQuestion = childRoute.question
                                            )
                                        },
                                        onComplete = { _, _ -> }
                                    )
                                }
                            }
                        },
                    )
                )
            }

            is AiChatRoute.Chat -> {
                // The chat gets the existing dialog's parameters and an optional first question
                // from its route. Its trailing lambda is the route handler.
                AiChatRootComponent.Child.AiChat(
                    DefaultAiChatComponent(
                        dialogParams = route.dialogParam,
                        initialQuestion = route.initialQuestion,
                        componentContext = componentContext
                    ) { childRoute ->
                        when (childRoute) {
                            // Ends the whole feature, not just this screen.
                            AiChatComponent.Route.ExitFeature -> exitAiFeature()
                            AiChatComponent.Route.GradeAiChat -> {
                                // Pushes the grade screen on top of the chat, so its Back pops
                                // back to the chat.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.GradePage
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiChatComponent.Route.GradeMessage -> {
                                // The grade parameters for the message travel inside the route
                                // configuration.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.MessageGradePage(messageGradeParams = childRoute.messageGradeParams)
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiChatComponent.Route.OpenLink -> {
                                // The URL opens in a WebView pushed over the chat.
                                navigation.navigate(
                                    transformer = { it + AiChatRoute.WebView(childRoute.url) },
                                    onComplete = { _, _ -> }
                                )
                            }

                            AiChatComponent.Route.OpenDialogsHistory -> {
                                // Pops the chat to show whatever entry lies below it, for example
                                // [DialogsHistory, Chat] becomes [DialogsHistory]. When the chat
                                // is the only entry the stack is returned unchanged. Because
                                // onComplete is empty, the feature is not left in that case,
                                // unlike onBackClicked.
                                navigation.navigate(
                                    transformer = { stack ->
                                        if (stack.size > 1) {
                                            stack.dropLast(1)
                                        } else {
                                            stack
                                        }
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiChatComponent.Route.PdfViewer -> {
                                // uri, title and targetPage are copied from the event into the
                                // route unchanged.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.PdfViewer(
                                            uri = childRoute.uri,
                                            title = childRoute.title,
                                            targetPage = childRoute.targetPage
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }
                        }
                    }
                )
            }

            // GradePage has no parameters, so it is matched by equality rather than by type.
            AiChatRoute.GradePage -> {
                // The grade screen's only route is Back, which goes through the shared pop-or-exit
                // logic.
                AiChatRootComponent.Child.AiChatGrade(
                    component = DefaultAiChatGradeComponent(
                        componentContext = componentContext,
                        onRoute = { childRoute ->
                            when (childRoute) {
                                AiChatGradeComponent.Route.Back -> {
                                    onBackClicked()
                                }
                            }
                        }
                    )
                )
            }

            is AiChatRoute.MessageGradePage -> {
                // The message parameters are read back from the restored configuration, so the
                // screen can be rebuilt after its state is restored.
                AiChatRootComponent.Child.AiMessageGrade(
                    component = DefaultAiMessageGradeComponent(
                        componentContext = componentContext,
                        messageGradeParams = route.messageGradeParams,
                        onRoute = { childRoute ->
                            when (childRoute) {
                                is AiMessageGradeComponent.Route.Back -> {
                                    onBackClicked()
                                }
                            }
                        }
                    )
                )
            }

            is AiChatRoute.WebView -> {
                // Back from the WebView pops it, or leaves the feature if the WebView is the root
                // entry.
                AiChatRootComponent.Child.WebView(
                    component = DefaultWebViewScreenComponent(
                        componentContext = componentContext,
                        url = route.url,
                        handleRoute = {
                            when (it) {
                                WebViewScreenComponent.Route.Back -> onBackClicked()
                            }
                        }
                    )
                )
            }

            is AiChatRoute.PdfViewer -> {
                // Shared platform PDF viewer. Its Back follows the same pop-or-exit rule as every
                // other screen here.
                AiChatRootComponent.Child.PdfViewer(
                    component = DefaultPdfViewerComponent(
                        componentContext = componentContext,
                        uri = route.uri,
                        title = route.title,
                        targetPage = route.targetPage,
                        onRoute = {
                            when (it) {
                                PdfViewerComponent.Route.Back -> onBackClicked()
                            }
                        }
                    )
                )
            }

            is AiChatRoute.ChatHistory -> {
                // A read-only view of a past dialog. It offers the same link, PDF and exit events
                // as the chat, but its GoBack uses onBackClicked.
                AiChatRootComponent.Child.ChatHistory(
                    DefaultAiChatHistoryComponent(
                        componentContext = componentContext,
                        dialogParams = route.dialogParam
                    ) { childRoute ->
                        when (childRoute) {
                            AiChatHistoryComponent.Route.GoBack -> onBackClicked()
                            is AiChatHistoryComponent.Route.OpenLink -> {
                                navigation.navigate(
                                    transformer = { it + AiChatRoute.WebView(childRoute.url) },
                                    onComplete = { _, _ -> }
                                )
                            }

                            AiChatHistoryComponent.Route.ExitFeature -> exitAiFeature()
                            is AiChatHistoryComponent.Route.PdfViewer -> {
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.PdfViewer(
                                            uri = childRoute.uri,
                                            title = childRoute.title,
                                            targetPage = childRoute.targetPage
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }
                        }
                    }
                )
            }

            is AiChatRoute.DialogsHistory -> {
                // The dialog list. Every event except ExitFeature pushes a Chat or ChatHistory on
                // top of it, so popping those screens returns here.
                AiChatRootComponent.Child.DialogsHistory(
                    DefaultAiDialogsHistoryComponent(
                        componentContext = componentContext,
                        initialQuestion = route.initialQuestion
                    ) { childRoute ->
                        when (childRoute) {
                            AiDialogsHistoryComponent.Route.ExitFeature -> exitAiFeature()
                            is AiDialogsHistoryComponent.Route.OpenChatHistory -> {
                                // A past dialog opens as ChatHistory, with its Dialog converted by
                                // toDialogDetailsParam.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.ChatHistory(
                                            dialogParam = toDialogDetailsParam(childRoute.dialog),
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiDialogsHistoryComponent.Route.OpenActiveChat -> {
                                // An active dialog reopens as a Chat, using the same conversion.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.Chat(
                                            dialogParam = toDialogDetailsParam(childRoute.dialog)
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiDialogsHistoryComponent.Route.OpenActiveChatWithQuestion -> {
                                // Same as OpenActiveChat, plus a question handed to the chat as
                                // its first input.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.Chat(
                                            dialogParam = toDialogDetailsParam(childRoute.dialog),
                                            initialQuestion = childRoute.question
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiDialogsHistoryComponent.Route.StartNewDialog -> {
                                // Builds the parameter directly instead of using
                                // toDialogDetailsParam. isActive is forced to true and expiredAt
                                // to null. The ids come from the optional dialog, so a null dialog
                                // gives null ids here, not the empty string the converter would
                                // use.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.Chat(
                                            dialogParam = DialogDetailsParam(
                                                isActive = true,
                                                expiredAt = null,
                                                dialogId = childRoute.dialog?.id,
                                                agentId = childRoute.dialog?.agentId,
                                            ),
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }

                            is AiDialogsHistoryComponent.Route.StartNewDialogWithQuestion -> {
                                // Only the question is set. The dialog parameter keeps the Chat
                                // route's default.
                                navigation.navigate(
                                    transformer = {
                                        it + AiChatRoute.Chat(
                                            initialQuestion = childRoute.question
                                        )
                                    },
                                    onComplete = { _, _ -> }
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * take(1) keeps only the first entry, for example [DialogsHistory, Chat, WebView] becomes
     * [DialogsHistory]. The stack never becomes empty, which a child stack does not allow. onBack
     * is called right after the navigate call, without waiting on onComplete.
     */
    private fun exitAiFeature() {
        navigation.navigate(
            transformer = { list -> list.take(1) },
            onComplete = { _, _ -> }
        )
        onBack()
    }

    /**
     * Shared Back behaviour for every child. It pops one entry while more than one exists, and
     * otherwise returns the stack unchanged. The decision to leave the feature is made in
     * onComplete by comparing the old and new sizes.
     */
    private fun onBackClicked() {
        navigation.navigate(
            transformer = { list ->
                if (list.size > 1) {
                    list.dropLast(1)
                } else {
                    list
                }
            },
            onComplete = { newStack, oldStack ->
                // Если мы узнали, что размер списка не изменился, значит — стэк пытался, но не смог
                // обработать событие, и теперь мы можем уходить из фичи в начальном экране.
                val isPopped = newStack.size < oldStack.size
                if (!isPopped) {
                    // Reached only when the sizes are equal. For example [Chat, GradePage] becomes
                    // [Chat], 1 < 2, so there is no exit. A lone [Chat] stays [Chat], 1 < 1 is
                    // false, so onBack runs.
                    onBack()
                }
            }
        )
    }
}
