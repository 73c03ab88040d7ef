/*
 * Declares two Koin modules made only of factoryOf definitions, one for the acceptance screens and
 * one for the reclamation screens. factoryOf takes a constructor reference and fills each
 * constructor parameter with get() by type. Each lookup therefore builds a fresh instance, and no
 * instance is shared between two lookups. Whatever those constructors need must be defined in some
 * loaded module. GetReceiptUseCase and ResolveBarcodeUseCase appear in both modules.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReceiptExciseAlcoholPositionStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CalculateScannedAlcoholSetQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CalculateScannedStampQuantityInAlcoholSetUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearIncomingPositionBoxExciseStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionExciseAlcoholStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionOneExciseStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmExternalIncomingBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CreateExcessPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetClaimableReceiptListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetEvsdCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddBarcodeMarkableAlcoholUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholActualQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholProductionDateUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetMarkableAlcoholWithoutCisInfoUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SetMarkableAlcoholWithoutCisQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.TakeOverMarkableAlcoholWithoutCisQuantityUseCase
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsOrThrowExceptionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInspectionsPalletAlcoholSetUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletNumberListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPositionBoxesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPrintDocsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetScannedStampsCountUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTnListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTransportViolationsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetViolationTypesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.MakeShortageExternalPositionBoxExiceStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.PostReceiptExcisePositionBoxStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.PrintDocsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveViolationsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SearchPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationAlcoholStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsWithoutDiscrepancyUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteAllReclamationTobaccoStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.CheckReclamationDataMatrixUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQualityPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.CreateReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.FinishReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableDefectCharacteristicsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetIncomingsPalletsForAdditionInReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.SearchReclamationGoodsItemUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EnterTnBottomSheetAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EvsdSearchFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EvsdSearchResultAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsAddExciseBoxAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionAlcoholBoxAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionInfoAlcoholSetAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsSortAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPalletsSearchAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.PrintDocsSelectAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsHomeAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalIncomingsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetIncomingsFeatureFlagsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingUnitsCountUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAddExciseAlcoholStampAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationCreationAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationDefectCharacteristicSelectAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationDeleteTobaccoStampAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationListAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAdditionalMenuAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationMarkedPositionScanAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityCreatePositionAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionAlcoholBoxesAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAlcoholBoxAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationPalletBoxExciseStampSetsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReclamationPalletBoxExciseStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FinishReclamationPalletBoxUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.StartReclamationPalletBoxShortageUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.excise.GetExciseStampPictureUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationSelectTypeAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationsHomeAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.TransportViolationsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ViolationSelectAnalytics
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CheckNonMarkableAlcoholPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveCorrectedIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.BoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.CountingBottomSheetAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.SavePalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.RemoveExcessPalletUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPalletsAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationQualityPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionCountAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAttachmentsAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentTypesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.UploadReclamationAttachmentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.ValidateAttachmentFilenameUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationPalletsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationPalletSelectionAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableReclamationPalletsForSelectionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPalletUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityPositionInfoAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationInfoAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationIncomingsListAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAttachmentInfoAnalytics
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationAttachmentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentContentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationInfoUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdateReclamationInfoUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletControlNumbersUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyExternalIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmIndividualWarningUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.NullifyMarkablePositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AutoBoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionExciseAlcoholStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.RequestVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionsAnalytics

/**
 * What the acceptance (incomings) screens look up from Koin: the use cases and the screens' event
 * reporters, written from the components' lookups (each component resolves them through its own
 * scope, which falls back to these definitions).
 */
