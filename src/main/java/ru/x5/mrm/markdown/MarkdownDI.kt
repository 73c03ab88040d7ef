/*
 * Declares the Koin module for the markdown screens. The API is built from the Retrofit instance
 * in the graph. The repositories, interactors, the use case and DetailScanChecker are factories,
 * so every request gets a new instance whose constructor arguments are resolved by type. Each
 * screen's state manager lives in a Koin scope named after a Screens entry or RESTORE_AS_DI_KEY,
 * so it is shared within that scope and lasts only as long as the scope does.
 */
package ru.x5.mrm.markdown

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.markdown.data.MarkdownRepository
import ru.x5.mrm.markdown.data.RestoreAlcoholStampRepository
import ru.x5.mrm.markdown.data.api.MarkdownApi
import ru.x5.mrm.markdown.domain.FetchCheckMarkingExpirationDateUseCase
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.RestoreAlcoholStampInteractor
import ru.x5.mrm.markdown.ui.DetailScanChecker
import ru.x5.mrm.markdown.ui.Screens
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailStateManager
import ru.x5.mrm.markdown.ui.filter.MarkdownFilterStateManager
import ru.x5.mrm.markdown.ui.main.MarkdownStateManager
import ru.x5.mrm.markdown.ui.restore.RESTORE_AS_DI_KEY
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampStateManager
import ru.x5.mrm.markdown.ui.scan.add.MarkdownDetailScanStateManager
import ru.x5.mrm.markdown.ui.scan.delete.MarkdownDetailScanDeleteStateManager
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.MarkdownDeleteScanStateManager
import ru.x5.mrm.markdown.ui.scan.preDetail.MarkdownPreDetailScanStateManager

/**
 * The markdown screens (MarkdownActivity): the API, repository and interactors they share, and
 * each screen's state manager in the scope its view model opens (named by [Screens]).
 */
val markdownModule = module {
    // Creates a new API proxy on each request, from whichever Retrofit is registered.
    factory { get<Retrofit>().create(MarkdownApi::class.java) }
    // All six constructor arguments are resolved from the graph by type; if one is not registered,
    // creation fails.
    factory { MarkdownRepository(get(), get(), get(), get(), get(), get()) }
    factory { MarkdownInteractor(get()) }
    factory { FetchCheckMarkingExpirationDateUseCase(get()) }
    factory { DetailScanChecker(get(), get(), get(), get()) }
    factory { RestoreAlcoholStampRepository(get()) }
    factory { RestoreAlcoholStampInteractor(get(), get()) }

    // The qualifier is the enum's name string, so whoever opens the scope must use that same name.
    scope(named(Screens.MAIN.name)) { scoped { MarkdownStateManager(get()) } }
    scope(named(Screens.DETAIL.name)) { scoped { MarkdownDetailStateManager(get()) } }
    scope(named(Screens.DETAIL_SCAN.name)) { scoped { MarkdownDetailScanStateManager(get()) } }
    scope(named(Screens.DETAIL_SCAN_DELETE.name)) { scoped { MarkdownDetailScanDeleteStateManager(get()) } }
    scope(named(Screens.MARKDOWN_DELETE_SCAN.name)) { scoped { MarkdownDeleteScanStateManager(get()) } }
    // The filter state manager is the only scoped one built with no dependencies.
    scope(named(Screens.FILTER.name)) { scoped { MarkdownFilterStateManager() } }
    scope(named(Screens.PRE_DETAIL_SCAN.name)) { scoped { MarkdownPreDetailScanStateManager(get()) } }
    // The restore screen's scope is named by a constant rather than by a Screens entry.
    scope(named(RESTORE_AS_DI_KEY)) { scoped { RestoreAlcoholStampStateManager(get()) } }
}
