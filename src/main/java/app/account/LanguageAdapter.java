/*
 * Lists the languages from the client config and switches the app language when one is tapped.
 * Each row shows the language's display string and is marked selected when its locale equals the
 * one resolved from the current context. A tap goes through a traced wrapper to selectLanguage.
 * That method stores the new language, calls AuthorCookieStore.markAllNeedAuthor, and then calls
 * the listener's onLanguageChanged. The context and the listener are held through weak references.
 */
package app.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.config.ConfigManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import app.adapter.PagedRecyclerAdapter;
import app.databinding.IconTextBinding3;
import app.diag.TraceSection;
import app.list.ImageViewHolder;
import app.util.AuthorCookieStore;
import app.util.LocaleHelper;

public class LanguageAdapter extends PagedRecyclerAdapter<String> {

    private WeakReference<Context> contextRef;
    private WeakReference<LanguageSelectionListener> listenerRef;
    private ArrayList<String> languages;

    public LanguageAdapter(WeakReference<Context> contextRef, WeakReference<LanguageSelectionListener> listenerRef) {
        this.contextRef = contextRef;
        this.listenerRef = listenerRef;

        languages = new ArrayList<String>();

        // The configured languages are copied into a new list, which is then handed to addItems as
        // the row data.
        languages.addAll(ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral().getLanguages());


        addItems(languages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        IconTextBinding3 binding = DataBindingUtil.inflate(inflater, 2131493040, parent, false);
        return new ImageViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void setRefreshing(Boolean flag) {
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final String languageResult = contextRef.get().getString(LocaleHelper.getLanguageStringRes(getItem(position)));
        Locale itemLocale = LocaleHelper.toLocale(getItem(position));
        Locale fromContext = LocaleHelper.toLocale(LocaleHelper.resolveLanguageCode(contextRef.get()));

        ImageViewHolder holder = (ImageViewHolder) viewHolder;

        // The second argument is true only for the row whose locale equals the current one. For
        // example, if the context resolves to en, only the row for en is marked.
        holder.bindText(languageResult, fromContext.equals(itemLocale));

        // The lambda captures the position at bind time, so a tap selects the item that sat at
        // that position when the row was bound.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(this, position, v));
    }

    public void selectLanguage(int position) {
        LocaleHelper.setLanguage(contextRef.get(), getItem(position));

        // Runs after the language is stored and before the listener is told, so onLanguageChanged
        // starts with both steps done.
        AuthorCookieStore.markAllNeedAuthor(contextRef.get());

        listenerRef.get().onLanguageChanged();
    }

    // Wraps the item click in a trace section
    private static void onItemClick(LanguageAdapter adapter, int position, View view) {
        // The try/finally makes onClickExit run even if selecting the language throws.
        TraceSection.onClickEnter(view);
        try {
            adapter.onLanguageSelected(position, view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onLanguageSelected(int position, View view) {
        selectLanguage(position);
    }

    interface LanguageSelectionListener {
        void onLanguageChanged();
    }
}
