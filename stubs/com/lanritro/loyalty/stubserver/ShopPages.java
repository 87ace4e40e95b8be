/*
 * Stand-in for the web shop's pages and the payment page that the app's web views load (part of
 * LoyaltyStubServer). Plain HTML: elements carrying data-app-action (compare, cart, cart-remove,
 * wishlist, wishlist-remove, share with data-url) are what the app's injected web_view_interface.js
 * hands to its "Android" bridge, and a page needing a shop session calls window.appJwtNotAvailable()
 * when there is none. The payment page answers unpaid: nothing on it pays.
 */
package com.lanritro.loyalty.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;

import static com.lanritro.loyalty.stubserver.LoyaltyStubServer.bool;
import static com.lanritro.loyalty.stubserver.LoyaltyStubServer.num;
import static com.lanritro.loyalty.stubserver.LoyaltyStubServer.str;

final class ShopPages {

    private ShopPages() {
    }

    static LoyaltyStubServer.Resp route(LoyaltyStubServer s, LoyaltyStubServer.Req r) {
        String store = r.q("___store") != null ? r.q("___store") : r.cookies.getOrDefault("store", "shop_english");
        boolean zh = store.equals("chi");
        String sq = "?___store=" + enc(store);
        String get = r.method.equals("GET") ? r.path : "";
        if (r.method.equals("POST") && r.path.equals("/shop/login/authenticate")) {
            return login(s, r, sq);
        }
        if (get.equals("/")) {
            return page(zh ? "主頁" : "Home", zh, sq, productList(s, "", zh, sq));
        }
        if (get.matches("/[a-z-]+(/[a-z-]+)?\\.html")) {
            String category = get.substring(1, get.length() - ".html".length());
            String list = productList(s, category, zh, sq);
            return list.isEmpty() ? notFound(zh, sq) : page(categoryName(s, category, zh), zh, sq, list);
        }
        if (get.matches("/catalog/product/[^/]+\\.html")) {
            JsonObject p = s.product(get.substring("/catalog/product/".length(), get.length() - ".html".length()));
            return p == null ? notFound(zh, sq) : page(str(p, zh ? "nameZh" : "name"), zh, sq, product(p, zh, sq, "http://" + r.host + get));
        }
        if (get.equals("/checkout/cart/")) {
            JsonObject c = s.shopCustomer(r);
            return c == null ? noSession(zh, sq) : page(zh ? "購物車" : "Cart", zh, sq, cart(s, c, zh, sq));
        }
        if (get.equals("/wishlist/")) {
            JsonObject c = s.shopCustomer(r);
            return c == null ? noSession(zh, sq) : page(zh ? "心願清單" : "Wish list", zh, sq, wishlist(s, c, zh, sq));
        }
        if (r.method.equals("POST") && r.path.matches("/(checkout/cart|wishlist)/(add|remove)")) {
            return change(s, r, sq);
        }
        if (get.equals("/sitemap/category/")) {
            return page(zh ? "分類" : "Categories", zh, sq, sitemap(s, zh, sq));
        }
        if (get.equals("/stores/store/switch/")) {
            return LoyaltyStubServer.redirect("/" + sq, "store=" + enc(store) + "; Path=/");
        }
        if (get.equals("/terms-and-conditions") || get.equals("/privacy-policy")) {
            String title = get.equals("/privacy-policy") ? (zh ? "私隱政策" : "Privacy policy") : (zh ? "條款及細則" : "Terms and conditions");
            return page(title, zh, sq, "<p>" + esc(title) + "</p>");
        }
        if (get.matches("/payment/[^/]+")) {
            return payment(s, get.substring("/payment/".length()), zh, sq);
        }
        if (get.matches("/shop/icon/[^/]+\\.png")) {
            return LoyaltyStubServer.image(get);
        }
        return notFound(zh, sq);
    }

