/*
 * Maps a requested configuration class to a newly constructed instance of that class, so every
 * call returns a fresh object built by its no-argument constructor. Callers pass a KClass and get
 * back the same type T. A class that is not listed in the when throws IllegalArgumentException
 * with the class's simple name, so any new config type must be added here before it is requested.
 */
package ru.x5.mrm.core.provider.retailConfigProvider

import kotlin.reflect.KClass
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.core.retailConfigProvider.FullInventoryConfig
import ru.x5.mrm.core.retailConfigProvider.HomeConfig
import ru.x5.mrm.core.retailConfigProvider.InitConfig
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.core.retailConfigProvider.PriceTagVerificationViewModelConfig
import ru.x5.mrm.core.retailConfigProvider.PrintPriceTagConfig
import ru.x5.mrm.core.retailConfigProvider.ProfileConfig
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.core.retailConfigProvider.SingleScanScreenConfig
import ru.x5.mrm.core.retailConfigProvider.WriteOffConfig

class RetailConfigProviderImpl() : RetailConfigProvider {

    /**
     * The when compares KClass values by equality, so only the exact listed classes match; a
     * subclass or supertype of a listed config falls through to the exception.
     */
    override fun <T : Any> getConfig(configClass: KClass<T>): T {
        // The cast to T is unchecked, but it matches because each branch constructs exactly the
        // class it matched on.
        @Suppress("UNCHECKED_CAST")
        return when (configClass) {
            InitConfig::class -> InitConfig()
            SingleScanScreenConfig::class -> SingleScanScreenConfig()
            PriceTagVerificationViewModelConfig::class -> PriceTagVerificationViewModelConfig()
            ActsDisagreementConfig::class -> ActsDisagreementConfig()
            ManagerTaskListGkConfig::class -> ManagerTaskListGkConfig()
            PrintPriceTagConfig::class -> PrintPriceTagConfig()
            WriteOffConfig::class -> WriteOffConfig()
            AcceptanceConfig::class -> AcceptanceConfig()
            LocalInventoryConfig::class -> LocalInventoryConfig()
            ProfileConfig::class -> ProfileConfig()
            HomeConfig::class -> HomeConfig()
            ShipmentConfig::class -> ShipmentConfig()
            CashBoxConfig::class -> CashBoxConfig()
            FullInventoryConfig::class -> FullInventoryConfig()
            else -> throw IllegalArgumentException("Unknown config type: ${configClass.simpleName}")
        } as T
    }
}
