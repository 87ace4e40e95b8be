package com.lanritro.loyalty.stubserver;

import com.google.gson.JsonObject;

/** For tests alone: changes the running stand-in server's state (its payment page never pays). */
public final class TestServer {

    private TestServer() {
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

    /** Sets a text field of a seed campaign, e.g. a description written in Markdown. */
    public static void setCampaignText(String campaignId, String field, String text) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            server.campaigns.get(campaignId).addProperty(field, text);
        }
    }

    /** A customer's points balance as the server holds it. */
    public static long points(String customerId) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            return LoyaltyStubServer.num(server.customers.get(customerId), "points");
        }
    }

    /** Gives a customer earned points, as an earning campaign would. */
    public static void earn(String customerId, long points) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            server.addPoints(server.customers.get(customerId), points, true, "Points earned", "Test");
        }
    }

    /** Whether the coupon with this code has been used. */
    public static boolean couponUsed(String code) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            for (JsonObject coupon : server.coupons) {
                if (code.equals(LoyaltyStubServer.str(coupon, "code"))) {
                    return LoyaltyStubServer.bool(coupon, "used");
                }
            }
            throw new IllegalArgumentException("no coupon " + code);
        }
    }

    /** Sets one of the household limits, e.g. joinLimitTime. */
    public static void setHouseholdLimit(String key, int value) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            server.limits().addProperty(key, value);
        }
    }

    /** Sets the app-version answer: the version the store has and whether it must be installed. */
    public static void setAppVersion(String androidVersion, boolean forceUpdate) {
        LoyaltyStubServer server = LoyaltyStubServer.running;
        synchronized (server) {
            JsonObject answer = server.seed.getAsJsonObject("appVersion");
            answer.addProperty("android_version", androidVersion);
            answer.addProperty("is_force_update", forceUpdate);
        }
    }
}
