/*
 * Gson response model for a raffle, reading snake_case JSON keys into camelCase properties through
 * SerializedName.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys absent from the JSON stay null.
 */
data class Raffle(
	val id: Long? = null,
	@SerializedName("winners_qty") val winnersQty: Long? = null,
	val title: String? = null,
	val description: String? = null,
	@SerializedName("winner_title") val winnerTitle: String? = null,
	@SerializedName("winner_description") val winnerDescription: String? = null,
	@SerializedName("rules_url") val rulesURL: String? = null,
	@SerializedName("rules_title") val rulesTitle: String? = null,
	@SerializedName("raffle_time") val raffleTime: Long? = null
)