val incomingsPresentationModule = module {
    // Each factoryOf registers the class under its own concrete type with no interface binding. A
    // lookup must ask for the class itself, for example get<GetTransportViolationsUseCase>().
    factoryOf(::GetTransportViolationsUseCase)
    factoryOf(::GetViolationTypesUseCase)
    factoryOf(::SaveViolationsUseCase)
    factoryOf(::GetTnListUseCase)
    factoryOf(::GetPalletNumberListUseCase)
    factoryOf(::GetScannedStampsCountUseCase)
    factoryOf(::CalculateScannedAlcoholSetQuantityUseCase)
    factoryOf(::CalculateScannedStampQuantityInAlcoholSetUseCase)
    factoryOf(::AddReceiptExciseAlcoholPositionStampUseCase)
    factoryOf(::ClearPositionOneExciseStampUseCase)
    factoryOf(::SearchPalletsUseCase)
    factoryOf(::CreateExcessPalletUseCase)
    factoryOf(::GetPrintDocsUseCase)
    factoryOf(::PrintDocsUseCase)
    factoryOf(::AddCisUseCase)
    factoryOf(::GetExternalPalletPositionListUseCase)
    factoryOf(::AddBarcodeMarkableAlcoholUseCase)
    factoryOf(::SaveMarkableAlcoholActualQuantityUseCase)
    factoryOf(::SaveMarkableAlcoholProductionDateUseCase)
    factoryOf(::GetMarkableAlcoholWithoutCisInfoUseCase)
    factoryOf(::SetMarkableAlcoholWithoutCisQuantityUseCase)
    factoryOf(::TakeOverMarkableAlcoholWithoutCisQuantityUseCase)
    // This definition comes from the goods feature package rather than incomings. It is registered
    // here so that acceptance lookups can resolve it.
    factoryOf(::GetGoodsOrThrowExceptionUseCase)
    factoryOf(::FindPositionByBarcodeUseCase)
    factoryOf(::GetPositionBoxesUseCase)
    factoryOf(::ClearIncomingPositionBoxExciseStampsUseCase)
    // ResolveBarcodeUseCase comes from the common barcode package and is declared again at the end
    // of the reclamation module. Both declarations use the same key, the class type with no
    // qualifier. If both modules load into one container, the container's override setting decides
    // whether the later one replaces the earlier one or loading fails.
    factoryOf(::ResolveBarcodeUseCase)
    // This use case comes from the common print settings package and is registered alongside the
    // incomings use cases.
    factoryOf(::SubscribeOnPrintSettingsUseCase)

    // Event reporters are factories as well, so every screen that asks for one gets its own
    // instance.
    factoryOf(::TransportViolationsAnalytics)
    factoryOf(::EnterTnBottomSheetAnalytics)
    factoryOf(::SelectorFilterAnalytics)
    factoryOf(::ViolationSelectAnalytics)
    factoryOf(::InternalIncomingsPalletsSearchAnalytics)
    factoryOf(::PrintDocsSelectAnalytics)
    factoryOf(::ExternalIncomingsPositionAlcoholBoxAnalytics)
    // This is a use case placed among the reporters. Its position in the module has no effect on
    // lookup.
    factoryOf(::GetInternalPalletPositionListUseCase)
    // GetReceiptUseCase is also declared in reclamationsPresentationModule under the same key.
    // Both use the same constructor reference, so either declaration builds the same class in the
    // same way.
    factoryOf(::GetReceiptUseCase)
    factoryOf(::InternalIncomingsPositionsAnalytics)
    factoryOf(::MakeShortageExternalPositionBoxExiceStampsUseCase)
    factoryOf(::ConfirmExternalIncomingBoxUseCase)
    factoryOf(::PostReceiptExcisePositionBoxStampUseCase)
    factoryOf(::ExternalIncomingsAddExciseBoxAnalytics)
    factoryOf(::ClearPositionExciseAlcoholStampUseCase)
    factoryOf(::GetInspectionsPalletAlcoholSetUseCase)
    factoryOf(::ExternalIncomingsPositionInfoAlcoholSetAnalytics)
    factoryOf(::IncomingsSortAnalytics)
    factoryOf(::GetEvsdCertificatesUseCase)
    factoryOf(::EvsdSearchResultAnalytics)
    factoryOf(::EvsdSearchFilterAnalytics)
    // Acceptance home, pallets and feature-flag use cases follow, still as plain factories.
    factoryOf(::GetInternalIncomingsUseCase)
    factoryOf(::GetPalletsUseCase)
    factoryOf(::GetIncomingsFeatureFlagsUseCase)
    factoryOf(::IncomingsHomeAnalytics)
    factoryOf(::UpdatePackingUnitsCountUseCase)
    factoryOf(::CheckNonMarkableAlcoholPositionUseCase)
    factoryOf(::SaveCorrectedIncomingsPositionsUseCase)
    factoryOf(::BoundVeterinaryCertificatesUseCase)
    factoryOf(::CountingBottomSheetAnalytics)
    factoryOf(::SavePalletsUseCase)
    factoryOf(::ApplyReceiptUseCase)
    factoryOf(::RemoveExcessPalletUseCase)
    factoryOf(::InternalIncomingsPalletsAnalytics)
    // Positions, packing list, warning confirmation and certificate use cases are registered the
    // same way. A screen that resolves one of them twice gets two separate objects.
    factoryOf(::ApplyExternalIncomingsPositionsUseCase)
    factoryOf(::UpdatePackingListUseCase)
    factoryOf(::ConfirmIndividualWarningUseCase)
    factoryOf(::NullifyMarkablePositionUseCase)
    factoryOf(::AutoBoundVeterinaryCertificatesUseCase)
    factoryOf(::ClearPositionExciseAlcoholStampsUseCase)
    factoryOf(::RequestVeterinaryCertificatesUseCase)
    factoryOf(::ExternalIncomingsPositionsAnalytics)
}

/**
 * What the reclamation screens look up from Koin: their use cases and event reporters, written from
 * the components' lookups.
 */
