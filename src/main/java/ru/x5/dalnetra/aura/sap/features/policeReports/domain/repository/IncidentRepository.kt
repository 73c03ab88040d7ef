package ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.GovernmentAgency
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentAttachment
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentSearchCriteria
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryWithMessage
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.UpdateIncidentRequest

/**
 * Репозиторий для работы со служебными записками (отчётными документами)
 */
interface IncidentRepository {

    /**
     * Создать новую служебную записку
     * @param employeeId ID сотрудника
     * @param creationDateTime дата создания документа
     * @param governmentAgency данные государственного органа
     * @return Созданная отчётная форма с документом
     */
    suspend fun createIncident(
        employeeId: String,
        creationDateTime: String,
        governmentAgency: GovernmentAgency,
    ): Incident

    /**
     * Поиск служебных записок по критериям
     * @return Список найденных отчётных форм
     */
    suspend fun searchIncidents(criteria: IncidentSearchCriteria): List<Incident>

    /**
     * Обновить данные служебной записки (номер в полиции, дата инцидента).
     *
     * @param incidentId идентификатор документа
     * @param request поля для обновления
     */
    suspend fun updateIncident(
        incidentId: String,
        request: UpdateIncidentRequest,
    )

    /**
     * Удалить служебную записку
     * @param incidentId ID служебной записки
     */
    suspend fun deleteIncident(incidentId: String)

    /**
     * Отмена отправки служебной записки администратору на утверждение
     * @param incidentId ID служебной записки
     */
    suspend fun cancelApproval(incidentId: String)

    /**
     * Отправка служебной записки администратору на утверждение.
     *
     * @param incidentId ID служебной записки
     */
    suspend fun sendForApproval(incidentId: String)

    /**
     * Получить полные данные инцидента для корректной обработки.
     * @param reportId ID записи справочника/отчета
     */
    suspend fun getIncidentData(reportId: String): IncidentData

    /**
     * Обновить позиции документа
     * @param incidentId ID служебной записки
     * @param positions список позиций с количеством
     */
    suspend fun updatePositions(
        incidentId: String,
        positions: List<IncidentPositionRequest>,
    )

    /**
     * Удалить позиции из инцидента
     * @param incidentId ID служебной записки
     * @param itemIds список кодов PLU для удаления
     * @param localInventoryIds список ID локальных инвентаризаций, к которым относятся позиции
     */
    suspend fun removePositions(
        incidentId: String,
        itemIds: List<String>,
        localInventoryIds: List<String>
    )

    /**
     * Генерировать печатные формы документов
     * @param incidentId ID служебной записки
     * @param types типы документов
     */
    suspend fun generateDocuments(
        incidentId: String,
        types: List<String>,
    ): List<IncidentGeneratedDocument>

    /**
     * Печатать документы на принтере
     * @param printerName имя принтера
     * @param documents список документов для печати
     */
    suspend fun printDocuments(
        printerName: String,
        documents: List<String>,
    )

    /**
     * Получить позиции локальной инвентаризации.
     *
     * @param incidentId идентификатор инцидента
     * @param localInventoriesIds если указан — фильтр по этим инвентаризациям
     */
    suspend fun getLocalInventoryPositions(
        incidentId: String,
        localInventoriesIds: List<String>? = null,
    ): List<LocalInventoryWithMessage>

    /**
     * Возвращает список идентификаторов документов УПД.
     * @param[sapCode] код SAP(подразделение)
     * @param[documentDate] дата документа необходимая для запроса
     * @param[plu] номера PLU присутствующие в документе
     */
    suspend fun getUtdDocumentIds(sapCode: String, documentDate: String, plu: List<String>): List<String>

    /**
     * Возвращает детали по документу УПД.
     * @param[id] идентификатор документа
     */
    suspend fun getUtdDocument(id: String): IncidentGeneratedDocument

    /**
     * Сохранить base64-документ во временный файл.
     * @param fileName имя файла
     * @param documentBase64 base64-строка содержимого
     * @return путь к файлу локального хранилища
     */
    suspend fun saveDocumentToCache(
        fileName: String,
        documentBase64: String
    ): String

    /**
     * Сохранить вложение/подпись из файла по пути
     * @param incidentId идентификатор отчета
     * @param sourcePath путь к исходному файлу
     * @param fileName имя файла
     * @param subject тип вложения/подписи
     */
    suspend fun saveAttachmentFromPath(
        incidentId: String,
        sourcePath: String,
        fileName: String,
        subject: SubjectPhoto,
    )

    /**
     * Удалить вложение/подпись из инцидента
     * @param incidentId ID служебной записки
     * @param subject тип вложения/подписи
     */
    suspend fun deleteAttachment(
        incidentId: String,
        subject: SubjectPhoto,
    )

    /**
     * Получить список вложений/подписей инцидента
     * @param incidentId ID служебной записки
     * @return список вложений
     */
    suspend fun getAttachments(incidentId: String): List<IncidentAttachment>

    /**
     * Возвращает список доступных типов документов для запрошенной операции.
     */
    suspend fun getDocumentTypes(incidentType: String): List<IncidentDocumentType>
}
