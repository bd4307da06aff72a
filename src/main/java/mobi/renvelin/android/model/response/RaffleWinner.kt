/*
 * Raffle winner response that carries only a nullable id.
 */
package mobi.renvelin.android.model.response

data class RaffleWinner(
	val id: Long? = null
)
