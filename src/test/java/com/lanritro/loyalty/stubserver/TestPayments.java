package com.lanritro.loyalty.stubserver;

import com.google.gson.JsonObject;

/** For tests alone: pays an order on the running stand-in server (its payment page never does). */
public final class TestPayments {

    private TestPayments() {
    }

    /** Marks the order behind a payment URL (or order id) paid and issues its coupons. */
    public static void markPaid(String paymentUrlOrOrderId) {
        String id = paymentUrlOrOrderId.substring(paymentUrlOrOrderId.lastIndexOf('/') + 1);
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            JsonObject order = server.orders.get(id);
            if (order == null) {
                throw new IllegalArgumentException("no order " + id);
            }
            if (!LoyaltyStubServer.bool(order, "paid")) {
                order.addProperty("paid", true);
                server.fulfil(order);
            }
        }
    }
}
