package com.lanritro.loyalty.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wealdtech.hawk.Hawk;
import com.wealdtech.hawk.HawkCredentials;

import java.io.IOException;
import java.net.URI;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in server through OkHttp the way the app's clients call it. */
public class LoyaltyStubServerTest {

    private final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
    private String base;

    @Before
    public void setUp() {
        base = LoyaltyStubServer.start();
    }

    @After
    public void tearDown() {
        LoyaltyStubServer.stop();
    }

    private Response call(String method, String path, String jwt, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(base + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (jwt != null) {
            b.header("Authorization", "JWT " + jwt).header("Token", jwt);
        }
        return client.newCall(b.build()).execute();
    }

    private JsonObject json(Response response) throws IOException {
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    private String login(String username) throws IOException {
        Response r = call("POST", "/api/customer/v2/token", null, "{\"username\":\"" + username + "\",\"password\":\"Passw0rd!\"}");
        assertEquals(200, r.code());
        return json(r).get("token").getAsString();
    }

    @Test
    public void loginProfileAndErrors() throws IOException {
        String jwt = login("amy@example.com");
        assertEquals("Amy", json(call("GET", "/api/customer/profile", jwt, null)).get("firstName").getAsString());
        assertEquals(1200, json(call("GET", "/api/customer/status", jwt, null)).get("points").getAsInt());
        assertEquals(2, json(call("GET", "/api/customer/inbox/unread-count", jwt, null)).get("count").getAsInt());
        assertEquals(401, call("GET", "/api/customer/profile", null, null).code());
        assertEquals(401, call("POST", "/api/customer/v2/token", null, "{\"username\":\"amy@example.com\",\"password\":\"x\"}").code());
        Response disabled = call("POST", "/api/customer/v2/token", null, "{\"username\":\"dora@example.com\",\"password\":\"Passw0rd!\"}");
        assertEquals(400, disabled.code());
        assertTrue(disabled.body().string().contains("User account is disabled"));
        String refreshed = json(call("POST", "/api/customer/v2/token/refresh", null, "{\"token\":\"" + jwt + "\"}")).get("token").getAsString();
        assertEquals(200, call("GET", "/api/customer/profile", refreshed, null).code());
    }

    @Test
    public void registerActivateAndLogin() throws IOException {
        String body = "{\"customer\":{\"email\":\"new@example.com\",\"firstName\":\"New\",\"plainPassword\":\"Passw0rd!\",\"agreement1\":true}}";
        assertEquals(200, call("POST", "/api/customer/self_register", null, body).code());
        assertTrue(call("POST", "/api/customer/self_register", null, body).body().string().contains("email duplicated"));
        String code = LoyaltyStubServer.activationCode("new@example.com");
        assertNotNull(code);
        assertEquals(200, call("POST", "/api/customer/activate/" + code, null, "{\"username\":\"new@example.com\"}").code());
        login("new@example.com");
    }

    @Test
    public void qrCodeEarningIsHawkSigned() throws Exception {
        String jwt = login("carl@example.com");
        String path = "/api/earningRule/qrcode/customer/cust-1003";
        String body = "{\"campaignId\":\"cmp-qr\",\"earningRule\":{\"earningRuleId\":\"er-qr\",\"code\":\"SHOP-QR-2026\"}}";
        URI server = new URI(base);
        HawkCredentials credentials = new HawkCredentials.Builder().keyId("local-app").key("local-app-secret")
                .algorithm(HawkCredentials.Algorithm.SHA256).build();
        long ts = System.currentTimeMillis() / 1000L;
        String mac = Hawk.calculateMAC(credentials, Hawk.AuthType.HEADER, ts,
                new URI(server.getScheme(), null, server.getHost(), server.getPort(), path, null, null), "abcdef", "POST", null, null, null, null);
        Request.Builder b = new Request.Builder().url(base + path).header("Token", jwt)
                .post(RequestBody.create(body, MediaType.get("application/json")));
        Response signed = client.newCall(b.header("Authorization",
                "Hawk id=\"local-app\", ts=\"" + ts + "\", nonce=\"abcdef\", mac=\"" + mac + "\"").build()).execute();
        assertEquals(200, signed.code());
        assertEquals(50, json(signed).get("points").getAsInt());
        Response again = client.newCall(b.build()).execute();
        assertEquals(400, again.code());
        assertTrue(again.body().string().contains("code already scanned"));
        assertEquals(401, client.newCall(b.header("Authorization", "Hawk id=\"local-app\", ts=\"1\", nonce=\"x\", mac=\"bad\"").build()).execute().code());
        assertEquals(100, json(call("GET", "/api/customer/status", jwt, null)).get("points").getAsInt());
    }

    @Test
    public void redeemPayAndUseCoupon() throws IOException {
        String jwt = login("amy@example.com");
        String paymentUrl = json(call("POST", "/api/customer/campaign/buy", jwt,
                "{\"campaign_id\":\"cmp-kettle\",\"quantity\":1,\"delivery_info\":{\"deliverType\":\"item_deliver_type_pickup\",\"storeId\":\"st-central\"}}"))
                .get("payment_url").getAsString();
        assertTrue(client.newCall(new Request.Builder().url(paymentUrl).build()).execute().body().string().contains("data-status=\"unpaid\""));
        assertEquals(1, json(call("GET", "/api/customer/eshop/coupons/v3?status=1&page=1&pageSize=10", jwt, null)).get("total").getAsInt());
        LoyaltyStubServer.markPaid(paymentUrl);
        JsonObject valid = json(call("GET", "/api/customer/eshop/coupons/v3?status=1&page=1&pageSize=10", jwt, null));
        assertEquals(2, valid.get("total").getAsInt());
        JsonObject coupon = valid.getAsJsonArray("campaigns").get(0).getAsJsonObject().getAsJsonObject("coupon");
        assertEquals(400, json(call("GET", "/api/customer/status", jwt, null)).get("points").getAsInt());
        String id = coupon.get("couponId").getAsString();
        assertEquals("false", call("POST", "/api/customer/eshop/coupons/validate", jwt, "{\"staff_code\":\"0000\",\"coupon_code\":\"" + id + "\"}").body().string());
        assertEquals("true", call("POST", "/api/customer/eshop/coupons/validate", jwt, "{\"staff_code\":\"1234\",\"coupon_code\":\"" + id + "\"}").body().string());
        String use = "{\"staff_code\":\"1234\",\"coupon_id\":" + id + ",\"remarks\":\"\",\"coupon_code\":\"" + coupon.get("code").getAsString() + "\"}";
        assertEquals(200, call("POST", "/api/customer/eshop/coupons/use", jwt, use).code());
        assertEquals(1, json(call("GET", "/api/customer/eshop/coupons/v3?status=2&page=1&pageSize=10", jwt, null)).get("total").getAsInt());
    }

    @Test
    public void householdInviteJoinAndTransfer() throws IOException {
        String amy = login("amy@example.com");
        String carl = login("carl@example.com");
        String code = json(call("POST", "/api/household/hh-1/invite-code?_locale=en", amy, "{\"relationship\":\"child\",\"iconId\":\"3\"}"))
                .getAsJsonObject("result").get("invite_code").getAsString();
        Response wrong = call("POST", "/api/household/join?_locale=en", carl, "{\"inviteCode\":\"NOPE\"}");
        assertTrue(wrong.body().string().contains("This code dose not match any household."));
        JsonObject joined = json(call("POST", "/api/household/join?_locale=en", carl, "{\"inviteCode\":\"" + code + "\"}"));
        assertEquals("hh-1", joined.getAsJsonObject("currentProfileSet").getAsJsonObject("currentProfile")
                .getAsJsonObject("householdProfile").get("householdId").getAsString());
        assertTrue(call("POST", "/api/household/member/points/transfer", amy, "{\"points\":99999,\"receiver\":\"cust-1003\"}")
                .body().string().contains("not enough points"));
        assertEquals(200, call("POST", "/api/household/member/points/transfer", amy, "{\"points\":100,\"receiver\":\"cust-1003\"}").code());
        assertEquals(150, json(call("GET", "/api/customer/status", carl, null)).get("points").getAsInt());
    }

    @Test
    public void shopLoginOpensCart() throws IOException {
        String jwt = login("amy@example.com");
        Response bad = client.newCall(new Request.Builder().url(base + "/shop/login/authenticate?___store=shop_english&return_type=cart")
                .post(new FormBody.Builder().add("token", "stale").build()).build()).execute();
        assertTrue(bad.body().string().contains("appJwtNotAvailable"));
        Response ok = client.newCall(new Request.Builder().url(base + "/shop/login/authenticate?___store=shop_english&return_type=cart")
                .post(new FormBody.Builder().add("token", jwt).build()).build()).execute();
        assertEquals(302, ok.code());
        String cookie = ok.header("Set-Cookie").split(";")[0];
        client.newCall(new Request.Builder().url(base + "/checkout/cart/add?___store=shop_english").header("Cookie", cookie)
                .post(new FormBody.Builder().add("sku", "pan-28").build()).build()).execute().close();
        assertEquals(1, json(call("GET", "/api/customer/eshop/cart?lang=en", jwt, null)).get("items_qty").getAsInt());
        assertTrue(client.newCall(new Request.Builder().url(base + "/checkout/cart/?___store=shop_english").header("Cookie", cookie).build())
                .execute().body().string().contains("data-app-action=\"cart-remove\""));
    }
}
