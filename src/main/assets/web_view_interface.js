// Injected into the shop pages by app.webview.WebViewHelper.injectInterfaceScript.
// A tap on an element that carries data-app-action="<name>" calls the app's JsBridge
// (registered as "Android"): compare, cart, cart-remove, wishlist, wishlist-remove, share.
// A page without a signed-in session calls window.appJwtNotAvailable().
(function () {
    if (window.__appInterface || typeof Android === 'undefined') {
        return;
    }
    window.__appInterface = true;
    var actions = {
        'compare': function () { Android.compareProductButtonOnClick(); },
        'cart': function () { Android.cartButtonOnClick(); },
        'cart-remove': function () { Android.cartRemoveButtonOnClick(); },
        'wishlist': function () { Android.wishListButtonOnClick(); },
        'wishlist-remove': function () { Android.wishRemoveButtonOnClick(); },
        'share': function (el) { Android.shareButtonOnClick(el.getAttribute('data-url') || window.location.href); }
    };
    document.addEventListener('click', function (event) {
        var el = event.target;
        while (el && el !== document && !(el.getAttribute && el.getAttribute('data-app-action'))) {
            el = el.parentNode;
        }
        if (!el || el === document) {
            return;
        }
        var action = actions[el.getAttribute('data-app-action')];
        if (action) {
            action(el);
        }
    }, true);
    window.appJwtNotAvailable = function () { Android.jwtNotAvailable(); };
})();
