/*
 * Stand-in of the payment gateway (a billing service that is not rebuilt here): it takes no money
 * and answers every payment "unpaid".
 */
package payment

object PaymentGateway {
    enum class Answer { UNPAID }

    /** Asks for the payment of an order; the stand-in charges nothing. */
    fun pay(orderId: String, amount: Int, method: String?): Answer = Answer.UNPAID
}
