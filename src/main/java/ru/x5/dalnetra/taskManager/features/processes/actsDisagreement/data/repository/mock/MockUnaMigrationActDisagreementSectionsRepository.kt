/*
 * Returns fixed disagreement counts per section after a 200 ms pause, giving a section a nonzero
 * count only when its key was requested.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.mock

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementSectionsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationActDisagreementSectionsRepository

/** Mock implementation of UnaMigrationActDisagreementSectionsRepository */
internal class MockUnaMigrationActDisagreementSectionsRepository :
    UnaMigrationActDisagreementSectionsRepository {

    /**
     * Keys are matched exactly and case-sensitively against "quality", "quantity" and "shelfLife";
     * duplicates change nothing, and an empty array gives all zeros.
     */
    override suspend fun getCounts(statuses: Array<String>): UnaMigrationActDisagreementSectionsResponse {
        MockHelper.simulateNetwork(200)

        // Mock logic: return fixed counts for the requested sections
        val hasQuality = statuses.contains("quality")
        val hasQuantity = statuses.contains("quantity")
        val hasShelfLife = statuses.contains("shelfLife")

        // Example: ["quantity", "shelfLife"] yields quality 0, quantity 12, shelfLife 3.
        return UnaMigrationActDisagreementSectionsResponse(
            quality = if (hasQuality) 5 else 0,
            quantity = if (hasQuantity) 12 else 0,
            shelfLife = if (hasShelfLife) 3 else 0
        )
    }
}
