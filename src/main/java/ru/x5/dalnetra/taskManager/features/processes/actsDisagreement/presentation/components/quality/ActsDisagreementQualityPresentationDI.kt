/*
 * Wires the quality-related acts-disagreement screens to their use cases through Koin, giving each
 * screen component its own scope that holds the use cases it needs. Each `scope<T>` block is keyed
 * by a component class, so its `scoped` definitions resolve only from a Koin scope created for
 * that component type. The use cases are built lazily on first request within that scope and are
 * reused until the scope is closed. Each `get()` argument is typed by the constructor parameter it
 * fills and is looked up from the current scope first.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.LoadActsDisagreementUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.DeleteAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.LoadCreateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SaveDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SubscribeOnDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UpdateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UploadAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.DeleteDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.LoadDefectListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.SubscribeOnDefectListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SaveActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.UpdateActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.LoadInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceProductListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.DeleteActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.SubscribeOnListByTypesUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.DefaultCreateDefectComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.DefaultDefectListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.DefaultActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.DefaultActsDisagreementDetailsEditComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.DefaultInvoiceProductListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.DefaultActDisagreementQualityListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.DefaultActDisagreementSectionPagerComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.DefaultInvoiceListComponent

/**
 * Every definition here is `scoped`, none are `single` or `factory`. So a use case lives exactly
 * as long as the scope of the component that asked for it, and two components never share an
 * instance, even when they declare the same class.
 */
val qualityPresentationModules = module {
    // The section pager only needs to load acts. Its copy of `LoadActsDisagreementUseCase` is
    // separate from the list component's copy below.
    scope<DefaultActDisagreementSectionPagerComponent> {
        // The four `get()` calls must stay in the same number and order as the constructor's
        // parameters. Each one is resolved by the parameter type Kotlin infers at that position.
        scoped { LoadActsDisagreementUseCase(get(), get(), get(), get()) }
    }
    // Gives the list screen subscribe, delete and load use cases. Resolving any of them requires a
    // `DefaultActDisagreementQualityListComponent` scope.
    scope<DefaultActDisagreementQualityListComponent> {
        scoped { SubscribeOnListByTypesUseCase(get()) }
        scoped { DeleteActUseCase(get()) }
        // This repeats the pager scope's definition. Koin accepts the duplicate because the two
        // definitions sit under different scope qualifiers. Changing the constructor means
        // updating both places.
        scoped { LoadActsDisagreementUseCase(get(), get(), get(), get()) }
    }
    // The edit screen gets fetch, subscribe, save and update use cases in one scope. All four are
    // created at most once per scope instance.
    scope<DefaultActsDisagreementDetailsEditComponent> {
        scoped { FetchActDisagreementDetailsUseCase(get()) }
        scoped { SubscribeOnActDisagreementDetailsEditUseCase(get()) }
        scoped { SaveActDisagreementDetailsEditUseCase(get()) }
        scoped { UpdateActDisagreementDetailsEditUseCase(get()) }
    }
    // The read-only details screen declares its own `FetchActDisagreementDetailsUseCase`. It is
    // not shared with the edit scope above.
    scope<DefaultActsDisagreementDetailsComponent> {
        scoped { FetchActDisagreementDetailsUseCase(get()) }
        scoped { SubscribeOnActDisagreementDetailsUseCase(get()) }
    }
    // Both invoice product use cases take two dependencies, resolved from this scope or, failing
    // that, from the scopes it links to.
    scope<DefaultInvoiceProductListComponent> {
        scoped { LoadInvoiceProductListUseCase(get(), get()) }
        scoped { SubscribeOnInvoiceProductListUseCase(get(), get()) }
    }
    scope<DefaultDefectListComponent> {
        scoped { LoadDefectListUseCase(get()) }
        scoped { SubscribeOnDefectListUseCase(get()) }
        scoped { DeleteDefectUseCase(get()) }
    }
    // Defect creation needs the widest set of use cases, six in all. These cover loading,
    // observing, updating, saving, and uploading or deleting attachments.
    scope<DefaultCreateDefectComponent> {
        scoped { LoadCreateDefectUseCase(get()) }
        scoped { SubscribeOnDefectUseCase(get()) }
        scoped { UpdateDefectUseCase(get()) }
        scoped { SaveDefectUseCase(get()) }
        scoped { UploadAttachmentsUseCase(get()) }
        scoped { DeleteAttachmentsUseCase(get()) }
    }
    // This scope is keyed to the bottom-sheet invoice list component and provides only its
    // subscription use case.
    scope<DefaultInvoiceListComponent> {
        scoped { SubscribeOnInvoiceListUseCase(get()) }
    }
}
