package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownsInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LocalDeleteMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.UpdateMarkdownProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.State

/**
 * Main markdown screen as an MVI component. It starts from a default State() and leaves navigation
 * to the onRoute callback.
 */
class DefaultMarkdownMainComponent(
	componentContext: ComponentContext,
	onRoute: (Route) -> Unit,
) :
	DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
		componentContext = componentContext,
		initialState = State(),
		onRoute = onRoute,
	),
	MarkdownMainComponent {

	/**
	 * Koin's inject() is lazy, so the recorder is resolved on first access, not at construction.
	 */
	private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

	/**
	 * Kotlin runs initializers in textual order. This block must stay below screenTelemetry, or
	 * its delegate is still unset when read here.
	 */
	init {
		// The screen is reported under its runtime class.
		observeScreenLifecycle(screenTelemetry, componentContext, this::class)
	}

	/**
	 * All use cases below are resolved lazily on first call, so a missing Koin binding fails at
	 * that call, not when the screen is built.
	 */
	private val loadMarkdownsInGkUseCase: LoadMarkdownsInGkUseCase by inject()
	private val deleteCisFromMarkdownUseCase: DeleteCisFromMarkdownUseCase by inject()
	private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase by inject()
	private val deleteMarkdownUseCase: DeleteMarkdownProductUseCase by inject()
	private val updateMarkdownProductsUseCase: UpdateMarkdownProductsUseCase by inject()
	private val localDeleteMarkdownUseCase: LocalDeleteMarkdownUseCase by inject()
	private val getProductFromGkUseCase: GetProductFromGkUseCase by inject()
	private val addOrUpdateMarkdownProductUseCase: AddOrUpdateMarkdownProductUseCase by inject()
	/**
	 * Working lists kept on the component, outside State, so changing them alone does not change
	 * what is rendered.
	 */
	private var products: MutableList<MarkdownTypedProduct> = mutableListOf()
	private var markdownsInGK = mutableListOf<MarkdownInGK>()
	private var prevFilter: MarkdownFilter = MarkdownFilter()
	/**
	 * filter starts as the same instance as prevFilter until one of them is reassigned.
	 */
	internal var filter: MarkdownFilter = prevFilter
	internal var selectionMode = false
	/**
	 * Decompose restores a child's saved state by this key, so it must stay unique among this
	 * component's children and unchanged between releases.
	 */
	private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

	init {
		doOnStart {
		}
		launch {
			repeatOnLifecycle(Lifecycle.State.RESUMED) {

			}
		}
	}

	/**
	 * With no else branch, each new Intent subtype needs its own branch here or the code will not
	 * compile.
	 */
	override fun handleIntent(intent: Intent) = when (intent) {
		is Intent.AddProduct -> handleAddProduct()
		is Intent.ApplyFilter -> handleApplyFilter(intent)
		is Intent.CheckListClick -> handleCheckListClick()
		is Intent.CloseClick -> handleCloseClick()
		is Intent.DeleteClick -> handleDeleteClick()
		is Intent.MarkdownInGKClick -> handleMarkdownInGKClick(intent)
		is Intent.MarkdownInGKLongClick -> handleMarkdownInGKLongClick(intent)
		is Intent.FilterClick -> handleFilterClick()
		is Intent.FilterItemClick -> handleFilterItemClick()
		is Intent.FilterResetAll -> handleFilterResetAll()
		is Intent.MarkdownInGKCheck -> handleMarkdownInGKCheck(intent)
		is Intent.ScanResult -> handleScanResult(intent)
		is Intent.FilterItemDeleteClick -> handleFilterItemDeleteClick(intent)
		is Intent.MarkdownInGKDeleteClick -> handleMarkdownInGKDeleteClick(intent)
		is Intent.MarkdownInGKPhotoClick -> handleMarkdownInGKPhotoClick(intent)
		is Intent.RetryLoadMarkdownsInGk -> loadMarkdownsInGK()
		is Intent.MarkdownDeleted -> handleMarkdownDeleted()
		is Intent.MarkdownInGKCardRevealed -> handleMarkdownInGKCardRevealed(intent)
		is Intent.MarkdownCreated -> handleMarkdownCreated()
	}
}
