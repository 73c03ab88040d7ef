/*
 * Describes chat items for the UI as a sealed hierarchy: either a text message, whose side depends
 * on incoming, or a row of choice chips.
 */
package ru.x5.aura.support.features.aichat.presentation.model

import ru.x5.aura.support.features.aichat.domain.model.MessageAttachment
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.components.common.now

sealed class MessageTypeUiModel(
    open val incoming: Boolean
) {
    sealed class ContentMessage(
        override val incoming: Boolean
    ) : MessageTypeUiModel(incoming) {
        /**
         * Has the same name as its enclosing class; if time is not passed, it takes the result of
         * now() when the instance is built.
         */
        data class ContentMessage(
            val text: String,
            val markDown: String? = null,
            val time: String = now(),
            override val incoming: Boolean,
            val attachments: List<MessageAttachment> = emptyList(),
            val parsedEntities: List<MessageParsedEntity> = emptyList(),
        ) : MessageTypeUiModel.ContentMessage(incoming)
    }

    /**
     * Choice chips always set incoming to false.
     */
    data class MultiChoice(
        val choices: List<ChipLogoButtonData>
    ) : MessageTypeUiModel(false)
}
