/*
 * Binds the shared base screen component to this screen's Intent, State, Effect and Route types,
 * and wraps barcode resolution so that an unknown barcode type gives null instead of an exception.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

class DefaultReclamationQuantityPositionsComponent :
    MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route,
        >(),
    ReclamationQuantityPositionsComponent {

    // Resolves a barcode into a typed barcode, or null when its type is unknown.
    private suspend fun resolveBarcodeUseCaseOrNull(barcode: String): TypedBarcode? {
        return try {
            resolveBarcodeUseCase(barcode)
        } catch (e: UnknownBarcodeType) {
            null
        }
    }
}
