/*
 * Registers the Koin definitions for the feature's data layer: an API implementation chosen by a
 * compile-time switch, and a repository built from that API plus DAOs and other repositories. The
 * two HTTP clients are looked up by named qualifiers, so those names must match definitions
 * registered elsewhere.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.ReturnToDistributionCenterApi
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.ReturnToDistributionCenterApiImpl
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.fake.FakeReturnToDistributionCenterApiImpl
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository.ReturnToDistributionCenterRepositoryImpl
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

const val USE_FAKE_RETURN_TO_DISTRIBUTION_CENTER = false

const val FAKE_STORE_ID = "fake-store-id"

const val PAGE_SIZE = 999

val returnToDistributionCenterDataModule = module {
	if (USE_FAKE_RETURN_TO_DISTRIBUTION_CENTER) {
		single<ReturnToDistributionCenterApi> { FakeReturnToDistributionCenterApiImpl() }
	} else {
		// factory creates a new API instance on every lookup, while the fake branch shares one
		// single instance.
		factory<ReturnToDistributionCenterApi> {
			ReturnToDistributionCenterApiImpl(
				client = get(named("FivePostOmsHttpClient")),
				gkClient = get(named("GkExceptionsHttpPrivateApiClient")),
			)
		}

	}
	// The repository is a single registered under its implementation type and bound to the
	// interface, so both types resolve to the same instance.
	single<ReturnToDistributionCenterRepositoryImpl> {
		ReturnToDistributionCenterRepositoryImpl(
			api = get(),
			bagsDao = get(),
			parcelsDao = get(),
			pointInfoDao = get(),
			storeNumberProvider = get(),
			employeeRepository = get(),
			fivePostPropertiesRepository = get(),
		)
	} bind ReturnToDistributionCenterRepository::class
}