val reclamationsPresentationModule = module {
    // The reclamation definitions follow the same pattern, keyed by concrete class. A definition
    // missing here surfaces only when a screen first asks for it, not when the module loads.
    factoryOf(::DeleteReclamationTobaccoStampUseCase)
    factoryOf(::AddReclamationAlcoholStampUseCase)
    factoryOf(::GetReclamationPalletPositionUseCase)
    factoryOf(::GetAvailableDefectCharacteristicsUseCase)
    factoryOf(::CreateReclamationUseCase)
    factoryOf(::AddReclamationPalletUseCase)
    factoryOf(::GetReclamationPalletsUseCase)
    factoryOf(::AddReclamationTobaccoStampUseCase)
    // This GetGoodsUseCase is the goods-feature use case. The acceptance module registers
    // GetGoodsOrThrowExceptionUseCase instead, and it is not defined here.
    factoryOf(::GetGoodsUseCase)

    factoryOf(::ReclamationDeleteTobaccoStampAnalytics)
    factoryOf(::ReclamationAddExciseAlcoholStampAnalytics)
    factoryOf(::ReclamationSelectTypeAnalytics)
    factoryOf(::ReclamationDefectCharacteristicSelectAnalytics)
    factoryOf(::ReclamationCreationAnalytics)
    factoryOf(::ReclamationMarkedPositionScanAnalytics)
    // This is a use case among the reporters; ordering within the module does not affect
    // resolution.
    factoryOf(::AddReclamationQualityPositionUseCase)
    factoryOf(::ReclamationQualityCreatePositionAnalytics)
    factoryOf(::ReclamationListAnalytics)
    // the reclamations home's additional menu asks for it (the menu did not open without it)
    factoryOf(::ReclamationAdditionalMenuAnalytics)
    factoryOf(::GetReclamationListUseCase)
    factoryOf(::GetClaimableReceiptListUseCase)
    factoryOf(::GetIncomingsPalletsForAdditionInReclamationUseCase)
    factoryOf(::PatchReclamationUseCase)
    factoryOf(::FinishReclamationUseCase)
    // This declaration duplicates the one in incomingsPresentationModule, as described there, so
    // reclamation lookups find it from this module.
    factoryOf(::GetReceiptUseCase)
    // This is the same class and key as in the acceptance module; see the note there about loading
    // both modules.
    factoryOf(::ResolveBarcodeUseCase)
    factoryOf(::ReclamationsHomeAnalytics)
    factoryOf(::DeleteReclamationPositionsUseCase)
    factoryOf(::GetReclamationPalletPositionsUseCase)
    factoryOf(::SearchReclamationGoodsItemUseCase)
    factoryOf(::ReclamationQualityPositionsAnalytics)
    factoryOf(::ReclamationQuantityPositionAlcoholBoxesAnalytics)
    // These pallet box use cases come from the incomings usecase package rather than its
    // reclamation subpackage. For Koin only the class type matters.
    factoryOf(::GetReclamationPalletBoxUseCase)
    factoryOf(::GetReclamationPalletBoxExciseStampSetsUseCase)
    factoryOf(::AddReclamationPalletBoxExciseStampUseCase)
    factoryOf(::FinishReclamationPalletBoxUseCase)
    factoryOf(::StartReclamationPalletBoxShortageUseCase)
    // This use case comes from the excise subpackage and, like every definition here, is resolved
    // by class.
    factoryOf(::GetExciseStampPictureUseCase)
    factoryOf(::ReclamationAlcoholBoxAnalytics)
    factoryOf(::DeleteReclamationPositionsWithoutDiscrepancyUseCase)
    factoryOf(::DeleteAllReclamationTobaccoStampsUseCase)
    factoryOf(::CheckReclamationDataMatrixUseCase)
    factoryOf(::ReclamationQuantityPositionsAnalytics)
    factoryOf(::PatchReclamationQualityPositionUseCase)
    factoryOf(::ReclamationQualityPositionInfoAnalytics)
    // The reclamation info and pallet control number use cases also come from the incomings
    // usecase package.
    factoryOf(::GetReclamationInfoUseCase)
    factoryOf(::UpdateReclamationInfoUseCase)
    factoryOf(::GetPalletControlNumbersUseCase)
    factoryOf(::ReclamationInfoAnalytics)
    factoryOf(::ReclamationIncomingsListAnalytics)
    // The attachment deletion and content use cases sit next to their screen's reporter.
    factoryOf(::DeleteReclamationAttachmentUseCase)
    factoryOf(::GetReclamationAttachmentContentUseCase)
    factoryOf(::ReclamationAttachmentInfoAnalytics)
    // The quantity position add and patch use cases are followed by their count screen's reporter.
    factoryOf(::AddReclamationQuantityPositionUseCase)
    factoryOf(::PatchReclamationQuantityPositionUseCase)
    factoryOf(::ReclamationQuantityPositionCountAnalytics)
    // The attachment list, types, upload and filename validation use cases are grouped with the
    // attachments reporter.
    factoryOf(::GetReclamationAttachmentsUseCase)
    factoryOf(::GetReclamationAttachmentTypesUseCase)
    factoryOf(::UploadReclamationAttachmentUseCase)
    factoryOf(::ValidateAttachmentFilenameUseCase)
    factoryOf(::ReclamationAttachmentsAnalytics)
    // The pallet selection and deletion use cases come last, with the pallets and pallet selection
    // reporters.
    factoryOf(::GetAvailableReclamationPalletsForSelectionUseCase)
    factoryOf(::DeleteReclamationPalletUseCase)
    factoryOf(::ReclamationPalletsAnalytics)
    factoryOf(::ReclamationPalletSelectionAnalytics)
}
