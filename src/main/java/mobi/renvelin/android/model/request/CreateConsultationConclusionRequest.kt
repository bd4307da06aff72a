/*
 * Describes the JSON body that creates a consultation conclusion. Three IDs tie it to a patient,
 * profile and visit, and four lists carry nested image, disease, prescription and medical-research
 * entries under their annotated keys.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * Complaints and report may be null, but the four lists may not, so a conclusion without entries
 * must pass empty lists.
 */
data class CreateConsultationConclusionRequest(
        @SerializedName("patient_id")
        val patientId: Int,
        @SerializedName("profile_id")
        val profileId: Int,
        @SerializedName("visit_id")
        val visitId: Int,
        @SerializedName("patient_complaints")
        val patientComplaints: String?,
        @SerializedName("medical_report")
        val medicalReport: String?,
        @SerializedName("consultation_conclusion_image")
        val images: List<CreateConsultationConclusionImageRequest>,
        @SerializedName("consultation_conclusion_icod")
        val diseases: List<CreateConsultationConclusionDiseaseRequest>,
        @SerializedName("consultation_conclusion_prescription")
        val prescriptions: List<CreateConsultationConclusionPrescriptionRequest>,
        @SerializedName("consultation_conclusion_medical_research")
        val medResearches: List<CreateConsultationConclusionMedResearchRequest>
)
