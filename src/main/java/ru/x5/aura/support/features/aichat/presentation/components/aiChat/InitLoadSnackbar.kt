package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.sending_error
import co.touchlab.kermit.Logger
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.aura.support.features.aichat.presentation.ui.ChipLogoButtonStyle
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Запускает получение ответа агента; при ошибке убирает анимацию 'User think' и показывает сообщение об ошибке.
 *
 * @receiver компонент, в котором будет вызвана эта функция
 * @param lastMessageSentByUser последнее сообщение отправленное пользователем
 */
internal suspend fun DefaultAiChatComponent.initLoadSnackbar(
    lastMessageSentByUser: Message?,
    merged: List<Message>
) {
    // Any Exception that escapes startFetchingAgentReply lands in the catch below, which clears
    // the loader and the thinking animation and shows the error snackbar.
    try{

        // With no user message there is no reply to wait for.
        startFetchingAgentReply(
            userMessageId = lastMessageSentByUser?.id ?: return
        ) { replyMessage ->
            // Удаляем сообщение с id ответа и добавляем ответ ИИ или БОТа
            val updatedMsgs = state.value.messagesPaginationState.messages
                .filterNot { it.id == replyMessage?.id }   // удаляем сообщение с id ответа
                    .plus(replyMessage)                 // добавляем ответ ИИ или БОТа
            // Достаем кнопки и выставляем их в стейт компонента
            val botWelcomeButtons = replyMessage?.buttons
                ?.takeIf { it.isNotEmpty() }
                ?.map { chip ->
                    ChipLogoButtonData(
                        icon = HaloIcons.X24.HaloTemplateIcon,
                        text = chip.title,
                        payload = chip.payload,
                        style = ChipLogoButtonStyle.Violet,
                        onClick = { label, payload ->
                            postIntent(
                                AiChatComponent.Intent.ClickBotButton(
                                    label,
                                    payload
                                )
                            )
                        },
                    )
                }

            // Both showDropContextButton and the grade state are computed from the shown list,
            // so the reply itself is counted. botWelcomeButtons becomes null when
            // the reply is null or has no buttons, which clears buttons shown earlier.
            updateState {
                it.copy(
                    isLoading = false,
                    messagesPaginationState = it.messagesPaginationState.copy(
                        messages = updatedMsgs.dropEmptyMessages()
                    ),
                    showDropContextButtonState = shouldShowDropContextButton(updatedMsgs.dropEmptyMessages(), ixiAgentId),
                    gradeMessagesButtonState = calculateGradeMessageButtonState(updatedMsgs.dropEmptyMessages()),
                    botButtons = botWelcomeButtons
                )
            }

            // Runs after the state update, so the loader, the reply and the end of the animation
            // change together.
            stopThinkingProcess()
        }

    } catch (e: Exception) {
        // Убираем анимацию 'User think'
        stopThinkingProcess()
        Logger.e( e) { "AiChatComponent_init load inner catch." }

        // Only isLoading is reset; messages and buttons stay as they were.
        updateState {
            // Лоадер отключаем
            it.copy(
                isLoading = false
            )
        }

        // Выводим сообщение
        postMessage(
            SnackbarMessage(
                type = AuraMessageType.Error,
                message = getString(Res.string.sending_error),
                actions = AuraMessageVisualsActions(
                    listOf(getString(Res.string.ok) to {})
                )
            )
        )
    }
}
