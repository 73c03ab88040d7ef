/*
 * Registers Koin definitions for the QR-code linking feature, split into three scopes keyed by
 * component class, so each component's scope gets its own use case and analytics instances. Inside
 * a scope, get() first checks that scope's definitions and then falls back to the root graph. The
 * root graph must supply LinkQrCodeRepository, StoreRepository and Analytics.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveCurrentStoreSapCodeUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase.LinkQrCodeUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase.ObserveLinkedQrCodesCountUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.analytics.IntroduceBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.DefaultOrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.analytics.LinkQrCodeBlockAnalytics
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.DefaultLinkQrCodeBlockComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.DefaultLinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.analytics.LinkQrCodeScannerAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val linkQrCodeBlockPresentationModule = module {

    // These definitions are reachable only from a scope created for a
    // DefaultLinkQrCodeBlockComponent. Instances are built on first request and dropped when that
    // scope closes.
    scope<DefaultLinkQrCodeBlockComponent> {

        // Resolution is lazy, so this can depend on ObserveCurrentStoreSapCodeUseCase declared
        // just below; the order of scoped blocks carries no meaning.
        scoped<ObserveLinkedQrCodesCountUseCase> {
            ObserveLinkedQrCodesCountUseCase(
                get<LinkQrCodeRepository>(),
                get<ObserveCurrentStoreSapCodeUseCase>()
            )
        }

        scoped<ObserveCurrentStoreSapCodeUseCase> {
            ObserveCurrentStoreSapCodeUseCase(
                get<StoreRepository>(),
            )
        }

        scoped<LinkQrCodeBlockAnalytics> {
            LinkQrCodeBlockAnalytics(
                get<Analytics>(),
            )
        }

    }

    // This is a separate scope from the block's, so the scanner never shares use case or analytics
    // instances with the block, even though both read StoreRepository.
    scope<DefaultLinkQrCodeScannerComponent> {

        scoped<LinkQrCodeUseCase> {
            LinkQrCodeUseCase(
                get<LinkQrCodeRepository>(),
                get<GetSelectedStoreSapCodeUseCase>(),
            )
        }

        scoped<GetSelectedStoreSapCodeUseCase> {
            GetSelectedStoreSapCodeUseCase(
                get<StoreRepository>(),
            )
        }

        scoped<LinkQrCodeScannerAnalytics> {
            LinkQrCodeScannerAnalytics(
                get<Analytics>(),
            )
        }

    }

    scope<DefaultOrangeIntroduceInformationBottomSheetComponent> {
        // With no type argument, the definition is bound only to the inferred type
        // IntroduceBottomSheetAnalytics.
        scoped {
            IntroduceBottomSheetAnalytics(
                get<Analytics>(),
            )
        }
    }

}
