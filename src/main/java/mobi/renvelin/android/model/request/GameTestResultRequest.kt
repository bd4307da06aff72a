/*
 * Carries one rated answer to a test question, tied to a user's test content and a product; Gson
 * writes each value under its snake_case annotated key.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class GameTestResultRequest(@SerializedName("user_test_content_id") val userTestContentId: Int,
                                 @SerializedName("test_question_id") val testQuestionId: Int ,
                                 @SerializedName("rating") val rating: Int,
                                 @SerializedName("test_question_answer_id") val testQuestionAnswerId : Int,
                                 @SerializedName("product_id") val productId : Int)
