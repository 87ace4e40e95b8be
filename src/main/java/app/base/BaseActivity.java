package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LocaleHelper;

/**
 * Base of the app's activities: each one runs in the language the user picked.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrapContextWithLanguage(base));
    }
}