    /** The app POSTs its token as the form field "token"; return_type picks where the session starts. */
    private static LoyaltyStubServer.Resp login(LoyaltyStubServer s, LoyaltyStubServer.Req r, String sq) {
        Map<String, String> form = LoyaltyStubServer.parseForm(r.body);
        String session = s.openShopSession(form.get("token"));
        if (session == null) {
            return LoyaltyStubServer.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head>"
                    + "<body><p>Please sign in again.</p><script>if (window.appJwtNotAvailable) { window.appJwtNotAvailable(); }</script></body></html>");
        }
        String type = r.q("return_type") == null ? "home" : r.q("return_type");
        String target = "/" + sq;
        if (type.equals("cart")) {
            target = "/checkout/cart/" + sq;
        } else if (type.equals("direct") && r.q("return_url") != null) {
            // The URL comes in Base64; line breaks are dropped, and a "+" sent unescaped arrives as a space.
            String encoded = r.q("return_url").replace(' ', '+').replaceAll("[\\r\\n]", "");
            target = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        }
        return LoyaltyStubServer.redirect(target, "shop_session=" + session + "; Path=/; HttpOnly");
    }

    private static LoyaltyStubServer.Resp change(LoyaltyStubServer s, LoyaltyStubServer.Req r, String sq) {
        JsonObject c = s.shopCustomer(r);
        if (c == null) {
            return noSession(false, sq);
        }
        String sku = LoyaltyStubServer.parseForm(r.body).getOrDefault("sku", "");
        boolean add = r.path.endsWith("/add");
        if (r.path.startsWith("/checkout/cart")) {
            Map<String, Integer> cart = s.cartOf(c);
            if (add && s.product(sku) != null) {
                cart.merge(sku, 1, Integer::sum);
            } else if (!add) {
                cart.remove(sku);
            }
            return LoyaltyStubServer.redirect("/checkout/cart/" + sq, null);
        }
        Set<String> wishlist = s.wishlistOf(c);
        if (add && s.product(sku) != null) {
            wishlist.add(sku);
        } else if (!add) {
            wishlist.remove(sku);
        }
        return LoyaltyStubServer.redirect("/wishlist/" + sq, null);
    }

    private static String productList(LoyaltyStubServer s, String category, boolean zh, String sq) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : s.products()) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "category").equals(category) || str(p, "category").startsWith(category + "/") || category.isEmpty()) {
                sb.append("<li><a href=\"/catalog/product/").append(enc(str(p, "sku"))).append(".html").append(sq).append("\">")
                        .append(esc(str(p, zh ? "nameZh" : "name"))).append("</a> $").append(num(p, "price")).append("</li>");
            }
        }
        return sb.length() == 0 ? "" : "<ul>" + sb + "</ul>";
    }

    private static String categoryName(LoyaltyStubServer s, String path, boolean zh) {
        String[] slugs = path.split("/");
        for (JsonElement e : s.shopCategoryTree()) {
            JsonObject cat = e.getAsJsonObject();
            if (str(cat, "slug").equals(slugs[0])) {
                if (slugs.length == 1) {
                    return str(cat, zh ? "nameZh" : "name");
                }
                for (JsonElement sub : cat.getAsJsonArray("subcategories")) {
                    if (str(sub.getAsJsonObject(), "slug").equals(slugs[1])) {
                        return str(sub.getAsJsonObject(), zh ? "nameZh" : "name");
                    }
                }
            }
        }
        return path;
    }

    private static String product(JsonObject p, boolean zh, String sq, String url) {
        String sku = enc(str(p, "sku"));
        return "<p>$" + num(p, "price") + "</p>"
                + form("/checkout/cart/add" + sq, sku, "cart", zh ? "加入購物車" : "Add to cart")
                + form("/wishlist/add" + sq, sku, "wishlist", zh ? "加入心願清單" : "Add to wish list")
                + "<button type=\"button\" data-app-action=\"compare\">" + (zh ? "比較" : "Compare") + "</button> "
                + "<button type=\"button\" data-app-action=\"share\" data-url=\"" + esc(url) + "\">" + (zh ? "分享" : "Share") + "</button>";
    }

    private static String cart(LoyaltyStubServer s, JsonObject c, boolean zh, String sq) {
        StringBuilder sb = new StringBuilder("<ul>");
        long total = 0;
        for (Map.Entry<String, Integer> e : s.cartOf(c).entrySet()) {
            JsonObject p = s.product(e.getKey());
            total += num(p, "price") * e.getValue();
            sb.append("<li>").append(esc(str(p, zh ? "nameZh" : "name"))).append(" x").append(e.getValue())
                    .append(form("/checkout/cart/remove" + sq, enc(e.getKey()), "cart-remove", zh ? "移除" : "Remove")).append("</li>");
        }
        sb.append("</ul><p>").append(zh ? "總數" : "Total").append(" $").append(total).append("</p>");
        return sb.toString();
    }

    private static String wishlist(LoyaltyStubServer s, JsonObject c, boolean zh, String sq) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (String sku : s.wishlistOf(c)) {
            sb.append("<li>").append(esc(str(s.product(sku), zh ? "nameZh" : "name")))
                    .append(form("/wishlist/remove" + sq, enc(sku), "wishlist-remove", zh ? "移除" : "Remove")).append("</li>");
        }
        return sb.append("</ul>").toString();
    }

    private static String sitemap(LoyaltyStubServer s, boolean zh, String sq) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonElement e : s.shopCategoryTree()) {
            JsonObject cat = e.getAsJsonObject();
            sb.append("<li><a href=\"/").append(str(cat, "slug")).append(".html").append(sq).append("\">")
                    .append(esc(str(cat, zh ? "nameZh" : "name"))).append("</a></li>");
        }
        return sb.append("</ul>").toString();
    }

    private static LoyaltyStubServer.Resp payment(LoyaltyStubServer s, String orderId, boolean zh, String sq) {
        JsonObject order = s.order(orderId);
        if (order == null) {
            return notFound(zh, sq);
        }
        boolean paid = bool(order, "paid");
        JsonObject campaign = s.campaignById(str(order, "campaignId"));
        return page(zh ? "付款" : "Payment", zh, sq, "<p>" + esc(str(campaign, "name")) + " x" + num(order, "quantity") + "</p>"
                + "<p>$" + num(order, "amount") + "</p>"
                + "<p id=\"payment-status\" data-status=\"" + (paid ? "paid" : "unpaid") + "\" data-invoice=\"" + (paid ? esc(orderId) : "") + "\">"
                + (paid ? (zh ? "已付款" : "Paid") : (zh ? "未付款" : "Unpaid")) + "</p>");
    }

    private static LoyaltyStubServer.Resp noSession(boolean zh, String sq) {
        return page(zh ? "請登入" : "Please sign in", zh, sq,
                "<script>if (window.appJwtNotAvailable) { window.appJwtNotAvailable(); }</script>");
    }

    private static LoyaltyStubServer.Resp notFound(boolean zh, String sq) {
        LoyaltyStubServer.Resp r = page(zh ? "找不到頁面" : "Page not found", zh, sq, "");
        r.status = 404;
        return r;
    }

    private static String form(String action, String sku, String appAction, String label) {
        return "<form method=\"post\" action=\"" + action + "\"><input type=\"hidden\" name=\"sku\" value=\"" + sku + "\">"
                + "<button type=\"submit\" data-app-action=\"" + appAction + "\">" + esc(label) + "</button></form>";
    }

    private static LoyaltyStubServer.Resp page(String title, boolean zh, String sq, String body) {
        return LoyaltyStubServer.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + "<nav><a href=\"/" + sq + "\">" + (zh ? "主頁" : "Home") + "</a> | <a href=\"/sitemap/category/" + sq + "\">"
                + (zh ? "分類" : "Categories") + "</a> | <a href=\"/checkout/cart/" + sq + "\">" + (zh ? "購物車" : "Cart")
                + "</a> | <a href=\"/wishlist/" + sq + "\">" + (zh ? "心願清單" : "Wish list") + "</a></nav>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
