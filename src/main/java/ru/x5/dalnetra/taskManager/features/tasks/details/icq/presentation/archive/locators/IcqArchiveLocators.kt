/*
 * Collects the test ids for the archived questionnaire screen: fixed ids for screen-level parts,
 * and helpers that build per-item ids by appending a question id or a URL to a fixed prefix.
 * Screen-level ids share the IcqArchiveContent_ prefix, while attachment rows and question parts
 * use their own IcqArchiveAttachment_ and IcqArchiveQuestion_ prefixes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.locators

/**
 * Паттерн id для кнопок/секций архивной Анкеты. Архив использует `IcqArchiveContent_*`-набор.
 */
object IcqArchiveLocators {

    const val SCREEN = "IcqArchiveContent_Screen"
    const val PROGRESS = "IcqArchiveContent_Progress"
    const val LOADER = "IcqArchiveContent_Loader"
    const val ERROR_STATE = "IcqArchiveContent_ErrorState"
    const val RETRY_BUTTON = "IcqArchiveContent_RetryButton"
    const val QUESTIONS_LIST = "IcqArchiveContent_QuestionsList"
    const val ATTACHMENTS_LIST = "IcqArchiveContent_AttachmentsList"

    const val ATTACHMENTS_TITLE = "IcqArchiveContent_AttachmentsTitle"
    const val REJECTION_REASON = "IcqArchiveContent_RejectionReason"

    /** Стабильный id файла-вложения архивной Анкеты по его URL. */
    fun attachment(url: String): String = "IcqArchiveAttachment_Row_$url"

    /**
     * Each of these ids embeds the question id, so two questions get distinct ids only if their
     * ids differ.
     */
    object Question {
        fun card(questionId: String) = "IcqArchiveQuestion_Card_$questionId"
        fun head(questionId: String) = "IcqArchiveQuestion_Head_$questionId"
        fun toggle(questionId: String) = "IcqArchiveQuestion_Toggle_$questionId"
        fun body(questionId: String) = "IcqArchiveQuestion_Body_$questionId"
        fun description(questionId: String) = "IcqArchiveQuestion_Description_$questionId"
        fun answer(questionId: String) = "IcqArchiveQuestion_Answer_$questionId"
        /**
         * Unlike its neighbours this one is keyed by the photo URL rather than the question id, so
         * the same URL shown under two questions yields the same id.
         */
        fun photo(url: String) = "IcqArchiveQuestion_Photo_$url"
    }
}
