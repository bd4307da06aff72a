/*
 * Gson-mapped bingo ticket with raffle and user ids, its number, and nested raffle, winner and
 * winning numbers; unannotated fields keep their property names as keys.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

data class Bingo (
    val id: Long? = null,

    @SerializedName("raffle_id")
    val raffleID: Long? = null,

    @SerializedName("user_id")
    val userID: Long? = null,

    @SerializedName("ticket_number")
    var ticketNumber: Long? = null,

    val raffleWinner: RaffleWinner? = null,

    val raffle: Raffle? = null,
    val winningNumbers: List<Long>? = null
)
