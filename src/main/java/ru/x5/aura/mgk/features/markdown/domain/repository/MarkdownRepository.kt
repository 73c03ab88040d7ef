/*
 * Suspending contract for listing, creating, changing and removing markdowns and their CIS codes,
 * so callers must run it from a coroutine.
 */
package ru.x5.aura.mgk.features.markdown.domain.repository

import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter

interface MarkdownRepository {

    /**
     * Получить список уценок
     */
    suspend fun getMarkdownList(filter: MarkdownFilter): List<Markdown>

    /**
     * Создать уценку
     */
    suspend fun createMarkdown(creator: MarkdownCreator): List<Markdown>

    /**
     * Удалить уценку
     */
    suspend fun deleteMarkdowns(ids: List<Long>)

    /**
     * Отменить уценку
     */
    suspend fun cancelMarkdowns(ids: List<Long>)

    /**
     * Activation takes a printer name and copy count along with the ids, and returns a list of
     * markdowns.
     */
    suspend fun activateMarkdowns(ids: List<Long>, printerName: String, copies: Int): List<Markdown>

    suspend fun changeMarkdownPrice(markdownId: Long, markdownPrice: Double)

    /**
     * Returns a Double for the article, and AddMarkdownCisUseCase passes here only codes resolved
     * as TOBACCO_CIS.
     */
    suspend fun addMarkdownCis(article: String, cis: String): Double

    suspend fun addMarkdownUnreadCis(article: String): Double

    suspend fun deleteMarkdownCis(markdownId: Long, article: String, cis: String)

    suspend fun deleteAllMarkdownCises(article: String)
}
