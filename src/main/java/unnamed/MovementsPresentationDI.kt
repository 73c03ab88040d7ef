/*
 * Registers a Koin module that supplies the movement-product loading use case inside the movement
 * list component's scope.
 */
package unnamed

import org.koin.dsl.module
import ru.x5.una.kmp.features.products.movements.domain.useCase.LoadMovementProductUseCase
import ru.x5.una.kmp.features.products.movements.presentation.DefaultMovementListComponent

val movementsPresentationModule = module {
    scope<DefaultMovementListComponent> {
        // Scoped keeps one instance per component scope; get() resolves its constructor argument
        // from Koin.
        scoped { LoadMovementProductUseCase(get()) }
    }
}
