/*
 * Declares the root navigation contract for the markdown process: an observable stack of child
 * screens, plus entry points for going back and for opening a detail screen. Each stack entry is
 * one of the Child wrappers, and each wrapper holds the component of exactly one screen. The
 * interface also extends KoinScopeComponent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.MarkdownFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.MarkdownDetailScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.MarkdownDeleteScanComponent

@Deprecated("")
interface MarkdownRootComponent : KoinScopeComponent {

	/**
	 * Observable Decompose stack whose configuration type is a star projection, so callers see
	 * only the Child instances and not the configurations behind them.
	 */
	val childStack: Value<ChildStack<*, Child>>

	fun onBackClicked()

	/**
	 * Takes the id of the detail entry to open; how navigation happens is left to the
	 * implementation.
	 */
	fun onNavigateMarkdownDetail(id : String)

	/**
	 * Closed set of screen wrappers, so a when over Child is exhaustive without an else branch;
	 * adding a screen means adding a subclass here and handling it in every such when.
	 */
	sealed interface Child {
		class MarkdownMain(val component: MarkdownMainComponent) : Child
		class MarkdownFilter(val component: MarkdownFilterComponent) : Child
		class MarkdownDetail(val component: MarkdownDetailComponent) : Child
		class Scanner(val component: ScannerComponent) : Child
		class RestoreAlcoholStamp(val component: RestoreAlcoholStampComponent) : Child
		class MarkdownDetailScan(val component: MarkdownDetailScanComponent) : Child
		class MarkdownDeleteScan(val component: MarkdownDeleteScanComponent) : Child
		class MarkdownDetailScanDelete(val component: MarkdownDetailScanDeleteComponent) : Child
	}

}
