/*
 * Robolectric tests of DepartmentsRepository, resolved from a TestBackend's own Koin graph built
 * from the Una network module and the departments data module. Before each test the backend signs
 * in, and after each it is closed. One test checks how the seeded departments are mapped and that
 * one request was made; the other replaces the data with a single entry of an unknown id and a
 * null segment.
 */
package ru.x5.una.features.departments

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.testing.signInUna
import ru.x5.dalnetra.testing.unaNetworkModule
import ru.x5.una.features.departments.common.data.departmentsCommonDataModule
import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.departments.common.domain.model.DepartmentType
import ru.x5.una.features.departments.common.domain.repository.DepartmentsRepository

/** The Una departments (the store's departments from the backend stand-in), through the module the Una screens include. */
@RunWith(RobolectricTestRunner::class)
class DepartmentsTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own backend and
     * its own request log.
     */
    private val backend = TestBackend(unaNetworkModule(), departmentsCommonDataModule)

    @Before
    fun signIn() = runBlocking { backend.signInUna() }

    @After
    fun close() = backend.close()

    @Test
    fun theStoresDepartmentsLoadWithTheirKinds() = runBlocking {
        // The repository comes from the backend's Koin graph, so it uses that backend's client and
        // the sign-in done before the test.
        val departments = backend.koin.get<DepartmentsRepository>().loadDepartments()

        assertEquals(
            listOf(
                Department(1, DepartmentType.ALCOHOL, "Касса", 1),
                Department(2, DepartmentType.COOKERY, "Торговый зал", 1),
                Department(3, DepartmentType.FREEZING, "Склад", 2),
            ),
            departments,
        )
        // The count is made on the backend's recorded requests, whose paths carry a leading slash.
        assertEquals(1, backend.standIn.requests.count { it.path == "/api/departments/" })
    }

    @Test
    fun aDepartmentOfAnUnknownIdIsKeptAsUnknown() = runBlocking {
        // The seeded departments are replaced before loading; the id 77 with a null segment is
        // expected to map to UNKNOWN with a null last field.
        backend.standIn.data["departments"] = Json.parseToJsonElement("""[{"id": 77, "name": "Новый", "segment": null}]""")

        val departments = backend.koin.get<DepartmentsRepository>().loadDepartments()

        assertEquals(listOf(Department(77, DepartmentType.UNKNOWN, "Новый", null)), departments)
    }
}
