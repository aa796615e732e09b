/*
 * Stand-in of the payment gateway (a billing service that is not rebuilt here): it takes no money
 * and answers every payment "unpaid". Only a test's own call may set another answer.
 */
package payment

object PaymentGateway {
    enum class Answer { PAID, UNPAID }

    /** What pay answers; tests may set it, nothing in the program does. */
    @Volatile
    var answer: Answer = Answer.UNPAID

    /** Asks for the payment of an order; the stand-in charges nothing. */
    fun pay(orderId: String, amount: Int, method: String?): Answer = answer
}
