// Stands in for the payment provider that the backend asks whether an order was paid, which is not
// rebuilt: no order is ever paid.
package stubs.server;

final class PaymentService {
    private PaymentService() {
    }

    static boolean isPaid(String prepayId) {
        return false;
    }
}
