package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

// Nested bottom sheet config types: the sealed BottomSheetConfig interface and its
// excise alcohol and tobacco stamp variants, each carrying a reclamation, its pallet and the position.
class DefaultReclamationQuantityPositionsComponent : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route
        >(), ReclamationQuantityPositionsComponent {

	// Marking the sealed interface lets kotlinx.serialization encode any variant polymorphically,
	// recording which subclass it is; every new variant must also be @Serializable.
	@Serializable
	sealed interface BottomSheetConfig {
		/**
		 * Reclamation, ReclamationPallet and ReclamationPalletPosition must themselves be
		 * serializable, or this config will not compile.
		 */
		@Serializable
		data class AddExciseAlcohol(
			val reclamation: Reclamation,
			val pallet: ReclamationPallet,
			val position: ReclamationPalletPosition,
		) : BottomSheetConfig
		@Serializable
		data class DeleteTobaccoStamp(
			val reclamation: Reclamation,
			val pallet: ReclamationPallet,
			val position: ReclamationPalletPosition,
		) : BottomSheetConfig
	}

}
