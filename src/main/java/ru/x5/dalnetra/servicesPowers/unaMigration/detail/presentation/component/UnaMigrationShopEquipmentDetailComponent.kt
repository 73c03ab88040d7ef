/*
 * Declares the contract of an MVI screen component for the detail of one equipment item. It
 * defines the screen state it exposes, the user intents it accepts, the navigation routes it can
 * emit and its side-effect type, all bound together as the type arguments of ScreenMviComponent.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentControl
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetail
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentProduct

interface UnaMigrationShopEquipmentDetailComponent :
	ScreenMviComponent<UnaMigrationShopEquipmentDetailComponent.Intent, UnaMigrationShopEquipmentDetailComponent.State, UnaMigrationShopEquipmentDetailComponent.Effect, UnaMigrationShopEquipmentDetailComponent.Route> {
	
	/**
	 * Every field has a default, so State() is a valid empty state: no equipment, empty product
	 * and control lists, and isLoading false.
	 */
	data class State(
		val equipmentId: String? = null,
		val title: String? = null,
		val equipmentDetail: UnaMigrationEquipmentDetail? = null,
		val products: List<UnaMigrationEquipmentProduct> = emptyList(),
		val controls: List<UnaMigrationEquipmentControl> = emptyList(),
		val isLoading: Boolean = false,
	) : UiState
	
	sealed interface Intent : UiIntent {
		data object Back : Intent
		data object PrintPassport : Intent
		data object CreateNewCheckDtoTask : Intent
		data object ConfirmNewCheckDtoTask : Intent
		/**
		 * position defaults to 0 when omitted, unlike Route.Gallery, whose position must always be
		 * given.
		 */
		data class ShowPhotoGallery(val urls: List<String>, val position: Int = 0) : Intent
	}
	
	sealed interface Route : UiRoute {
		data object Back : Route
		data class OpenPrintSettings(val type: SettingsType) : Route
		data class Gallery(val photos: List<String>, val position: Int) : Route
	}
	
	/**
	 * Declares no nested subtypes, unlike Intent and Route.
	 */
	sealed interface Effect : UiEffect
}
